package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import com.vellara.driver.ui.views.CustomFloatingActionButton;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

import id.ss564.lib.slidingbutton.SlidingButton;

public abstract class FragmentPayoutMethodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView billCheckMoney;

  @NonNull
  public final TextView billCheckTips;

  @NonNull
  public final TextView btnChangePayMethods;

  @NonNull
  public final CustomFloatingActionButton fbtnBack;

  @NonNull
  public final AppCompatButton finishContinueBtn;

  @NonNull
  public final LinearLayout payMethodContent;

  @NonNull
  public final TextView payoutPriceDetail;

  @NonNull
  public final AppCompatButton restBtn;

  @NonNull
  public final SlidingButton slidingButton;

  @NonNull
  public final View toolbar;

  @Bindable
  protected ProcessOrderViewModel mViewModel;

  protected FragmentPayoutMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billCheckMoney, TextView billCheckTips, TextView btnChangePayMethods,
      CustomFloatingActionButton fbtnBack, AppCompatButton finishContinueBtn,
      LinearLayout payMethodContent, TextView payoutPriceDetail, AppCompatButton restBtn,
      SlidingButton slidingButton, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billCheckMoney = billCheckMoney;
    this.billCheckTips = billCheckTips;
    this.btnChangePayMethods = btnChangePayMethods;
    this.fbtnBack = fbtnBack;
    this.finishContinueBtn = finishContinueBtn;
    this.payMethodContent = payMethodContent;
    this.payoutPriceDetail = payoutPriceDetail;
    this.restBtn = restBtn;
    this.slidingButton = slidingButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPayoutMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayoutMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayoutMethodsBinding>inflateInternal(inflater, R.layout.fragment_payout_methods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayoutMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayoutMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayoutMethodsBinding>inflateInternal(inflater, R.layout.fragment_payout_methods, null, false, component);
  }

  public static FragmentPayoutMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayoutMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPayoutMethodsBinding)bind(component, view, R.layout.fragment_payout_methods);
  }
}
