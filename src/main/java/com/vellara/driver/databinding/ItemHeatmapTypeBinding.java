package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class ItemHeatmapTypeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout itemHeatmapType;

  @NonNull
  public final TextView tvName;

  protected ItemHeatmapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout itemHeatmapType, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.itemHeatmapType = itemHeatmapType;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHeatmapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeatmapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeatmapTypeBinding>inflateInternal(inflater, R.layout.item_heatmap_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeatmapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeatmapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeatmapTypeBinding>inflateInternal(inflater, R.layout.item_heatmap_type, null, false, component);
  }

  @NonNull
  public static ItemHeatmapTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeatmapTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeatmapTypeBinding)bind(component, view, R.layout.item_heatmap_type);
  }
}
