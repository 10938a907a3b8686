/*
 * Binds a ProcessOrderViewModel to an order screen that holds a map view, address and time rows,
 * flight, port, tips and fixed-price boxes, a VIP icon and an included button bar. Each LiveData
 * the view model exposes is registered under a local field id, and a change to it sets one bit in
 * mDirtyFlags; setViewModel sets 0x10000 and invalidateAll sets 0x20000. executeBindings takes and
 * clears those bits under the lock, re-reads only the LiveData whose bits are set, derives
 * visibilities and writes the views, then runs the included button binding last. The port, tips,
 * fixed-price and VIP visibilities also depend on the full-view navigation flag, so that flag's
 * bit 0x20 is part of each of their masks.
 */
package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.MapView;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

import id.ss564.lib.slidingbutton.SlidingButton;

/**
 * Holds the views the layout exposes and tracks, in one long bit set, which values changed since
 * the last bind; bits 0x1 to 0x8000 follow local field ids 0 to 15, 0x10000 marks a new view model
 * and 0x20000 a full invalidation.
 */
public class FragmentOrderConfirmMapBindingImpl extends FragmentOrderConfirmMapBinding  {

    /**
     * Describes the single included layout: the view in slot 11 hosts layout_process_buttons, and
     * that child binding is stored in slot 16 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no expressions to fixed slots 17 to 27, so mapBindings can find
     * those views and hand them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the bindings array size: slots 0 to 15 hold tagged views, 16 the included binding,
        // and 17 to 27 the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(11, 
            new String[] {"layout_process_buttons"},
            new int[] {16},
            new int[] {R.layout.layout_process_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_amapView, 17);
        sViewsWithIds.put(R.id.order_back, 18);
        sViewsWithIds.put(R.id.orderBtnLocation, 19);
        sViewsWithIds.put(R.id.bottom_box, 20);
        sViewsWithIds.put(R.id.bg_one, 21);
        sViewsWithIds.put(R.id.bg_two, 22);
        sViewsWithIds.put(R.id.icon_time, 23);
        sViewsWithIds.put(R.id.order_detail_layout_title, 24);
        sViewsWithIds.put(R.id.icon_start, 25);
        sViewsWithIds.put(R.id.icon_end, 26);
        sViewsWithIds.put(R.id.slidingButton, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Text views without ids are kept only in this class; this one shows the fixed price string.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Shows the flight label and is written together with the flight box visibility.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Shows the flight number.
     */
    @NonNull
    private final TextView mboundView3;

