package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.LoginStepTwoViewModel;

/**
 * Binding for fragment_login_step_two: SMS code entry of the login.
 */
public abstract class FragmentLoginStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView loginPhoneNumber;

  @NonNull
  public final TextView loginResend;

  @NonNull
  public final AppCompatTextView other;

  @NonNull
  public final EditText smsCodeFour;

  @NonNull
  public final EditText smsCodeOne;

  @NonNull
  public final EditText smsCodeThree;

  @NonNull
  public final EditText smsCodeTwo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @Bindable
  protected LoginStepTwoViewModel mViewModel;

  protected FragmentLoginStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, TextView loginPhoneNumber, TextView loginResend,
      AppCompatTextView other, EditText smsCodeFour, EditText smsCodeOne, EditText smsCodeThree,
      EditText smsCodeTwo, AppCompatTextView title, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loginPhoneNumber = loginPhoneNumber;
    this.loginResend = loginResend;
    this.other = other;
    this.smsCodeFour = smsCodeFour;
    this.smsCodeOne = smsCodeOne;
    this.smsCodeThree = smsCodeThree;
    this.smsCodeTwo = smsCodeTwo;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LoginStepTwoViewModel viewModel);

  @Nullable
  public LoginStepTwoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStepTwoBinding>inflateInternal(inflater, R.layout.fragment_login_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStepTwoBinding>inflateInternal(inflater, R.layout.fragment_login_step_two, null, false, component);
  }

  public static FragmentLoginStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginStepTwoBinding)bind(component, view, R.layout.fragment_login_step_two);
  }
}
