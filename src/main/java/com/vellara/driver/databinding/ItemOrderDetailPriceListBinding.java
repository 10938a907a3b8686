package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class ItemOrderDetailPriceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceLabel2;

  @NonNull
  public final TextView tvPrice;

  protected ItemOrderDetailPriceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceLabel, TextView priceLabel2, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.priceLabel2 = priceLabel2;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemOrderDetailPriceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailPriceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailPriceListBinding>inflateInternal(inflater, R.layout.item_order_detail_price_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailPriceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailPriceListBinding>inflateInternal(inflater, R.layout.item_order_detail_price_list, null, false, component);
  }

  public static ItemOrderDetailPriceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailPriceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDetailPriceListBinding)bind(component, view, R.layout.item_order_detail_price_list);
  }
}
