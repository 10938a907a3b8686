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

import com.amap.api.maps.MapView;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.OrderDetailViewModel;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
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

  @NonNull
  public final RecyclerView orderPriceLayout;

  @NonNull
  public final ImageView orderTipsIcon;

  @NonNull
  public final TextView orderTotalPrice;

  @NonNull
  public final TextView orderTotalPriceUnit;

  @NonNull
  public final MapView routeMap;

  @NonNull
  public final View toolbar;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgOne, View bgTwo, ConstraintLayout bottomBox, LinearLayout boxTips,
      LinearLayout llOrderId, TextView orderCancel, TextView orderCancelRule,
      TextView orderChangePay, ConstraintLayout orderDetailLayout, TextView orderDetailTips,
      TextView orderId, TextView orderIdTips, TextView orderNoPrice, ConstraintLayout orderPriceBox,
      ImageView orderPriceIcon, RecyclerView orderPriceLayout, ImageView orderTipsIcon,
      TextView orderTotalPrice, TextView orderTotalPriceUnit, MapView routeMap, View toolbar) {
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
    this.routeMap = routeMap;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
