/*
 * Concrete binding for the service-complete layout, tying three LiveData properties of the view
 * model to three text views. Setting the model raises dirty bit 0x8, and each LiveData change
 * raises its own bit through onFieldChange. executeBindings takes and clears the bits under the
 * object lock and re-reads only the properties whose bits, or the model or invalidate-all bits,
 * are set. It then re-registers observers on the current LiveData objects and writes text and
 * visibility. mDirtyFlags is shared by the setters, the change callbacks and the binding pass, and
 * each later read or write of it happens inside synchronized(this).
 */
package com.vellara.driver.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint("RestrictedApi")
public class FragmentOrderSeriverCompleteBindingImpl extends FragmentOrderSeriverCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The eight views listed below have ids but no expressions,
        // and they take slots 4 to 11 after the root and the three bound text views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellara.driver.R.id.bg_blue, 4);
        sViewsWithIds.put(com.vellara.driver.R.id.service_complete_title, 5);
        sViewsWithIds.put(com.vellara.driver.R.id.service_complete_congratulate, 6);
        sViewsWithIds.put(com.vellara.driver.R.id.icon_money, 7);
        sViewsWithIds.put(com.vellara.driver.R.id.money_content_layout, 8);
        sViewsWithIds.put(com.vellara.driver.R.id.backHomeBtn, 9);
        sViewsWithIds.put(com.vellara.driver.R.id.restBtn, 10);
        sViewsWithIds.put(com.vellara.driver.R.id.finishContinueBtn, 11);
    }

    public FragmentOrderSeriverCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root in 0, the bound text views moneyNumber, moneyTips and
        // moneyNotPaidTips in 1 to 3, and the id-only views after them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOrderSeriverCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields, one per LiveData: 0 showWaitingPaymentLabel, 1
        // moneyNum, 2 moneyTip.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Drops the binding tags from the root and the three views with expressions once the
        // mapping has used them.
        this.contentView.setTag(null);
        this.moneyNotPaidTips.setTag(null);
        this.moneyNumber.setTag(null);
        this.moneyTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x10, which every mask in executeBindings
                // contains, so the next pass re-reads all three properties.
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
            // Bit 0x8 is in each of the 0x19, 0x1a and 0x1c masks, so a new model refreshes all
            // three views and moves the observers to its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. A
        // LiveData change sets the matching low bit, so only its view is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowWaitingPaymentLabel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMoneyNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMoneyTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowWaitingPaymentLabel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowWaitingPaymentLabel, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false without touching the
        // flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoneyNum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMoneyNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoneyTip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMoneyTip, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is reset inside the lock, so a LiveData change arriving while views are
            // written sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        int viewModelShowWaitingPaymentLabelViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMoneyTip = null;
        boolean viewModelShowWaitingPaymentLabel = false;
        java.lang.String viewModelMoneyNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowWaitingPaymentLabel1 = null;
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowWaitingPaymentLabelGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMoneyNum1 = null;
        int viewModelShowWaitingPaymentLabelViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMoneyTip1 = null;

        // 0x1f is the union of the five low bits: the three properties, the model and
        // invalidate-all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is invalidate-all, model or showWaitingPaymentLabel. Example: a value change
            // alone gives flags 0x1, and 0x1 & 0x19 = 0x1, so this block runs. The moneyNum and
            // moneyTip blocks do not, since 0x1 & 0x1a and 0x1 & 0x1c are both 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showWaitingPaymentLabel
                        viewModelShowWaitingPaymentLabel1 = viewModel.getShowWaitingPaymentLabel();
                    }
                    // Called with whatever object was read, null included, so slot 0 is pointed at
                    // the current LiveData.
                    updateLiveDataRegistration(0, viewModelShowWaitingPaymentLabel1);


                    // If the model, the LiveData or its value is null, safeUnbox yields false, so
                    // the not-paid tip is hidden and moneyTips is shown.
                    if (viewModelShowWaitingPaymentLabel1 != null) {
                        // read viewModel.showWaitingPaymentLabel.getValue()
                        viewModelShowWaitingPaymentLabelGet = viewModelShowWaitingPaymentLabel1.getValue();
                    }

                        // read safeUnbox(viewModel.showWaitingPaymentLabel.getValue())
                        viewModelShowWaitingPaymentLabel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWaitingPaymentLabelGet);
                    // The branch bits 0x20 to 0x100 are set only in the local copy; the stored
                    // flags are untouched.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelShowWaitingPaymentLabel) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read safeUnbox(viewModel.showWaitingPaymentLabel.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowWaitingPaymentLabelViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWaitingPaymentLabel)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(viewModel.showWaitingPaymentLabel.getValue()) ? View.GONE : View.VISIBLE
                    viewModelShowWaitingPaymentLabelViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWaitingPaymentLabel)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1a is invalidate-all, model or moneyNum; a moneyTip change alone (0x4) skips this
            // read.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moneyNum
                        viewModelMoneyNum1 = viewModel.getMoneyNum();
                    }
                    // Slot 1 follows whichever moneyNum LiveData was read, null included.
                    updateLiveDataRegistration(1, viewModelMoneyNum1);


                    if (viewModelMoneyNum1 != null) {
                        // read viewModel.moneyNum.getValue()
                        viewModelMoneyNum = viewModelMoneyNum1.getValue();
                    }
            }
            // 0x1c is invalidate-all, model or moneyTip; slot 2 is re-registered the same way.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moneyTip
                        viewModelMoneyTip1 = viewModel.getMoneyTip();
                    }
                    updateLiveDataRegistration(2, viewModelMoneyTip1);


                    if (viewModelMoneyTip1 != null) {
                        // read viewModel.moneyTip.getValue()
                        viewModelMoneyTip = viewModelMoneyTip1.getValue();
                    }
            }
        }
        // Both visibilities are written together from one boolean. Example: a value of true gives
        // moneyNotPaidTips VISIBLE and moneyTips GONE; false or null gives the reverse.
        if ((dirtyFlags & 0x19L) != 0) {

            this.moneyNotPaidTips.setVisibility(viewModelShowWaitingPaymentLabelViewVISIBLE);
            this.moneyTips.setVisibility(viewModelShowWaitingPaymentLabelViewVISIBLEViewGONE);
        }
        // Receives null when the model or its moneyNum LiveData is missing.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyNumber, viewModelMoneyNum);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // moneyTips gets its text here and its visibility above, each from a separate
            // LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTips, viewModelMoneyTip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showWaitingPaymentLabel
        flag 1 (0x2L): viewModel.moneyNum
        flag 2 (0x4L): viewModel.moneyTip
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.showWaitingPaymentLabel.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(viewModel.showWaitingPaymentLabel.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(viewModel.showWaitingPaymentLabel.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): safeUnbox(viewModel.showWaitingPaymentLabel.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
