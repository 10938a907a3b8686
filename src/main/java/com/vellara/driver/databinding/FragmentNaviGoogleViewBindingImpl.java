package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNaviGoogleViewBindingImpl extends FragmentNaviGoogleViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(0, 
            new String[] {"layout_process_buttons_v2"},
            new int[] {24},
            new int[] {com.vellara.driver.R.layout.layout_process_buttons_v2});
        sIncludes.setIncludes(5, 
            new String[] {"layout_process_buttons_v2"},
            new int[] {23},
            new int[] {com.vellara.driver.R.layout.layout_process_buttons_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellara.driver.R.id.status_bar, 25);
        sViewsWithIds.put(com.vellara.driver.R.id.order_back, 26);
        sViewsWithIds.put(com.vellara.driver.R.id.fbtnBack, 27);
        sViewsWithIds.put(com.vellara.driver.R.id.address, 28);
        sViewsWithIds.put(com.vellara.driver.R.id.line_progress_view, 29);
        sViewsWithIds.put(com.vellara.driver.R.id.order_down_time, 30);
        sViewsWithIds.put(com.vellara.driver.R.id.order_down_timeout, 31);
        sViewsWithIds.put(com.vellara.driver.R.id.box_navi, 32);
        sViewsWithIds.put(com.vellara.driver.R.id.orderBtnLocation, 33);
        sViewsWithIds.put(com.vellara.driver.R.id.bottom_box, 34);
        sViewsWithIds.put(com.vellara.driver.R.id.bg_one, 35);
        sViewsWithIds.put(com.vellara.driver.R.id.bg_two, 36);
        sViewsWithIds.put(com.vellara.driver.R.id.order_detail_layout_title, 37);
        sViewsWithIds.put(com.vellara.driver.R.id.icon_time, 38);
        sViewsWithIds.put(com.vellara.driver.R.id.icon_start, 39);
        sViewsWithIds.put(com.vellara.driver.R.id.icon_end, 40);
        sViewsWithIds.put(com.vellara.driver.R.id.slidingButton, 41);
        sViewsWithIds.put(com.vellara.driver.R.id.slidingButtonNavi, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView22;

    public FragmentNaviGoogleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentNaviGoogleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.vellara.driver.ui.views.CustomFloatingActionButton) bindings[27]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (com.liys.view.LineProView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (com.vellara.driver.databinding.LayoutProcessButtonsV2Binding) bindings[23]
            , (com.vellara.driver.databinding.LayoutProcessButtonsV2Binding) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (id.ss564.lib.slidingbutton.SlidingButton) bindings[41]
            , (id.ss564.lib.slidingbutton.SlidingButton) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        this.addressLayout.setTag(null);
        this.lineProgressBox.setTag(null);
        this.pathInfo.setTag(null);
        this.btnStartNavi.setTag(null);
        this.orderDetailLayout.setTag(null);
        this.orderDetailTitle.setTag(null);
        this.iconVip.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.startTime.setTag(null);
        this.boxFlightInfo.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.startAddress.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.endAddress.setTag(null);
        this.boxPortInfo.setTag(null);
        this.tvPort.setTag(null);
        this.boxTips.setTag(null);
        this.tvInfo.setTag(null);
        this.boxFixedPrice.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.naviContent.setTag(null);
        setContainedBinding(this.orderBtns);
        setContainedBinding(this.orderBtnsNavi);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        orderBtns.invalidateAll();
        orderBtnsNavi.invalidateAll();
        requestRebind();
    }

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
        if (orderBtnsNavi.hasPendingBindings()) {
            return true;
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
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(com.vellara.driver.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderBtns.setLifecycleOwner(lifecycleOwner);
        orderBtnsNavi.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 21 are the view model's LiveData in the order of the flag mapping below,
     * 22 and 23 the two included button rows. Field id 0 of any of them marks its own bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 23 || fieldId != com.vellara.driver.BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T readLiveData(int localFieldId, @Nullable androidx.lifecycle.LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelAddressLayoutVisibilityValue = null;
        if ((dirtyFlags & 0x3000001L) != 0) {
            // read viewModel.addressLayoutVisibility.getValue()
            viewModelAddressLayoutVisibilityValue = readLiveData(0, viewModel != null ? viewModel.getAddressLayoutVisibility() : null);
        }
        java.lang.Boolean viewModelWaitDownTimerVisibleValue = null;
        if ((dirtyFlags & 0x3000002L) != 0) {
            // read viewModel.waitDownTimerVisible.getValue()
            viewModelWaitDownTimerVisibleValue = readLiveData(1, viewModel != null ? viewModel.getWaitDownTimerVisible() : null);
        }
        java.lang.String viewModelNaviTipsValue = null;
        if ((dirtyFlags & 0x3000004L) != 0) {
            // read viewModel.naviTips.getValue()
            viewModelNaviTipsValue = readLiveData(2, viewModel != null ? viewModel.getNaviTips() : null);
        }
        java.lang.String viewModelNaviTitleValue = null;
        if ((dirtyFlags & 0x3000008L) != 0) {
            // read viewModel.naviTitle.getValue()
            viewModelNaviTitleValue = readLiveData(3, viewModel != null ? viewModel.getNaviTitle() : null);
        }
        java.lang.Boolean viewModelNaviTitleVisibleValue = null;
        if ((dirtyFlags & 0x3000010L) != 0) {
            // read viewModel.naviTitleVisible.getValue()
            viewModelNaviTitleVisibleValue = readLiveData(4, viewModel != null ? viewModel.getNaviTitleVisible() : null);
        }
        java.lang.String viewModelOrderDetailTitleValue = null;
        if ((dirtyFlags & 0x3000020L) != 0) {
            // read viewModel.orderDetailTitle.getValue()
            viewModelOrderDetailTitleValue = readLiveData(5, viewModel != null ? viewModel.getOrderDetailTitle() : null);
        }
        java.lang.Boolean viewModelOrderDetailTitleVisibleValue = null;
        if ((dirtyFlags & 0x3000040L) != 0) {
            // read viewModel.orderDetailTitleVisible.getValue()
            viewModelOrderDetailTitleVisibleValue = readLiveData(6, viewModel != null ? viewModel.getOrderDetailTitleVisible() : null);
        }
        java.lang.Integer viewModelVipValue = null;
        if ((dirtyFlags & 0x3000080L) != 0) {
            // read viewModel.vip.getValue()
            viewModelVipValue = readLiveData(7, viewModel != null ? viewModel.getVip() : null);
        }
        java.lang.Boolean viewModelUseTimeVisibleValue = null;
        if ((dirtyFlags & 0x3000100L) != 0) {
            // read viewModel.useTimeVisible.getValue()
            viewModelUseTimeVisibleValue = readLiveData(8, viewModel != null ? viewModel.getUseTimeVisible() : null);
        }
        java.lang.String viewModelUseTimeValue = null;
        if ((dirtyFlags & 0x3000200L) != 0) {
            // read viewModel.useTime.getValue()
            viewModelUseTimeValue = readLiveData(9, viewModel != null ? viewModel.getUseTime() : null);
        }
        java.lang.String viewModelFlightLabelValue = null;
        if ((dirtyFlags & 0x3000400L) != 0) {
            // read viewModel.flightLabel.getValue()
            viewModelFlightLabelValue = readLiveData(10, viewModel != null ? viewModel.getFlightLabel() : null);
        }
        java.lang.String viewModelFlightNumberValue = null;
        if ((dirtyFlags & 0x3000800L) != 0) {
            // read viewModel.flightNumber.getValue()
            viewModelFlightNumberValue = readLiveData(11, viewModel != null ? viewModel.getFlightNumber() : null);
        }
        java.lang.Boolean viewModelStartAddressVisibleValue = null;
        if ((dirtyFlags & 0x3001000L) != 0) {
            // read viewModel.startAddressVisible.getValue()
            viewModelStartAddressVisibleValue = readLiveData(12, viewModel != null ? viewModel.getStartAddressVisible() : null);
        }
        java.lang.String viewModelStartAddressValue = null;
        if ((dirtyFlags & 0x3002000L) != 0) {
            // read viewModel.startAddress.getValue()
            viewModelStartAddressValue = readLiveData(13, viewModel != null ? viewModel.getStartAddress() : null);
        }
        java.lang.Boolean viewModelEndAddressVisibleValue = null;
        if ((dirtyFlags & 0x3004000L) != 0) {
            // read viewModel.endAddressVisible.getValue()
            viewModelEndAddressVisibleValue = readLiveData(14, viewModel != null ? viewModel.getEndAddressVisible() : null);
        }
        java.lang.String viewModelEndAddressValue = null;
        if ((dirtyFlags & 0x3008000L) != 0) {
            // read viewModel.endAddress.getValue()
            viewModelEndAddressValue = readLiveData(15, viewModel != null ? viewModel.getEndAddress() : null);
        }
        java.lang.Boolean viewModelClearancePortNameVisibleValue = null;
        if ((dirtyFlags & 0x3010000L) != 0) {
            // read viewModel.clearancePortNameVisible.getValue()
            viewModelClearancePortNameVisibleValue = readLiveData(16, viewModel != null ? viewModel.getClearancePortNameVisible() : null);
        }
        java.lang.String viewModelClearancePortNameValue = null;
        if ((dirtyFlags & 0x3020000L) != 0) {
            // read viewModel.clearancePortName.getValue()
            viewModelClearancePortNameValue = readLiveData(17, viewModel != null ? viewModel.getClearancePortName() : null);
        }
        java.lang.Boolean viewModelTimeRemainingVisibleValue = null;
        if ((dirtyFlags & 0x3040000L) != 0) {
            // read viewModel.timeRemainingVisible.getValue()
            viewModelTimeRemainingVisibleValue = readLiveData(18, viewModel != null ? viewModel.getTimeRemainingVisible() : null);
        }
        java.lang.String viewModelTimeRemainingStrValue = null;
        if ((dirtyFlags & 0x3080000L) != 0) {
            // read viewModel.timeRemainingStr.getValue()
            viewModelTimeRemainingStrValue = readLiveData(19, viewModel != null ? viewModel.getTimeRemainingStr() : null);
        }
        java.lang.Boolean viewModelFixedPriceVisibleValue = null;
        if ((dirtyFlags & 0x3100000L) != 0) {
            // read viewModel.fixedPriceVisible.getValue()
            viewModelFixedPriceVisibleValue = readLiveData(20, viewModel != null ? viewModel.getFixedPriceVisible() : null);
        }
        java.lang.String viewModelFixedPriceStrValue = null;
        if ((dirtyFlags & 0x3200000L) != 0) {
            // read viewModel.fixedPriceStr.getValue()
            viewModelFixedPriceStrValue = readLiveData(21, viewModel != null ? viewModel.getFixedPriceStr() : null);
        }

        if ((dirtyFlags & 0x3000001L) != 0) {
            this.addressLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddressLayoutVisibilityValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            this.lineProgressBox.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelWaitDownTimerVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pathInfo, viewModelNaviTipsValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStartNavi, viewModelNaviTitleValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            this.btnStartNavi.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelNaviTitleVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTitle, viewModelOrderDetailTitleValue);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            this.orderDetailTitle.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOrderDetailTitleVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            this.iconVip.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelVipValue) == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            this.mboundView8.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseTimeVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, viewModelUseTimeValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            this.boxFlightInfo.setVisibility(viewModelFlightLabelValue != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelFlightLabelValue);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelFlightNumberValue);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            this.mboundView13.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartAddressVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startAddress, viewModelStartAddressValue);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            this.mboundView15.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelEndAddressVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endAddress, viewModelEndAddressValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            this.boxPortInfo.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearancePortNameVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPort, viewModelClearancePortNameValue);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            this.boxTips.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeRemainingVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, viewModelTimeRemainingStrValue);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            this.boxFixedPrice.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelFixedPriceVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelFixedPriceStrValue);
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.orderBtns.setIsBackground(true);
            this.orderBtnsNavi.setIsBackground(true);
        }
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.orderBtns.setViewModel(viewModel);
            this.orderBtnsNavi.setViewModel(viewModel);
        }
        executeBindingsOn(orderBtns);
        executeBindingsOn(orderBtnsNavi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addressLayoutVisibility
        flag 1 (0x2L): viewModel.waitDownTimerVisible
        flag 2 (0x4L): viewModel.naviTips
        flag 3 (0x8L): viewModel.naviTitle
        flag 4 (0x10L): viewModel.naviTitleVisible
        flag 5 (0x20L): viewModel.orderDetailTitle
        flag 6 (0x40L): viewModel.orderDetailTitleVisible
        flag 7 (0x80L): viewModel.vip
        flag 8 (0x100L): viewModel.useTimeVisible
        flag 9 (0x200L): viewModel.useTime
        flag 10 (0x400L): viewModel.flightLabel
        flag 11 (0x800L): viewModel.flightNumber
        flag 12 (0x1000L): viewModel.startAddressVisible
        flag 13 (0x2000L): viewModel.startAddress
        flag 14 (0x4000L): viewModel.endAddressVisible
        flag 15 (0x8000L): viewModel.endAddress
        flag 16 (0x10000L): viewModel.clearancePortNameVisible
        flag 17 (0x20000L): viewModel.clearancePortName
        flag 18 (0x40000L): viewModel.timeRemainingVisible
        flag 19 (0x80000L): viewModel.timeRemainingStr
        flag 20 (0x100000L): viewModel.fixedPriceVisible
        flag 21 (0x200000L): viewModel.fixedPriceStr
        flag 22 (0x400000L): orderBtns
        flag 23 (0x800000L): orderBtnsNavi
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): null
    flag mapping end*/
}
