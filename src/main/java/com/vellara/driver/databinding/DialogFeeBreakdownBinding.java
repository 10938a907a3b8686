package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.driver.R;

public abstract class DialogFeeBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView feeClose;

  @NonNull
  public final RecyclerView rvFeeBreakdown;

  protected DialogFeeBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feeClose, RecyclerView rvFeeBreakdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feeClose = feeClose;
    this.rvFeeBreakdown = rvFeeBreakdown;
  }

  @NonNull
  public static DialogFeeBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeeBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeeBreakdownBinding>inflateInternal(inflater, R.layout.dialog_fee_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeeBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeeBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFeeBreakdownBinding>inflateInternal(inflater, R.layout.dialog_fee_breakdown, null, false, component);
  }

  public static DialogFeeBreakdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeeBreakdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeeBreakdownBinding)bind(component, view, R.layout.dialog_fee_breakdown);
  }
}
