/*
 * Binds an order-detail screen's views to an OrderDetailViewModel: it fills texts, shows or hides
 * views and wires two click handlers from eleven LiveData and StateFlow properties of that view
 * model. Changes arrive through setViewModel or onFieldChange, which each set a bit in mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the properties whose bits are set and pushes the results into the views. Bit 11
 * marks a new view model and bit 12 a full invalidation, and every property read and view update
 * is guarded by a mask containing both, so either one refreshes everything. The two nested
 * listener classes hold the current view model and forward clicks to it.
 */
package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellara.driver.R;

/**
 * Adds to its base class the view lookup tables, the dirty-flag bookkeeping and the cached click
 * forwarders that keep the views in step with the view model.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * Always null, since mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the array built by
     * mapBindings, so the constructor can fetch them by index; slots 13 to 23 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.route_map, 14);
        sViewsWithIds.put(R.id.bottom_box, 15);
        sViewsWithIds.put(R.id.bg_one, 16);
        sViewsWithIds.put(R.id.bg_two, 17);
        sViewsWithIds.put(R.id.order_tips_icon, 18);
        sViewsWithIds.put(R.id.order_detail_layout, 19);
        sViewsWithIds.put(R.id.order_price_box, 20);
        sViewsWithIds.put(R.id.ll_order_id, 21);
        sViewsWithIds.put(R.id.order_id_tips, 22);
        sViewsWithIds.put(R.id.order_price_icon, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shows viewModel.tipFeeMsg and is hidden with GONE while viewModel.isTipFeeMsgEmpty() is
     * true.
     */
    @NonNull
    private final android.widget.TextView tipFeeMsgText;
    /**
     * Its only binding is the click handler that forwards to copyOrderIdClick on the view model.
     */
    @NonNull
    private final android.widget.ImageView copyOrderIdButton;
    // variables
    @Nullable
    private OnClickListenerImpl copyOrderIdClickListenerImpl;
    /**
     * Cached forwarder to viewModel.toFeeDetail; like copyOrderIdClickListenerImpl it is created
     * on the first bind with a non-null view model and afterwards only retargeted.
     */
    @Nullable
    private OnClickListenerImpl1 feeDetailClickListenerImpl;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array with the tagged views and the
     * id-only views listed in sViewsWithIds, then hands that array to the private constructor.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Passes views from the array to the base class, whose fields they become, and keeps three
     * views the base class has no field for. The 11 given to the base class matches the eleven
     * observable slots, 0 to 10, that onFieldChange handles.
     */
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.amap.api.maps.MapView) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so none
        // keeps a stale tag once bound.
        this.boxTips.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipFeeMsgText = (android.widget.TextView) bindings[12];
        this.tipFeeMsgText.setTag(null);
        this.copyOrderIdButton = (android.widget.ImageView) bindings[8];
        this.copyOrderIdButton.setTag(null);
        this.orderCancel.setTag(null);
        this.orderCancelRule.setTag(null);
        this.orderChangePay.setTag(null);
        this.orderDetailTips.setTag(null);
        this.orderId.setTag(null);
        this.orderNoPrice.setTag(null);
        this.orderPriceLayout.setTag(null);
        this.orderTotalPrice.setTag(null);
        this.orderTotalPriceUnit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind; until now mDirtyFlags holds its all-ones initial value, which
        // this call replaces with bit 12 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is bit 12, contained in every property and view mask of executeBindings,
                // so one full pass follows. Example: 0x1000 & 0x1802 is non-zero, so the currency
                // is re-read and written to orderTotalPriceUnit.
                mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a property, a new view model or a full invalidation, means
            // executeBindings still has work; there are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 2 leaves the binding untouched and reports false, telling the caller
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // The cast throws ClassCastException if the object passed for id 2 is not an
            // OrderDetailViewModel.
            setViewModel((com.vellara.driver.viewmodel.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.OrderDetailViewModel ViewModel) {
        // The view model is stored before bit 11 (0x800) is set; that bit lies in every property
        // mask, so the next pass re-reads all eleven properties from the new object and moves the
        // observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding learn that variable 2 changed before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings, so slot N here must match the property
        // registered under N there. A true result makes the base class request a rebind; ids
        // outside 0 to 10 are ignored and return false.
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
    // field id 0 means "all properties changed"
    private boolean onChangeViewModelIsPriceEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPriceEmpty, int fieldId) {
        // Bit 0 (0x1) lies in masks 0x1881 and 0x1801, so a change re-reads isPriceEmpty() and
        // recomputes the visibility of the price, cancel and no-price views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reaches only the 0x1802 blocks, so a currency change rewrites
     * orderTotalPriceUnit and nothing else.
     */
    private boolean onChangeViewModelCurrency(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) refreshes only the total price text in orderTotalPrice.
     */
    private boolean onChangeViewModelRealTotalFee(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRealTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes only the orderDetailTips text.
     */
    private boolean onChangeViewModelOrderStateTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderStateTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) refreshes only the orderNoPrice text.
     */
    private boolean onChangeViewModelOrderCancelTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderCancelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes only the orderCancel text.
     */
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
     * Bit 6 (0x40) comes from a StateFlow registration rather than LiveData and refreshes the
     * tipFeeMsgText text.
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
    /**
     * Bit 7 (0x80) lies in both 0x1880 and 0x1881, so a change updates orderCancelRule and also
     * recomputes the combined visibility of the price views.
     */
    private boolean onChangeViewModelIsOrderCancel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOrderCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) recomputes only whether tipFeeMsgText is shown.
     */
    private boolean onChangeViewModelIsTipFeeMsgEmpty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsTipFeeMsgEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) refreshes only the orderId text.
     */
    private boolean onChangeViewModelDriverOrderIdStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDriverOrderIdStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) recomputes only whether orderChangePay is shown.
     */
    private boolean onChangeViewModelSwitchPayMethodVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwitchPayMethodVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock the change handlers use means a change
            // arriving mid-pass sets fresh bits and triggers another pass instead of being lost;
            // the local copy then gains extra bits recording which branch each condition took.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on a single view model object.
        com.vellara.driver.viewmodel.OrderDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrencyGetValue = null;
        java.lang.String realTotalFee = null;
        java.lang.String viewModelOrderStateTips = null;
        OnClickListenerImpl copyOrderIdClickListener = null;
        OnClickListenerImpl1 feeDetailClickListener = null;
        java.lang.String viewModelOrderCancelTips = null;
        java.lang.String viewModelOrderCancelTitle = null;
        java.lang.String viewModelTipFeeMsg = null;
        java.lang.String viewModelDriverOrderIdStr = null;
        java.lang.Boolean viewModelIsOrderCancelGetValue = null;
        java.lang.Boolean viewModelIsTipFeeMsgEmptyGetValue = null;
        java.lang.Boolean viewModelSwitchPayMethodVisibilityGetValue = null;
        boolean viewModelIsPriceEmptyInv = false;
        boolean viewModelIsOrderCancel1 = false;
        boolean viewModelIsTipFeeMsgEmpty = false;
        boolean switchPayMethodVisibilityGetValue = false;
        int viewModelIsPriceEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsPriceEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsOrderCancelViewVISIBLEViewGONE = 0;
        int viewModelIsTipFeeMsgEmptyViewGONEViewVISIBLE = 0;
        int switchPayMethodVisibilityViewVISIBLEViewGONE = 0;
        int viewModelIsPriceEmptyViewModelIsOrderCancel = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPriceEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrency = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRealTotalFee = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderStateTips1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderCancelTips1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderCancelTitle1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTipFeeMsg1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOrderCancel = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsTipFeeMsgEmpty1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDriverOrderIdStr1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSwitchPayMethodVisibility = null;

        // 0x1fff covers bits 0 to 12, every property bit plus the view-model and full-invalidation
        // bits; with none set, no property is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // The mask adds bit 7 to the price-empty bit because the combined visibility computed
            // further down needs isPriceEmpty() whenever isOrderCancel() changes too.
            if ((dirtyFlags & 0x1881L) != 0) {

                    // With a null view model the property stays null, the registration below
                    // receives null and the value unboxes to false.
                    if (viewModel != null) {
                        // read viewModel.isPriceEmpty()
                        viewModelIsPriceEmpty = viewModel.isPriceEmpty();
                    }
                    // Registers under slot 0, tying later changes of this LiveData to
                    // onChangeViewModelIsPriceEmpty; passing a different object replaces the
                    // earlier subscription.
                    updateLiveDataRegistration(0, viewModelIsPriceEmpty);


                    // read viewModel.isPriceEmpty().getValue()
                    viewModelIsPriceEmptyInv = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPriceEmpty != null ? viewModelIsPriceEmpty.getValue() : null);
                if ((dirtyFlags & 0x1881L) != 0) {
                    // Records the branch, 0x4000 for an empty price and 0x2000 otherwise; the
                    // 0x4000 bit decides below whether isOrderCancel() must be read for the
                    // combined visibility.
                    dirtyFlags |= viewModelIsPriceEmptyInv ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    dirtyFlags |= viewModelIsPriceEmptyInv ? 0x500000L : 0x280000L;
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    // Example: isPriceEmpty() true gives VISIBLE for orderCancel and orderNoPrice
                    // and GONE for orderPriceLayout; false or a null value gives the reverse.
                    viewModelIsPriceEmptyViewVISIBLEViewGONE = ((viewModelIsPriceEmptyInv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelIsPriceEmptyViewGONEViewVISIBLE = ((viewModelIsPriceEmptyInv) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }

            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCurrency()
                        viewModelCurrency = viewModel.getCurrency();
                    }
                    // Slot 1; a null LiveData or value leaves the unit text null.
                    updateLiveDataRegistration(1, viewModelCurrency);


                    if (viewModelCurrency != null) {
                        // read viewModel.getCurrency().getValue()
                        viewModelCurrencyGetValue = viewModelCurrency.getValue();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRealTotalFee()
                        viewModelRealTotalFee = viewModel.getRealTotalFee();
                    }
                    updateLiveDataRegistration(2, viewModelRealTotalFee);


                    if (viewModelRealTotalFee != null) {
                        // read viewModel.getRealTotalFee().getValue()
                        realTotalFee = viewModelRealTotalFee.getValue();
                    }
            }

            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOrderStateTips()
                        viewModelOrderStateTips1 = viewModel.getOrderStateTips();
                    }
                    updateLiveDataRegistration(3, viewModelOrderStateTips1);


                    if (viewModelOrderStateTips1 != null) {
                        // read viewModel.getOrderStateTips().getValue()
                        viewModelOrderStateTips = viewModelOrderStateTips1.getValue();
                    }
            }
            // Both listeners depend only on the view model itself, so only bits 11 and 12 matter
            // here.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // Each forwarder is created once and then retargeted; with a null view model
                    // this branch is skipped, both listeners stay null and the click handlers are
                    // cleared below.
                    if (viewModel != null) {
                        // read viewModel::copyOrderIdClick
                        copyOrderIdClickListener = (((copyOrderIdClickListenerImpl == null) ? (copyOrderIdClickListenerImpl = new OnClickListenerImpl()) : copyOrderIdClickListenerImpl).setValue(viewModel));
                        // read viewModel::toFeeDetail
                        feeDetailClickListener = (((feeDetailClickListenerImpl == null) ? (feeDetailClickListenerImpl = new OnClickListenerImpl1()) : feeDetailClickListenerImpl).setValue(viewModel));
                    }
            }

            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOrderCancelTips()
                        viewModelOrderCancelTips1 = viewModel.getOrderCancelTips();
                    }
                    updateLiveDataRegistration(4, viewModelOrderCancelTips1);


                    if (viewModelOrderCancelTips1 != null) {
                        // read viewModel.getOrderCancelTips().getValue()
                        viewModelOrderCancelTips = viewModelOrderCancelTips1.getValue();
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOrderCancelTitle()
                        viewModelOrderCancelTitle1 = viewModel.getOrderCancelTitle();
                    }
                    updateLiveDataRegistration(5, viewModelOrderCancelTitle1);


                    if (viewModelOrderCancelTitle1 != null) {
                        // read viewModel.getOrderCancelTitle().getValue()
                        viewModelOrderCancelTitle = viewModelOrderCancelTitle1.getValue();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTipFeeMsg()
                        viewModelTipFeeMsg1 = viewModel.getTipFeeMsg();
                    }
                    // Slot 6 goes through the StateFlow registration helper because tipFeeMsg is a
                    // MutableStateFlow; its changes still arrive through onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelTipFeeMsg1);

                    if (viewModelTipFeeMsg1 != null) {
                        // read viewModel.getTipFeeMsg().getValue()
                        viewModelTipFeeMsg = viewModelTipFeeMsg1.getValue();
                    }
            }

            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOrderCancel()
                        viewModelIsOrderCancel = viewModel.isOrderCancel();
                    }
                    updateLiveDataRegistration(7, viewModelIsOrderCancel);


                    if (viewModelIsOrderCancel != null) {
                        // read viewModel.isOrderCancel().getValue()
                        viewModelIsOrderCancelGetValue = viewModelIsOrderCancel.getValue();
                    }
                    // safeUnbox turns a null value into false, so an unset isOrderCancel() hides
                    // orderCancelRule.
                    viewModelIsOrderCancel1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOrderCancelGetValue);
                if ((dirtyFlags & 0x1880L) != 0) {
                    // Records the branch taken, 0x1000000 for true and 0x800000 for false, as
                    // listed in the flag mapping.
                    dirtyFlags |= viewModelIsOrderCancel1 ? 0x1000000L : 0x800000L;
                }
                    viewModelIsOrderCancelViewVISIBLEViewGONE = ((viewModelIsOrderCancel1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTipFeeMsgEmpty()
                        viewModelIsTipFeeMsgEmpty1 = viewModel.isTipFeeMsgEmpty();
                    }
                    // Slot 8, another StateFlow registration, feeding
                    // onChangeViewModelIsTipFeeMsgEmpty.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelIsTipFeeMsgEmpty1);

                    if (viewModelIsTipFeeMsgEmpty1 != null) {
                        // read viewModel.isTipFeeMsgEmpty().getValue()
                        viewModelIsTipFeeMsgEmptyGetValue = viewModelIsTipFeeMsgEmpty1.getValue();
                    }
                    viewModelIsTipFeeMsgEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTipFeeMsgEmptyGetValue);
                if ((dirtyFlags & 0x1900L) != 0) {
                    dirtyFlags |= viewModelIsTipFeeMsgEmpty ? 0x4000000L : 0x2000000L;
                }
                    // A null or false flag shows tipFeeMsgText; true hides it with GONE.
                    viewModelIsTipFeeMsgEmptyViewGONEViewVISIBLE = ((viewModelIsTipFeeMsgEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDriverOrderIdStr()
                        viewModelDriverOrderIdStr1 = viewModel.getDriverOrderIdStr();
                    }
                    // Slot 9, feeding onChangeViewModelDriverOrderIdStr.
                    updateLiveDataRegistration(9, viewModelDriverOrderIdStr1);


                    if (viewModelDriverOrderIdStr1 != null) {
                        // read viewModel.getDriverOrderIdStr().getValue()
                        viewModelDriverOrderIdStr = viewModelDriverOrderIdStr1.getValue();
                    }
            }

            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSwitchPayMethodVisibility()
                        viewModelSwitchPayMethodVisibility = viewModel.getSwitchPayMethodVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelSwitchPayMethodVisibility);


                    if (viewModelSwitchPayMethodVisibility != null) {
                        // read viewModel.getSwitchPayMethodVisibility().getValue()
                        viewModelSwitchPayMethodVisibilityGetValue = viewModelSwitchPayMethodVisibility.getValue();
                    }
                    // Null unboxes to false, so orderChangePay stays GONE until the view model
                    // sets this property to true.
                    switchPayMethodVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchPayMethodVisibilityGetValue);
                if ((dirtyFlags & 0x1c00L) != 0) {
                    dirtyFlags |= switchPayMethodVisibilityGetValue ? 0x10000L : 0x8000L;
                }
                    switchPayMethodVisibilityViewVISIBLEViewGONE = ((switchPayMethodVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // isOrderCancel is only needed for the combined visibility when the price is empty
        if ((dirtyFlags & 0x4000L) != 0) {

                // Bit 14 is set only when the price-empty check above found true. Example: if only
                // bit 0 changed, the 0x1880 block was skipped, so this is where isOrderCancel()
                // gets read and registered.
                if (viewModel != null) {
                    // read viewModel.isOrderCancel()
                    viewModelIsOrderCancel = viewModel.isOrderCancel();
                }
                // Registering slot 7 again with the same LiveData keeps the existing subscription
                // rather than adding a second one.
                updateLiveDataRegistration(7, viewModelIsOrderCancel);


                // read viewModel.isOrderCancel().getValue()
                viewModelIsOrderCancel1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOrderCancel != null ? viewModelIsOrderCancel.getValue() : viewModelIsOrderCancelGetValue);
            if ((dirtyFlags & 0x1880L) != 0) {
                dirtyFlags |= viewModelIsOrderCancel1 ? 0x1000000L : 0x800000L;
            }
        }

        if ((dirtyFlags & 0x1881L) != 0) {

                // A non-empty price overrides the cancel state, so the flag ends up as
                // isPriceEmpty() && isOrderCancel().
                if (!viewModelIsPriceEmptyInv) {
                    viewModelIsOrderCancel1 = false;
                }
            if ((dirtyFlags & 0x1881L) != 0) {
                dirtyFlags |= viewModelIsOrderCancel1 ? 0x40000L : 0x20000L;
            }
                // Example: empty price and cancelled order give GONE; empty price without
                // cancellation, or any non-empty price, give VISIBLE.
                if (viewModelIsOrderCancel1) {
                    viewModelIsPriceEmptyViewModelIsOrderCancel = android.view.View.GONE;
                } else {
                    viewModelIsPriceEmptyViewModelIsOrderCancel = android.view.View.VISIBLE;
                }
        }

        if ((dirtyFlags & 0x1881L) != 0) {
            // boxTips, orderTotalPrice and orderTotalPriceUnit share the combined visibility and
            // are rewritten whenever isPriceEmpty(), isOrderCancel() or the view model changes.
            this.boxTips.setVisibility(viewModelIsPriceEmptyViewModelIsOrderCancel);
            this.orderTotalPrice.setVisibility(viewModelIsPriceEmptyViewModelIsOrderCancel);
            this.orderTotalPriceUnit.setVisibility(viewModelIsPriceEmptyViewModelIsOrderCancel);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Text and visibility of tipFeeMsgText are guarded by different bits, so a change to
            // one does not rewrite the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipFeeMsgText, viewModelTipFeeMsg);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.tipFeeMsgText.setVisibility(viewModelIsTipFeeMsgEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // A null listener, from a null view model, removes the click handler from both views.
            this.copyOrderIdButton.setOnClickListener(copyOrderIdClickListener);
            // orderTotalPrice also receives visibility and text in this pass; its clicks go to
            // viewModel.toFeeDetail.
            this.orderTotalPrice.setOnClickListener(feeDetailClickListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // orderCancel takes its visibility from isPriceEmpty() here and its text from
            // orderCancelTitle just below.
            this.orderCancel.setVisibility(viewModelIsPriceEmptyViewVISIBLEViewGONE);
            this.orderNoPrice.setVisibility(viewModelIsPriceEmptyViewVISIBLEViewGONE);
            this.orderPriceLayout.setVisibility(viewModelIsPriceEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCancel, viewModelOrderCancelTitle);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // orderCancelRule follows isOrderCancel() alone, independent of the price state.
            this.orderCancelRule.setVisibility(viewModelIsOrderCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.orderChangePay.setVisibility(switchPayMethodVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTips, viewModelOrderStateTips);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderId, viewModelDriverOrderIdStr);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // orderNoPrice shows orderCancelTips and is visible only while the price is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoPrice, viewModelOrderCancelTips);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalPrice, realTotalFee);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalPriceUnit, viewModelCurrencyGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to, replaced by setValue on each bind that has a
         * view model.
         */
        private com.vellara.driver.viewmodel.OrderDetailViewModel value;
        /**
         * Returns this for a non-null view model and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.vellara.driver.viewmodel.OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to copyOrderIdClick on the stored view model.
            this.value.copyOrderIdClick(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks are handed to toFeeDetail.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.OrderDetailViewModel value;
        public OnClickListenerImpl1 setValue(com.vellara.driver.viewmodel.OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to toFeeDetail on the stored view model.
            this.value.toFeeDetail(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPriceEmpty()
        flag 1 (0x2L): viewModel.currency
        flag 2 (0x4L): viewModel.realTotalFee
        flag 3 (0x8L): viewModel.orderStateTips
        flag 4 (0x10L): viewModel.orderCancelTips
        flag 5 (0x20L): viewModel.orderCancelTitle
        flag 6 (0x40L): viewModel.tipFeeMsg
        flag 7 (0x80L): viewModel.isOrderCancel()
        flag 8 (0x100L): viewModel.isTipFeeMsgEmpty()
        flag 9 (0x200L): viewModel.driverOrderIdStr
        flag 10 (0x400L): viewModel.switchPayMethodVisibility
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.isPriceEmpty() ? viewModel.isOrderCancel() : false
        flag 14 (0x4000L): viewModel.isPriceEmpty() ? viewModel.isOrderCancel() : false
        flag 15 (0x8000L): viewModel.switchPayMethodVisibility ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.switchPayMethodVisibility ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isPriceEmpty() && viewModel.isOrderCancel() ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): viewModel.isPriceEmpty() && viewModel.isOrderCancel() ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): viewModel.isPriceEmpty() ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): viewModel.isPriceEmpty() ? View.GONE : View.VISIBLE
        flag 21 (0x200000L): viewModel.isPriceEmpty() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.isPriceEmpty() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.isOrderCancel()?View.VISIBLE:View.GONE
        flag 24 (0x1000000L): viewModel.isOrderCancel()?View.VISIBLE:View.GONE
        flag 25 (0x2000000L): viewModel.isTipFeeMsgEmpty()?View.GONE:View.VISIBLE
        flag 26 (0x4000000L): viewModel.isTipFeeMsgEmpty()?View.GONE:View.VISIBLE
    flag mapping end*/
}
