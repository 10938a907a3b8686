package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class FragmentNaviViewTestBinding extends ViewDataBinding {
  protected FragmentNaviViewTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNaviViewTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNaviViewTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNaviViewTestBinding>inflateInternal(inflater, R.layout.fragment_navi_view_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNaviViewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNaviViewTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNaviViewTestBinding>inflateInternal(inflater, R.layout.fragment_navi_view_test, null, false, component);
  }

  public static FragmentNaviViewTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNaviViewTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNaviViewTestBinding)bind(component, view, R.layout.fragment_navi_view_test);
  }
}
