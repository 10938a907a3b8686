/*
 * Keeps the mode-setting screen's views in step with a ModelSettingViewModel in both directions.
 * Each LiveData or StateFlow holder on the view model is observed under a local field id from 0 to
 * 13. A change to a holder sets the matching bit in mDirtyFlags and asks for a rebind;
 * executeBindings later reads only the flagged holders and pushes checked states, visibilities and
 * texts onto the views. Five switches carry inverse listeners that write the user's toggle back
 * into those same holders, and the save button's click goes through OnClickListenerImpl to
 * viewModel.saveSetting. With a null view model every boolean reads as false, so the false branch
 * of each visibility choice is applied.
 */
package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.vellara.driver.R;

/**
 * Bit layout of mDirtyFlags: bits 0x1 to 0x2000 stand for local field ids 0 to 13 in order, 0x4000
 * for the viewModel variable and 0x8000 for a full invalidation. Every mask tested in
 * executeBindings includes both 0x4000 and 0x8000, so a new view model or invalidateAll reaches
 * every block, while a single holder change reaches only the blocks whose mask holds its bit.
 */
public class ActivityModeSettingBindingImpl extends ActivityModeSettingBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views that have an id but no binding
     * expression. Slots 28 to 41 follow the 28 slots, 0 to 27, taken by the views that do have
     * expressions; those are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // views that have an id but no binding expression
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.toolbar lands in bindings[28], which the private constructor casts to View
        // for the superclass. Each index here must match the position it is read from in that
        // super call, or the cast fails or the wrong view is stored.
        sViewsWithIds.put(R.id.toolbar, 28);
        sViewsWithIds.put(R.id.tv_below, 29);
        sViewsWithIds.put(R.id.middle, 30);
        sViewsWithIds.put(R.id.line_incidentally, 31);
        sViewsWithIds.put(R.id.tv_incidentally, 32);
        sViewsWithIds.put(R.id.tv_idly_title, 33);
        sViewsWithIds.put(R.id.tv_idly_warning, 34);
        sViewsWithIds.put(R.id.tv_idly_title_sub, 35);
        sViewsWithIds.put(R.id.vw_bg, 36);
        sViewsWithIds.put(R.id.ll_times, 37);
        sViewsWithIds.put(R.id.iv_times_icon, 38);
        sViewsWithIds.put(R.id.tv_serviceTime, 39);
        sViewsWithIds.put(R.id.line3, 40);
        sViewsWithIds.put(R.id.tv_OrderTime, 41);
    }

    // listeners
    private com.vellara.driver.databinding.ActivityModeSettingBindingImpl.OnClickListenerImpl mViewModelSaveSettingAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener swBargainPriceandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when swBargainPrice's checked state changes, once executeBindings has attached it
        // on the first full bind. It copies the new state into the LiveData, whose observer then
        // sets bit 0x80, and the following rebind applies the same state back to the switch.
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.getReceiveSpecialPriceOrdersEnabled()
            boolean swBargainPriceChecked = swBargainPrice.isChecked();
            // Reads the field once into a local, so a concurrent setViewModel cannot swap the
            // instance between the null check and its use.
            com.vellara.driver.viewmodel.ModelSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReceiveSpecialPriceOrdersEnabled = viewModel.getReceiveSpecialPriceOrdersEnabled();
                if (viewModelReceiveSpecialPriceOrdersEnabled != null) {
                    // With no view model or a null holder the toggle is not recorded anywhere,
                    // though the switch still shows the state the user chose.
                    viewModelReceiveSpecialPriceOrdersEnabled.setValue(swBargainPriceChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener swBelowandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for swBelow, feeding the lower-level-orders LiveData registered under id
        // 0 (bit 0x1).
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.getReceiveLowerLevelOrdersEnabled()
            boolean swBelowChecked = swBelow.isChecked();
            com.vellara.driver.viewmodel.ModelSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReceiveLowerLevelOrdersEnabled = viewModel.getReceiveLowerLevelOrdersEnabled();
                if (viewModelReceiveLowerLevelOrdersEnabled != null) {
                    viewModelReceiveLowerLevelOrdersEnabled.setValue(swBelowChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener swIncidentallyandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // swIncidentally feeds the ride-sharing LiveData (id 12, bit 0x1000). That flag also
        // drives the visibility of clIncidentallyBox, line0 and line1, so toggling this switch
        // changes the layout on the next rebind.
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.getRideSharingEnabled()
            boolean swIncidentallyChecked = swIncidentally.isChecked();
            com.vellara.driver.viewmodel.ModelSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRideSharingEnabled = viewModel.getRideSharingEnabled();
                if (viewModelRideSharingEnabled != null) {
                    viewModelRideSharingEnabled.setValue(swIncidentallyChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener swOrderTimeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // swOrderTime feeds the reservation-reminder LiveData registered under id 3 (bit 0x8).
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.getReservationOrderReminderEnabled()
            boolean swOrderTimeChecked = swOrderTime.isChecked();
            com.vellara.driver.viewmodel.ModelSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReservationOrderReminderEnabled = viewModel.getReservationOrderReminderEnabled();
                if (viewModelReservationOrderReminderEnabled != null) {
                    viewModelReservationOrderReminderEnabled.setValue(swOrderTimeChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener swPetandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Unlike the other four switches, the pet switch writes into a MutableStateFlow (id 10,
        // bit 0x400), so the change comes back to this binding through the StateFlow registration
        // rather than a LiveData observer.
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.getAllowPet()
            boolean swPetChecked = swPet.isChecked();
            com.vellara.driver.viewmodel.ModelSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAllowPet = viewModel.getAllowPet();
                if (viewModelAllowPet != null) {
                    viewModelAllowPet.setValue(swPetChecked);
                }
            }
        }
    };

    /**
     * Starts with every bit set, so a pass that runs before invalidateAll still enters every
     * block. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 42 views under root into slots 0 to 41, using sViewsWithIds for the views
     * without expressions, then hands the array to the private constructor.
     */
    public ActivityModeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityModeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local field ids the superclass tracks, matching cases 0 to 13 in
        // onFieldChange. The casts that follow fix which slot feeds each view field, so the slot
        // order and the argument order must agree.
        super(bindingComponent, root, 14
                , (android.widget.Button) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[38]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[21]
                , (android.widget.LinearLayout) bindings[37]
                , (android.view.View) bindings[30]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[11]
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[26]
                , (androidx.appcompat.widget.SwitchCompat) bindings[17]
                , (android.view.View) bindings[28]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[36]
        );
        // Clears the tags on the 28 expression-bound views once mapBindings has used them to
        // locate the views.
        this.btnSave.setTag(null);
        this.clIncidentallyBox.setTag(null);
        this.line0.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.lineAcceptOrderType.setTag(null);
        this.lineEstimatedOrderAmount.setTag(null);
        this.linePet.setTag(null);
        this.linePickUpDistance.setTag(null);
        this.modelSettingContent.setTag(null);
        this.rvAcceptOrderType.setTag(null);
        this.rvVehicleType.setTag(null);
        this.swBargainPrice.setTag(null);
        this.swBelow.setTag(null);
        this.swIncidentally.setTag(null);
        this.swOrderTime.setTag(null);
        this.swPet.setTag(null);
        this.tvAcceptOrderType.setTag(null);
        this.tvBargainPrice.setTag(null);
        this.tvClickCheck.setTag(null);
        this.tvEstimatedOrderAmount.setTag(null);
        this.tvEstimatedOrderAmountValue.setTag(null);
        this.tvPet.setTag(null);
        this.tvPickUpDistance.setTag(null);
        this.tvPickUpDistanceValue.setTag(null);
        this.tvSelectedDistrict.setTag(null);
        this.tvServiceTimeValue.setTag(null);
        this.tvTimes.setTag(null);
        // Links the root view to this binding so that the binding can be found from the view
        // later.
        setRootTag(root);
        // Schedules the first full bind. Without it no value, visibility or inverse listener would
        // reach the views until some holder changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8000 alone already passes every mask in executeBindings,
            // so any bits set earlier add nothing.
            mDirtyFlags = 0x8000L;
        }
        // Only schedules the work; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it comes from a holder, the view model or a
            // full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 belongs to this layout. An object of another type passed under id 2 fails
     * the cast with ClassCastException, and any other id returns false so the caller can tell the
     * variable was not applied.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.vellara.driver.viewmodel.ModelSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.vellara.driver.viewmodel.ModelSettingViewModel ViewModel) {
        // Stores the instance before setting bit 0x4000, so the next executeBindings reads holders
        // from the new model. Because every block mask holds 0x4000, all holders are re-read and
        // re-registered, which moves observation away from the old model's holders.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that property 2 changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings. Each case casts to the holder type
        // registered under that id, so the ids and types here must stay aligned with those calls.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelReceiveLowerLevelOrdersEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelInternationalTenantAndTaxi((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelServiceStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelReservationOrderReminderEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelUsageCount((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModelServiceEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelServiceTimeTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelReceiveSpecialPriceOrdersEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelSelectPickUpDistance((kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.ModelSettingItemDto>) object, fieldId);
            case 9:
                return onChangeViewModelSelectedDistrictStr((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelAllowPet((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelIsCarTypeSwitch((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelRideSharingEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelSelectEstimatedOrderAmount((kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.ModelSettingItemDto>) object, fieldId);
        }
        // An id outside 0 to 13 is not registered by this binding; returning false requests no
        // rebind.
        return false;
    }

    /**
     * The same shape repeats for every id: only fieldId 0 sets the bit and returns true, which
     * lets the superclass schedule a rebind, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelReceiveLowerLevelOrdersEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReceiveLowerLevelOrdersEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is tested by the 0xc001 masks, which re-read the value and re-check
                // swBelow.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInternationalTenantAndTaxi(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelInternationalTenantAndTaxi, int fieldId) {
        // Id 1 maps to bit 0x2, tested by the 0xc002 masks that drive fifteen visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelServiceStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServiceStartTime, int fieldId) {
        // Start time (id 2, 0x4), end time (id 5, 0x20) and the separator (id 6, 0x40) all fall
        // under mask 0xc064, because 0x4 | 0x20 | 0x40 = 0x64. A change to any one of them
        // rebuilds the whole service-time text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReservationOrderReminderEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReservationOrderReminderEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUsageCount(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelUsageCount, int fieldId) {
        // Id 4 maps to bit 0x10, which rebuilds the tvTimes text from the count.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelServiceEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServiceEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelServiceTimeTo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServiceTimeTo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReceiveSpecialPriceOrdersEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReceiveSpecialPriceOrdersEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectPickUpDistance(kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.ModelSettingItemDto> ViewModelSelectPickUpDistance, int fieldId) {
        // Id 8 maps to bit 0x100, which refreshes the pick-up distance message.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedDistrictStr(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSelectedDistrictStr, int fieldId) {
        // Id 9 maps to bit 0x200, which refreshes tvSelectedDistrict.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAllowPet(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAllowPet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCarTypeSwitch(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsCarTypeSwitch, int fieldId) {
        // Id 11 maps to bit 0x800, which flips the visibility of swBelow, rvVehicleType and
        // tvClickCheck.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRideSharingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRideSharingEnabled, int fieldId) {
        // Id 12 maps to bit 0x1000, tested by the 0xd000 masks, which is 0x8000 | 0x4000 | 0x1000.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectEstimatedOrderAmount(kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.ModelSettingItemDto> ViewModelSelectEstimatedOrderAmount, int fieldId) {
        // Id 13 maps to bit 0x2000, tested by the 0xe000 masks, which is 0x8000 | 0x4000 | 0x2000.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. Bits set by observers while this method runs land
            // in mDirtyFlags for the next pass instead of being lost or wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the view model, so every block in this pass works on the same instance.
        com.vellara.driver.viewmodel.ModelSettingViewModel viewModel = mViewModel;
        com.vellara.driver.databinding.ActivityModeSettingBindingImpl.OnClickListenerImpl viewModelSaveSettingAndroidViewViewOnClickListener = null;
        boolean viewModelReceiveLowerLevelOrdersEnabledBoolean = false;
        boolean viewModelReservationOrderReminderEnabledBoolean = false;
        boolean viewModelReceiveSpecialPriceOrdersEnabledBoolean = false;
        boolean viewModelAllowPetBoolean = false;
        boolean viewModelRideSharingEnabledBoolean = false;
        int viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE = 0;
        int viewModelInternationalTenantAndTaxiViewGONEViewVISIBLE = 0;
        int viewModelIsCarTypeSwitchViewVISIBLEViewGONE = 0;
        int viewModelIsCarTypeSwitchViewGONEViewVISIBLE = 0;
        int viewModelRideSharingEnabledViewVISIBLEViewGONE = 0;
        int viewModelRideSharingEnabledViewGONEViewVISIBLE = 0;
        java.lang.String viewModelServiceStartTimeGetValueViewModelServiceTimeToGetValueViewModelServiceEndTimeGetValue = null;
        java.lang.String tvTimesAndroidStringModelSettingRemainderTimesViewModelUsageCountGetValue = null;
        java.lang.String viewModelSelectPickUpDistanceGetValueMessage = null;
        java.lang.String viewModelSelectedDistrictStrGetValue = null;
        java.lang.String viewModelSelectEstimatedOrderAmountGetValueMessage = null;

        // 0xffff covers bits 0x1 to 0x8000. When none of them is set, none of the apply steps
        // below runs either, since each of their masks lies inside 0xffff.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Example: a lower-level-orders change sets only 0x1. Since 0x1 & 0xc001 is nonzero
            // this block re-reads the value, while 0x1 & 0xc002 is zero and the international
            // block is skipped.
            if ((dirtyFlags & 0xc001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReceiveLowerLevelOrdersEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getReceiveLowerLevelOrdersEnabled()
                    viewModelReceiveLowerLevelOrdersEnabled = viewModel.getReceiveLowerLevelOrdersEnabled();
                }
                // Points the id 0 registration at the holder just read, or at null. A holder from
                // a new view model therefore replaces the old one as the observed source.
                updateLiveDataRegistration(0, viewModelReceiveLowerLevelOrdersEnabled);

                // safeUnbox turns a null holder or a null value into false, so the switch shows
                // unchecked instead of failing.
                viewModelReceiveLowerLevelOrdersEnabledBoolean = ViewDataBinding.safeUnbox(viewModelReceiveLowerLevelOrdersEnabled != null
                        ? viewModelReceiveLowerLevelOrdersEnabled.getValue() : null);
            }
            // Runs only on 0x4000 or 0x8000, because the click target changes only when the view
            // model is replaced. The listener object is created once and reused; setValue just
            // points it at the current model.
            if ((dirtyFlags & 0xc000L) != 0) {
                if (viewModel != null) {
                    // read viewModel::saveSetting
                    viewModelSaveSettingAndroidViewViewOnClickListener = (((mViewModelSaveSettingAndroidViewViewOnClickListener == null) ? (mViewModelSaveSettingAndroidViewViewOnClickListener = new com.vellara.driver.databinding.ActivityModeSettingBindingImpl.OnClickListenerImpl()) : mViewModelSaveSettingAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // One boolean yields two mirror-image visibilities: true gives VISIBLE for the first
            // and GONE for the second, false the reverse.
            if ((dirtyFlags & 0xc002L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelInternationalTenantAndTaxi = null;
                if (viewModel != null) {
                    // read viewModel.getInternationalTenantAndTaxi()
                    viewModelInternationalTenantAndTaxi = viewModel.getInternationalTenantAndTaxi();
                }
                // StateFlow holders are registered through the Ktx helper, which takes this
                // binding as its first argument, instead of updateLiveDataRegistration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelInternationalTenantAndTaxi);

                boolean viewModelInternationalTenantAndTaxiBoolean = ViewDataBinding.safeUnbox(viewModelInternationalTenantAndTaxi != null
                        ? viewModelInternationalTenantAndTaxi.getValue() : null);
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModelInternationalTenantAndTaxiBoolean) {
                        dirtyFlags |= 0x8800000L;
                    } else {
                        dirtyFlags |= 0x4400000L;
                    }
                }

                // read viewModel.getInternationalTenantAndTaxi().getValue() ? View.VISIBLE : View.GONE
                viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE = ((viewModelInternationalTenantAndTaxiBoolean) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.getInternationalTenantAndTaxi().getValue() ? View.GONE : View.VISIBLE
                viewModelInternationalTenantAndTaxiViewGONEViewVISIBLE = ((viewModelInternationalTenantAndTaxiBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            // All three holders are read and registered together because the one text is built
            // from all three.
            if ((dirtyFlags & 0xc064L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServiceStartTime = null;
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServiceEndTime = null;
                androidx.lifecycle.MutableLiveData viewModelServiceTimeTo = null;
                if (viewModel != null) {
                    viewModelServiceStartTime = viewModel.getServiceStartTime();
                    viewModelServiceEndTime = viewModel.getServiceEndTime();
                    viewModelServiceTimeTo = viewModel.getServiceTimeTo();
                }
                updateLiveDataRegistration(2, viewModelServiceStartTime);
                updateLiveDataRegistration(5, viewModelServiceEndTime);
                updateLiveDataRegistration(6, viewModelServiceTimeTo);

                java.lang.String viewModelServiceStartTimeGetValue = viewModelServiceStartTime != null ? viewModelServiceStartTime.getValue() : null;
                java.lang.String viewModelServiceEndTimeGetValue = viewModelServiceEndTime != null ? viewModelServiceEndTime.getValue() : null;
                // The text is start + separator + end, joined by plain string concatenation, so a
                // null part appears as the word null. Example: "08:00", "-" and "18:00" give
                // "08:00-18:00".
                java.lang.String viewModelServiceTimeToGetValue = viewModelServiceTimeTo != null ? (java.lang.String) viewModelServiceTimeTo.getValue() : null;

                // read start time + separator + end time
                viewModelServiceStartTimeGetValueViewModelServiceTimeToGetValueViewModelServiceEndTimeGetValue = (((viewModelServiceStartTimeGetValue) + (viewModelServiceTimeToGetValue))) + (viewModelServiceEndTimeGetValue);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                // Id 3 holds the reservation-reminder flag; a null holder or value gives false
                // here.
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReservationOrderReminderEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getReservationOrderReminderEnabled()
                    viewModelReservationOrderReminderEnabled = viewModel.getReservationOrderReminderEnabled();
                }
                updateLiveDataRegistration(3, viewModelReservationOrderReminderEnabled);

                viewModelReservationOrderReminderEnabledBoolean = ViewDataBinding.safeUnbox(viewModelReservationOrderReminderEnabled != null
                        ? viewModelReservationOrderReminderEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelUsageCount = null;
                if (viewModel != null) {
                    // read viewModel.getUsageCount()
                    viewModelUsageCount = viewModel.getUsageCount();
                }
                // Registers the usage-count StateFlow under id 4, so later emissions set bit 0x10.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelUsageCount);

                java.lang.Integer viewModelUsageCountGetValue = viewModelUsageCount != null ? viewModelUsageCount.getValue() : null;

                // The count, which may be null, is passed as the format argument of
                // model_setting_remainder_times, so the tvTimes text is rebuilt from resources on
                // each change.
                tvTimesAndroidStringModelSettingRemainderTimesViewModelUsageCountGetValue = tvTimes.getResources().getString(R.string.model_setting_remainder_times, viewModelUsageCountGetValue);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                // Id 7 holds the special-price flag, which is applied to swBargainPrice below.
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReceiveSpecialPriceOrdersEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getReceiveSpecialPriceOrdersEnabled()
                    viewModelReceiveSpecialPriceOrdersEnabled = viewModel.getReceiveSpecialPriceOrdersEnabled();
                }
                updateLiveDataRegistration(7, viewModelReceiveSpecialPriceOrdersEnabled);

                viewModelReceiveSpecialPriceOrdersEnabledBoolean = ViewDataBinding.safeUnbox(viewModelReceiveSpecialPriceOrdersEnabled != null
                        ? viewModelReceiveSpecialPriceOrdersEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.ModelSettingItemDto> viewModelSelectPickUpDistance = null;
                if (viewModel != null) {
                    // read viewModel.getSelectPickUpDistance()
                    viewModelSelectPickUpDistance = viewModel.getSelectPickUpDistance();
                }
                // Registers under id 8, so a newly emitted DTO sets bit 0x100.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelSelectPickUpDistance);

                com.vellara.driver.bean.ModelSettingItemDto viewModelSelectPickUpDistanceGetValue = null;
                if (viewModelSelectPickUpDistance != null) {
                    viewModelSelectPickUpDistanceGetValue = viewModelSelectPickUpDistance.getValue();
                }
                // A null flow or a null DTO leaves the message null, and tvPickUpDistanceValue is
                // then given null text.
                if (viewModelSelectPickUpDistanceGetValue != null) {
                    // read viewModel.getSelectPickUpDistance().getValue().getMessage()
                    viewModelSelectPickUpDistanceGetValueMessage = viewModelSelectPickUpDistanceGetValue.getMessage();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSelectedDistrictStr = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedDistrictStr()
                    viewModelSelectedDistrictStr = viewModel.getSelectedDistrictStr();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelSelectedDistrictStr);

                // A null flow or a null view model leaves the district text null.
                if (viewModelSelectedDistrictStr != null) {
                    viewModelSelectedDistrictStrGetValue = viewModelSelectedDistrictStr.getValue();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAllowPet = null;
                if (viewModel != null) {
                    // read viewModel.getAllowPet()
                    viewModelAllowPet = viewModel.getAllowPet();
                }
                // Registers the pet StateFlow under id 10, the same holder swPet's inverse
                // listener writes into.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelAllowPet);

                viewModelAllowPetBoolean = ViewDataBinding.safeUnbox(viewModelAllowPet != null ? viewModelAllowPet.getValue() : null);
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsCarTypeSwitch = null;
                if (viewModel != null) {
                    // read viewModel.isCarTypeSwitch()
                    viewModelIsCarTypeSwitch = viewModel.isCarTypeSwitch();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelIsCarTypeSwitch);

                // True shows swBelow and hides rvVehicleType and tvClickCheck; false does the
                // reverse.
                boolean viewModelIsCarTypeSwitchBoolean = ViewDataBinding.safeUnbox(viewModelIsCarTypeSwitch != null ? viewModelIsCarTypeSwitch.getValue() : null);
                if ((dirtyFlags & 0xc800L) != 0) {
                    if (viewModelIsCarTypeSwitchBoolean) {
                        dirtyFlags |= 0x280000L;
                    } else {
                        dirtyFlags |= 0x140000L;
                    }
                }

                // read viewModel.isCarTypeSwitch().getValue() ? View.VISIBLE : View.GONE
                viewModelIsCarTypeSwitchViewVISIBLEViewGONE = ((viewModelIsCarTypeSwitchBoolean) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isCarTypeSwitch().getValue() ? View.GONE : View.VISIBLE
                viewModelIsCarTypeSwitchViewGONEViewVISIBLE = ((viewModelIsCarTypeSwitchBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRideSharingEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getRideSharingEnabled()
                    viewModelRideSharingEnabled = viewModel.getRideSharingEnabled();
                }
                updateLiveDataRegistration(12, viewModelRideSharingEnabled);

                // The same boolean also sets swIncidentally's checked state below, so the switch
                // and the box it reveals always agree after a rebind.
                viewModelRideSharingEnabledBoolean = ViewDataBinding.safeUnbox(viewModelRideSharingEnabled != null ? viewModelRideSharingEnabled.getValue() : null);
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModelRideSharingEnabledBoolean) {
                        dirtyFlags |= 0x2020000L;
                    } else {
                        dirtyFlags |= 0x1010000L;
                    }
                }

                // read viewModel.getRideSharingEnabled().getValue() ? View.VISIBLE : View.GONE
                viewModelRideSharingEnabledViewVISIBLEViewGONE = ((viewModelRideSharingEnabledBoolean) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.getRideSharingEnabled().getValue() ? View.GONE : View.VISIBLE
                viewModelRideSharingEnabledViewGONEViewVISIBLE = ((viewModelRideSharingEnabledBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.ModelSettingItemDto> viewModelSelectEstimatedOrderAmount = null;
                if (viewModel != null) {
                    // read viewModel.getSelectEstimatedOrderAmount()
                    viewModelSelectEstimatedOrderAmount = viewModel.getSelectEstimatedOrderAmount();
                }
                // Registers under id 13, so a new estimated-amount DTO sets bit 0x2000.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelSelectEstimatedOrderAmount);

                com.vellara.driver.bean.ModelSettingItemDto viewModelSelectEstimatedOrderAmountGetValue = null;
                if (viewModelSelectEstimatedOrderAmount != null) {
                    viewModelSelectEstimatedOrderAmountGetValue = viewModelSelectEstimatedOrderAmount.getValue();
                }
                // As with the pick-up distance, a null DTO leaves the message null.
                if (viewModelSelectEstimatedOrderAmountGetValue != null) {
                    // read viewModel.getSelectEstimatedOrderAmount().getValue().getMessage()
                    viewModelSelectEstimatedOrderAmountGetValueMessage = viewModelSelectEstimatedOrderAmountGetValue.getMessage();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc000L) != 0) {
            // With a null view model the listener stays null, so the button gets no click listener
            // from this binding.
            this.btnSave.setOnClickListener(viewModelSaveSettingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Ride sharing on: clIncidentallyBox and line1 VISIBLE, line0 GONE; off: the reverse.
            this.clIncidentallyBox.setVisibility(viewModelRideSharingEnabledViewVISIBLEViewGONE);
            this.line0.setVisibility(viewModelRideSharingEnabledViewGONEViewVISIBLE);
            this.line1.setVisibility(viewModelRideSharingEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swIncidentally, viewModelRideSharingEnabledBoolean);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Only line2, swBargainPrice and tvBargainPrice take the inverted value; the other
            // twelve views in this block follow the flag directly.
            this.line2.setVisibility(viewModelInternationalTenantAndTaxiViewGONEViewVISIBLE);
            this.lineAcceptOrderType.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.lineEstimatedOrderAmount.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.linePet.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.linePickUpDistance.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.rvAcceptOrderType.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.swBargainPrice.setVisibility(viewModelInternationalTenantAndTaxiViewGONEViewVISIBLE);
            this.swPet.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.tvAcceptOrderType.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.tvBargainPrice.setVisibility(viewModelInternationalTenantAndTaxiViewGONEViewVISIBLE);
            this.tvEstimatedOrderAmount.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.tvEstimatedOrderAmountValue.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.tvPet.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.tvPickUpDistance.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
            this.tvPickUpDistanceValue.setVisibility(viewModelInternationalTenantAndTaxiViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // rvVehicleType and tvClickCheck take the inverted value, and swBelow follows
            // isCarTypeSwitch directly.
            this.rvVehicleType.setVisibility(viewModelIsCarTypeSwitchViewGONEViewVISIBLE);
            this.swBelow.setVisibility(viewModelIsCarTypeSwitchViewVISIBLEViewGONE);
            this.tvClickCheck.setVisibility(viewModelIsCarTypeSwitchViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // This switch's inverse listener writes the same holder back.
            // CompoundButtonBindingAdapter.setChecked changes the view only when its state
            // differs, which stops the write-back and the rebind from feeding each other.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swBargainPrice, viewModelReceiveSpecialPriceOrdersEnabledBoolean);
        }
        // Inverse listeners are attached only on a full invalidation, which the constructor
        // schedules. They read mViewModel when they fire, so setViewModel does not need to attach
        // them again.
        if ((dirtyFlags & 0x8000L) != 0) {
            // The null argument means no user OnCheckedChangeListener is attached; only the
            // write-back listener is.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swBargainPrice, null, swBargainPriceandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swBelow, null, swBelowandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swIncidentally, null, swIncidentallyandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swOrderTime, null, swOrderTimeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swPet, null, swPetandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Applies the lower-level-orders value read under bit 0x1.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swBelow, viewModelReceiveLowerLevelOrdersEnabledBoolean);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // Applies the reservation-reminder value read under bit 0x8.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swOrderTime, viewModelReservationOrderReminderEnabledBoolean);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // The pet switch's checked state comes from the StateFlow under bit 0x400.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swPet, viewModelAllowPetBoolean);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // Shows the estimated-amount DTO message, or null, under bit 0x2000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEstimatedOrderAmountValue, viewModelSelectEstimatedOrderAmountGetValueMessage);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickUpDistanceValue, viewModelSelectPickUpDistanceGetValueMessage);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // District text under bit 0x200, null when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedDistrict, viewModelSelectedDistrictStrGetValue);
        }
        if ((dirtyFlags & 0xc064L) != 0) {
            // Shows the concatenated service-time text whenever any of its three parts changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceTimeValue, viewModelServiceStartTimeGetValueViewModelServiceTimeToGetValueViewModelServiceEndTimeGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // Usage-count text under bit 0x10, built through the string resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimes, tvTimesAndroidStringModelSettingRemainderTimesViewModelUsageCountGetValue);
        }
    }

    /**
     * Holds one view model reference. executeBindings keeps a single instance in
     * mViewModelSaveSettingAndroidViewViewOnClickListener and repoints it at each new model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.vellara.driver.viewmodel.ModelSettingViewModel value;
        public OnClickListenerImpl setValue(com.vellara.driver.viewmodel.ModelSettingViewModel value) {
            this.value = value;
            // Returns null for a null model, so the button would get no listener rather than one
            // that calls through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to saveSetting. value is non-null whenever this instance
            // is attached, because setValue hands back this only for a non-null model.
            this.value.saveSetting(arg0);
        }
    }
}
