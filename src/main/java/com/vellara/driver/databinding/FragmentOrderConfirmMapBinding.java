/*
 * Holds typed references to the views of the order confirmation map layout and to the
 * ProcessOrderViewModel bound to it. The static inflate methods build a new view tree from
 * R.layout.fragment_order_confirm_map, and the bind methods wrap a view that already exists. When
 * the caller gives no binding component, both paths use DataBindingUtil's default component. The
 * constructor takes each child view already resolved and stores it in a final field, so callers
 * read views directly instead of looking them up by id.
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

import com.amap.api.maps.MapView;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

import id.ss564.lib.slidingbutton.SlidingButton;

public abstract class FragmentOrderConfirmMapBinding extends ViewDataBinding {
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
  public final MapView confirmAmapView;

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
   * This is a nested binding for the process buttons layout rather than a plain View, so the
   * buttons inside it are reached through its own fields.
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
   * Arguments are matched to fields by position only. Many share a type, such as the ten TextView,
   * ImageView and LinearLayout arguments, so swapping two of them still compiles but wires the
   * wrong view to a field.
   */
  protected FragmentOrderConfirmMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgOne, View bgTwo, ConstraintLayout bottomBox, LinearLayout boxFixedPrice,
      LinearLayout boxFlightInfo, LinearLayout boxPortInfo, LinearLayout boxTips,
      MapView confirmAmapView, TextView endAddress, ImageView iconEnd, ImageView iconStart,
      ImageView iconTime, TextView iconVip, ImageView orderBack, CardView orderBtnLocation,
      LayoutProcessButtonsBinding orderBtns, ConstraintLayout orderDetailLayout,
      LinearLayout orderDetailLayoutTitle, TextView orderDetailTitle, SlidingButton slidingButton,
      TextView startAddress, TextView startTime, TextView tvInfo, TextView tvPort) {
    // Passes _localFieldCount to ViewDataBinding, which uses it to size the observable fields it
    // tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOne = bgOne;
    this.bgTwo = bgTwo;
    this.bottomBox = bottomBox;
    this.boxFixedPrice = boxFixedPrice;
    this.boxFlightInfo = boxFlightInfo;
    this.boxPortInfo = boxPortInfo;
    this.boxTips = boxTips;
    this.confirmAmapView = confirmAmapView;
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
   * Declared abstract, so each concrete binding decides how the new model is stored and applied to
   * the views.
   */
  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderConfirmMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload with no parent, so the root view gets no layout params from a
    // container and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderConfirmMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag. When attachToRoot
    // is true, the new tree is added to root.
    return ViewDataBinding.<FragmentOrderConfirmMapBinding>inflateInternal(inflater, R.layout.fragment_order_confirm_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentOrderConfirmMapBinding>inflateInternal(inflater, R.layout.fragment_order_confirm_map, null, false, component);
  }

  public static FragmentOrderConfirmMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderConfirmMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this layout's binding type.
    return (FragmentOrderConfirmMapBinding)bind(component, view, R.layout.fragment_order_confirm_map);
  }
}