    /**
     * mapBindings walks the root view once and fills a 28-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentOrderConfirmMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentOrderConfirmMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local field ids the base class tracks, one for each case in
        // onFieldChange; every following argument is cast from the slot mapBindings filled for it,
        // so slot numbers here must match the static tables above.
        super(bindingComponent, root, 16
            , (View) bindings[21]
            , (View) bindings[22]
            , (ConstraintLayout) bindings[20]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (MapView) bindings[17]
            , (TextView) bindings[15]
            , (ImageView) bindings[26]
            , (ImageView) bindings[25]
            , (ImageView) bindings[23]
            , (TextView) bindings[6]
            , (ImageView) bindings[18]
            , (CardView) bindings[19]
            , (LayoutProcessButtonsBinding) bindings[16]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[13]
            , (SlidingButton) bindings[27]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        // Tags only served mapBindings in locating views, so each tagged view, including the root
        // and the untitled text views, has its tag cleared.
        this.boxFixedPrice.setTag(null);
        this.boxFlightInfo.setTag(null);
        this.boxPortInfo.setTag(null);
        this.boxTips.setTag(null);
        this.endAddress.setTag(null);
        this.iconVip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the included button-bar binding to this one so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.orderBtns);
        this.orderDetailLayout.setTag(null);
        this.orderDetailTitle.setTag(null);
        this.startAddress.setTag(null);
        this.startTime.setTag(null);
        this.tvInfo.setTag(null);
        this.tvPort.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view; this
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Assigns 0x20000 instead of OR-ing it in, dropping any pending field bits; nothing is lost
     * because 0x20000 lies in each LiveData read mask of the first block and in each view-write
     * guard, so the next pass re-reads and rewrites all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // The child binding is invalidated as well so its own views are rebuilt in the same pass.
        orderBtns.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the included binding still has work of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves state untouched and returns false, telling the caller this variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 2 is the id of the "viewModel" variable
        if (2 == variableId) {
            setViewModel((ProcessOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10000, which every LiveData read mask in executeBindings' first block includes,
     * so the next pass fetches each LiveData from the new view model and moves its observer
     * registration; a null view model leaves every value null, false or 0.
     */
    @Override
    public void setViewModel(@Nullable ProcessOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Lets observers of this binding's own viewModel property know it was replaced before the
        // rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so its LiveData observers follow the same
     * lifecycle as this one's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderBtns.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration in executeBindings, with 11
     * standing for the included button binding; the chosen handler sets bit 1 << localFieldId, for
     * example id 5 sets 0x20. The casts hold only while each id keeps the type registered under
     * it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartAddress((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndAddress((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelClearancePortName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderDetailTitleVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFlightNumber((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNaviFullViewMode((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeRemainingStr((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelUseTime((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelFixedPriceVisible((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTimeRemainingVisible((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelVip((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeOrderBtns((LayoutProcessButtonsBinding) object, fieldId);
            case 12 :
                return onChangeViewModelOrderDetailTitle((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelFlightLabel((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeViewModelFixedPriceStr((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeViewModelUseTimeVisible((MutableLiveData<Boolean>) object, fieldId);
            // Unknown ids return false, so no rebind is requested.
            default :
                return false;
        }
    }
    /**
     * fieldId 0 means the whole LiveData value changed; any other field id is ignored and returns
     * false, so no rebind follows.
     */
    private boolean onChangeViewModelStartAddress(MutableLiveData<String> ViewModelStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndAddress(MutableLiveData<String> ViewModelEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the port text and, with 0x20, the port box visibility.
     */
    private boolean onChangeViewModelClearancePortName(MutableLiveData<String> ViewModelClearancePortName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only affects the title's visibility, not its text, which uses 0x1000.
     */
    private boolean onChangeViewModelOrderDetailTitleVisible(MutableLiveData<Boolean> ViewModelOrderDetailTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlightNumber(MutableLiveData<String> ViewModelFlightNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is shared by the port, tips, fixed-price and VIP masks, so a change in the
     * full-view flag recomputes all four visibilities.
     */
    private boolean onChangeViewModelIsNaviFullViewMode(MutableLiveData<Boolean> ViewModelIsNaviFullViewMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeRemainingStr(MutableLiveData<String> ViewModelTimeRemainingStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseTime(MutableLiveData<String> ViewModelUseTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixedPriceVisible(MutableLiveData<Boolean> ViewModelFixedPriceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeRemainingVisible(MutableLiveData<Boolean> ViewModelTimeRemainingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 recomputes whether the VIP icon may show.
     */
    private boolean onChangeViewModelVip(MutableLiveData<Integer> ViewModelVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is left out of the 0x3f7ff mask and out of every view-write guard, so a change
     * reported by the included binding alone skips all reads here; executeBindingsOn at the end
     * still runs it.
     */
    private boolean onChangeOrderBtns(LayoutProcessButtonsBinding OrderBtns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetailTitle(MutableLiveData<String> ViewModelOrderDetailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlightLabel(MutableLiveData<String> ViewModelFlightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixedPriceStr(MutableLiveData<String> ViewModelFixedPriceStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 only touches startTime's visibility, not its text.
     */
    private boolean onChangeViewModelUseTimeVisible(MutableLiveData<Boolean> ViewModelUseTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the LiveData whose bits are dirty, derives visibilities from them, then applies each
     * result under the same mask used to compute it, so values left as placeholders by skipped
     * blocks never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that lands during this pass sets a
        // fresh bit and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every step of this pass uses the same reference.
        ProcessOrderViewModel viewModel = mViewModel;
        String viewModelFlightLabelValue;
        String viewModelEndAddressValue;
        boolean hasClearancePortName;
        String viewModelOrderDetailTitleValue;
        String viewModelTimeRemainingStrValue;
        boolean fixedPriceVisibleValue;
        int orderDetailTitleVisibility;
        String viewModelFlightNumberValue;
        boolean isVip;
        boolean timeRemainingVisibleValue;
        String viewModelClearancePortNameValue;
        String viewModelFixedPriceStrValue;
        int flightInfoVisibility;
        String viewModelUseTimeValue;
        int useTimeVisibility;
        String viewModelStartAddressValue;

        // 0x3f7ff covers field bits 0x1 to 0x8000 except 0x800, plus 0x10000 and 0x20000; if none
        // is set, every value falls back to null, false or 0.
        if ((dirtyFlags & 0x3f7ffL) != 0) {

            // Each block below fetches its LiveData from the view model, or null if there is none,
            // re-registers it under its local field id so later changes reach onFieldChange, and
            // reads its current value; each mask is the field's bit plus 0x30000.
            if ((dirtyFlags & 0x30001L) != 0) {
                MutableLiveData<String> viewModelStartAddress = null;
                if (viewModel != null) {
                    viewModelStartAddress = viewModel.getStartAddress();
                }
                // Registering null drops whatever LiveData was previously observed under id 0.
                updateLiveDataRegistration(0, viewModelStartAddress);
                viewModelStartAddressValue = viewModelStartAddress != null ? viewModelStartAddress.getValue() : null;
            } else {
                viewModelStartAddressValue = null;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                MutableLiveData<String> viewModelEndAddress = null;
                if (viewModel != null) {
                    viewModelEndAddress = viewModel.getEndAddress();
                }
                updateLiveDataRegistration(1, viewModelEndAddress);
                viewModelEndAddressValue = viewModelEndAddress != null ? viewModelEndAddress.getValue() : null;
            } else {
                viewModelEndAddressValue = null;
            }
            // 0x30024 adds bit 0x20 to the port-name bit because the port box visibility computed
            // later also needs the full-view flag.
            if ((dirtyFlags & 0x30024L) != 0) {
                MutableLiveData<String> viewModelClearancePortName = null;
                if (viewModel != null) {
                    viewModelClearancePortName = viewModel.getClearancePortName();
                }
                updateLiveDataRegistration(2, viewModelClearancePortName);
                viewModelClearancePortNameValue = viewModelClearancePortName != null ? viewModelClearancePortName.getValue() : null;
                // Any non-null name, including an empty string, counts as present.
                hasClearancePortName = viewModelClearancePortNameValue != null;
                // Bits ORed into the local copy from here on lie above 0x20000 and are never
                // stored back; they only steer later guards in this pass, here whether the
                // full-view flag is read below.
                dirtyFlags |= hasClearancePortName ? 0x80000L : 0x40000L;
            } else {
                viewModelClearancePortNameValue = null;
                hasClearancePortName = false;
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                MutableLiveData<Boolean> viewModelOrderDetailTitleVisible = null;
                if (viewModel != null) {
                    viewModelOrderDetailTitleVisible = viewModel.getOrderDetailTitleVisible();
                }
                updateLiveDataRegistration(3, viewModelOrderDetailTitleVisible);
                // safeUnbox turns a null Boolean into false, so a missing value hides the title.
                boolean orderDetailTitleVisibleValue = ViewDataBinding.safeUnbox(viewModelOrderDetailTitleVisible != null
                        ? viewModelOrderDetailTitleVisible.getValue() : null);
                dirtyFlags |= orderDetailTitleVisibleValue ? 0x8000000000L : 0x4000000000L;
                orderDetailTitleVisibility = orderDetailTitleVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                // 0 is only a placeholder: the write that would use it shares this mask, so it is
                // never applied.
                orderDetailTitleVisibility = 0;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                MutableLiveData<String> viewModelFlightNumber = null;
                if (viewModel != null) {
                    viewModelFlightNumber = viewModel.getFlightNumber();
                }
                updateLiveDataRegistration(4, viewModelFlightNumber);
                viewModelFlightNumberValue = viewModelFlightNumber != null ? viewModelFlightNumber.getValue() : null;
            } else {
                viewModelFlightNumberValue = null;
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                MutableLiveData<String> viewModelTimeRemainingStr = null;
                if (viewModel != null) {
                    viewModelTimeRemainingStr = viewModel.getTimeRemainingStr();
                }
                updateLiveDataRegistration(6, viewModelTimeRemainingStr);
                viewModelTimeRemainingStrValue = viewModelTimeRemainingStr != null ? viewModelTimeRemainingStr.getValue() : null;
            } else {
                viewModelTimeRemainingStrValue = null;
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                MutableLiveData<String> viewModelUseTime = null;
                if (viewModel != null) {
                    viewModelUseTime = viewModel.getUseTime();
                }
                updateLiveDataRegistration(7, viewModelUseTime);
                viewModelUseTimeValue = viewModelUseTime != null ? viewModelUseTime.getValue() : null;
            } else {
                viewModelUseTimeValue = null;
            }
            // 0x30120 includes 0x20 because the fixed-price box also needs the full-view flag.
            if ((dirtyFlags & 0x30120L) != 0) {
                MutableLiveData<Boolean> viewModelFixedPriceVisible = null;
                if (viewModel != null) {
                    viewModelFixedPriceVisible = viewModel.getFixedPriceVisible();
                }
                updateLiveDataRegistration(8, viewModelFixedPriceVisible);
                fixedPriceVisibleValue = ViewDataBinding.safeUnbox(viewModelFixedPriceVisible != null
                        ? viewModelFixedPriceVisible.getValue() : null);
                // Only the true-branch bit 0x200000000 feeds the mask at the full-view read, so
                // that flag is read for this box only when the price should show.
                dirtyFlags |= fixedPriceVisibleValue ? 0x200000000L : 0x100000000L;
            } else {
                fixedPriceVisibleValue = false;
            }
            // 0x30220 includes 0x20 because the tips box also needs the full-view flag.
            if ((dirtyFlags & 0x30220L) != 0) {
                MutableLiveData<Boolean> viewModelTimeRemainingVisible = null;
                if (viewModel != null) {
                    viewModelTimeRemainingVisible = viewModel.getTimeRemainingVisible();
                }
                updateLiveDataRegistration(9, viewModelTimeRemainingVisible);
                timeRemainingVisibleValue = ViewDataBinding.safeUnbox(viewModelTimeRemainingVisible != null
                        ? viewModelTimeRemainingVisible.getValue() : null);
                // The true-branch bit 0x800000 is one of the bits that cause the full-view flag to
                // be read.
                dirtyFlags |= timeRemainingVisibleValue ? 0x800000L : 0x400000L;
            } else {
                timeRemainingVisibleValue = false;
            }
            if ((dirtyFlags & 0x30420L) != 0) {
                MutableLiveData<Integer> viewModelVip = null;
                if (viewModel != null) {
                    viewModelVip = viewModel.getVip();
                }
                updateLiveDataRegistration(10, viewModelVip);
                // Only the number 2 counts as VIP; null unboxes to 0, so a missing value, like any
                // other number, gives false.
                isVip = ViewDataBinding.safeUnbox(viewModelVip != null ? viewModelVip.getValue() : null) == 2;
                dirtyFlags |= isVip ? 0x800000000L : 0x400000000L;
            } else {
                isVip = false;
            }
            // The title text has its own bit, separate from the title's visibility bit 0x8.
            if ((dirtyFlags & 0x31000L) != 0) {
                MutableLiveData<String> viewModelOrderDetailTitle = null;
                if (viewModel != null) {
                    viewModelOrderDetailTitle = viewModel.getOrderDetailTitle();
                }
                updateLiveDataRegistration(12, viewModelOrderDetailTitle);
                viewModelOrderDetailTitleValue = viewModelOrderDetailTitle != null ? viewModelOrderDetailTitle.getValue() : null;
            } else {
                viewModelOrderDetailTitleValue = null;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                MutableLiveData<String> viewModelFlightLabel = null;
                if (viewModel != null) {
                    viewModelFlightLabel = viewModel.getFlightLabel();
                }
                updateLiveDataRegistration(13, viewModelFlightLabel);
                viewModelFlightLabelValue = viewModelFlightLabel != null ? viewModelFlightLabel.getValue() : null;
                // A null label hides the flight box and clears the label text in the same write;
                // any non-null label shows it.
                boolean flightLabelMissing = viewModelFlightLabelValue == null;
                dirtyFlags |= flightLabelMissing ? 0x8000000L : 0x4000000L;
                flightInfoVisibility = flightLabelMissing ? View.GONE : View.VISIBLE;
            } else {
                viewModelFlightLabelValue = null;
                flightInfoVisibility = 0;
            }
            // The fixed price text is written regardless of whether its box is visible.
            if ((dirtyFlags & 0x34000L) != 0) {
                MutableLiveData<String> viewModelFixedPriceStr = null;
                if (viewModel != null) {
                    viewModelFixedPriceStr = viewModel.getFixedPriceStr();
                }
                updateLiveDataRegistration(14, viewModelFixedPriceStr);
                viewModelFixedPriceStrValue = viewModelFixedPriceStr != null ? viewModelFixedPriceStr.getValue() : null;
            } else {
                viewModelFixedPriceStrValue = null;
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                MutableLiveData<Boolean> viewModelUseTimeVisible = null;
                if (viewModel != null) {
                    viewModelUseTimeVisible = viewModel.getUseTimeVisible();
                }
                updateLiveDataRegistration(15, viewModelUseTimeVisible);
                boolean useTimeVisibleValue = ViewDataBinding.safeUnbox(viewModelUseTimeVisible != null
                        ? viewModelUseTimeVisible.getValue() : null);
                // Visible only when useTimeVisible is true; null unboxes to false and hides
                // startTime.
                dirtyFlags |= useTimeVisibleValue ? 0x2000000L : 0x1000000L;
                useTimeVisibility = useTimeVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                useTimeVisibility = 0;
            }
        } else {
            // No relevant bit is dirty, so all results get neutral defaults that the guarded
            // writes below will not use.
            timeRemainingVisibleValue = false;
            viewModelFlightLabelValue = null;
            viewModelFixedPriceStrValue = null;
            useTimeVisibility = 0;
            flightInfoVisibility = 0;
            viewModelOrderDetailTitleValue = null;
            viewModelStartAddressValue = null;
            viewModelFlightNumberValue = null;
            isVip = false;
            viewModelEndAddressValue = null;
            viewModelUseTimeValue = null;
            orderDetailTitleVisibility = 0;
            viewModelClearancePortNameValue = null;
            viewModelTimeRemainingStrValue = null;
            fixedPriceVisibleValue = false;
            hasClearancePortName = false;
        }

        boolean naviFullViewModeValue;
        // 0xa00880000 is the union of the true-branch bits set above for port name present, tips
        // visible, fixed price visible and VIP, so the full-view flag is fetched and re-registered
        // under id 5 only when one of those four holds; otherwise it is treated as false.
        if ((dirtyFlags & 0xa00880000L) != 0) {
            MutableLiveData<Boolean> viewModelIsNaviFullViewMode = null;
            if (viewModel != null) {
                viewModelIsNaviFullViewMode = viewModel.isNaviFullViewMode();
            }
            updateLiveDataRegistration(5, viewModelIsNaviFullViewMode);
            naviFullViewModeValue = ViewDataBinding.safeUnbox(viewModelIsNaviFullViewMode != null
                    ? viewModelIsNaviFullViewMode.getValue() : null);
        } else {
            naviFullViewModeValue = false;
        }

        int portInfoVisibility;
        if ((dirtyFlags & 0x30024L) != 0) {
            // Shows the port box only when a name exists and the flag is true: name "X" with flag
            // false gives GONE, name "X" with flag true gives VISIBLE, no name gives GONE.
            boolean showPortInfo = hasClearancePortName && naviFullViewModeValue;
            dirtyFlags |= showPortInfo ? 0x200000L : 0x100000L;
            portInfoVisibility = showPortInfo ? View.VISIBLE : View.GONE;
        } else {
            portInfoVisibility = 0;
        }
        int tipsVisibility;
        if ((dirtyFlags & 0x30220L) != 0) {
            // Same rule for the tips box: both the time-remaining flag and the full-view flag must
            // be true.
            boolean showTips = timeRemainingVisibleValue && naviFullViewModeValue;
            dirtyFlags |= showTips ? 0x2000000000L : 0x1000000000L;
            tipsVisibility = showTips ? View.VISIBLE : View.GONE;
        } else {
            tipsVisibility = 0;
        }
        int fixedPriceVisibility;
        if ((dirtyFlags & 0x30120L) != 0) {
            // Same rule for the fixed-price box: its flag and the full-view flag must both be
            // true.
            boolean showFixedPrice = fixedPriceVisibleValue && naviFullViewModeValue;
            dirtyFlags |= showFixedPrice ? 0x80000000L : 0x40000000L;
            fixedPriceVisibility = showFixedPrice ? View.VISIBLE : View.GONE;
        } else {
            fixedPriceVisibility = 0;
        }
        int vipIconVisibility;
        // This block must stay after the port, tips and fixed-price steps, because it overwrites
        // naviFullViewModeValue with false for a non-VIP, which would hide those boxes too if it
        // ran earlier.
        if ((dirtyFlags & 0x30420L) != 0) {
            if (!isVip) {
                naviFullViewModeValue = false;
            }
            // The value now means VIP and full view together: vip 2 with flag true gives VISIBLE,
            // vip 1 with flag true gives GONE, vip 2 with flag false gives GONE.
            dirtyFlags |= naviFullViewModeValue ? 0x20000000L : 0x10000000L;
            vipIconVisibility = naviFullViewModeValue ? View.VISIBLE : View.GONE;
        } else {
            vipIconVisibility = 0;
        }

        // Each write below repeats the mask used to compute its value.
        if ((dirtyFlags & 0x30120L) != 0) {
            this.boxFixedPrice.setVisibility(fixedPriceVisibility);
        }
        // Box visibility and label text share one mask because both come from the flight label.
        if ((dirtyFlags & 0x32000L) != 0) {
            this.boxFlightInfo.setVisibility(flightInfoVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelFlightLabelValue);
        }
        // Uses the mask with 0x20, so a full-view change alone re-applies the port box visibility.
        if ((dirtyFlags & 0x30024L) != 0) {
            this.boxPortInfo.setVisibility(portInfoVisibility);
        }
        if ((dirtyFlags & 0x30220L) != 0) {
            this.boxTips.setVisibility(tipsVisibility);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.endAddress, viewModelEndAddressValue);
        }
        // Recomputed on a VIP change, a full-view change, a new view model or invalidation.
        if ((dirtyFlags & 0x30420L) != 0) {
            this.iconVip.setVisibility(vipIconVisibility);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelFixedPriceStrValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelFlightNumberValue);
        }
        // Only a full invalidation sets the bar's background flag, so it is written on the first
        // pass and after invalidateAll, not on ordinary updates.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.orderBtns.setIsBackground(true);
        }
        // The included bar receives the same view model, including null, whenever it is replaced
        // or everything is invalidated.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.orderBtns.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            TextViewBindingAdapter.setText(this.orderDetailTitle, viewModelOrderDetailTitleValue);
        }
        // The title's visibility and text come from separate LiveData, so they are written under
        // separate masks.
        if ((dirtyFlags & 0x30008L) != 0) {
            this.orderDetailTitle.setVisibility(orderDetailTitleVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            TextViewBindingAdapter.setText(this.startAddress, viewModelStartAddressValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            TextViewBindingAdapter.setText(this.startTime, viewModelUseTimeValue);
        }
        // startTime takes its text from useTime and its visibility from useTimeVisible, each under
        // its own mask.
        if ((dirtyFlags & 0x38000L) != 0) {
            this.startTime.setVisibility(useTimeVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo, viewModelTimeRemainingStrValue);
        }
        // The port text uses 0x30004 without 0x20, unlike the box visibility, because the text
        // does not depend on the full-view flag.
        if ((dirtyFlags & 0x30004L) != 0) {
            TextViewBindingAdapter.setText(this.tvPort, viewModelClearancePortNameValue);
        }
        // Runs the included binding's own pending work last, after it has received the values set
        // above.
        executeBindingsOn(orderBtns);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
