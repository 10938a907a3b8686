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

public abstract class DialogCancelOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnReset;

  protected DialogCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, TextView btnReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnReset = btnReset;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderBinding>inflateInternal(inflater, R.layout.dialog_cancel_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderBinding>inflateInternal(inflater, R.layout.dialog_cancel_order, null, false, component);
  }

  public static DialogCancelOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCancelOrderBinding)bind(component, view, R.layout.dialog_cancel_order);
  }
}
