/*
 * Binds a ProcessOrderViewModel to an order-preview layout, filling text views with an order type
 * title, an income type, a pricing method, a price, start and end addresses and two distances.
 * Each observed source sets its own bit in mDirtyFlags when it changes, a new view model sets
 * 0x100, and invalidateAll sets 0x200. executeBindings takes a snapshot of those bits and re-reads
 * and re-registers only the sources whose masks match. It then writes only the matching views.
 * Observation slots 0 to 7 link onFieldChange to the registrations made in executeBindings, so the
 * two lists must stay in step.
 */
package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public class LayoutProcessPreviewBindingImpl extends LayoutProcessPreviewBinding {

    /**
     * The layout has no included layouts, so mapBindings has nothing to resolve as includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that no expression writes to slots 9 to 14 of the bindings array, so
     * mapBindings finds them by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_left, 9);
        sViewsWithIds.put(R.id.title_right, 10);
        sViewsWithIds.put(R.id.prvTop, 11);
        sViewsWithIds.put(R.id.llPrvDistance, 12);
        sViewsWithIds.put(R.id.prvDistanceLabel, 13);
        sViewsWithIds.put(R.id.prvBtnBack, 14);
    }

    /**
     * Pending work as bits: 0x1 to 0x80 mark the eight observed sources in slot order, 0x100 a new
     * view model and 0x200 a full refresh. It starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x200 before any pass runs. Every access is under
     * synchronized(this), so a bit set by a change callback is not lost while executeBindings
     * takes its snapshot.
     */
    private long mDirtyFlags = -1L;
    /**
     * Income type label at slot 2, held by this class rather than the base class; its text is a
     * string resource chosen by fixedPriceVisible.
     */
    @NonNull
    private final android.widget.TextView incomeTypeText;

    public LayoutProcessPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // 15 is the size of the bindings array: slots 0 to 8 hold views found by their binding
        // tags, and 9 to 14 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutProcessPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observation slots, one per case in onFieldChange. The casts follow
        // the base constructor's parameter order rather than slot order; slot 0 is the root
        // container.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.incomeTypeText = (android.widget.TextView) bindings[2];
        // Clears the binding tags that mapBindings matched on all nine tagged views, slots 0 to 8,
        // including the root container.
        this.incomeTypeText.setTag(null);
        this.pricingMethod.setTag(null);
        this.processPreviewInfoContent.setTag(null);
        this.prvDistance.setTag(null);
        this.prvEndAddress.setTag(null);
        this.prvFull.setTag(null);
        this.prvIncome.setTag(null);
        this.prvStarAddress.setTag(null);
        this.prvTitle.setTag(null);

        // Links the root view to this binding so DataBindingUtil can find the binding from that
        // view later.
        setRootTag(root);
        // Schedules the first pass with every mask matching, which also attaches observers to all
        // eight sources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask tested in
                // executeBindings and so already covers any field bits that were pending.
                mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that only records a new view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller can tell the value was
        // not applied.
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
        // The field is written before bit 0x100 is set, so a pass that sees the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every per-source mask, so the next pass re-reads all eight sources from
            // the new model and moves each observer onto it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given at registration in executeBindings, from 0 for
        // fixedPriceVisible to 7 for currentToStarDistance. A true result tells the base class a
        // rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFixedPriceVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderTypeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPricingMethodLabel((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEstimatedPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStartAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEndAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEstimatedDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentToStarDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFixedPriceVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFixedPriceVisible, int fieldId) {
        // Only field id 0 marks the bit; any other id leaves the flags untouched and returns
        // false. The seven handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTypeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderTypeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPricingMethodLabel(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPricingMethodLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEstimatedPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEstimatedDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentToStarDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentToStarDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetTime = null;
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        java.lang.String viewModelGetTimeEnd = null;
        java.lang.String viewModelOrderTypeValue = null;
        java.lang.String viewModelPricingMethodLabelToString = null;
        java.lang.String viewModelEstimatedPriceValue = null;
        java.lang.String viewModelGetTimeStart = null;
        java.lang.String viewModelEstimatedDistanceValue = null;
        boolean viewModelPricingMethodLabelValueNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEstimatedDistance = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPricingMethodLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFixedPriceVisible = null;
        boolean viewModelFixedPriceVisibleValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderTypeLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentToStarDistance = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEstimatedPrice = null;
        int viewModelPricingMethodLabelViewModelGetTimeEmp = 0;
        java.lang.String viewModelFixedPriceVisibleViewModelFixedPriceViewModelValuationViewModelFixedPrice = null;

        // 0x3ff covers every source bit plus 0x100 and 0x200; if none is set, no source is read
        // and no view is written.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is fixedPriceVisible's bit (0x1) plus 0x100 and 0x200. For example, after
            // setViewModel the flags are 0x100, which matches this mask and every other per-source
            // mask, so all eight sources are re-read.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fixedPriceVisible
                    viewModelFixedPriceVisible = viewModel.getFixedPriceVisible();
                }
                // Registers slot 0 on the current LiveData. Passing null when there is no view
                // model removes any earlier observer in that slot, so the old model no longer
                // triggers rebinds.
                updateLiveDataRegistration(0, viewModelFixedPriceVisible);


                // safeUnbox turns a missing LiveData or a null value into false, so the valuation
                // string is shown unless the value is true.
                viewModelFixedPriceVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFixedPriceVisible != null ? viewModelFixedPriceVisible.getValue() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelFixedPriceVisibleValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.fixedPriceVisible ? @string/order_income_type_fixed_price_income : @string/order_income_type_valuation
                    viewModelFixedPriceVisibleViewModelFixedPriceViewModelValuationViewModelFixedPrice = this.incomeTypeText.getResources().getString(viewModelFixedPriceVisibleValue ? R.string.order_income_type_fixed_price_income : R.string.order_income_type_valuation);
            }
        }
        // Each block from here repeats the same steps for one source: read it, register it, take
        // its value. A null view model or LiveData leaves the text null, and that null is written
        // to the view.
        if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // read viewModel.orderTypeLabel
                    viewModelOrderTypeLabel = viewModel.getOrderTypeLabel();
                }
                updateLiveDataRegistration(1, viewModelOrderTypeLabel);


                if (viewModelOrderTypeLabel != null) {
                    // read viewModel.orderTypeLabel.getValue()
                    viewModelOrderTypeValue = viewModelOrderTypeLabel.getValue();
                }
        }
        // The pricing method label also sets its view's visibility: a null value gives 8
        // (View.GONE) and any other value gives 0 (View.VISIBLE). An empty string therefore still
        // shows the view, with empty text.
        if ((dirtyFlags & 0x304L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pricingMethodLabel
                    viewModelPricingMethodLabel = viewModel.getPricingMethodLabel();
                }
                // A StateFlow source is registered through ViewDataBindingKtx rather than
                // updateLiveDataRegistration, but it uses the same slot numbering and the same
                // onFieldChange dispatch.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPricingMethodLabel);


                if (viewModelPricingMethodLabel != null) {
                    // read viewModel.pricingMethodLabel.getValue()
                    viewModelPricingMethodLabelToString = viewModelPricingMethodLabel.getValue();
                }


                // read viewModel.pricingMethodLabel.getValue() == null
                viewModelPricingMethodLabelValueNull = viewModelPricingMethodLabelToString == null;
            if((dirtyFlags & 0x304L) != 0) {
                if(viewModelPricingMethodLabelValueNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read (viewModel.pricingMethodLabel.getValue() == null) ? 8 : 0
                viewModelPricingMethodLabelViewModelGetTimeEmp = viewModelPricingMethodLabelValueNull ? (8) : (0);
        }
        if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.estimatedPrice
                    viewModelEstimatedPrice = viewModel.getEstimatedPrice();
                }
                updateLiveDataRegistration(3, viewModelEstimatedPrice);


                if (viewModelEstimatedPrice != null) {
                    // read viewModel.estimatedPrice.getValue()
                    viewModelEstimatedPriceValue = viewModelEstimatedPrice.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {


                if (viewModel != null) {
                    // read viewModel.startAddress
                    viewModelStartAddress = viewModel.getStartAddress();
                }
                updateLiveDataRegistration(4, viewModelStartAddress);


                if (viewModelStartAddress != null) {
                    // read viewModel.startAddress.getValue()
                    viewModelGetTimeStart = viewModelStartAddress.getValue();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {


                if (viewModel != null) {
                    // read viewModel.endAddress
                    viewModelEndAddress = viewModel.getEndAddress();
                }
                updateLiveDataRegistration(5, viewModelEndAddress);


                if (viewModelEndAddress != null) {
                    // read viewModel.endAddress.getValue()
                    viewModelGetTimeEnd = viewModelEndAddress.getValue();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.estimatedDistance
                    viewModelEstimatedDistance = viewModel.getEstimatedDistance();
                }
                updateLiveDataRegistration(6, viewModelEstimatedDistance);


                if (viewModelEstimatedDistance != null) {
                    // read viewModel.estimatedDistance.getValue()
                    viewModelEstimatedDistanceValue = viewModelEstimatedDistance.getValue();
                }
        }
        // currentToStarDistance is written to prvDistance below, while estimatedDistance is
        // written to prvFull.
        if ((dirtyFlags & 0x380L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentToStarDistance
                    viewModelCurrentToStarDistance = viewModel.getCurrentToStarDistance();
                }
                updateLiveDataRegistration(7, viewModelCurrentToStarDistance);


                if (viewModelCurrentToStarDistance != null) {
                    // read viewModel.currentToStarDistance.getValue()
                    viewModelGetTime = viewModelCurrentToStarDistance.getValue();
                }
        }

        // Views are written only after all sources are read, each gated by the same mask as its
        // source, so a change to one source touches only its own view.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeTypeText, viewModelFixedPriceVisibleViewModelFixedPriceViewModelValuationViewModelFixedPrice);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Visibility and text both come from the single value read above.
            this.pricingMethod.setVisibility(viewModelPricingMethodLabelViewModelGetTimeEmp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricingMethod, viewModelPricingMethodLabelToString);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prvDistance, viewModelGetTime);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prvEndAddress, viewModelGetTimeEnd);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prvFull, viewModelEstimatedDistanceValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prvIncome, viewModelEstimatedPriceValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prvStarAddress, viewModelGetTimeStart);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prvTitle, viewModelOrderTypeValue);
        }
    }
}
