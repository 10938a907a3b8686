package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class ActivityProcessOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  protected ActivityProcessOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityProcessOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcessOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProcessOrderBinding>inflateInternal(inflater, R.layout.activity_process_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProcessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcessOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProcessOrderBinding>inflateInternal(inflater, R.layout.activity_process_order, null, false, component);
  }

  public static ActivityProcessOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProcessOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProcessOrderBinding)bind(component, view, R.layout.activity_process_order);
  }
}
