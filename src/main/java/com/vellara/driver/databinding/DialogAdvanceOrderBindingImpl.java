package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public class DialogAdvanceOrderBindingImpl extends DialogAdvanceOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.service_title, 1);
    sViewsWithIds.put(R.id.servers_day, 2);
    sViewsWithIds.put(R.id.servers_start_time, 3);
    sViewsWithIds.put(R.id.servers_estimated_distance, 4);
    sViewsWithIds.put(R.id.servers_price_label, 5);
    sViewsWithIds.put(R.id.servers_price, 6);
    sViewsWithIds.put(R.id.servers_start_address, 7);
    sViewsWithIds.put(R.id.step_way_bar, 8);
    sViewsWithIds.put(R.id.step_way_indicator, 9);
    sViewsWithIds.put(R.id.servers_port_name, 10);
    sViewsWithIds.put(R.id.servers_end_address, 11);
    sViewsWithIds.put(R.id.dialog_advance_ignore_btn, 12);
    sViewsWithIds.put(R.id.dialog_advance_map_btn, 13);
    sViewsWithIds.put(R.id.dialog_advance_confirm_btn, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogAdvanceOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogAdvanceOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[14]
        , (android.widget.Button) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    return variableSet;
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
