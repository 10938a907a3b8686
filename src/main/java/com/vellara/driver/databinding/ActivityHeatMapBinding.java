package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.HeatMapViewModel;

public abstract class ActivityHeatMapBinding extends ViewDataBinding {
  @NonNull
  public final View bgOne;

  @NonNull
  public final View bgTwo;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView fixedMarker;

  @NonNull
  public final ConstraintLayout heatContent;

  @NonNull
  public final ConstraintLayout infoBox;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final CardView orderBtnLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumTitle;

  @NonNull
  public final TextView tvTips;

  @Bindable
  protected HeatMapViewModel mViewModel;

  protected ActivityHeatMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgOne, View bgTwo, ImageView btnBack, ImageView fixedMarker,
      ConstraintLayout heatContent, ConstraintLayout infoBox, ImageView ivNavi,
      LinearLayout llLegend, MapView mapview, CardView orderBtnLocation, TextView tvAddress,
      TextView tvOrderNum, TextView tvOrderNumTitle, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOne = bgOne;
    this.bgTwo = bgTwo;
    this.btnBack = btnBack;
    this.fixedMarker = fixedMarker;
    this.heatContent = heatContent;
    this.infoBox = infoBox;
    this.ivNavi = ivNavi;
    this.llLegend = llLegend;
    this.mapview = mapview;
    this.orderBtnLocation = orderBtnLocation;
    this.tvAddress = tvAddress;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTitle = tvOrderNumTitle;
    this.tvTips = tvTips;
  }

  public abstract void setViewModel(@Nullable HeatMapViewModel viewModel);

  @Nullable
  public HeatMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeatMapBinding>inflateInternal(inflater, R.layout.activity_heat_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeatMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeatMapBinding>inflateInternal(inflater, R.layout.activity_heat_map, null, false, component);
  }

  @NonNull
  public static ActivityHeatMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeatMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHeatMapBinding)bind(component, view, R.layout.activity_heat_map);
  }
}
