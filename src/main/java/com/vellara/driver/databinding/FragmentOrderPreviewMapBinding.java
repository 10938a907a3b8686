/*
 * Declares the typed binding for the fragment_order_preview_map layout. It exposes the
 * ConstraintLayout root, the binding of the included process-preview layout and a MapView, and
 * holds the ProcessOrderViewModel variable; a subclass supplies the setter. The inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with this layout id, passing
 * DataBindingUtil's default component when the caller gives none.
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

import com.amap.api.maps.MapView;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

public abstract class FragmentOrderPreviewMapBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProcessPreviewBinding preview;

  @NonNull
  public final ConstraintLayout processPreviewContent;

  /**
   * The binding looks the map up by id and sets no values on it, so everything shown on the map is
   * up to the caller.
   */
  @NonNull
  public final MapView routeMap;

  /**
   * Written by the subclass's setViewModel, which also queues a rebind; a direct write would not
   * reach the included preview.
   */
  @Bindable
  protected ProcessOrderViewModel mViewModel;

  protected FragmentOrderPreviewMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutProcessPreviewBinding preview,
      ConstraintLayout processPreviewContent, MapView routeMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preview = preview;
    this.processPreviewContent = processPreviewContent;
    this.routeMap = routeMap;
  }

  public abstract void setViewModel(@Nullable ProcessOrderViewModel viewModel);

  @Nullable
  public ProcessOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderPreviewMapBinding>inflateInternal(inflater, R.layout.fragment_order_preview_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPreviewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until the caller attaches
    // the view.
    return ViewDataBinding.<FragmentOrderPreviewMapBinding>inflateInternal(inflater, R.layout.fragment_order_preview_map, null, false, component);
  }

  public static FragmentOrderPreviewMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPreviewMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the id chooses the binding
    // class.
    return (FragmentOrderPreviewMapBinding)bind(component, view, R.layout.fragment_order_preview_map);
  }
}
