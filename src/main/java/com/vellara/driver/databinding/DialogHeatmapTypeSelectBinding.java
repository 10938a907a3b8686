package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.driver.R;

public abstract class DialogHeatmapTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final RecyclerView rvHeatmapType;

  protected DialogHeatmapTypeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClose, Button positiveButton, RecyclerView rvHeatmapType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.positiveButton = positiveButton;
    this.rvHeatmapType = rvHeatmapType;
  }

  @NonNull
  public static DialogHeatmapTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHeatmapTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHeatmapTypeSelectBinding>inflateInternal(inflater, R.layout.dialog_heatmap_type_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHeatmapTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHeatmapTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHeatmapTypeSelectBinding>inflateInternal(inflater, R.layout.dialog_heatmap_type_select, null, false, component);
  }

  @NonNull
  public static DialogHeatmapTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHeatmapTypeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHeatmapTypeSelectBinding)bind(component, view, R.layout.dialog_heatmap_type_select);
  }
}
