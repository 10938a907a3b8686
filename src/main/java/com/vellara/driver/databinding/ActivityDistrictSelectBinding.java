package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.DistrictSelectViewModel;

public abstract class ActivityDistrictSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final View line;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final ConstraintLayout regionBox;

  @NonNull
  public final ConstraintLayout regionContent;

  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final RecyclerView rvDistrict;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvSaveTitle;

  @NonNull
  public final TextView tvSaveTitleSub;

  @Bindable
  protected DistrictSelectViewModel mViewModel;

  protected ActivityDistrictSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, TextView btnRetry, View line, MapView mapview,
      ConstraintLayout regionBox, ConstraintLayout regionContent, TextView regionTitle,
      RecyclerView rvDistrict, View toolbar, TextView tvSaveTitle, TextView tvSaveTitleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnRetry = btnRetry;
    this.line = line;
    this.mapview = mapview;
    this.regionBox = regionBox;
    this.regionContent = regionContent;
    this.regionTitle = regionTitle;
    this.rvDistrict = rvDistrict;
    this.toolbar = toolbar;
    this.tvSaveTitle = tvSaveTitle;
    this.tvSaveTitleSub = tvSaveTitleSub;
  }

  public abstract void setViewModel(@Nullable DistrictSelectViewModel viewModel);

  @Nullable
  public DistrictSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDistrictSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDistrictSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDistrictSelectBinding>inflateInternal(inflater, R.layout.activity_district_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDistrictSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDistrictSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDistrictSelectBinding>inflateInternal(inflater, R.layout.activity_district_select, null, false, component);
  }

  @NonNull
  public static ActivityDistrictSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDistrictSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDistrictSelectBinding)bind(component, view, R.layout.activity_district_select);
  }
}
