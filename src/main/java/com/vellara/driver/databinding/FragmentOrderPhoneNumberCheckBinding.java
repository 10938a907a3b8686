package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class FragmentOrderPhoneNumberCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkPhonecontent;

  @NonNull
  public final TextView phoneCheckTailTitle;

  @NonNull
  public final TextView phoneCheckTips;

  @NonNull
  public final EditText smsCodeFour;

  @NonNull
  public final EditText smsCodeOne;

  @NonNull
  public final EditText smsCodeThree;

  @NonNull
  public final EditText smsCodeTwo;

  @NonNull
  public final View toolbar;

  protected FragmentOrderPhoneNumberCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkPhonecontent, TextView phoneCheckTailTitle, TextView phoneCheckTips,
      EditText smsCodeFour, EditText smsCodeOne, EditText smsCodeThree, EditText smsCodeTwo,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkPhonecontent = checkPhonecontent;
    this.phoneCheckTailTitle = phoneCheckTailTitle;
    this.phoneCheckTips = phoneCheckTips;
    this.smsCodeFour = smsCodeFour;
    this.smsCodeOne = smsCodeOne;
    this.smsCodeThree = smsCodeThree;
    this.smsCodeTwo = smsCodeTwo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOrderPhoneNumberCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPhoneNumberCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderPhoneNumberCheckBinding>inflateInternal(inflater, R.layout.fragment_order_phone_number_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPhoneNumberCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPhoneNumberCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderPhoneNumberCheckBinding>inflateInternal(inflater, R.layout.fragment_order_phone_number_check, null, false, component);
  }

  public static FragmentOrderPhoneNumberCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPhoneNumberCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderPhoneNumberCheckBinding)bind(component, view, R.layout.fragment_order_phone_number_check);
  }
}
