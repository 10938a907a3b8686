package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binding for the item_money_base_detail layout; each field is one of its views with an id.
 */
public abstract class ItemMoneyBaseDetailBinding extends ViewDataBinding {
  protected ItemMoneyBaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMoneyBaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyBaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyBaseDetailBinding>inflateInternal(inflater, R.layout.item_money_base_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyBaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyBaseDetailBinding>inflateInternal(inflater, R.layout.item_money_base_detail, null, false, component);
  }

  public static ItemMoneyBaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoneyBaseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoneyBaseDetailBinding)bind(component, view, R.layout.item_money_base_detail);
  }
}
