/*
 * Holds typed references to the views of the fragment_navi_google_view layout, plus a
 * ProcessOrderViewModel that the layout can bind to. Callers get an instance from inflate, which
 * inflates the layout through ViewDataBinding.inflateInternal, or from bind, which wraps a root
 * view that is already inflated. In both cases the data-binding runtime returns a concrete
 * subclass, and that subclass fills every final field through the protected constructor. The
 * subclass also supplies setViewModel, which stores the model, marks its bindings dirty and
 * schedules a rebind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.vellara.driver.ui.views.CustomFloatingActionButton;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;
import com.liys.view.LineProView;

import id.ss564.lib.slidingbutton.SlidingButton;

/**
 * Abstract, so it is never created directly; only the subclass chosen by inflate or bind is
 * instantiated.
 */
public abstract class FragmentNaviGoogleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout addressLayout;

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
  public final CardView boxNavi;

  @NonNull
  public final LinearLayout boxPortInfo;

  @NonNull
  public final LinearLayout boxTips;

  @NonNull
  public final TextView btnStartNavi;

  @NonNull
  public final TextView endAddress;

  @NonNull
  public final CustomFloatingActionButton fbtnBack;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final TextView iconVip;

  @NonNull
  public final FrameLayout lineProgressBox;

  @NonNull
  public final LineProView lineProgressView;

  @NonNull
  public final ConstraintLayout naviContent;

  @NonNull
  public final ImageView orderBack;

  @NonNull
  public final CardView orderBtnLocation;

  /**
   * Not a View but the nested binding of an included button layout, so its buttons are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutProcessButtonsV2Binding orderBtns;

  /**
   * A second, separate instance of the same included button layout as orderBtns, so the two bars
   * are configured independently.
   */
  @NonNull
  public final LayoutProcessButtonsV2Binding orderBtnsNavi;

  @NonNull
  public final ConstraintLayout orderDetailLayout;

  @NonNull
  public final LinearLayout orderDetailLayoutTitle;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final TextView orderDownTime;

  @NonNull
  public final TextView orderDownTimeout;

  @NonNull
  public final TextView pathInfo;

  @NonNull
  public final SlidingButton slidingButton;

  /**
   * A second SlidingButton alongside slidingButton; each is a distinct view and the two do not
   * share listeners.
   */
  @NonNull
  public final SlidingButton slidingButtonNavi;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPort;

  @Bindable
  protected ProcessOrderViewModel mViewModel;

  /**
   * Arguments arrive in a fixed order that must match the subclass's call, because each view is
   * stored by position; _localFieldCount is the number of observable sources the subclass tracks.
   */
  protected FragmentNaviGoogleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ConstraintLayout addressLayout, View bgOne, View bgTwo,
      ConstraintLayout bottomBox, LinearLayout boxFixedPrice, LinearLayout boxFlightInfo,
      CardView boxNavi, LinearLayout boxPortInfo, LinearLayout boxTips, TextView btnStartNavi,
      TextView endAddress, CustomFloatingActionButton fbtnBack, ImageView iconEnd,
      ImageView iconStart, ImageView iconTime, TextView iconVip, FrameLayout lineProgressBox,
      LineProView lineProgressView, ConstraintLayout naviContent, ImageView orderBack,
      CardView orderBtnLocation, LayoutProcessButtonsV2Binding orderBtns,
      LayoutProcessButtonsV2Binding orderBtnsNavi, ConstraintLayout orderDetailLayout,
      LinearLayout orderDetailLayoutTitle, TextView orderDetailTitle, TextView orderDownTime,
      TextView orderDownTimeout, TextView pathInfo, SlidingButton slidingButton,
      SlidingButton slidingButtonNavi, TextView startAddress, TextView startTime, View statusBar,
      TextView tvInfo, TextView tvPort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressLayout = addressLayout;
    this.bgOne = bgOne;
    this.bgTwo = bgTwo;
    this.bottomBox = bottomBox;
    this.boxFixedPrice = boxFixedPrice;
    this.boxFlightInfo = boxFlightInfo;
    this.boxNavi = boxNavi;
    this.boxPortInfo = boxPortInfo;
    this.boxTips = boxTips;
    this.btnStartNavi = btnStartNavi;
    this.endAddress = endAddress;
    this.fbtnBack = fbtnBack;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.iconTime = iconTime;
    this.iconVip = iconVip;
    this.lineProgressBox = lineProgressBox;
    this.lineProgressView = lineProgressView;
    this.naviContent = naviContent;
    this.orderBack = orderBack;
    this.orderBtnLocation = orderBtnLocation;
    this.orderBtns = orderBtns;
    this.orderBtnsNavi = orderBtnsNavi;
    this.orderDetailLayout = orderDetailLayout;
    this.orderDetailLayoutTitle = orderDetailLayoutTitle;
    this.orderDetailTitle = orderDetailTitle;
    this.orderDownTime = orderDownTime;
    this.orderDownTimeout = orderDownTimeout;
    this.pathInfo = pathInfo;
    this.slidingButton = slidingButton;
    this.slidingButtonNavi = slidingButtonNavi;
    this.startAddress = startAddress;
    this.startTime = startTime;
    this.statusBar = statusBar;
    this.tvInfo = tvInfo;
    this.tvPort = tvPort;
  }

  /**
   * Implemented by the concrete binding; passing null unbinds the layout from any model.
   */
  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNaviGoogleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNaviGoogleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_navi_google_view and returns the binding attached to its root
    // view.
    return ViewDataBinding.<FragmentNaviGoogleViewBinding>inflateInternal(inflater, R.layout.fragment_navi_google_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNaviGoogleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNaviGoogleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNaviGoogleViewBinding>inflateInternal(inflater, R.layout.fragment_navi_google_view, null, false, component);
  }

  public static FragmentNaviGoogleViewBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_navi_google_view layout, since the binding maps its
    // fields from that layout's structure.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNaviGoogleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNaviGoogleViewBinding)bind(component, view, R.layout.fragment_navi_google_view);
  }
}
