/*
 * Holds typed references to the views of the fragment_navi_view layout and a bindable
 * ProcessOrderViewModel. The fields match those of FragmentNaviGoogleViewBinding, with one
 * addition: naviView, an AMapNaviView embedded in the layout. Instances come from inflate, which
 * inflates R.layout.fragment_navi_view, or from bind, which wraps an existing root view. In both
 * cases the runtime returns a concrete subclass, which fills the fields through the protected
 * constructor and implements setViewModel. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

import com.amap.api.navi.AMapNaviView;
import com.vellara.driver.R;
import com.vellara.driver.ui.views.CustomFloatingActionButton;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;
import com.liys.view.LineProView;

import id.ss564.lib.slidingbutton.SlidingButton;

/**
 * Abstract, so only the subclass selected when the layout is inflated or bound is ever
 * instantiated.
 */
public abstract class FragmentNaviViewBinding extends ViewDataBinding {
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

  /**
   * An AMapNaviView, which hosts the map-based navigation display; its setup and lifecycle calls
   * are the caller's job, because this class only keeps the reference.
   */
  @NonNull
  public final AMapNaviView naviView;

  @NonNull
  public final ImageView orderBack;

  @NonNull
  public final CardView orderBtnLocation;

  /**
   * The nested binding of an included button layout rather than a View, so its buttons are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutProcessButtonsV2Binding orderBtns;

  /**
   * A separate instance of the same included layout as orderBtns; changes to one bar do not affect
   * the other.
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
   * The argument order, with naviView placed after naviContent, must match the subclass's call
   * exactly, because every view is assigned by position.
   */
  protected FragmentNaviViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ConstraintLayout addressLayout, View bgOne, View bgTwo,
      ConstraintLayout bottomBox, LinearLayout boxFixedPrice, LinearLayout boxFlightInfo,
      CardView boxNavi, LinearLayout boxPortInfo, LinearLayout boxTips, TextView btnStartNavi,
      TextView endAddress, CustomFloatingActionButton fbtnBack, ImageView iconEnd,
      ImageView iconStart, ImageView iconTime, TextView iconVip, FrameLayout lineProgressBox,
      LineProView lineProgressView, ConstraintLayout naviContent, AMapNaviView naviView,
      ImageView orderBack, CardView orderBtnLocation, LayoutProcessButtonsV2Binding orderBtns,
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
    this.naviView = naviView;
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
   * Implemented by the concrete binding, which records the model and requests a rebind; null
   * detaches the layout from any model.
   */
  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNaviViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters; the inflated root is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNaviViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_navi_view and returns the binding tied to its root.
    return ViewDataBinding.<FragmentNaviViewBinding>inflateInternal(inflater, R.layout.fragment_navi_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNaviViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNaviViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNaviViewBinding>inflateInternal(inflater, R.layout.fragment_navi_view, null, false, component);
  }

  public static FragmentNaviViewBinding bind(@NonNull View view) {
    // The given view must be the root of a fragment_navi_view layout for the field mapping to line
    // up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNaviViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNaviViewBinding)bind(component, view, R.layout.fragment_navi_view);
  }
}
