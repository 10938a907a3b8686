/*
 * Binds a MainViewModel to a service-time layout in both directions. Three LiveData strings
 * (mainServiceStartTime, mainServiceEndTime and mainServiceTimeTo) are shown in text views, and
 * three InverseBindingListener fields write edits to those views back into them. Change callbacks
 * set bits 0x1 to 0x4 in mDirtyFlags by slot, a new view model sets 0x8 and invalidateAll sets
 * 0x10. executeBindings reads and writes only what its snapshot's masks select. The text watchers
 * that feed the listeners are attached only in a pass that carries 0x10, and the constructor
 * starts such a pass.
 */
package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public class LayoutServiceTimeBindingImpl extends LayoutServiceTimeBinding {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the tips text and the set-service-time image at slots 4 and 5 by id; this class writes
     * to neither.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_service_time_tips, 4);
        sViewsWithIds.put(R.id.main_set_service_time, 5);
    }

    /**
     * Writes mainServiceTimeBegin's current text into mainServiceStartTime. If the view model or
     * its LiveData is null, the edit is dropped without error. The new value fires that LiveData's
     * observer, which marks bit 0x2 and schedules a rebind. TextViewBindingAdapter.setText skips
     * text equal to what the view already shows, so the round trip stops there instead of looping.
     */
    private InverseBindingListener mainServiceTimeBeginListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.mainServiceStartTime.getValue(): writes the text back into the LiveData
                java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mainServiceTimeBegin);
                // localize variables for thread safety
                // viewModel.mainServiceStartTime
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMainServiceStartTime = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.vellara.driver.viewmodel.MainViewModel viewModel = mViewModel;
                // viewModel.mainServiceStartTime != null
                boolean viewModelMainServiceStartTimeJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelMainServiceStartTime = viewModel.getMainServiceStartTime();

                    viewModelMainServiceStartTimeJavaLangObjectNull = (viewModelMainServiceStartTime) != (null);
                    if (viewModelMainServiceStartTimeJavaLangObjectNull) {




                        // LiveData.setValue must run on the main thread, and text watcher
                        // callbacks arrive there.
                        viewModelMainServiceStartTime.setValue(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        };
        /**
         * Same pattern as the start-time listener, for mainServiceTimeEnd and mainServiceEndTime;
         * the change comes back through slot 2 and bit 0x4.
         */
        private InverseBindingListener mainServiceTimeEndListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.mainServiceEndTime.getValue(): writes the text back into the LiveData
                java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mainServiceTimeEnd);
                // localize variables for thread safety
                // viewModel.mainServiceEndTime
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMainServiceEndTime = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.mainServiceEndTime != null
                boolean viewModelMainServiceEndTimeJavaLangObjectNull = false;
                // viewModel
                com.vellara.driver.viewmodel.MainViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelMainServiceEndTime = viewModel.getMainServiceEndTime();

                    viewModelMainServiceEndTimeJavaLangObjectNull = (viewModelMainServiceEndTime) != (null);
                    if (viewModelMainServiceEndTimeJavaLangObjectNull) {




                        viewModelMainServiceEndTime.setValue(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        };
        /**
         * Same pattern for mainTo and mainServiceTimeTo; the change comes back through slot 0 and
         * bit 0x1.
         */
        private InverseBindingListener mainToListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.mainServiceTimeTo.getValue(): writes the text back into the LiveData
                java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mainTo);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.mainServiceTimeTo
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMainServiceTimeTo = null;
                // viewModel
                com.vellara.driver.viewmodel.MainViewModel viewModel = mViewModel;
                // viewModel.mainServiceTimeTo != null
                boolean viewModelMainServiceTimeToJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelMainServiceTimeTo = viewModel.getMainServiceTimeTo();

                    viewModelMainServiceTimeToJavaLangObjectNull = (viewModelMainServiceTimeTo) != (null);
                    if (viewModelMainServiceTimeToJavaLangObjectNull) {




                        viewModelMainServiceTimeTo.setValue(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        };
    /**
     * Bits: 0x1 mainServiceTimeTo, 0x2 start time, 0x4 end time, 0x8 new view model, 0x10 full
     * refresh. It starts as all ones, but the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutServiceTimeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // 6 slots: 0 to 3 are found by binding tag, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutServiceTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observation slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings matched on the four tagged views.
        this.mainServiceTimeBegin.setTag(null);
        this.mainServiceTimeContainer.setTag(null);
        this.mainServiceTimeEnd.setTag(null);
        this.mainTo.setTag(null);

        setRootTag(root);
        // The first pass matches every mask, so it reads all three sources and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which is in every mask and so covers any pending bits; it is also
                // the only bit that attaches the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false so the caller knows the value
        // was not applied.
        if (2 == variableId) {
            setViewModel((com.vellara.driver.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 re-reads all three sources but does not re-attach the watchers. The listeners
            // read mViewModel each time they fire, so they write into the new model without being
            // replaced.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 mainServiceTimeTo, 1
        // mainServiceStartTime, 2 mainServiceEndTime. A true result asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainServiceTimeTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMainServiceStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMainServiceEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMainServiceTimeTo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMainServiceTimeTo, int fieldId) {
        // Only field id 0 marks the bit; other ids return false. The two handlers below work the
        // same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainServiceStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMainServiceStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainServiceEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMainServiceEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it under the lock, so changes during the pass schedule
            // a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMainServiceTimeToGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMainServiceTimeTo = null;
        java.lang.String viewModelMainServiceEndTimeGetValue = null;
        java.lang.String viewModelMainServiceStartTimeGetValue = null;
        com.vellara.driver.viewmodel.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMainServiceStartTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMainServiceEndTime = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1 together. For example, when only the end time changes the
            // flags are 0x4, which matches only 0x1c, so only that LiveData is re-read and only
            // mainServiceTimeEnd is written.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainServiceTimeTo
                        viewModelMainServiceTimeTo = viewModel.getMainServiceTimeTo();
                    }
                    // Passing null when there is no view model removes any earlier observer in
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelMainServiceTimeTo);


                    if (viewModelMainServiceTimeTo != null) {
                        // read viewModel.mainServiceTimeTo.getValue()
                        viewModelMainServiceTimeToGetValue = viewModelMainServiceTimeTo.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainServiceStartTime
                        viewModelMainServiceStartTime = viewModel.getMainServiceStartTime();
                    }
                    updateLiveDataRegistration(1, viewModelMainServiceStartTime);


                    if (viewModelMainServiceStartTime != null) {
                        // read viewModel.mainServiceStartTime.getValue()
                        viewModelMainServiceStartTimeGetValue = viewModelMainServiceStartTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainServiceEndTime
                        viewModelMainServiceEndTime = viewModel.getMainServiceEndTime();
                    }
                    updateLiveDataRegistration(2, viewModelMainServiceEndTime);


                    if (viewModelMainServiceEndTime != null) {
                        // read viewModel.mainServiceEndTime.getValue()
                        viewModelMainServiceEndTimeGetValue = viewModelMainServiceEndTime.getValue();
                    }
            }
        }
        // Each view is written only after all reads, gated by the same mask as its source.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainServiceTimeBegin, viewModelMainServiceStartTimeGetValue);
        }
        // Only 0x10 reaches this block, so the watchers are installed on a full refresh and kept
        // across view model swaps. Passing null for the three plain callbacks leaves only the
        // inverse listener, which is called as the text changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mainServiceTimeBegin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mainServiceTimeBeginListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mainServiceTimeEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mainServiceTimeEndListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mainTo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mainToListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainServiceTimeEnd, viewModelMainServiceEndTimeGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTo, viewModelMainServiceTimeToGetValue);
        }
    }
}
