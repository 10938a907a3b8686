/*
 * Declares the typed binding for the fragment_order_seriver_complete layout, exposing twelve views
 * as fields plus a ProcessOrderViewModel variable whose setter a subclass supplies. The subclass
 * fills the money amount text and the two money tip texts from the model. The buttons, background,
 * icon and title texts are only exposed for the caller to use. All inflate and bind overloads end
 * in ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is passed.
 */
package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

public abstract class FragmentOrderSeriverCompleteBinding extends ViewDataBinding {
  /**
   * The binding sets no text or listener on backHomeBtn, restBtn or finishContinueBtn.
   */
  @NonNull
  public final AppCompatButton backHomeBtn;

  @NonNull
  public final View bgBlue;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatButton finishContinueBtn;

  @NonNull
  public final AppCompatImageView iconMoney;

  @NonNull
  public final View moneyContentLayout;

  /**
   * Shown when the model's showWaitingPaymentLabel value is true and hidden otherwise; moneyTips
   * gets the opposite visibility.
   */
  @NonNull
  public final TextView moneyNotPaidTips;

  /**
   * Text comes from the model's moneyNum LiveData; it is null when there is no model or no value.
   */
  @NonNull
  public final TextView moneyNumber;

  /**
   * Text comes from moneyTip, and visibility is the inverse of moneyNotPaidTips, so exactly one of
   * the two is visible after a binding pass.
   */
  @NonNull
  public final TextView moneyTips;

  @NonNull
  public final AppCompatButton restBtn;

  @NonNull
  public final TextView serviceCompleteCongratulate;

  @NonNull
  public final TextView serviceCompleteTitle;

  /**
   * Set through the subclass's setViewModel, which marks it dirty so the LiveData observers are
   * re-registered on the next pass.
   */
  @Bindable
  protected ProcessOrderViewModel mViewModel;

  protected FragmentOrderSeriverCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton backHomeBtn, View bgBlue,
      ConstraintLayout contentView, AppCompatButton finishContinueBtn,
      AppCompatImageView iconMoney, View moneyContentLayout, TextView moneyNotPaidTips,
      TextView moneyNumber, TextView moneyTips, AppCompatButton restBtn,
      TextView serviceCompleteCongratulate, TextView serviceCompleteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeBtn = backHomeBtn;
    this.bgBlue = bgBlue;
    this.contentView = contentView;
    this.finishContinueBtn = finishContinueBtn;
    this.iconMoney = iconMoney;
    this.moneyContentLayout = moneyContentLayout;
    this.moneyNotPaidTips = moneyNotPaidTips;
    this.moneyNumber = moneyNumber;
    this.moneyTips = moneyTips;
    this.restBtn = restBtn;
    this.serviceCompleteCongratulate = serviceCompleteCongratulate;
    this.serviceCompleteTitle = serviceCompleteTitle;
  }

  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderSeriverCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSeriverCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSeriverCompleteBinding>inflateInternal(inflater, R.layout.fragment_order_seriver_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderSeriverCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSeriverCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSeriverCompleteBinding>inflateInternal(inflater, R.layout.fragment_order_seriver_complete, null, false, component);
  }

  public static FragmentOrderSeriverCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderSeriverCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrderSeriverCompleteBinding)bind(component, view, R.layout.fragment_order_seriver_complete);
  }
}
