package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.BR;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.GrabRealTimeOrderViewModel;

public class ActivityGrabRealtimeOrderBindingImpl extends ActivityGrabRealtimeOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.route_map, 1);
    sViewsWithIds.put(R.id.grab_back, 2);
    sViewsWithIds.put(R.id.order_location, 3);
    sViewsWithIds.put(R.id.line_progress_view, 4);
    sViewsWithIds.put(R.id.start_distance, 5);
    sViewsWithIds.put(R.id.btn_grab_order, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityGrabRealtimeOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityGrabRealtimeOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (com.liys.view.LineProView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.amap.api.maps.MapView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.vellara.driver.viewmodel.GrabRealTimeOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GrabRealTimeOrderViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
