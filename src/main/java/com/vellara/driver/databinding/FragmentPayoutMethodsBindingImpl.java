package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPayoutMethodsBindingImpl extends FragmentPayoutMethodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellara.driver.R.id.pay_method_content, 2);
        sViewsWithIds.put(com.vellara.driver.R.id.toolbar, 3);
        sViewsWithIds.put(com.vellara.driver.R.id.bill_check_tips, 4);
        sViewsWithIds.put(com.vellara.driver.R.id.payout_price_detail, 5);
        sViewsWithIds.put(com.vellara.driver.R.id.btn_change_pay_methods, 6);
        sViewsWithIds.put(com.vellara.driver.R.id.slidingButton, 7);
        sViewsWithIds.put(com.vellara.driver.R.id.restBtn, 8);
        sViewsWithIds.put(com.vellara.driver.R.id.finishContinueBtn, 9);
        sViewsWithIds.put(com.vellara.driver.R.id.fbtnBack, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPayoutMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPayoutMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.vellara.driver.ui.views.CustomFloatingActionButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (id.ss564.lib.slidingbutton.SlidingButton) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.billCheckMoney.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (com.vellara.driver.BR.viewModel == variableId) {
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
        notifyPropertyChanged(com.vellara.driver.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealTotalFee((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRealTotalFee(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRealTotalFee, int fieldId) {
        if (fieldId == com.vellara.driver.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRealTotalFee = null;
        java.lang.String viewModelRealTotalFeeGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.realTotalFee
                    viewModelRealTotalFee = viewModel.getRealTotalFee();
                }
                updateLiveDataRegistration(0, viewModelRealTotalFee);

                if (viewModelRealTotalFee != null) {
                    // read viewModel.realTotalFee.getValue()
                    viewModelRealTotalFeeGetValue = viewModelRealTotalFee.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billCheckMoney, viewModelRealTotalFeeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.realTotalFee
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
