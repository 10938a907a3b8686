package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.LoginStepOneViewModel;

/**
 * Binding for fragment_login_step_one: phone number entry of the login.
 */
public abstract class FragmentLoginStepOneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox loginAgree;

  @NonNull
  public final TextView loginClear;

  @NonNull
  public final TextView loginCountryCode;

  @NonNull
  public final Button loginNext;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final TextView loginStepOneTitle;

  @NonNull
  public final TextView userAgreement;

  @Bindable
  protected LoginStepOneViewModel mViewModel;

  protected FragmentLoginStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox loginAgree, TextView loginClear, TextView loginCountryCode, Button loginNext,
      EditText loginPhone, TextView loginStepOneTitle, TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAgree = loginAgree;
    this.loginClear = loginClear;
    this.loginCountryCode = loginCountryCode;
    this.loginNext = loginNext;
    this.loginPhone = loginPhone;
    this.loginStepOneTitle = loginStepOneTitle;
    this.userAgreement = userAgreement;
  }

  public abstract void setViewModel(@Nullable LoginStepOneViewModel viewModel);

  @Nullable
  public LoginStepOneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStepOneBinding>inflateInternal(inflater, R.layout.fragment_login_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStepOneBinding>inflateInternal(inflater, R.layout.fragment_login_step_one, null, false, component);
  }

  public static FragmentLoginStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginStepOneBinding)bind(component, view, R.layout.fragment_login_step_one);
  }
}
