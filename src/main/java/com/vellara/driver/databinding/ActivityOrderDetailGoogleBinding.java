/*
 * Gives typed access to the views of the activity_order_detail_google layout and holds the
 * OrderDetailViewModel bound to it. Every static factory resolves to ViewDataBinding's internal
 * inflate or bind with that layout resource, and the overloads without a component pass
 * DataBindingUtil's default component. The concrete subclass implements setViewModel, while
 * getViewModel only reads back the stored field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.OrderDetailViewModel;

/**
 * Abstract, so callers get an instance only through inflate or bind, which return the concrete
 * binding for this layout.
 */
public abstract class ActivityOrderDetailGoogleBinding extends ViewDataBinding {
  @NonNull
  public final View bgOne;

  @NonNull
  public final View bgTwo;

  @NonNull
  public final ConstraintLayout bottomBox;

  @NonNull
  public final LinearLayout boxTips;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final TextView orderCancel;

  @NonNull
  public final TextView orderCancelRule;

  @NonNull
  public final TextView orderChangePay;

  @NonNull
  public final ConstraintLayout orderDetailLayout;

  @NonNull
  public final TextView orderDetailTips;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderIdTips;

  @NonNull
  public final TextView orderNoPrice;

  @NonNull
  public final ConstraintLayout orderPriceBox;

  @NonNull
  public final ImageView orderPriceIcon;

  /**
   * A RecyclerView despite the name, so it needs an adapter and layout manager before it shows
   * price rows.
   */
  @NonNull
  public final RecyclerView orderPriceLayout;

  @NonNull
  public final ImageView orderTipsIcon;

  @NonNull
  public final TextView orderTotalPrice;

  @NonNull
  public final TextView orderTotalPriceUnit;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View toolbar;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  /**
   * View arguments arrive in a fixed order and are stored unchanged, so reordering parameters
   * would silently swap fields of the same type.
   */
  protected ActivityOrderDetailGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgOne, View bgTwo, ConstraintLayout bottomBox,
      LinearLayout boxTips, LinearLayout llOrderId, TextView orderCancel, TextView orderCancelRule,
      TextView orderChangePay, ConstraintLayout orderDetailLayout, TextView orderDetailTips,
      TextView orderId, TextView orderIdTips, TextView orderNoPrice, ConstraintLayout orderPriceBox,
      ImageView orderPriceIcon, RecyclerView orderPriceLayout, ImageView orderTipsIcon,
      TextView orderTotalPrice, TextView orderTotalPriceUnit, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOne = bgOne;
    this.bgTwo = bgTwo;
    this.bottomBox = bottomBox;
    this.boxTips = boxTips;
    this.llOrderId = llOrderId;
    this.orderCancel = orderCancel;
    this.orderCancelRule = orderCancelRule;
    this.orderChangePay = orderChangePay;
    this.orderDetailLayout = orderDetailLayout;
    this.orderDetailTips = orderDetailTips;
    this.orderId = orderId;
    this.orderIdTips = orderIdTips;
    this.orderNoPrice = orderNoPrice;
    this.orderPriceBox = orderPriceBox;
    this.orderPriceIcon = orderPriceIcon;
    this.orderPriceLayout = orderPriceLayout;
    this.orderTipsIcon = orderTipsIcon;
    this.orderTotalPrice = orderTotalPrice;
    this.orderTotalPriceUnit = orderTotalPriceUnit;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    // Returns null before any setViewModel call or after one passes null.
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderDetailGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root view is still returned unattached, but root can still
    // supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast-free generic call relies on the layout id matching this binding type.
    return ViewDataBinding.<ActivityOrderDetailGoogleBinding>inflateInternal(inflater, R.layout.activity_order_detail_google, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout parameters are applied to the
    // inflated root.
    return ViewDataBinding.<ActivityOrderDetailGoogleBinding>inflateInternal(inflater, R.layout.activity_order_detail_google, null, false, component);
  }

  public static ActivityOrderDetailGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailGoogleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (ActivityOrderDetailGoogleBinding)bind(component, view, R.layout.activity_order_detail_google);
  }
}
