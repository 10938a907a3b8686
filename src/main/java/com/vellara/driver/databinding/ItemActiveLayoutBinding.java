package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binding for the item_active_layout layout; each field is one of its views with an id.
 */
public abstract class ItemActiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actContent;

  @NonNull
  public final TextView actGetPrice;

  @NonNull
  public final TextView actIncomeToday;

  @NonNull
  public final LinearLayout actItem;

  @NonNull
  public final TextView actMaxPrice;

  @NonNull
  public final TextView actName;

  @NonNull
  public final TextView actNew;

  @NonNull
  public final TextView actPeriod;

  @NonNull
  public final TextView actProcess;

  @NonNull
  public final TextView actStatus;

  @NonNull
  public final TextView actTime;

  protected ItemActiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actContent, TextView actGetPrice, TextView actIncomeToday, LinearLayout actItem,
      TextView actMaxPrice, TextView actName, TextView actNew, TextView actPeriod,
      TextView actProcess, TextView actStatus, TextView actTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actContent = actContent;
    this.actGetPrice = actGetPrice;
    this.actIncomeToday = actIncomeToday;
    this.actItem = actItem;
    this.actMaxPrice = actMaxPrice;
    this.actName = actName;
    this.actNew = actNew;
    this.actPeriod = actPeriod;
    this.actProcess = actProcess;
    this.actStatus = actStatus;
    this.actTime = actTime;
  }

  @NonNull
  public static ItemActiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActiveLayoutBinding>inflateInternal(inflater, R.layout.item_active_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemActiveLayoutBinding>inflateInternal(inflater, R.layout.item_active_layout, null, false, component);
  }

  public static ItemActiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActiveLayoutBinding)bind(component, view, R.layout.item_active_layout);
  }
}
