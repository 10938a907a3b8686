package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import id.ss564.lib.slidingbutton.SlidingButton;

/**
 * Binding for the dialog_login_check layout; each field is one of its views with an id.
 */
public abstract class DialogLoginCheckBinding extends ViewDataBinding {
  @NonNull
  public final SlidingButton slidingButton;

  protected DialogLoginCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingButton slidingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingButton = slidingButton;
  }

  @NonNull
  public static DialogLoginCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginCheckBinding>inflateInternal(inflater, R.layout.dialog_login_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginCheckBinding>inflateInternal(inflater, R.layout.dialog_login_check, null, false, component);
  }

  public static DialogLoginCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginCheckBinding)bind(component, view, R.layout.dialog_login_check);
  }
}
