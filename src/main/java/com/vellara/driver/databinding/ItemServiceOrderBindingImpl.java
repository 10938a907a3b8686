package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Maps the views of item_service_order; the layout binds no expressions.
 */
public class ItemServiceOrderBindingImpl extends ItemServiceOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_title, 1);
        sViewsWithIds.put(R.id.service_vip, 2);
        sViewsWithIds.put(R.id.servers_day, 3);
        sViewsWithIds.put(R.id.servers_start_time, 4);
        sViewsWithIds.put(R.id.servers_estimated_distance, 5);
        sViewsWithIds.put(R.id.servers_price_label, 6);
        sViewsWithIds.put(R.id.servers_price, 7);
        sViewsWithIds.put(R.id.servers_start_address, 8);
        sViewsWithIds.put(R.id.step_way_bar, 9);
        sViewsWithIds.put(R.id.step_way_indicator, 10);
        sViewsWithIds.put(R.id.servers_port_name, 11);
        sViewsWithIds.put(R.id.servers_end_address, 12);
        sViewsWithIds.put(R.id.servers_time_tips_box, 13);
        sViewsWithIds.put(R.id.servers_time_tips, 14);
        sViewsWithIds.put(R.id.servers_btn_call, 15);
        sViewsWithIds.put(R.id.servers_btn_look, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemServiceOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemServiceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
