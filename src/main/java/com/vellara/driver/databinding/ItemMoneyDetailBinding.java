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

public abstract class ItemMoneyDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addSubtract;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final View divide;

  @NonNull
  public final LinearLayout llAddSubtract;

  @NonNull
  public final TextView moneyCount;

  @NonNull
  public final TextView moneyLabel;

  @NonNull
  public final EditText moneyValue;

  @NonNull
  public final TextView moneyWaiveSwitch;

  @NonNull
  public final TextView tvMoneyValue2;

  @NonNull
  public final TextView tvUnit;

  protected ItemMoneyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addSubtract, TextView btnAdd, TextView btnReduce, View divide,
      LinearLayout llAddSubtract, TextView moneyCount, TextView moneyLabel, EditText moneyValue,
      TextView moneyWaiveSwitch, TextView tvMoneyValue2, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubtract = addSubtract;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.divide = divide;
    this.llAddSubtract = llAddSubtract;
    this.moneyCount = moneyCount;
    this.moneyLabel = moneyLabel;
    this.moneyValue = moneyValue;
    this.moneyWaiveSwitch = moneyWaiveSwitch;
    this.tvMoneyValue2 = tvMoneyValue2;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyDetailBinding>inflateInternal(inflater, R.layout.item_money_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyDetailBinding>inflateInternal(inflater, R.layout.item_money_detail, null, false, component);
  }

  public static ItemMoneyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoneyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoneyDetailBinding)bind(component, view, R.layout.item_money_detail);
  }
}
