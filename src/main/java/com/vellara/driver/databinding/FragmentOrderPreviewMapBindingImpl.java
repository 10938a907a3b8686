/*
 * Concrete binding for the map variant of the order-preview layout. mapBindings fills a three-slot
 * array: the ConstraintLayout root in slot 0, the included process-preview binding in slot 1, and
 * the map view, found by its id, in slot 2. A new model sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock, forwards the model to the
 * included binding and runs that binding's pending work. The map view receives nothing from the
 * binding.
 */
package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOrderPreviewMapBindingImpl extends FragmentOrderPreviewMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_process_preview"},
            new int[] {1},
            new int[] {com.vellara.driver.R.layout.layout_process_preview});
        sViewsWithIds = new android.util.SparseIntArray();
        // route_map carries no expression, so it is located by id rather than by a binding tag.
        sViewsWithIds.put(com.vellara.driver.R.id.route_map, 2);
    }

    public FragmentOrderPreviewMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPreviewMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included preview, handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.vellara.driver.databinding.LayoutProcessPreviewBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.amap.api.maps.MapView) bindings[2]
            );
        // After this call, a rebind the child asks for is scheduled through this binding.
        setContainedBinding(this.preview);
        this.processPreviewContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the invalidate-all bit 0x4 alone. Since 0x4 & 0x6 is
                // nonzero, the next pass pushes the model again.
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
        // A pending change in the child counts, even when this binding's own flags are clear.
        if (preview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id; any other id changes nothing and returns false.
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
        // Only fieldId 0 sets bit 0x1 and returns true; other ids report no change.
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
            // Taken and cleared under the lock, so a bit set while binding runs is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            preview.setViewModel(viewModel);
        }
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
