/*
 * Exposes the thirteen views of the activity_heat_map_google layout as final fields and holds the
 * HeatMapViewModel that the layout binds to. The static inflate and bind methods pass that layout
 * id to ViewDataBinding, which builds the concrete subclass. That subclass hands the located views
 * to the protected constructor and implements setViewModel. Callers read views straight from the
 * fields and read the model back through getViewModel.
 */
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

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.HeatMapViewModel;

public abstract class ActivityHeatMapGoogleBinding extends ViewDataBinding {
  @NonNull
  public final View bgOne;

  @NonNull
  public final View bgTwo;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView fixedMarker;

  @NonNull
  public final ConstraintLayout heatContentGoogle;

  @NonNull
  public final ConstraintLayout infoBox;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final LinearLayout llLegend;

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

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected HeatMapViewModel mViewModel;

  /**
   * Stores the view references handed in by the subclass. _localFieldCount is the number of
   * observable fields ViewDataBinding tracks for this binding.
   */
  protected ActivityHeatMapGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgOne, View bgTwo, ImageView btnBack, ImageView fixedMarker,
      ConstraintLayout heatContentGoogle, ConstraintLayout infoBox, ImageView ivNavi,
      LinearLayout llLegend, CardView orderBtnLocation, TextView tvAddress, TextView tvOrderNum,
      TextView tvOrderNumTitle, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOne = bgOne;
    this.bgTwo = bgTwo;
    this.btnBack = btnBack;
    this.fixedMarker = fixedMarker;
    this.heatContentGoogle = heatContentGoogle;
    this.infoBox = infoBox;
    this.ivNavi = ivNavi;
    this.llLegend = llLegend;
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

  /**
   * Uses the default binding component. When root is given it supplies layout parameters, and
   * attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static ActivityHeatMapGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller supplies its own binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityHeatMapGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeatMapGoogleBinding>inflateInternal(inflater, R.layout.activity_heat_map_google, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the layout's root
   * view.
   */
  @NonNull
  public static ActivityHeatMapGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeatMapGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeatMapGoogleBinding>inflateInternal(inflater, R.layout.activity_heat_map_google, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static ActivityHeatMapGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like bind(View), but with a caller-supplied binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityHeatMapGoogleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHeatMapGoogleBinding)bind(component, view, R.layout.activity_heat_map_google);
  }
}
