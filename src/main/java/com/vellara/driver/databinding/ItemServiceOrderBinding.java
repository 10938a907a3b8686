package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binding for the item_service_order layout; each field is one of its views with an id.
 */
public abstract class ItemServiceOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView serversBtnCall;

  @NonNull
  public final Button serversBtnLook;

  @NonNull
  public final TextView serversDay;

  @NonNull
  public final TextView serversEndAddress;

  @NonNull
  public final TextView serversEstimatedDistance;

  @NonNull
  public final TextView serversPortName;

  @NonNull
  public final TextView serversPrice;

  @NonNull
  public final TextView serversPriceLabel;

  @NonNull
  public final TextView serversStartAddress;

  @NonNull
  public final TextView serversStartTime;

  @NonNull
  public final TextView serversTimeTips;

  @NonNull
  public final LinearLayout serversTimeTipsBox;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceVip;

  @NonNull
  public final View stepWayBar;

  @NonNull
  public final View stepWayIndicator;

  protected ItemServiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView serversBtnCall, Button serversBtnLook, TextView serversDay,
      TextView serversEndAddress, TextView serversEstimatedDistance, TextView serversPortName,
      TextView serversPrice, TextView serversPriceLabel, TextView serversStartAddress,
      TextView serversStartTime, TextView serversTimeTips, LinearLayout serversTimeTipsBox,
      TextView serviceTitle, TextView serviceVip, View stepWayBar, View stepWayIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serversBtnCall = serversBtnCall;
    this.serversBtnLook = serversBtnLook;
    this.serversDay = serversDay;
    this.serversEndAddress = serversEndAddress;
    this.serversEstimatedDistance = serversEstimatedDistance;
    this.serversPortName = serversPortName;
    this.serversPrice = serversPrice;
    this.serversPriceLabel = serversPriceLabel;
    this.serversStartAddress = serversStartAddress;
    this.serversStartTime = serversStartTime;
    this.serversTimeTips = serversTimeTips;
    this.serversTimeTipsBox = serversTimeTipsBox;
    this.serviceTitle = serviceTitle;
    this.serviceVip = serviceVip;
    this.stepWayBar = stepWayBar;
    this.stepWayIndicator = stepWayIndicator;
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceOrderBinding>inflateInternal(inflater, R.layout.item_service_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceOrderBinding>inflateInternal(inflater, R.layout.item_service_order, null, false, component);
  }

  public static ItemServiceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemServiceOrderBinding)bind(component, view, R.layout.item_service_order);
  }
}
