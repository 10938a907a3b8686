/*
 * Concrete binding for the order-preview layout that includes a process-preview layout. The
 * constructor maps the view tree into a two-slot array, gives the parent slot 0 as the root and
 * slot 1 as the child binding, then invalidates everything. setViewModel sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock,
 * forwards the model to the child and runs the child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach the child as well, so parent and child stay
 * in step.
 */
package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOrderPreviewGoogleMapBindingImpl extends FragmentOrderPreviewGoogleMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include sits in the root (index 0), and its binding lands in slot 1 of the mapped
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_process_preview"},
            new int[] {1},
            new int[] {com.vellara.driver.R.layout.layout_process_preview});
        sViewsWithIds = null;
    }

    public FragmentOrderPreviewGoogleMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPreviewGoogleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the included preview, watched as field 0 by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.vellara.driver.databinding.LayoutProcessPreviewBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes this binding the container of preview, so a rebind the child requests is scheduled
        // through this binding.
        setContainedBinding(this.preview);
        this.processPreviewContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing. 0x4 is the invalidate-all bit, and
                // executeBindings' 0x6 mask matches it, so the next pass pushes the model again.
                mDirtyFlags = 0x4L;
        }
        preview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (preview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.vellara.driver.viewmodel.ProcessOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.ProcessOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        preview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreview((com.vellara.driver.databinding.LayoutProcessPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreview(com.vellara.driver.databinding.LayoutProcessPreviewBinding Preview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset inside the lock, so a bit set during the pass waits for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the model is
        // passed on. Flags of just 0x1 skip this setter.
        if ((dirtyFlags & 0x6L) != 0) {
            preview.setViewModel(viewModel);
        }
        // Runs whatever the flags, so changes pending in the child are applied in this same pass.
        executeBindingsOn(preview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preview
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
