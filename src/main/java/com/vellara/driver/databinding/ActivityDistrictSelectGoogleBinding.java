/*
 * Exposes the views of the activity_district_select_google layout as final fields and holds the
 * view model that the layout binds to. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass hands the located views to
 * the protected constructor and implements setViewModel. Callers read views straight from the
 * fields and read the current model back through getViewModel.
 */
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

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.DistrictSelectViewModel;

public abstract class ActivityDistrictSelectGoogleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final View line;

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

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a model has
   * been set.
   */
  @Bindable
  protected DistrictSelectViewModel mViewModel;

  /**
   * Stores the view references the subclass has already located. _localFieldCount tells
   * ViewDataBinding how many observable fields this binding tracks for change callbacks.
   */
  protected ActivityDistrictSelectGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, TextView btnRetry, View line,
      ConstraintLayout regionBox, ConstraintLayout regionContent, TextView regionTitle,
      RecyclerView rvDistrict, View toolbar, TextView tvSaveTitle, TextView tvSaveTitleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnRetry = btnRetry;
    this.line = line;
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

  /**
   * Uses the default binding component. When root is given it supplies layout parameters, and
   * attachToRoot decides whether the inflated view is also added to it.
   */
  @NonNull
  public static ActivityDistrictSelectGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller supplies the binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ActivityDistrictSelectGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDistrictSelectGoogleBinding>inflateInternal(inflater, R.layout.activity_district_select_google, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the layout's root view
   * until it is added to a view group.
   */
  @NonNull
  public static ActivityDistrictSelectGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDistrictSelectGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDistrictSelectGoogleBinding>inflateInternal(inflater, R.layout.activity_district_select_google, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from this layout rather than inflating a new one,
   * using the default component.
   */
  @NonNull
  public static ActivityDistrictSelectGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDistrictSelectGoogleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDistrictSelectGoogleBinding)bind(component, view, R.layout.activity_district_select_google);
  }
}
