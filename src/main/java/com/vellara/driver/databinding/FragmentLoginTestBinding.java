package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binding for the fragment_login_test layout; each field is one of its views with an id.
 */
public abstract class FragmentLoginTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCountryCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginTest;

  protected FragmentLoginTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCountryCode, Button btnLogin, Button btnLoginTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountryCode = btnCountryCode;
    this.btnLogin = btnLogin;
    this.btnLoginTest = btnLoginTest;
  }

  @NonNull
  public static FragmentLoginTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginTestBinding>inflateInternal(inflater, R.layout.fragment_login_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginTestBinding>inflateInternal(inflater, R.layout.fragment_login_test, null, false, component);
  }

  public static FragmentLoginTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginTestBinding)bind(component, view, R.layout.fragment_login_test);
  }
}
