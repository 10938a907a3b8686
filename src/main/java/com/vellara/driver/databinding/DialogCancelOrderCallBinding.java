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

public abstract class DialogCancelOrderCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnContinue;

  protected DialogCancelOrderCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCall, TextView btnContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnContinue = btnContinue;
  }

  @NonNull
  public static DialogCancelOrderCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderCallBinding>inflateInternal(inflater, R.layout.dialog_cancel_order_call, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelOrderCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderCallBinding>inflateInternal(inflater, R.layout.dialog_cancel_order_call, null, false, component);
  }

  public static DialogCancelOrderCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelOrderCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCancelOrderCallBinding)bind(component, view, R.layout.dialog_cancel_order_call);
  }
}
