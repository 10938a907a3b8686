/*
 * Holds typed references to the views of the activity_mode_setting layout, together with a
 * bindable ModelSettingViewModel slot. Callers obtain an instance either from the inflate
 * overloads, which build the view tree from that layout through ViewDataBinding.inflateInternal,
 * or from the bind overloads, which wrap a view that already exists. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The abstract setViewModel leaves storing
 * the model to a concrete subclass, while getViewModel reads the shared mViewModel field.
 */
package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ModelSettingViewModel;

/**
 * The unchecked warning is silenced for the whole class, so it also covers the generic
 * inflateInternal calls below.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityModeSettingBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clIncidentallyBox;

  @NonNull
  public final ImageView ivTimesIcon;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineAcceptOrderType;

  @NonNull
  public final View lineEstimatedOrderAmount;

  @NonNull
  public final View lineIncidentally;

  @NonNull
  public final View linePet;

  @NonNull
  public final View linePickUpDistance;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final View middle;

  @NonNull
  public final LinearLayout modelSettingContent;

  @NonNull
  public final RecyclerView rvAcceptOrderType;

  @NonNull
  public final RecyclerView rvVehicleType;

  @NonNull
  public final SwitchCompat swBargainPrice;

  @NonNull
  public final SwitchCompat swBelow;

  @NonNull
  public final SwitchCompat swIncidentally;

  @NonNull
  public final SwitchCompat swOrderTime;

  @NonNull
  public final SwitchCompat swPet;

  /**
   * The toolbar is typed as a plain View, so callers must cast it before using any
   * toolbar-specific API.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAcceptOrderType;

  @NonNull
  public final TextView tvBargainPrice;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvClickCheck;

  @NonNull
  public final TextView tvEstimatedOrderAmount;

  @NonNull
  public final TextView tvEstimatedOrderAmountValue;

  @NonNull
  public final TextView tvIdlyTitle;

  @NonNull
  public final TextView tvIdlyTitleSub;

  @NonNull
  public final TextView tvIdlyWarning;

  @NonNull
  public final TextView tvIncidentally;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final TextView tvPickUpDistance;

  @NonNull
  public final TextView tvPickUpDistanceValue;

  @NonNull
  public final TextView tvSelectedDistrict;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvServiceTimeValue;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final View vwBg;

  /**
   * This field is protected so that the subclass setter can write it. It stays null until
   * setViewModel runs with a non-null model.
   */
  @Bindable
  protected ModelSettingViewModel mViewModel;

  /**
   * The parameters arrive in the same order as the fields are declared. A subclass that adds or
   * reorders views must keep its call matching this list, or views will land in the wrong fields.
   */
  protected ActivityModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout clIncidentallyBox, ImageView ivTimesIcon, View line0,
      View line1, View line2, View line3, View lineAcceptOrderType, View lineEstimatedOrderAmount,
      View lineIncidentally, View linePet, View linePickUpDistance, LinearLayout llTimes,
      View middle, LinearLayout modelSettingContent, RecyclerView rvAcceptOrderType,
      RecyclerView rvVehicleType, SwitchCompat swBargainPrice, SwitchCompat swBelow,
      SwitchCompat swIncidentally, SwitchCompat swOrderTime, SwitchCompat swPet, View toolbar,
      TextView tvAcceptOrderType, TextView tvBargainPrice, TextView tvBelow, TextView tvClickCheck,
      TextView tvEstimatedOrderAmount, TextView tvEstimatedOrderAmountValue, TextView tvIdlyTitle,
      TextView tvIdlyTitleSub, TextView tvIdlyWarning, TextView tvIncidentally, TextView tvOrderTime,
      TextView tvPet, TextView tvPickUpDistance, TextView tvPickUpDistanceValue,
      TextView tvSelectedDistrict, TextView tvServiceTime, TextView tvServiceTimeValue,
      TextView tvTimes, View vwBg) {
    // The binding component, root view and local field count go to ViewDataBinding first. Java
    // requires this call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clIncidentallyBox = clIncidentallyBox;
    this.ivTimesIcon = ivTimesIcon;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineAcceptOrderType = lineAcceptOrderType;
    this.lineEstimatedOrderAmount = lineEstimatedOrderAmount;
    this.lineIncidentally = lineIncidentally;
    this.linePet = linePet;
    this.linePickUpDistance = linePickUpDistance;
    this.llTimes = llTimes;
    this.middle = middle;
    this.modelSettingContent = modelSettingContent;
    this.rvAcceptOrderType = rvAcceptOrderType;
    this.rvVehicleType = rvVehicleType;
    this.swBargainPrice = swBargainPrice;
    this.swBelow = swBelow;
    this.swIncidentally = swIncidentally;
    this.swOrderTime = swOrderTime;
    this.swPet = swPet;
    this.toolbar = toolbar;
    this.tvAcceptOrderType = tvAcceptOrderType;
    this.tvBargainPrice = tvBargainPrice;
    this.tvBelow = tvBelow;
    this.tvClickCheck = tvClickCheck;
    this.tvEstimatedOrderAmount = tvEstimatedOrderAmount;
    this.tvEstimatedOrderAmountValue = tvEstimatedOrderAmountValue;
    this.tvIdlyTitle = tvIdlyTitle;
    this.tvIdlyTitleSub = tvIdlyTitleSub;
    this.tvIdlyWarning = tvIdlyWarning;
    this.tvIncidentally = tvIncidentally;
    this.tvOrderTime = tvOrderTime;
    this.tvPet = tvPet;
    this.tvPickUpDistance = tvPickUpDistance;
    this.tvPickUpDistanceValue = tvPickUpDistanceValue;
    this.tvSelectedDistrict = tvSelectedDistrict;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTimeValue = tvServiceTimeValue;
    this.tvTimes = tvTimes;
    this.vwBg = vwBg;
  }

  /**
   * The setter is abstract, so how a new model reaches mViewModel and the views depends on the
   * concrete subclass. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ModelSettingViewModel viewModel);

  /**
   * This getter returns whatever mViewModel holds, which is null before any model is set.
   */
  @Nullable
  public ModelSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload is the same as the four-argument inflate but uses the default component.
   */
  @NonNull
  public static ActivityModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and the returned binding's root stays detached.
   */
  @NonNull
  @Deprecated
  public static ActivityModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModeSettingBinding>inflateInternal(inflater, R.layout.activity_mode_setting, root, attachToRoot, component);
  }

  /**
   * Use this overload when no parent is available. It delegates to the two-argument overload with
   * the default component.
   */
  @NonNull
  public static ActivityModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout's root view is not attached anywhere. Its
    // layout parameters from XML are also not applied until the caller adds it to a parent.
    return ViewDataBinding.<ActivityModeSettingBinding>inflateInternal(inflater, R.layout.activity_mode_setting, null, false, component);
  }

  /**
   * This overload wraps an already-inflated view using the default component.
   */
  public static ActivityModeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class using the
    // layout id.
    return (ActivityModeSettingBinding)bind(component, view, R.layout.activity_mode_setting);
  }
}
