package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class ItemFeeBreakdowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFeeBreakdownLabel;

  @NonNull
  public final TextView tvFeeBreakdownValue;

  protected ItemFeeBreakdowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFeeBreakdownLabel, TextView tvFeeBreakdownValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFeeBreakdownLabel = tvFeeBreakdownLabel;
    this.tvFeeBreakdownValue = tvFeeBreakdownValue;
  }

  @NonNull
  public static ItemFeeBreakdowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeeBreakdowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeeBreakdowBinding>inflateInternal(inflater, R.layout.item_fee_breakdow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeeBreakdowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeeBreakdowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFeeBreakdowBinding>inflateInternal(inflater, R.layout.item_fee_breakdow, null, false, component);
  }

  public static ItemFeeBreakdowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeeBreakdowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeeBreakdowBinding)bind(component, view, R.layout.item_fee_breakdow);
  }
}
