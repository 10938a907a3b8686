/*
 * Binds a row of order buttons to a ProcessOrderViewModel and an isBackground flag. Setters and
 * StateFlow callbacks set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those bits and updates only the views whose inputs changed. Four views get click
 * listeners that forward to view model methods, two of them also take their visibility from the
 * isShowCallCk and isShowRelayCallCk flows, and the root's background follows isBackground. Input
 * bits are 0x1 and 0x2 for the two flows, 0x4 for isBackground, 0x8 for the view model and 0x10
 * for a full invalidation.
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

import com.vellara.driver.R;

public class LayoutProcessButtonsV2BindingImpl extends LayoutProcessButtonsV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 5 to 7 get slots in the bindings array only so they can be passed to the base
        // class; no expressions are bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.orderBtnDetail, 6);
        sViewsWithIds.put(R.id.tv_unreadMsgCount, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView boundTextView1;
    @NonNull
    private final android.widget.TextView boundTextView2;
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout3;
    @NonNull
    private final android.widget.ImageView boundImageView4;
    // click listeners
    @Nullable
    private OpenChatClickListener mOpenChatClickListener;
    @Nullable
    private PhoneCallClickListener mPhoneCallClickListener;
    @Nullable
    private RelayOrderPhoneCallClickListener mRelayOrderPhoneCallClickListener;
    @Nullable
    private ServiceCallClickListener mServiceCallClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any binding pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutProcessButtonsV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 8-slot array: index 0 is the root, 1 to 4 are
        // the views with bound expressions, and 5 to 7 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutProcessButtonsV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 2 is the count of observable local fields, matching the StateFlow slots 0 and 1 used
        // by onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        this.boundTextView1 = (android.widget.TextView) bindings[1];
        // Each captured view has the binding tag from the layout cleared, so the tag is free once
        // the view is held in a field.
        this.boundTextView1.setTag(null);
        this.boundTextView2 = (android.widget.TextView) bindings[2];
        this.boundTextView2.setTag(null);
        this.boundFrameLayout3 = (android.widget.FrameLayout) bindings[3];
        this.boundFrameLayout3.setTag(null);
        this.boundImageView4 = (android.widget.ImageView) bindings[4];
        this.boundImageView4.setTag(null);
        this.orderBtnsMenu.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because 0x10 is in every mask that executeBindings tests,
            // so this bit alone forces every update.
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
        // Maps ids 1 and 2, the same ids passed to notifyPropertyChanged, to the typed setters;
        // any other id returns false so the caller knows the variable is not part of this layout.
        // For id 1 the value is unboxed, so it must be a non-null Boolean.
        boolean variableSet = true;
        if (1 == variableId) {
            setIsBackground((boolean) variable);
        }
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
            // Bit 0x4 reaches only the background branch; listeners and visibilities are left
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.ProcessOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 reaches the listener branch and both visibility branches, which also
            // re-register both flows against the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 for isShowCallCk, 1 for
        // isShowRelayCallCk; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowCallCk((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowRelayCallCk((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCallCk(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsShowCallCk, int fieldId) {
        // Only fieldId 0 sets the dirty bit; the true result tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRelayCallCk(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsShowRelayCallCk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBackground = mIsBackground;
        boolean viewModelIsShowRelayCallCk = false;
        int viewModelIsShowRelayCallCkViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowCallCk = false;
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable isBackgroundDrawableOrderBtnsMenuAndroidDrawableBgF6f7fbRoundCorners12 = null;
        int viewModelIsShowCallCkViewVISIBLEViewGONE = 0;
        ServiceCallClickListener viewModelOnServiceCallClick = null;
        RelayOrderPhoneCallClickListener viewModelOnRelayOrderPhoneCallClick = null;
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel1 = null;
        OpenChatClickListener viewModelOnOpenChatClick = null;
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel2 = null;
        PhoneCallClickListener viewModelOnPhoneCallClick = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsShowRelayCallCk1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsShowCallCk1 = null;
        java.lang.Boolean viewModelIsShowRelayCallCkGetValue = null;
        java.lang.Boolean viewModelIsShowCallCkGetValue = null;

        // Mask 0x14 is isBackground or a full invalidation; the 0x20 and 0x40 bits set below only
        // record which branch was taken, on the local copy, and are not tested afterwards.
        if ((dirtyFlags & 0x14L) != 0) {



                    // read isBackground
                    isBackground = mIsBackground;
            if((dirtyFlags & 0x14L) != 0) {
                if(isBackground) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                        // read isBackground ? @drawable/bg_f6f7fb_round_corners_12 : null
            if (isBackground) {
                isBackgroundDrawableOrderBtnsMenuAndroidDrawableBgF6f7fbRoundCorners12 = AppCompatResources.getDrawable(orderBtnsMenu.getContext(), R.drawable.bg_f6f7fb_round_corners_12);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {


            // read viewModel
            viewModel = mViewModel;

                // Listener objects are created once, cached in fields and re-pointed with setValue
                // on later passes. With a null view model all four locals stay null, so the
                // setOnClickListener calls further down remove the click handlers.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.onServiceCallClick(v)
                    viewModelOnServiceCallClick = (((mServiceCallClickListener == null) ? (mServiceCallClickListener = new ServiceCallClickListener()) : mServiceCallClickListener)).setValue(viewModel);
                    // read viewModel.onRelayOrderPhoneCallClick(v)
                    viewModelOnRelayOrderPhoneCallClick = (((mRelayOrderPhoneCallClickListener == null) ? (mRelayOrderPhoneCallClickListener = new RelayOrderPhoneCallClickListener()) : mRelayOrderPhoneCallClickListener)).setValue(viewModel);
                    // read viewModel.onOpenChatClick(v)
                    viewModelOnOpenChatClick = (((mOpenChatClickListener == null) ? (mOpenChatClickListener = new OpenChatClickListener()) : mOpenChatClickListener)).setValue(viewModel);
                    // read viewModel.onPhoneCallClick(v)
                    viewModelOnPhoneCallClick = (((mPhoneCallClickListener == null) ? (mPhoneCallClickListener = new PhoneCallClickListener()) : mPhoneCallClickListener)).setValue(viewModel);
                }
            // Mask 0x19 is a new value on flow 0, a new view model, or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {


                    // read viewModel.isShowCallCk
                    viewModelIsShowCallCk1 = null;
                    // read viewModel
                    viewModel1 = mViewModel;

                // With no view model the flow reference stays null. Registering null in slot 0
                // drops any earlier subscription, and safeUnbox turns the missing value into
                // false, so the image ends up GONE.
                if (viewModel1 != null) {
                    // read viewModel.isShowCallCk
                    viewModelIsShowCallCk1 = viewModel1.isShowCallCk();
                }

                // update StateFlow registration
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsShowCallCk1);

                    // read viewModel.isShowCallCk.getValue()
                    viewModelIsShowCallCkGetValue = (viewModelIsShowCallCk1) != null ? viewModelIsShowCallCk1.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowCallCk.getValue())
                    viewModelIsShowCallCk = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowCallCkGetValue);
                // As with isBackground, 0x80 and 0x100 only record the branch taken and are not
                // tested later.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsShowCallCk) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowCallCk.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowCallCkViewVISIBLEViewGONE = ((viewModelIsShowCallCk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1a mirrors the block above for the relay flow, which uses slot 1 and drives
            // the second text view.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.isShowRelayCallCk
                    viewModelIsShowRelayCallCk1 = null;
                    // read viewModel
                    viewModel2 = mViewModel;

                if (viewModel2 != null) {
                    // read viewModel.isShowRelayCallCk
                    viewModelIsShowRelayCallCk1 = viewModel2.isShowRelayCallCk();
                }

                // update StateFlow registration
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsShowRelayCallCk1);

                    // read viewModel.isShowRelayCallCk.getValue()
                    viewModelIsShowRelayCallCkGetValue = (viewModelIsShowRelayCallCk1) != null ? viewModelIsShowRelayCallCk1.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowRelayCallCk.getValue())
                    viewModelIsShowRelayCallCk = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRelayCallCkGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsShowRelayCallCk) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowRelayCallCk.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowRelayCallCkViewVISIBLEViewGONE = ((viewModelIsShowRelayCallCk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: after setViewModel the flags are 0x8, so 0x8 & 0x18 rewires the listeners, both
        // visibility blocks run, and 0x8 & 0x14 is zero, so the background is untouched. An
        // emission on flow 0 leaves only 0x1, and only the image's visibility is updated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.boundTextView1.setOnClickListener(viewModelOnServiceCallClick);
            this.boundTextView2.setOnClickListener(viewModelOnRelayOrderPhoneCallClick);
            this.boundFrameLayout3.setOnClickListener(viewModelOnOpenChatClick);
            this.boundImageView4.setOnClickListener(viewModelOnPhoneCallClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.boundTextView2.setVisibility(viewModelIsShowRelayCallCkViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.boundImageView4.setVisibility(viewModelIsShowCallCkViewVISIBLEViewGONE);
        }
        // When isBackground is false the drawable stays null, so this call clears the root's
        // background instead of keeping the earlier one.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.orderBtnsMenu, isBackgroundDrawableOrderBtnsMenuAndroidDrawableBgF6f7fbRoundCorners12);
        }
    }
    // click listeners forwarding to the view model
    public static class ServiceCallClickListener implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.ProcessOrderViewModel value;
        /**
         * A null model makes setValue return null, so no listener is attached. onClick calls value
         * directly, so it only runs after a non-null setValue.
         */
        public ServiceCallClickListener setValue(com.vellara.driver.viewmodel.ProcessOrderViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onServiceCallClick(arg0); 
        }
    }
    /**
     * Same pattern as ServiceCallClickListener, forwarding to onRelayOrderPhoneCallClick.
     */
    public static class RelayOrderPhoneCallClickListener implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.ProcessOrderViewModel value;
        public RelayOrderPhoneCallClickListener setValue(com.vellara.driver.viewmodel.ProcessOrderViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRelayOrderPhoneCallClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onOpenChatClick.
     */
    public static class OpenChatClickListener implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.ProcessOrderViewModel value;
        public OpenChatClickListener setValue(com.vellara.driver.viewmodel.ProcessOrderViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpenChatClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onPhoneCallClick.
     */
    public static class PhoneCallClickListener implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.ProcessOrderViewModel value;
        public PhoneCallClickListener setValue(com.vellara.driver.viewmodel.ProcessOrderViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPhoneCallClick(arg0); 
        }
    }
}
