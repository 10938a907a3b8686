/*
 * Declares the typed binding for the fragment_order_preview_google_map layout. It exposes the
 * ConstraintLayout root and the binding of the included process-preview layout, and holds the
 * ProcessOrderViewModel variable; a subclass supplies the setter. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id. The overloads that take no
 * component pass DataBindingUtil's default component, so callers get this binding type rather than
 * a bare view.
 */
package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

public abstract class FragmentOrderPreviewGoogleMapBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProcessPreviewBinding preview;

  @NonNull
  public final ConstraintLayout processPreviewContent;

  /**
   * The subclass's setViewModel assigns this and queues a rebind. Writing the field directly skips
   * both, so the included preview would keep the old model.
   */
  @Bindable
  protected ProcessOrderViewModel mViewModel;

  protected FragmentOrderPreviewGoogleMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutProcessPreviewBinding preview,
      ConstraintLayout processPreviewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preview = preview;
    this.processPreviewContent = processPreviewContent;
  }

  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderPreviewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPreviewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete binding for this layout id. When attachToRoot is true,
    // the inflated tree is also added to root.
    return ViewDataBinding.<FragmentOrderPreviewGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_order_preview_google_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPreviewGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPreviewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderPreviewGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_order_preview_google_map, null, false, component);
  }

  public static FragmentOrderPreviewGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPreviewGoogleMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for view, so the cast holds only when
    // view is the root of this layout.
    return (FragmentOrderPreviewGoogleMapBinding)bind(component, view, R.layout.fragment_order_preview_google_map);
  }
}
