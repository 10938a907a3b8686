/*
 * Keeps the order detail screen's views in step with an OrderDetailViewModel: nine LiveData
 * values, two StateFlow values and two click handlers. Setting the view model, or a change in any
 * observed value, ORs a bit into the shared mDirtyFlags under a lock and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * re-registers observers on them, and pushes text, visibility and click listeners onto the views.
 * Bit 0x800 stands for the view model and 0x1000 for a full refresh, and every mask includes both,
 * so either one refreshes every view.
 */
package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binds one layout to one view model held in mViewModel. All state that changes between passes is
 * the dirty-bit word, plus the two cached click listeners that are reused across passes.
 */
public class ActivityOrderDetailGoogleBindingImpl extends ActivityOrderDetailGoogleBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and hasPendingBindings
     * has no child bindings to ask.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression, keyed by resource id, with the slot each
     * takes in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 13 to 22 go to id-only views; lower slots belong to views found through their
        // layout tags, so the two ranges must not overlap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.bottom_box, 14);
        sViewsWithIds.put(R.id.bg_one, 15);
        sViewsWithIds.put(R.id.bg_two, 16);
        sViewsWithIds.put(R.id.order_tips_icon, 17);
        sViewsWithIds.put(R.id.order_detail_layout, 18);
        sViewsWithIds.put(R.id.order_price_box, 19);
        sViewsWithIds.put(R.id.ll_order_id, 20);
        sViewsWithIds.put(R.id.order_id_tips, 21);
        sViewsWithIds.put(R.id.order_price_icon, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root and these two views are bound but are not handed to the parent class, so they are
     * kept here.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelCopyOrderIdClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelToFeeDetailAndroidViewViewOnClickListener;

    /**
     * 23 is the length of the bindings array that mapBindings fills, one slot for each index 0 to
     * 22 used by the constructor below.
     */
    public ActivityOrderDetailGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views that mapBindings located; the order of the views passed to super must
     * match the parent constructor's parameter order.
     */
    private ActivityOrderDetailGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable local fields, matching the ids 0 to 10 handled in
        // onFieldChange and passed to the registration calls.
        super(bindingComponent, root, 11
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]

            );
        // The thirteen views that carry bound expressions have their lookup tags cleared once they
        // have been found.
        this.boxTips.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderCancel.setTag(null);
        this.orderCancelRule.setTag(null);
        this.orderChangePay.setTag(null);
        this.orderDetailTips.setTag(null);
        this.orderId.setTag(null);
        this.orderNoPrice.setTag(null);
        this.orderPriceLayout.setTag(null);
        this.orderTotalPrice.setTag(null);
        this.orderTotalPriceUnit.setTag(null);
        // Links the root view back to this binding before the first pass is requested.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1000, but each mask tested in executeBindings includes it, so all values are
     * re-read and all views are rewritten.
     */
    @Override
    public void invalidateAll() {
        // Replaces rather than ORs, which discards any narrower bits already pending; the full
        // refresh covers them anyway.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings, which is the method that clears
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 2, so a caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // The cast throws ClassCastException if the object is not an OrderDetailViewModel;
            // null passes and clears the view model.
            setViewModel((com.vellara.driver.viewmodel.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed; every value then reads as null or false and both click
     * listeners become null.
     */
    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x800 is in every mask, so replacing the view model re-reads all eleven values and
        // moves the observers onto the new model's holders.
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its viewModel property (id 2) changed, then asks
        // for a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observed holder changes; localFieldId is the id it was registered under in
     * executeBindings. Returning true is what leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the holder type registered under that id, so the ids here
        // and in the registration calls must stay paired.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPriceEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrency((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRealTotalFee((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderStateTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOrderCancelTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOrderCancelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTipFeeMsg((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsOrderCancel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsTipFeeMsgEmpty((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDriverOrderIdStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSwitchPayMethodVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 sets the bit and returns true; any other field id
     * leaves the flags alone and causes no rebind. The nine methods below follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeViewModelIsPriceEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPriceEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrency(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealTotalFee(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRealTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStateTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderStateTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCancelTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderCancelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCancelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderCancelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling for a StateFlow holder as for the LiveData ones; the bit is 0x40, matching the
     * tipFeeMsg mask 0x1840.
     */
    private boolean onChangeViewModelTipFeeMsg(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelTipFeeMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderCancel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOrderCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTipFeeMsgEmpty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsTipFeeMsgEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDriverOrderIdStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDriverOrderIdStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchPayMethodVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwitchPayMethodVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It reads the values whose bits are dirty, derives visibilities, then
     * writes only to the views that depend on those bits, in two separate phases.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while this pass runs sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same view model even if setViewModel runs
        // in the meantime.
        com.vellara.driver.viewmodel.OrderDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPriceEmpty = null;
        java.lang.Boolean viewModelIsPriceEmptyGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsPriceEmptyGetValue = false;
        int viewModelIsPriceEmptyViewVisibleViewGone = 0;
        int viewModelIsPriceEmptyViewGoneViewVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrency = null;
        java.lang.String viewModelCurrencyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRealTotalFee = null;
        java.lang.String viewModelRealTotalFeeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderStateTips = null;
        java.lang.String viewModelOrderStateTipsGetValue = null;
        com.vellara.driver.databinding.ActivityOrderDetailGoogleBindingImpl.OnClickListenerImpl viewModelCopyOrderIdClickAndroidViewViewOnClickListener = null;
        com.vellara.driver.databinding.ActivityOrderDetailGoogleBindingImpl.OnClickListenerImpl1 viewModelToFeeDetailAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderCancelTips = null;
        java.lang.String viewModelOrderCancelTipsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderCancelTitle = null;
        java.lang.String viewModelOrderCancelTitleGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTipFeeMsg = null;
        java.lang.String viewModelTipFeeMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOrderCancel = null;
        java.lang.Boolean viewModelIsOrderCancelGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsOrderCancelGetValue = false;
        int viewModelOrderCancelRuleViewVisibleViewGone = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsTipFeeMsgEmpty = null;
        java.lang.Boolean viewModelIsTipFeeMsgEmptyGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsTipFeeMsgEmptyGetValue = false;
        int viewModelIsTipFeeMsgEmptyViewGoneViewVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDriverOrderIdStr = null;
        java.lang.String viewModelDriverOrderIdStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSwitchPayMethodVisibility = null;
        java.lang.Boolean viewModelSwitchPayMethodVisibilityGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelSwitchPayMethodVisibilityGetValue = false;
        int viewModelSwitchPayMethodVisibilityViewVisibleViewGone = 0;
        boolean viewModelIsPriceEmptyViewModelIsOrderCancelBooleanFalse = false;
        int priceVisibility = 0;

        // 0x1fff covers bits 0 to 12, every bit that can be set from outside; the higher bits are
        // only set on the local copy during this pass.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1881 means isPriceEmpty, isOrderCancel, the view model or a full refresh.
            // isPriceEmpty is needed both for its own views and for the combined price visibility.
            if ((dirtyFlags & 0x1881L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPriceEmpty
                        viewModelIsPriceEmpty = viewModel.isPriceEmpty();
                    }
                    // Ties local field 0 to the current holder so its changes reach onFieldChange;
                    // passing null drops the registration held for the old model.
                    updateLiveDataRegistration(0, viewModelIsPriceEmpty);


                    if (viewModelIsPriceEmpty != null) {
                        // read viewModel.isPriceEmpty.getValue()
                        viewModelIsPriceEmptyGetValue = viewModelIsPriceEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelIsPriceEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPriceEmptyGetValue);
                // Records the branch taken in high bits of the local copy only. Bit 0x4000 (price
                // empty) is what later makes the pass read isOrderCancel.
                if((dirtyFlags & 0x1881L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsPriceEmptyGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x1801 excludes isOrderCancel, so the views that depend only on isPriceEmpty are
                // recomputed only when that value or the view model changes.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsPriceEmptyGetValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // A null or false isPriceEmpty gives orderCancel and orderNoPrice GONE and
                // orderPriceLayout VISIBLE; true gives the reverse.
                if((dirtyFlags & 0x1801L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsPriceEmptyViewVisibleViewGone = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsPriceEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsPriceEmptyViewGoneViewVisible = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsPriceEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }

            // The currency and fee blocks only copy values out. A null holder or null value passes
            // through as null text.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currency
                        viewModelCurrency = viewModel.getCurrency();
                    }
                    // Registers under id 1, which onFieldChange maps to bit 0x2, so a currency
                    // change re-runs only this block and its text write.
                    updateLiveDataRegistration(1, viewModelCurrency);


                    if (viewModelCurrency != null) {
                        // read viewModel.currency.getValue()
                        viewModelCurrencyGetValue = viewModelCurrency.getValue();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realTotalFee
                        viewModelRealTotalFee = viewModel.getRealTotalFee();
                    }
                    updateLiveDataRegistration(2, viewModelRealTotalFee);


                    if (viewModelRealTotalFee != null) {
                        // read viewModel.realTotalFee.getValue()
                        viewModelRealTotalFeeGetValue = viewModelRealTotalFee.getValue();
                    }
            }

            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderStateTips
                        viewModelOrderStateTips = viewModel.getOrderStateTips();
                    }
                    updateLiveDataRegistration(3, viewModelOrderStateTips);


                    if (viewModelOrderStateTips != null) {
                        // read viewModel.orderStateTips.getValue()
                        viewModelOrderStateTipsGetValue = viewModelOrderStateTips.getValue();
                    }
            }

            // The listeners depend only on which view model is bound, so they are rebuilt only on
            // bit 0x800 or a full refresh, not on value changes.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // setValue returns the wrapper itself for a non-null model; with a null model
                    // both locals stay null and the click handlers are removed below.
                    if (viewModel != null) {
                        // read viewModel::copyOrderIdClick
                        viewModelCopyOrderIdClickAndroidViewViewOnClickListener = (((mViewModelCopyOrderIdClickAndroidViewViewOnClickListener == null) ? (mViewModelCopyOrderIdClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCopyOrderIdClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::toFeeDetail
                        viewModelToFeeDetailAndroidViewViewOnClickListener = (((mViewModelToFeeDetailAndroidViewViewOnClickListener == null) ? (mViewModelToFeeDetailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelToFeeDetailAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderCancelTips
                        viewModelOrderCancelTips = viewModel.getOrderCancelTips();
                    }
                    updateLiveDataRegistration(4, viewModelOrderCancelTips);


                    if (viewModelOrderCancelTips != null) {
                        // read viewModel.orderCancelTips.getValue()
                        viewModelOrderCancelTipsGetValue = viewModelOrderCancelTips.getValue();
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderCancelTitle
                        viewModelOrderCancelTitle = viewModel.getOrderCancelTitle();
                    }
                    updateLiveDataRegistration(5, viewModelOrderCancelTitle);


                    if (viewModelOrderCancelTitle != null) {
                        // read viewModel.orderCancelTitle.getValue()
                        viewModelOrderCancelTitleGetValue = viewModelOrderCancelTitle.getValue();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipFeeMsg
                        viewModelTipFeeMsg = viewModel.getTipFeeMsg();
                    }
                    // StateFlow holders are registered through the Ktx helper under ids 6 and 8;
                    // LiveData uses updateLiveDataRegistration.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelTipFeeMsg);


                    if (viewModelTipFeeMsg != null) {
                        // read viewModel.tipFeeMsg.getValue()
                        viewModelTipFeeMsgGetValue = viewModelTipFeeMsg.getValue();
                    }
            }

            // With only isOrderCancel dirty, this block alone yields its value, which the combined
            // price check further down needs.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOrderCancel
                        viewModelIsOrderCancel = viewModel.isOrderCancel();
                    }
                    updateLiveDataRegistration(7, viewModelIsOrderCancel);


                    if (viewModelIsOrderCancel != null) {
                        // read viewModel.isOrderCancel.getValue()
                        viewModelIsOrderCancelGetValue = viewModelIsOrderCancel.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelIsOrderCancelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOrderCancelGetValue);
                // The branch bits recorded here are only tracking state for this pass; the
                // visibility value itself is computed on the next line.
                if((dirtyFlags & 0x1880L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsOrderCancelGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue()) ? View.VISIBLE : View.GONE
                    viewModelOrderCancelRuleViewVisibleViewGone = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsOrderCancelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox treats a null Boolean as false, so a missing isTipFeeMsgEmpty leaves the
            // tip message visible.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTipFeeMsgEmpty
                        viewModelIsTipFeeMsgEmpty = viewModel.isTipFeeMsgEmpty();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelIsTipFeeMsgEmpty);


                    if (viewModelIsTipFeeMsgEmpty != null) {
                        // read viewModel.isTipFeeMsgEmpty.getValue()
                        viewModelIsTipFeeMsgEmptyGetValue = viewModelIsTipFeeMsgEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTipFeeMsgEmpty.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelIsTipFeeMsgEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTipFeeMsgEmptyGetValue);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsTipFeeMsgEmptyGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTipFeeMsgEmpty.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsTipFeeMsgEmptyViewGoneViewVisible = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsTipFeeMsgEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The order id text is refreshed on its own bit 0x200 or with the view model.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverOrderIdStr
                        viewModelDriverOrderIdStr = viewModel.getDriverOrderIdStr();
                    }
                    updateLiveDataRegistration(9, viewModelDriverOrderIdStr);


                    if (viewModelDriverOrderIdStr != null) {
                        // read viewModel.driverOrderIdStr.getValue()
                        viewModelDriverOrderIdStrGetValue = viewModelDriverOrderIdStr.getValue();
                    }
            }

            // A null or false switchPayMethodVisibility hides orderChangePay (GONE rather than
            // INVISIBLE, so it takes no layout space).
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchPayMethodVisibility
                        viewModelSwitchPayMethodVisibility = viewModel.getSwitchPayMethodVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelSwitchPayMethodVisibility);


                    if (viewModelSwitchPayMethodVisibility != null) {
                        // read viewModel.switchPayMethodVisibility.getValue()
                        viewModelSwitchPayMethodVisibilityGetValue = viewModelSwitchPayMethodVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.switchPayMethodVisibility.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelSwitchPayMethodVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchPayMethodVisibilityGetValue);
                // As in the other blocks, the bits set here only mark the branch taken; the
                // visibility is derived right after.
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelSwitchPayMethodVisibilityGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.switchPayMethodVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelSwitchPayMethodVisibilityViewVisibleViewGone = ((androidXDatabindingViewDataBindingSafeUnboxViewModelSwitchPayMethodVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // isOrderCancel is only needed when the price is empty
        if ((dirtyFlags & 0x4000L) != 0) {

                // Runs when isPriceEmpty is true. If only bit 0x1 was dirty, the isOrderCancel
                // block above was skipped, and without this read the combined value below would
                // see false.
                if (viewModel != null) {
                    // read viewModel.isOrderCancel
                    viewModelIsOrderCancel = viewModel.isOrderCancel();
                }
                updateLiveDataRegistration(7, viewModelIsOrderCancel);


                if (viewModelIsOrderCancel != null) {
                    // read viewModel.isOrderCancel.getValue()
                    viewModelIsOrderCancelGetValue = viewModelIsOrderCancel.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelIsOrderCancelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOrderCancelGetValue);
            // The mask is tested against the local copy, which already holds 0x1881 bits from the
            // block that set 0x4000, so these branch marks are recorded here as well.
            if((dirtyFlags & 0x1880L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsOrderCancelGetValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Price hides only when both values are true. With isPriceEmpty false the result is false
        // without looking at isOrderCancel, so priceVisibility is VISIBLE.
        if ((dirtyFlags & 0x1881L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue()) : false
                viewModelIsPriceEmptyViewModelIsOrderCancelBooleanFalse = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsPriceEmptyGetValue) ? (androidXDatabindingViewDataBindingSafeUnboxViewModelIsOrderCancelGetValue) : (false));
            // The combined result's branch is marked in the local copy like the others before it
            // is turned into a visibility.
            if((dirtyFlags & 0x1881L) != 0) {
                if(viewModelIsPriceEmptyViewModelIsOrderCancelBooleanFalse) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue()) : false) ? View.GONE : View.VISIBLE
                priceVisibility = ((viewModelIsPriceEmptyViewModelIsOrderCancelBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The write phase begins here; each view is touched only if one of the bits it depends on
        // was dirty in this pass.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView12.setVisibility(viewModelIsTipFeeMsgEmptyViewGoneViewVisible);
        }
        // Passing null listeners here, when no view model is bound, removes the click handling
        // from both views.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.mboundView8.setOnClickListener(viewModelCopyOrderIdClickAndroidViewViewOnClickListener);
            this.orderTotalPrice.setOnClickListener(viewModelToFeeDetailAndroidViewViewOnClickListener);
        }
        // Visibility and text for mboundView12 come from two separate values with separate bits,
        // so either can change alone.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTipFeeMsgGetValue);
        }
        // isPriceEmpty true with isOrderCancel true hides boxTips, orderTotalPrice and
        // orderTotalPriceUnit; any other combination, null included, shows them.
        if ((dirtyFlags & 0x1881L) != 0) {

            this.boxTips.setVisibility(priceVisibility);
            this.orderTotalPrice.setVisibility(priceVisibility);
            this.orderTotalPriceUnit.setVisibility(priceVisibility);
        }
        // The cancel title is written regardless of whether orderCancel is visible, so it is ready
        // when the price-empty state shows it.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCancel, viewModelOrderCancelTitleGetValue);
        }
        // orderCancel and orderNoPrice always get the opposite visibility to orderPriceLayout,
        // since both come from the one isPriceEmpty read.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.orderCancel.setVisibility(viewModelIsPriceEmptyViewVisibleViewGone);
            this.orderNoPrice.setVisibility(viewModelIsPriceEmptyViewVisibleViewGone);
            this.orderPriceLayout.setVisibility(viewModelIsPriceEmptyViewGoneViewVisible);
        }
        // orderCancelRule follows isOrderCancel alone, without regard to isPriceEmpty.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.orderCancelRule.setVisibility(viewModelOrderCancelRuleViewVisibleViewGone);
        }
        // The visibility was derived from switchPayMethodVisibility in the read phase above.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.orderChangePay.setVisibility(viewModelSwitchPayMethodVisibilityViewVisibleViewGone);
        }
        // The status tip text is a direct copy of orderStateTips, with no extra condition.
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTips, viewModelOrderStateTipsGetValue);
        }
        // The order id text is set here. The copy click handler is attached to mboundView8, not to
        // this view.
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderId, viewModelDriverOrderIdStrGetValue);
        }
        // orderNoPrice shows the cancel tips text, and its visibility is the price-empty one set
        // above.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoPrice, viewModelOrderCancelTipsGetValue);
        }
        // The total fee string is shown as given; no formatting happens in this class.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalPrice, viewModelRealTotalFeeGetValue);
        }
        // The currency goes into its own view beside the fee, and it hides together with the fee
        // under priceVisibility.
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalPriceUnit, viewModelCurrencyGetValue);
        }
    }
    /**
     * Click adapter that forwards taps to the bound view model's copyOrderIdClick. It holds a
     * strong reference to the model until setValue is called again.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.OrderDetailViewModel value;
        public OnClickListenerImpl setValue(com.vellara.driver.viewmodel.OrderDetailViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller bind no listener at all rather than
            // one that would call into null.
            return value == null ? null : this;
        }
        /**
         * Only reached while attached to a view, which happens only after setValue returned this
         * for a non-null model.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.copyOrderIdClick(view); 
        }
    }
    /**
     * Same scheme as OnClickListenerImpl, forwarding taps to toFeeDetail instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.OrderDetailViewModel value;
        public OnClickListenerImpl1 setValue(com.vellara.driver.viewmodel.OrderDetailViewModel value) {
            this.value = value;
            // A null model yields a null listener, so orderTotalPrice loses its click handler
            // until a model is bound again.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The tapped view is passed through unchanged for the view model to use.
            this.value.toFeeDetail(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPriceEmpty
        flag 1 (0x2L): viewModel.currency
        flag 2 (0x4L): viewModel.realTotalFee
        flag 3 (0x8L): viewModel.orderStateTips
        flag 4 (0x10L): viewModel.orderCancelTips
        flag 5 (0x20L): viewModel.orderCancelTitle
        flag 6 (0x40L): viewModel.tipFeeMsg
        flag 7 (0x80L): viewModel.isOrderCancel
        flag 8 (0x100L): viewModel.isTipFeeMsgEmpty
        flag 9 (0x200L): viewModel.driverOrderIdStr
        flag 10 (0x400L): viewModel.switchPayMethodVisibility
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ?
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ?
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.switchPayMethodVisibility.getValue()) ?
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.switchPayMethodVisibility.getValue()) ?
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue()) : false ?
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue()) : false ?
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ?
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ?
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ?
        flag 22 (0x400000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceEmpty.getValue()) ?
        flag 23 (0x800000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue()) ?
        flag 24 (0x1000000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderCancel.getValue()) ?
        flag 25 (0x2000000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTipFeeMsgEmpty.getValue()) ?
        flag 26 (0x4000000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTipFeeMsgEmpty.getValue()) ?
    flag mapping end*/
}
