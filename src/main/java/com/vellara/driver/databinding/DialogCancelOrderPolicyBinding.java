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

public abstract class DialogCancelOrderPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView tvTips;

  protected DialogCancelOrderPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnContinue, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogCancelOrderPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderPolicyBinding>inflateInternal(inflater, R.layout.dialog_cancel_order_policy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelOrderPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderPolicyBinding>inflateInternal(inflater, R.layout.dialog_cancel_order_policy, null, false, component);
  }

  public static DialogCancelOrderPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelOrderPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCancelOrderPolicyBinding)bind(component, view, R.layout.dialog_cancel_order_policy);
  }
}
