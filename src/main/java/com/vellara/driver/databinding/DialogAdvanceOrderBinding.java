package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class DialogAdvanceOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogAdvanceConfirmBtn;

  @NonNull
  public final Button dialogAdvanceIgnoreBtn;

  @NonNull
  public final TextView dialogAdvanceMapBtn;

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
  public final TextView serviceTitle;

  @NonNull
  public final View stepWayBar;

  @NonNull
  public final View stepWayIndicator;

  protected DialogAdvanceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogAdvanceConfirmBtn, Button dialogAdvanceIgnoreBtn, TextView dialogAdvanceMapBtn,
      TextView serversDay, TextView serversEndAddress, TextView serversEstimatedDistance,
      TextView serversPortName, TextView serversPrice, TextView serversPriceLabel,
      TextView serversStartAddress, TextView serversStartTime, TextView serviceTitle,
      View stepWayBar, View stepWayIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAdvanceConfirmBtn = dialogAdvanceConfirmBtn;
    this.dialogAdvanceIgnoreBtn = dialogAdvanceIgnoreBtn;
    this.dialogAdvanceMapBtn = dialogAdvanceMapBtn;
    this.serversDay = serversDay;
    this.serversEndAddress = serversEndAddress;
    this.serversEstimatedDistance = serversEstimatedDistance;
    this.serversPortName = serversPortName;
    this.serversPrice = serversPrice;
    this.serversPriceLabel = serversPriceLabel;
    this.serversStartAddress = serversStartAddress;
    this.serversStartTime = serversStartTime;
    this.serviceTitle = serviceTitle;
    this.stepWayBar = stepWayBar;
    this.stepWayIndicator = stepWayIndicator;
  }

  @NonNull
  public static DialogAdvanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdvanceOrderBinding>inflateInternal(inflater, R.layout.dialog_advance_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdvanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAdvanceOrderBinding>inflateInternal(inflater, R.layout.dialog_advance_order, null, false, component);
  }

  @NonNull
  public static DialogAdvanceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvanceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAdvanceOrderBinding)bind(component, view, R.layout.dialog_advance_order);
  }
}
