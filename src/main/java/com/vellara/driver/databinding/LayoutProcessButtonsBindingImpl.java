/*
 * Binds a row of order action buttons to a ProcessOrderViewModel and an isBackground flag. Setters
 * and two observed StateFlows record what changed as bits in mDirtyFlags and request a rebind; the
 * call flag uses local field 0 and the relay-call flag local field 1. executeBindings later takes
 * and clears those bits and updates only the affected views. Bit 0x1 is the call flow, 0x2 the
 * relay flow, 0x4 isBackground, 0x8 the view model and 0x10 a full refresh, so every mask tested
 * there includes 0x10. Three reusable listener holders forward clicks on the first, third and
 * fourth bound views to the view model.
 */
package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.vellara.driver.R;

import kotlinx.coroutines.flow.MutableStateFlow;

public class LayoutProcessButtonsBindingImpl extends LayoutProcessButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions get slots after the tagged ones: btnCancel
        // lands in bindings[5] and orderBtnDetail in bindings[6], matching the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.orderBtnDetail, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The FrameLayout's visibility follows whether either call button is shown.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * mboundView3 gets the phone-call listener and mboundView4 the relay-call listener; each is
     * shown or hidden by its own StateFlow.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // click listeners
    @Nullable
    private RelayPhoneCallClickListener mRelayOrderPhoneCallClickViewModelOnRelayOrderPhoneCallClickAndroidViewViewOnClickListener;
    /**
     * Listener holders are created on first use and kept, so later rebinds only swap the view
     * model inside them instead of allocating new listeners.
     */
    @Nullable
    private ServiceCallClickListener mServiceCallClickViewModelOnServiceCallClickAndroidViewViewOnClickListener;
    @Nullable
    private PhoneCallClickListener mPhoneCallClickViewModelOnPhoneCallClickAndroidViewViewOnClickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x10 so the
     * first executeBindings refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public LayoutProcessButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array: index 0 is the root LinearLayout, 1
        // to 4 the tagged views, and 5 and 6 the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutProcessButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, one for each StateFlow registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags that marked views for mapBindings are cleared now that each view is held in a
        // field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderBtnsMenu.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll must follow so that
        // the first pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is in every mask executeBindings tests and
                // so already covers any pending bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the full-refresh 0x10, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so callers can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // variable id of isBackground
        if (1 == variableId) {
            setIsBackground((boolean) variable);
        }
        // variable id of viewModel
        else if (2 == variableId) {
            setViewModel((com.vellara.driver.viewmodel.ProcessOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBackground(boolean IsBackground) {
        this.mIsBackground = IsBackground;
        synchronized(this) {
            // 0x4 reaches only the background step (mask 0x14), so toggling this flag leaves
            // listeners and visibilities alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.ProcessOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x18, 0x19, 0x1a and 0x1b, so a new view model rewires the
            // listeners, re-registers both flows and recomputes every visibility and the padding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration: 0 for the call flow and
        // 1 for the relay flow; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowCallCk((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowRelayCallCk((MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCallCk(MutableStateFlow<java.lang.Boolean> ViewModelIsShowCallCk, int fieldId) {
        // fieldId 0 means the flow emitted a new value; setting bit 0x1 and returning true marks
        // the binding for another pass.
        switch (fieldId) {
            // any field changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRelayCallCk(MutableStateFlow<java.lang.Boolean> ViewModelIsShowRelayCallCk, int fieldId) {
        // Works like the call-flow handler but sets 0x2, so only the relay button and the
        // container are recomputed.
        switch (fieldId) {
            // any field changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that one pass works from a single snapshot even if a
        // setter runs meanwhile.
        boolean isBackground = mIsBackground;
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        boolean isShowRelayCallCk = false;
        MutableStateFlow<java.lang.Boolean> viewModelIsShowRelayCallCk = null;
        com.vellara.driver.databinding.LayoutProcessButtonsBindingImpl.RelayPhoneCallClickListener viewModelRelayOrderPhoneCallClickViewModelOnRelayOrderPhoneCallClickAndroidViewViewOnClickListener = null;
        int viewModelIsShowCallCkViewVISIBLEViewGONE = 0;
        float dimensionFloat = 0;
        boolean isShowCallCk = false;
        int boundView2VisibilityViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsShowRelayCallCkGetValue = null;
        MutableStateFlow<java.lang.Boolean> viewModelIsShowCallCk = null;
        java.lang.Boolean viewModelIsShowCallCkGetValue = null;
        int viewModelIsShowRelayCallCkViewVISIBLEViewGONE = 0;
        com.vellara.driver.databinding.LayoutProcessButtonsBindingImpl.PhoneCallClickListener viewModelPhoneCallClickViewModelOnPhoneCallClickAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable orderBtnsMenuBackground = null;
        MutableStateFlow<java.lang.Boolean> viewModelIsShowCallCk1 = null;
        com.vellara.driver.databinding.LayoutProcessButtonsBindingImpl.ServiceCallClickListener viewModelServiceCallClickViewModelOnServiceCallClickAndroidViewViewOnClickListener = null;
        MutableStateFlow<java.lang.Boolean> viewModelIsShowRelayCallCk1 = null;

        // Bits 0x20 and above are set only on this local copy to record which branch was taken;
        // they never reach mDirtyFlags.
        if ((dirtyFlags & 0x14L) != 0) {
            if(isBackground) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // read isBackground ? @drawable/bg_f6f7fb_round_corners_12 : null
            orderBtnsMenuBackground = isBackground ? AppCompatResources.getDrawable(orderBtnsMenu.getContext(), R.drawable.bg_f6f7fb_round_corners_12)
                : null;
        }
        // Entered for a change to the view model, to either flow, or for a full refresh (0x1b).
        // The call flow is read even on a relay-only change because the container visibility needs
        // both flags.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                // With a null view model all three listener locals stay null, which clears the
                // click listeners further down.
                if (viewModel != null) {
                    // read viewModel::onServiceCallClick
                    viewModelServiceCallClickViewModelOnServiceCallClickAndroidViewViewOnClickListener = (((mServiceCallClickViewModelOnServiceCallClickAndroidViewViewOnClickListener == null) ? (mServiceCallClickViewModelOnServiceCallClickAndroidViewViewOnClickListener = new ServiceCallClickListener()) : mServiceCallClickViewModelOnServiceCallClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onRelayOrderPhoneCallClick
                    viewModelRelayOrderPhoneCallClickViewModelOnRelayOrderPhoneCallClickAndroidViewViewOnClickListener = (((mRelayOrderPhoneCallClickViewModelOnRelayOrderPhoneCallClickAndroidViewViewOnClickListener == null) ? (mRelayOrderPhoneCallClickViewModelOnRelayOrderPhoneCallClickAndroidViewViewOnClickListener = new RelayPhoneCallClickListener()) : mRelayOrderPhoneCallClickViewModelOnRelayOrderPhoneCallClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onPhoneCallClick
                    viewModelPhoneCallClickViewModelOnPhoneCallClickAndroidViewViewOnClickListener = (((mPhoneCallClickViewModelOnPhoneCallClickAndroidViewViewOnClickListener == null) ? (mPhoneCallClickViewModelOnPhoneCallClickAndroidViewViewOnClickListener = new PhoneCallClickListener()) : mPhoneCallClickViewModelOnPhoneCallClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }

                // Attaches the binding to the current call flow in slot 0 and drops any earlier
                // one; with no view model, null is passed and the slot stops observing.
                if (viewModel != null) {
                    // read viewModel.isShowCallCk()
                    viewModelIsShowCallCk = viewModel.isShowCallCk();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsShowCallCk);


                // read ViewModel.isShowCallCk.getValue()
                viewModelIsShowCallCkGetValue = (viewModelIsShowCallCk != null) ? viewModelIsShowCallCk.getValue() : null;


                // read safeUnbox(ViewModel.isShowCallCk.getValue())
                isShowCallCk = ViewDataBinding.safeUnbox(viewModelIsShowCallCkGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(isShowCallCk) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // 0x200 marks a false call flag, which tells the block below to load the relay flag
            // that the final OR needs.
            if((dirtyFlags & 0x1bL) != 0) {
                if(isShowCallCk) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Example: when isShowCallCk is true, margin_padding_16 becomes the left and right
            // padding and the call button is VISIBLE; when it is false, margin_padding_46 is used
            // and the button is GONE.
            if((dirtyFlags & 0x19L) != 0) {
                // read ViewModel.isShowCallCk.getValue() ? @dimen/margin_padding_16 : @dimen/margin_padding_46
                dimensionFloat = isShowCallCk ? orderBtnsMenu.getResources().getDimension(R.dimen.margin_padding_16)
                    : orderBtnsMenu.getResources().getDimension(R.dimen.margin_padding_46);
                // read safeUnbox(ViewModel.isShowCallCk.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShowCallCkViewVISIBLEViewGONE = isShowCallCk ? View.VISIBLE : View.GONE;
            }

            // Only a relay-flow change, a new view model or a full refresh reads the relay flow
            // here; a change to the call flow alone skips this block.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowRelayCallCk()
                    viewModelIsShowRelayCallCk = viewModel.isShowRelayCallCk();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsShowRelayCallCk);


                // read ViewModel.isShowRelayCallCk.getValue()
                viewModelIsShowRelayCallCkGetValue = (viewModelIsShowRelayCallCk != null) ? viewModelIsShowRelayCallCk.getValue() : null;


                // read safeUnbox(ViewModel.isShowRelayCallCk.getValue())
                isShowRelayCallCk = ViewDataBinding.safeUnbox(viewModelIsShowRelayCallCkGetValue);
                if(isShowRelayCallCk) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // read ViewModel.isShowRelayCallCk.getValue() ? View.VISIBLE : View.GONE
                viewModelIsShowRelayCallCkViewVISIBLEViewGONE = isShowRelayCallCk ? View.VISIBLE : View.GONE;
            }
        }
        // Case: only 0x1 is dirty and the call flag is false, so the relay block above was
        // skipped; this reads the relay flag so that the container visibility uses its real value.
        // If the call flag is true, the relay value is not needed because the OR is already true.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowRelayCallCk()
                    viewModelIsShowRelayCallCk1 = viewModel.isShowRelayCallCk();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsShowRelayCallCk1);


                // read ViewModel.isShowRelayCallCk.getValue()
                viewModelIsShowRelayCallCkGetValue = (viewModelIsShowRelayCallCk1 != null) ? viewModelIsShowRelayCallCk1.getValue() : null;


                // read safeUnbox(ViewModel.isShowRelayCallCk.getValue())
                isShowRelayCallCk = ViewDataBinding.safeUnbox(viewModelIsShowRelayCallCkGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(isShowRelayCallCk) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Example: call false and relay true give View.VISIBLE for mboundView2; both false give
        // View.GONE, which hides the whole frame.
        if ((dirtyFlags & 0x1bL) != 0) {
            if((dirtyFlags & 0x1bL) != 0) {
                if((isShowCallCk) || (isShowRelayCallCk)) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (ViewModel.isShowCallCk.getValue()) || (ViewModel.isShowRelayCallCk.getValue()) ? View.VISIBLE : View.GONE
                boundView2VisibilityViewGONEViewVISIBLE = ((isShowCallCk) || (isShowRelayCallCk)) ? View.VISIBLE : View.GONE;
        }

        // Listeners change only with the view model (mask 0x18), not when a flow emits.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setOnClickListener(viewModelServiceCallClickViewModelOnServiceCallClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelPhoneCallClickViewModelOnPhoneCallClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelRelayOrderPhoneCallClickViewModelOnRelayOrderPhoneCallClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.mboundView2.setVisibility(boundView2VisibilityViewGONEViewVISIBLE);
        }
        // The same 0x19 bits drive both the call button's visibility and the menu's horizontal
        // padding, so the two always change together.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(viewModelIsShowCallCkViewVISIBLEViewGONE);
            ViewBindingAdapter.setPaddingLeft(this.orderBtnsMenu, dimensionFloat);
            ViewBindingAdapter.setPaddingRight(this.orderBtnsMenu, dimensionFloat);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView4.setVisibility(viewModelIsShowRelayCallCkViewVISIBLEViewGONE);
        }
        // When isBackground is false the drawable is null, which removes the rounded background.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.orderBtnsMenu, orderBtnsMenuBackground);
        }
    }
    // Listener Stub Implementations
    public static class ServiceCallClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; setValue replaces it on each rebind
         * where the view model changed.
         */
        private com.vellara.driver.viewmodel.ProcessOrderViewModel value;
        public ServiceCallClickListener setValue(com.vellara.driver.viewmodel.ProcessOrderViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings install no listener at all
            // instead of one with nothing to call.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's service-call handler.
            this.value.onServiceCallClick(arg0); 
        }
    }
    public static class RelayPhoneCallClickListener implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.ProcessOrderViewModel value;
        public RelayPhoneCallClickListener setValue(com.vellara.driver.viewmodel.ProcessOrderViewModel value) {
            this.value = value;
            // Follows the same null-in, null-out rule as ServiceCallClickListener.setValue.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView4, which is visible only while the relay flag is true.
            this.value.onRelayOrderPhoneCallClick(arg0); 
        }
    }
    public static class PhoneCallClickListener implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.ProcessOrderViewModel value;
        public PhoneCallClickListener setValue(com.vellara.driver.viewmodel.ProcessOrderViewModel value) {
            this.value = value;
            // Follows the same null-in, null-out rule as the other holders.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView3, which is visible only while the call flag is true.
            this.value.onPhoneCallClick(arg0); 
        }
    }
}
