package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binding for the item_service_order_inservice layout; each field is one of its views with an id.
 */
public abstract class ItemServiceOrderInserviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView serversBtnCall;

  @NonNull
  public final Button serversBtnLook;

  @NonNull
  public final ImageView serversInImg;

  @NonNull
  public final TextView serversInTips;

  @NonNull
  public final TextView serversInTipsSub;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceVip;

  protected ItemServiceOrderInserviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView serversBtnCall, Button serversBtnLook, ImageView serversInImg,
      TextView serversInTips, TextView serversInTipsSub, TextView serviceTitle,
      TextView serviceVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serversBtnCall = serversBtnCall;
    this.serversBtnLook = serversBtnLook;
    this.serversInImg = serversInImg;
    this.serversInTips = serversInTips;
    this.serversInTipsSub = serversInTipsSub;
    this.serviceTitle = serviceTitle;
    this.serviceVip = serviceVip;
  }

  @NonNull
  public static ItemServiceOrderInserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceOrderInserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceOrderInserviceBinding>inflateInternal(inflater, R.layout.item_service_order_inservice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceOrderInserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceOrderInserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceOrderInserviceBinding>inflateInternal(inflater, R.layout.item_service_order_inservice, null, false, component);
  }

  public static ItemServiceOrderInserviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceOrderInserviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemServiceOrderInserviceBinding)bind(component, view, R.layout.item_service_order_inservice);
  }
}
