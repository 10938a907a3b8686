package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Maps the views of fragment_main_test; the layout binds no expressions.
 */
public class FragmentMainTestBindingImpl extends FragmentMainTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_logout, 1);
        sViewsWithIds.put(R.id.btn_start_order, 2);
        sViewsWithIds.put(R.id.btn_start_navi, 3);
        sViewsWithIds.put(R.id.btn_weixin, 4);
        sViewsWithIds.put(R.id.btn_start_play, 5);
        sViewsWithIds.put(R.id.btn_start_record, 6);
        sViewsWithIds.put(R.id.btn_stop_record, 7);
        sViewsWithIds.put(R.id.btn_update_test, 8);
        sViewsWithIds.put(R.id.btn_web_view_test, 9);
        sViewsWithIds.put(R.id.btn_web_view_register, 10);
        sViewsWithIds.put(R.id.btn_web_view_user, 11);
        sViewsWithIds.put(R.id.btn_grab_order, 12);
        sViewsWithIds.put(R.id.btn_order_detail, 13);
        sViewsWithIds.put(R.id.btn_order_hall, 14);
        sViewsWithIds.put(R.id.btn_permission, 15);
        sViewsWithIds.put(R.id.content_list, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentMainTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentMainTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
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
