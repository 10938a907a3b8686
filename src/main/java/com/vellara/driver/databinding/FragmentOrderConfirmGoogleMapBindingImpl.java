/*
 * Binds a screen layout to a ProcessOrderViewModel: it finds the layout's views once, then pushes
 * the model's LiveData values into view texts and visibilities whenever they change. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings later takes and clears those bits, reads only the affected values,
 * re-registers their observers and updates only the matching views. Several panels show only when
 * their own condition holds and the navigation full-view flag is also true. An included
 * button-panel binding, orderBtns, receives the same view model, lifecycle owner and invalidation,
 * and is bound at the end of each pass.
 */
package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Views that an expression updates come from fixed slots of the bindings array. Every slot number
 * used here must agree with sIncludes, sViewsWithIds and the casts in the private constructor.
 */
public class FragmentOrderConfirmGoogleMapBindingImpl extends FragmentOrderConfirmGoogleMapBinding  {

    /**
     * Describes the one included layout: which container slot holds it and which bindings-array
     * slot receives its binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to their bindings-array slots,
     * so that mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots, indexes 0 through 26. The public constructor passes the same count to
        // mapBindings, so the array it fills has room for every slot named here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The container at slot 11 holds layout_process_buttons, and its binding lands in slot 16.
        // This is why the constructor casts bindings[11] to ConstraintLayout and bindings[16] to
        // LayoutProcessButtonsBinding.
        sIncludes.setIncludes(11, 
            new String[] {"layout_process_buttons"},
            new int[] {16},
            new int[] {R.layout.layout_process_buttons});
        // Slots 17 to 26 come after slots 0 to 16, which hold the bound views and the include, so
        // no two views share a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_back, 17);
        sViewsWithIds.put(R.id.orderBtnLocation, 18);
        sViewsWithIds.put(R.id.bottom_box, 19);
        sViewsWithIds.put(R.id.bg_one, 20);
        sViewsWithIds.put(R.id.bg_two, 21);
        sViewsWithIds.put(R.id.icon_time, 22);
        sViewsWithIds.put(R.id.order_detail_layout_title, 23);
        sViewsWithIds.put(R.id.icon_start, 24);
        sViewsWithIds.put(R.id.icon_end, 25);
        sViewsWithIds.put(R.id.slidingButton, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 shows fixedPriceStr, mboundView2 shows the flight label and mboundView3 shows
     * the flight number. None of them is handed to the superclass constructor.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    // one bit per observed field (0x1 - 0x8000), 0x10000 viewModel, 0x20000 invalidate all; higher bits record branch results
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree once and fills a 27-element array using sIncludes and
     * sViewsWithIds. It then hands that array to the private constructor.
     */
    public FragmentOrderConfirmGoogleMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentOrderConfirmGoogleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable field ids, 0 to 15, which matches the cases in
        // onFieldChange. The casts are positional: each bindings index must match both the view's
        // type and the parameter order, or a ClassCastException occurs or a field gets the wrong
        // view.
        super(bindingComponent, root, 16
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (com.vellara.driver.databinding.LayoutProcessButtonsBinding) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (id.ss564.lib.slidingbutton.SlidingButton) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Each view that an expression updates has its tag reset to null once it has been located.
        // The views found by id, in slots 17 to 26, are not touched here.
        this.boxFixedPrice.setTag(null);
        this.boxFlightInfo.setTag(null);
        this.boxPortInfo.setTag(null);
        this.boxTips.setTag(null);
        this.endAddress.setTag(null);
        this.iconVip.setTag(null);
        // The root ConstraintLayout at slot 0 and the three TextViews below are kept in this
        // class's own final fields, because the superclass constructor call does not receive them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Makes this binding the container of orderBtns, so rebind requests from the included
        // panel go through this binding.
        setContainedBinding(this.orderBtns);
        this.orderDetailLayout.setTag(null);
        this.orderDetailTitle.setTag(null);
        this.startAddress.setTag(null);
        this.startTime.setTag(null);
        this.tvInfo.setTag(null);
        this.tvPort.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidate-all bit,
        // and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Marks every expression for recomputation. Bit 0x20000 is part of every view-update mask in
     * executeBindings, so the next pass reads and applies all values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so bits pending from earlier changes are
                // dropped. The invalidate-all bit already covers them.
                mDirtyFlags = 0x20000L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately or
        // its views would keep stale values.
        orderBtns.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or the included panel still has changes that no
     * executeBindings pass has applied yet.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags. Setters, change callbacks and executeBindings all write it,
        // possibly from different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderBtns.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a layout variable by id. It returns true only for id 2, so callers learn that any other
     * id does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: viewModel
        if (2 == variableId) {
            // The cast throws ClassCastException if the object is not a ProcessOrderViewModel. A
            // null value passes the cast.
            setViewModel((com.vellara.driver.viewmodel.ProcessOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.ProcessOrderViewModel ViewModel) {
        // The model is stored before the flag is set, so the pass triggered below reads the new
        // model. A null model is allowed: every read is guarded, so texts become null and every
        // visibility set in executeBindings becomes GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 is in every 0x3xxxx mask. Replacing the model therefore re-reads every
            // LiveData and moves each observer onto the new model's instances.
            mDirtyFlags |= 0x10000L;
        }
        // Tells the listeners of this binding's own property 2 that the view model changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several setters in a row lead to
        // a single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that the included panel's LiveData observers follow the same
        // lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        orderBtns.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object registered under a local field id changes. Each handler sets
     * bit 1 << localFieldId, for example id 5 sets 0x20 and id 14 sets 0x4000, and returning true
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelClearancePortName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderDetailTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFlightNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNaviFullViewMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeRemainingStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUseTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFixedPriceVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTimeRemainingVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelVip((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeOrderBtns((com.vellara.driver.databinding.LayoutProcessButtonsBinding) object, fieldId);
            case 12 :
                return onChangeViewModelOrderDetailTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFlightLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelFixedPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelUseTimeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown local ids return false, which requests no rebind.
        return false;
    }
    /**
     * Bit 0x1 feeds mask 0x30001, which re-reads startAddress and sets the startAddress text.
     */
    private boolean onChangeViewModelStartAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartAddress, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData reports, marks the bit. Any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is used only by mask 0x30002, which re-reads endAddress and sets its text.
     */
    private boolean onChangeViewModelEndAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds both the port text, through mask 0x30004, and the port box visibility, through
     * mask 0x30024.
     */
    private boolean onChangeViewModelClearancePortName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClearancePortName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the visibility of orderDetailTitle. The title text has its own bit,
     * 0x1000.
     */
    private boolean onChangeViewModelOrderDetailTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOrderDetailTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlightNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFlightNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 appears in four masks, 0x30024, 0x30120, 0x30220 and 0x30420, because each gated
     * panel's visibility depends on this flag.
     */
    private boolean onChangeViewModelIsNaviFullViewMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNaviFullViewMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeRemainingStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeRemainingStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUseTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 gates boxFixedPrice through mask 0x30120. The price text uses bit 0x4000 instead.
     */
    private boolean onChangeViewModelFixedPriceVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFixedPriceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 gates boxTips through mask 0x30220, while the tip text itself follows bit 0x40.
     */
    private boolean onChangeViewModelTimeRemainingVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTimeRemainingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the VIP icon through mask 0x30420.
     */
    private boolean onChangeViewModelVip(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is not part of the 0x3f7ff test or of any view-update mask in executeBindings.
     * Setting it schedules a pass but changes none of this binding's views.
     */
    private boolean onChangeOrderBtns(com.vellara.driver.databinding.LayoutProcessButtonsBinding OrderBtns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetailTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderDetailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives both the flight box visibility and the mboundView2 text through mask
     * 0x32000.
     */
    private boolean onChangeViewModelFlightLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFlightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixedPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFixedPriceStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 controls startTime's visibility through mask 0x38000. This is separate from its
     * text bit, 0x80.
     */
    private boolean onChangeViewModelUseTimeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUseTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three phases. It first reads and re-registers the changed
     * LiveData values, then combines the gated conditions with the navigation full-view flag, and
     * last writes only to the views whose mask matches the flags taken at the start.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets a fresh bit. That change is handled by the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or a null LiveData, the reads stay at these null and false defaults.
        // The code turns those into null texts and GONE visibilities.
        java.lang.String viewModelStartAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartAddress = null;
        java.lang.String viewModelEndAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndAddress = null;
        java.lang.String viewModelClearancePortNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClearancePortName = null;
        boolean viewModelClearanceInfo = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOrderDetailTitleVisible = null;
        java.lang.Boolean viewModelOrderDetailTitleVisibleGetValue = null;
        boolean viewModelOrderDetailTitleVisibleSafeUnbox = false;
        int viewModelOrderDetailTitleVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFlightNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFlightNumber = null;
        java.lang.String viewModelTimeRemainingStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeRemainingStr = null;
        java.lang.String viewModelUseTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUseTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFixedPriceVisible = null;
        java.lang.Boolean viewModelFixedPriceVisibleGetValue = null;
        boolean viewModelFixedPriceVisibleSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTimeRemainingVisible = null;
        java.lang.Boolean viewModelTimeRemainingVisibleGetValue = null;
        boolean viewModelTimeRemainingVisibleSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelVip = null;
        java.lang.Integer viewModelVipGetValue = null;
        boolean viewModelVipEquals2 = false;
        java.lang.String viewModelOrderDetailTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderDetailTitle = null;
        java.lang.String viewModelFlightLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFlightLabel = null;
        boolean isViewModelFlightLabelNull = false;
        int isViewModelFlightLabelNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelFixedPriceStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFixedPriceStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUseTimeVisible = null;
        java.lang.Boolean viewModelUseTimeVisibleGetValue = null;
        boolean viewModelUseTimeVisibleSafeUnbox = false;
        int viewModelUseTimeVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNaviFullViewMode = null;
        java.lang.Boolean viewModelIsNaviFullViewModeGetValue = null;
        boolean viewModelIsNaviFullViewModeSafeUnbox = false;
        boolean viewModelClearanceInfoViewModelIsNaviFullViewMode = false;
        int viewModelClearanceInfoViewModelIsNaviFullViewModeViewVISIBLEViewGONE = 0;
        boolean viewModelTimeRemainingVisibleViewModelIsNaviFullViewMode = false;
        int viewModelTimeRemainingVisibleViewModelIsNaviFullViewModeViewVISIBLEViewGONE = 0;
        boolean viewModelFixedPriceVisibleViewModelIsNaviFullViewMode = false;
        int viewModelFixedPriceVisibleViewModelIsNaviFullViewModeViewVISIBLEViewGONE = 0;
        boolean viewModelVipEquals2ViewModelIsNaviFullViewMode = false;
        int viewModelVipEquals2ViewModelIsNaviFullViewModeViewVISIBLEViewGONE = 0;
        // The model is read once, so the whole pass uses one model even if setViewModel runs at
        // the same time.
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;

        // 0x3f7ff covers bits 0 to 17 except 0x800, which is every LiveData bit plus the model and
        // invalidate-all bits. When only bit 0x800 is set, this phase is skipped.
        if ((dirtyFlags & 0x3f7ffL) != 0) {


            // Each block's mask is its field bit plus 0x30000. Example: a startAddress change sets
            // 0x1, and 0x1 & 0x30001 is nonzero, so this read runs. For the endAddress block, 0x1
            // & 0x30002 is zero, so that block is skipped.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startAddress
                        viewModelStartAddress = viewModel.getStartAddress();
                    }
                    // Registration is redone on every matching pass. If the model was replaced,
                    // the observer moves to the new LiveData, and a null argument drops the old
                    // observer.
                    updateLiveDataRegistration(0, viewModelStartAddress);


                    if (viewModelStartAddress != null) {
                        // read viewModel.startAddress.getValue()
                        viewModelStartAddressGetValue = viewModelStartAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endAddress
                        viewModelEndAddress = viewModel.getEndAddress();
                    }
                    updateLiveDataRegistration(1, viewModelEndAddress);


                    if (viewModelEndAddress != null) {
                        // read viewModel.endAddress.getValue()
                        viewModelEndAddressGetValue = viewModelEndAddress.getValue();
                    }
            }
            // Mask 0x30024 also includes the navigation bit 0x20, so a navigation change
            // recomputes this condition for the port box as well.
            if ((dirtyFlags & 0x30024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearancePortName
                        viewModelClearancePortName = viewModel.getClearancePortName();
                    }
                    updateLiveDataRegistration(2, viewModelClearancePortName);


                    if (viewModelClearancePortName != null) {
                        // read viewModel.clearancePortName.getValue()
                        viewModelClearancePortNameGetValue = viewModelClearancePortName.getValue();
                    }


                    // read viewModel.clearancePortName.getValue() != null
                    viewModelClearanceInfo = (viewModelClearancePortNameGetValue) != (null);
                // The result is recorded as a branch bit on the local copy: 0x80000 when a port
                // name is present, 0x40000 when it is null. Only the local copy changes;
                // mDirtyFlags is untouched.
                if((dirtyFlags & 0x30024L) != 0) {
                    if(viewModelClearanceInfo) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDetailTitleVisible
                        viewModelOrderDetailTitleVisible = viewModel.getOrderDetailTitleVisible();
                    }
                    updateLiveDataRegistration(3, viewModelOrderDetailTitleVisible);


                    if (viewModelOrderDetailTitleVisible != null) {
                        // read viewModel.orderDetailTitleVisible.getValue()
                        viewModelOrderDetailTitleVisibleGetValue = viewModelOrderDetailTitleVisible.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a LiveData that holds no value
                    // hides the title.
                    viewModelOrderDetailTitleVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelOrderDetailTitleVisibleGetValue);
                if((dirtyFlags & 0x30008L) != 0) {
                    if(viewModelOrderDetailTitleVisibleSafeUnbox) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModel.orderDetailTitleVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelOrderDetailTitleVisibleViewVISIBLEViewGONE = ((viewModelOrderDetailTitleVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flightNumber
                        viewModelFlightNumber = viewModel.getFlightNumber();
                    }
                    updateLiveDataRegistration(4, viewModelFlightNumber);


                    if (viewModelFlightNumber != null) {
                        // read viewModel.flightNumber.getValue()
                        viewModelFlightNumberGetValue = viewModelFlightNumber.getValue();
                    }
            }
            // Bit 0x40 refreshes only the tvInfo text. Whether the tips box shows at all is
            // decided separately under mask 0x30220.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeRemainingStr
                        viewModelTimeRemainingStr = viewModel.getTimeRemainingStr();
                    }
                    updateLiveDataRegistration(6, viewModelTimeRemainingStr);


                    if (viewModelTimeRemainingStr != null) {
                        // read viewModel.timeRemainingStr.getValue()
                        viewModelTimeRemainingStrGetValue = viewModelTimeRemainingStr.getValue();
                    }
            }
            // useTime feeds the startTime text; its visibility comes from useTimeVisible in a
            // later block.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useTime
                        viewModelUseTime = viewModel.getUseTime();
                    }
                    updateLiveDataRegistration(7, viewModelUseTime);


                    if (viewModelUseTime != null) {
                        // read viewModel.useTime.getValue()
                        viewModelUseTimeGetValue = viewModelUseTime.getValue();
                    }
            }
            // Mask 0x30120 joins the visibility bit 0x100 with the navigation bit 0x20. The
            // fixedPriceStr text has its own bit, 0x4000, and mask 0x34000.
            if ((dirtyFlags & 0x30120L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fixedPriceVisible
                        viewModelFixedPriceVisible = viewModel.getFixedPriceVisible();
                    }
                    updateLiveDataRegistration(8, viewModelFixedPriceVisible);


                    if (viewModelFixedPriceVisible != null) {
                        // read viewModel.fixedPriceVisible.getValue()
                        viewModelFixedPriceVisibleGetValue = viewModelFixedPriceVisible.getValue();
                    }


                    viewModelFixedPriceVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelFixedPriceVisibleGetValue);
                // A true value records 0x200000000, one of the four bits that the navigation read
                // below tests.
                if((dirtyFlags & 0x30120L) != 0) {
                    if(viewModelFixedPriceVisibleSafeUnbox) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // The same pattern applies to timeRemainingVisible: a true value records 0x800000,
            // which also lets the navigation flag be read.
            if ((dirtyFlags & 0x30220L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeRemainingVisible
                        viewModelTimeRemainingVisible = viewModel.getTimeRemainingVisible();
                    }
                    updateLiveDataRegistration(9, viewModelTimeRemainingVisible);


                    if (viewModelTimeRemainingVisible != null) {
                        // read viewModel.timeRemainingVisible.getValue()
                        viewModelTimeRemainingVisibleGetValue = viewModelTimeRemainingVisible.getValue();
                    }


                    viewModelTimeRemainingVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelTimeRemainingVisibleGetValue);
                if((dirtyFlags & 0x30220L) != 0) {
                    if(viewModelTimeRemainingVisibleSafeUnbox) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // The vip value is compared with 2 below. The comparison result, not the raw number,
            // gates the icon.
            if ((dirtyFlags & 0x30420L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vip
                        viewModelVip = viewModel.getVip();
                    }
                    updateLiveDataRegistration(10, viewModelVip);


                    if (viewModelVip != null) {
                        // read viewModel.vip.getValue()
                        viewModelVipGetValue = viewModelVip.getValue();
                    }


                    // read viewModel.vip.getValue() == 2
                    viewModelVipEquals2 = (ViewDataBinding.safeUnbox(viewModelVipGetValue)) == (2);
                // safeUnbox maps a null Integer to 0, so a missing vip value compares unequal to
                // 2. Example: vip 2 records 0x800000000, while vip 1 or null records 0x400000000.
                if((dirtyFlags & 0x30420L) != 0) {
                    if(viewModelVipEquals2) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDetailTitle
                        viewModelOrderDetailTitle = viewModel.getOrderDetailTitle();
                    }
                    updateLiveDataRegistration(12, viewModelOrderDetailTitle);


                    if (viewModelOrderDetailTitle != null) {
                        // read viewModel.orderDetailTitle.getValue()
                        viewModelOrderDetailTitleGetValue = viewModelOrderDetailTitle.getValue();
                    }
            }
            // flightLabel drives both the flight box visibility and the mboundView2 text, so both
            // use mask 0x32000.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flightLabel
                        viewModelFlightLabel = viewModel.getFlightLabel();
                    }
                    updateLiveDataRegistration(13, viewModelFlightLabel);


                    if (viewModelFlightLabel != null) {
                        // read viewModel.flightLabel.getValue()
                        viewModelFlightLabelGetValue = viewModelFlightLabel.getValue();
                    }


                    // read viewModel.flightLabel.getValue() == null
                    isViewModelFlightLabelNull = (viewModelFlightLabelGetValue) == (null);
                // A null label records 0x8000000 and later hides boxFlightInfo. Any non-null label
                // records 0x4000000 and shows it.
                if((dirtyFlags & 0x32000L) != 0) {
                    if(isViewModelFlightLabelNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.flightLabel.getValue() == null ? View.GONE : View.VISIBLE
                    isViewModelFlightLabelNullViewGONEViewVISIBLE = ((isViewModelFlightLabelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // fixedPriceStr only sets the mboundView10 text. It does not affect whether
            // boxFixedPrice is visible.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fixedPriceStr
                        viewModelFixedPriceStr = viewModel.getFixedPriceStr();
                    }
                    updateLiveDataRegistration(14, viewModelFixedPriceStr);


                    if (viewModelFixedPriceStr != null) {
                        // read viewModel.fixedPriceStr.getValue()
                        viewModelFixedPriceStrGetValue = viewModelFixedPriceStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useTimeVisible
                        viewModelUseTimeVisible = viewModel.getUseTimeVisible();
                    }
                    updateLiveDataRegistration(15, viewModelUseTimeVisible);


                    if (viewModelUseTimeVisible != null) {
                        // read viewModel.useTimeVisible.getValue()
                        viewModelUseTimeVisibleGetValue = viewModelUseTimeVisible.getValue();
                    }


                    viewModelUseTimeVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelUseTimeVisibleGetValue);
                // startTime's visibility depends only on this flag and the model bits, not on the
                // navigation flag.
                if((dirtyFlags & 0x38000L) != 0) {
                    if(viewModelUseTimeVisibleSafeUnbox) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.useTimeVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelUseTimeVisibleViewVISIBLEViewGONE = ((viewModelUseTimeVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // navi mode is only read when one of the conditions above holds
        if ((dirtyFlags & 0xa00880000L) != 0) {

                // Mask 0xa00880000 is the union of the true-branch bits 0x80000, 0x800000,
                // 0x200000000 and 0x800000000. When none of them is set, the navigation value
                // stays false, which is what every gated ternary below produces in that case
                // anyway.
                if (viewModel != null) {
                    // read viewModel.isNaviFullViewMode
                    viewModelIsNaviFullViewMode = viewModel.isNaviFullViewMode();
                }
                // Registered under local id 5, whose change callback sets bit 0x20 and so
                // re-enters the four gated blocks on the next pass.
                updateLiveDataRegistration(5, viewModelIsNaviFullViewMode);


                if (viewModelIsNaviFullViewMode != null) {
                    // read viewModel.isNaviFullViewMode.getValue()
                    viewModelIsNaviFullViewModeGetValue = viewModelIsNaviFullViewMode.getValue();
                }


                // A null navigation value unboxes to false, which hides all four gated panels.
                viewModelIsNaviFullViewModeSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsNaviFullViewModeGetValue);
        }

        // The port box shows only when a port name exists and navigation full view is on. Example:
        // a name with the flag true gives VISIBLE; a name with the flag false, or a null name,
        // gives GONE.
        if ((dirtyFlags & 0x30024L) != 0) {

                // read viewModel.clearancePortName.getValue() != null ? viewModel.isNaviFullViewMode.getValue() : false
                viewModelClearanceInfoViewModelIsNaviFullViewMode = ((viewModelClearanceInfo) ? (viewModelIsNaviFullViewModeSafeUnbox) : (false));
            if((dirtyFlags & 0x30024L) != 0) {
                if(viewModelClearanceInfoViewModelIsNaviFullViewMode) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                viewModelClearanceInfoViewModelIsNaviFullViewModeViewVISIBLEViewGONE = ((viewModelClearanceInfoViewModelIsNaviFullViewMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The tips box follows the same rule: timeRemainingVisible true and the navigation flag
        // true give VISIBLE, and any other combination gives GONE.
        if ((dirtyFlags & 0x30220L) != 0) {

                // read viewModel.timeRemainingVisible.getValue() ? viewModel.isNaviFullViewMode.getValue() : false
                viewModelTimeRemainingVisibleViewModelIsNaviFullViewMode = ((viewModelTimeRemainingVisibleSafeUnbox) ? (viewModelIsNaviFullViewModeSafeUnbox) : (false));
            if((dirtyFlags & 0x30220L) != 0) {
                if(viewModelTimeRemainingVisibleViewModelIsNaviFullViewMode) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }


                viewModelTimeRemainingVisibleViewModelIsNaviFullViewModeViewVISIBLEViewGONE = ((viewModelTimeRemainingVisibleViewModelIsNaviFullViewMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The fixed-price box shows only when fixedPriceVisible and the navigation flag are both
        // true. If fixedPriceVisible is null, it unboxes to false and the box stays GONE.
        if ((dirtyFlags & 0x30120L) != 0) {

                // read viewModel.fixedPriceVisible.getValue() ? viewModel.isNaviFullViewMode.getValue() : false
                viewModelFixedPriceVisibleViewModelIsNaviFullViewMode = ((viewModelFixedPriceVisibleSafeUnbox) ? (viewModelIsNaviFullViewModeSafeUnbox) : (false));
            if((dirtyFlags & 0x30120L) != 0) {
                if(viewModelFixedPriceVisibleViewModelIsNaviFullViewMode) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                viewModelFixedPriceVisibleViewModelIsNaviFullViewModeViewVISIBLEViewGONE = ((viewModelFixedPriceVisibleViewModelIsNaviFullViewMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The VIP icon shows only when vip equals 2 while navigation full view is on. For example,
        // vip 3 with the flag on still gives GONE.
        if ((dirtyFlags & 0x30420L) != 0) {

                // read viewModel.vip.getValue() == 2 ? viewModel.isNaviFullViewMode.getValue() : false
                viewModelVipEquals2ViewModelIsNaviFullViewMode = ((viewModelVipEquals2) ? (viewModelIsNaviFullViewModeSafeUnbox) : (false));
            if((dirtyFlags & 0x30420L) != 0) {
                if(viewModelVipEquals2ViewModelIsNaviFullViewMode) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                viewModelVipEquals2ViewModelIsNaviFullViewModeViewVISIBLEViewGONE = ((viewModelVipEquals2ViewModelIsNaviFullViewMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View updates use the same masks as the reads above. Each setter runs only when its
        // inputs were re-read in this pass and its value variable was assigned.
        if ((dirtyFlags & 0x30120L) != 0) {

            this.boxFixedPrice.setVisibility(viewModelFixedPriceVisibleViewModelIsNaviFullViewModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.boxFlightInfo.setVisibility(isViewModelFlightLabelNullViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFlightLabelGetValue);
        }
        if ((dirtyFlags & 0x30024L) != 0) {

            // The port box uses 0x30024, so it reacts to navigation changes. The port text below
            // uses 0x30004 and ignores them.
            this.boxPortInfo.setVisibility(viewModelClearanceInfoViewModelIsNaviFullViewModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30220L) != 0) {

            this.boxTips.setVisibility(viewModelTimeRemainingVisibleViewModelIsNaviFullViewModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // The end address text follows only bit 0x2 and the model bits, so a change to any
            // other LiveData leaves it untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endAddress, viewModelEndAddressGetValue);
        }
        if ((dirtyFlags & 0x30420L) != 0) {

            // The icon is hidden unless the combined vip and navigation condition computed above
            // is true.
            this.iconVip.setVisibility(viewModelVipEquals2ViewModelIsNaviFullViewModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelFixedPriceStrGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFlightNumberGetValue);
        }
        // Only the invalidate-all bit triggers this. The panel's background flag is therefore set
        // on the first pass and on any explicit invalidateAll, but not when the model changes.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.orderBtns.setIsBackground(true);
        }
        // The panel receives the same model whenever it is replaced or everything is invalidated.
        // A LiveData change alone does not re-send it.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.orderBtns.setViewModel(viewModel);
        }
        // The title's text and visibility use separate masks, 0x31000 and 0x30008, so one can
        // change without the other.
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTitle, viewModelOrderDetailTitleGetValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            this.orderDetailTitle.setVisibility(viewModelOrderDetailTitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startAddress, viewModelStartAddressGetValue);
        }
        // startTime's text and visibility use separate masks, 0x30080 and 0x38000. A hidden
        // startTime still receives new text.
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, viewModelUseTimeGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            this.startTime.setVisibility(viewModelUseTimeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, viewModelTimeRemainingStrGetValue);
        }
        // tvPort receives the port name itself under mask 0x30004, including null, independently
        // of whether boxPortInfo is visible.
        if ((dirtyFlags & 0x30004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPort, viewModelClearancePortNameGetValue);
        }
        // Binds the included panel in the same pass, after its model and background flag were set
        // above, so it applies the new values immediately.
        executeBindingsOn(orderBtns);
    }
}
