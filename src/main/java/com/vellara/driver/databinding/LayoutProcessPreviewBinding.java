/*
 * Declares typed fields for the views of layout_process_preview and a ProcessOrderViewModel
 * variable, plus static factories that inflate that layout or attach to a view already inflated
 * from it. Each short factory supplies DataBindingUtil's default component and delegates to a
 * deprecated overload that takes the component as Object. Those overloads end in ViewDataBinding's
 * inflateInternal or bind with the same layout id. A subclass provides setViewModel and the
 * binding logic.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

public abstract class LayoutProcessPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrvDistance;

  @NonNull
  public final TextView pricingMethod;

  @NonNull
  public final ConstraintLayout processPreviewInfoContent;

  @NonNull
  public final Button prvBtnBack;

  @NonNull
  public final TextView prvDistance;

  @NonNull
  public final TextView prvDistanceLabel;

  @NonNull
  public final TextView prvEndAddress;

  @NonNull
  public final TextView prvFull;

  @NonNull
  public final TextView prvIncome;

  @NonNull
  public final TextView prvStarAddress;

  @NonNull
  public final TextView prvTitle;

  @NonNull
  public final LinearLayout prvTop;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final ImageView titleRight;

  @Bindable
  protected ProcessOrderViewModel mViewModel;

  /**
   * Each view arrives already resolved from the inflated hierarchy and is stored as given.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected LayoutProcessPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPrvDistance, TextView pricingMethod,
      ConstraintLayout processPreviewInfoContent, Button prvBtnBack, TextView prvDistance,
      TextView prvDistanceLabel, TextView prvEndAddress, TextView prvFull, TextView prvIncome,
      TextView prvStarAddress, TextView prvTitle, LinearLayout prvTop, ImageView titleLeft,
      ImageView titleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrvDistance = llPrvDistance;
    this.pricingMethod = pricingMethod;
    this.processPreviewInfoContent = processPreviewInfoContent;
    this.prvBtnBack = prvBtnBack;
    this.prvDistance = prvDistance;
    this.prvDistanceLabel = prvDistanceLabel;
    this.prvEndAddress = prvEndAddress;
    this.prvFull = prvFull;
    this.prvIncome = prvIncome;
    this.prvStarAddress = prvStarAddress;
    this.prvTitle = prvTitle;
    this.prvTop = prvTop;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  /**
   * Left abstract so the concrete binding can decide how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutProcessPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot keep the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutProcessPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated view to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutProcessPreviewBinding>inflateInternal(inflater, R.layout.layout_process_preview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProcessPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutProcessPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is not attached anywhere.
    return ViewDataBinding.<LayoutProcessPreviewBinding>inflateInternal(inflater, R.layout.layout_process_preview, null, false, component);
  }

  @NonNull
  public static LayoutProcessPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutProcessPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hierarchy inflated from layout_process_preview; the cast relies
    // on bind building the binding for that layout id.
    return (LayoutProcessPreviewBinding)bind(component, view, R.layout.layout_process_preview);
  }
}
