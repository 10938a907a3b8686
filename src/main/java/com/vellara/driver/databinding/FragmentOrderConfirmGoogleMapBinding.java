/*
 * Holds typed references to the views of the fragment_order_confirm_google_map layout and a
 * bindable ProcessOrderViewModel. Compared with the navigation layouts, it has a single included
 * LayoutProcessButtonsBinding bar and a single SlidingButton. Instances come from inflate, which
 * inflates the layout through ViewDataBinding.inflateInternal, or from bind, which wraps an
 * existing root. The concrete subclass returned by the runtime fills the fields through the
 * protected constructor and implements setViewModel. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

import id.ss564.lib.slidingbutton.SlidingButton;

/**
 * Abstract, so only the concrete subclass chosen at inflate or bind time exists at runtime.
 */
public abstract class FragmentOrderConfirmGoogleMapBinding extends ViewDataBinding {
  @NonNull
  public final View bgOne;

  @NonNull
  public final View bgTwo;

  @NonNull
  public final ConstraintLayout bottomBox;

  @NonNull
  public final LinearLayout boxFixedPrice;

  @NonNull
  public final LinearLayout boxFlightInfo;

  @NonNull
  public final LinearLayout boxPortInfo;

  @NonNull
  public final LinearLayout boxTips;

  @NonNull
  public final TextView endAddress;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final TextView iconVip;

  @NonNull
  public final ImageView orderBack;

  @NonNull
  public final CardView orderBtnLocation;

  /**
   * The nested binding of the included LayoutProcessButtonsBinding layout rather than a View; its
   * buttons are reached through that binding's fields.
   */
  @NonNull
  public final LayoutProcessButtonsBinding orderBtns;

  @NonNull
  public final ConstraintLayout orderDetailLayout;

  @NonNull
  public final LinearLayout orderDetailLayoutTitle;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final SlidingButton slidingButton;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPort;

  @Bindable
  protected ProcessOrderViewModel mViewModel;

  /**
   * The arguments are stored by position, so their order must match the subclass's call;
   * _localFieldCount is the number of observable sources the subclass tracks.
   */
  protected FragmentOrderConfirmGoogleMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgOne, View bgTwo, ConstraintLayout bottomBox,
      LinearLayout boxFixedPrice, LinearLayout boxFlightInfo, LinearLayout boxPortInfo,
      LinearLayout boxTips, TextView endAddress, ImageView iconEnd, ImageView iconStart,
      ImageView iconTime, TextView iconVip, ImageView orderBack, CardView orderBtnLocation,
      LayoutProcessButtonsBinding orderBtns, ConstraintLayout orderDetailLayout,
      LinearLayout orderDetailLayoutTitle, TextView orderDetailTitle, SlidingButton slidingButton,
      TextView startAddress, TextView startTime, TextView tvInfo, TextView tvPort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOne = bgOne;
    this.bgTwo = bgTwo;
    this.bottomBox = bottomBox;
    this.boxFixedPrice = boxFixedPrice;
    this.boxFlightInfo = boxFlightInfo;
    this.boxPortInfo = boxPortInfo;
    this.boxTips = boxTips;
    this.endAddress = endAddress;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.iconTime = iconTime;
    this.iconVip = iconVip;
    this.orderBack = orderBack;
    this.orderBtnLocation = orderBtnLocation;
    this.orderBtns = orderBtns;
    this.orderDetailLayout = orderDetailLayout;
    this.orderDetailLayoutTitle = orderDetailLayoutTitle;
    this.orderDetailTitle = orderDetailTitle;
    this.slidingButton = slidingButton;
    this.startAddress = startAddress;
    this.startTime = startTime;
    this.tvInfo = tvInfo;
    this.tvPort = tvPort;
  }

  /**
   * Implemented by the concrete binding; null detaches the layout from any model.
   */
  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderConfirmGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters; the root is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_order_confirm_google_map and returns the binding for its root
    // view.
    return ViewDataBinding.<FragmentOrderConfirmGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_order_confirm_google_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderConfirmGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderConfirmGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_order_confirm_google_map, null, false, component);
  }

  public static FragmentOrderConfirmGoogleMapBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_order_confirm_google_map layout for the fields to
    // map correctly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderConfirmGoogleMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrderConfirmGoogleMapBinding)bind(component, view, R.layout.fragment_order_confirm_google_map);
  }
}
