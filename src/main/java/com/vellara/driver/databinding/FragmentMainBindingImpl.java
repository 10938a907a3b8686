/*
 * Keeps the views of a main screen layout in step with a MainViewModel. It finds the views once,
 * watches the model's LiveData and StateFlow values, and rewrites texts, visibilities, a button
 * background and click handlers when those values change. Each watched value owns one bit in
 * mDirtyFlags: setViewModel, invalidateAll and the onChange handlers set bits under the object
 * lock, and executeBindings takes and clears them in one step, then reads and applies only what
 * the set bits call for. The two included service-time layouts are child bindings that get the
 * same view model and lifecycle owner, and they run after this binding's own updates. Seven small
 * listener classes are created lazily, reused on later passes, and forward clicks to the view
 * model.
 */
package com.vellara.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * Describes the includes for mapBindings. The view in slot 23 holds one layout_service_time
     * include whose binding lands in slot 27, and the view in slot 24 holds another whose binding
     * lands in slot 28. The constructor casts slots 27 and 28 to LayoutServiceTimeBinding, so
     * these indices must stay in step with the casts there.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, mapped to slots 29 to 39 so that mapBindings
     * still stores them in the array. Several of them go to the super constructor, for example the
     * RecyclerView in slot 35 and the SwipeRefreshLayout in slot 30, and slot 29 is a
     * ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 40 here must equal the slot count that the public constructor passes to mapBindings.
        // Slot indices 0 to 39 are used across the includes, the id map and the constructor casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(23, 
            new String[] {"layout_service_time"},
            new int[] {27},
            new int[] {com.vellara.driver.R.layout.layout_service_time});
        sIncludes.setIncludes(24, 
            new String[] {"layout_service_time"},
            new int[] {28},
            new int[] {com.vellara.driver.R.layout.layout_service_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellara.driver.R.id.bg_white, 29);
        sViewsWithIds.put(com.vellara.driver.R.id.swipeRefreshLayout, 30);
        sViewsWithIds.put(com.vellara.driver.R.id.landing_content, 31);
        sViewsWithIds.put(com.vellara.driver.R.id.fragment_container, 32);
        sViewsWithIds.put(com.vellara.driver.R.id.home_banner, 33);
        sViewsWithIds.put(com.vellara.driver.R.id.main_active_title, 34);
        sViewsWithIds.put(com.vellara.driver.R.id.activeRecyclerView, 35);
        sViewsWithIds.put(com.vellara.driver.R.id.mainTvInviteActStroke, 36);
        sViewsWithIds.put(com.vellara.driver.R.id.main_tv_inviteAct, 37);
        sViewsWithIds.put(com.vellara.driver.R.id.mainRestBtnBox, 38);
        sViewsWithIds.put(com.vellara.driver.R.id.main_service_mode, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mainServiceTimeNormalBox;
    /**
     * These two views are bound but are not passed to the super constructor, so they are kept
     * here. The constructor fills them from slot 23 (the box around the first include) and slot 6
     * (the statistics icon, which gets the statistics click listener).
     */
    @NonNull
    private final android.widget.ImageView statisticsIcon;
    // variables
    @Nullable
    private OnClickListenerImpl6 mDriverIconClickListener;
    /**
     * Each listener field stays null until the first pass that runs with a non-null view model.
     * From then on the same object is reused, and setValue only swaps in the current model, so no
     * new listener is allocated on each rebind.
     */
    @Nullable
    private OnClickListenerImpl4 mActClickListener;
    @Nullable
    private OnClickListenerImpl mStatisticsClickListener;
    @Nullable
    private OnClickListenerImpl3 mOrderClickListener;
    @Nullable
    private OnClickListenerImpl5 mOrderHallClickListener;
    @Nullable
    private OnClickListenerImpl2 mOpenInviteDriverClickListener;
    @Nullable
    private OnClickListenerImpl1 mWalletClickListener;

    /**
     * mapBindings walks the root view tree once and fills a 40-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then picks the views out of that array.
     */
    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 is the number of observed local fields, matching localFieldId 0 to 14 in
     * onFieldChange. Slot 0 is the root FrameLayout. The casts must follow the parameter order of
     * the FragmentMainBinding constructor, or a view would be stored under the wrong field.
     */
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.Button) bindings[10]
            , (com.youth.banner.Banner) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.vellara.driver.databinding.LayoutServiceTimeBinding) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (com.vellara.driver.databinding.LayoutServiceTimeBinding) bindings[27]
            , (android.widget.Button) bindings[25]
            , (com.vellara.driver.ui.views.StrokeTextView) bindings[37]
            , (com.vellara.driver.ui.views.StrokeTextView) bindings[36]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[30]
            , (android.widget.Button) bindings[12]
            );
        // Bound views carry layout tags that mapBindings used to find them. Once every slot is
        // filled, each tag is cleared so the views start with no tag of their own.
        this.actContentView.setTag(null);
        this.actTotalDetail.setTag(null);
        this.actTotalPrice.setTag(null);
        this.actView.setTag(null);
        this.active.setTag(null);
        this.btnRetry.setTag(null);
        this.content.setTag(null);
        this.currentServiceOrders.setTag(null);
        this.driverIcon.setTag(null);
        this.emptyOrderLayout.setTag(null);
        this.heatmap.setTag(null);
        this.income.setTag(null);
        this.incomeTips.setTag(null);
        this.mainActiveRight.setTag(null);
        this.mainLlInviteAct.setTag(null);
        this.mainRecentOrder.setTag(null);
        this.mainRestBtn.setTag(null);
        // Makes this binding the container of the included binding, so the child's rebind requests
        // go through this binding rather than running on their own schedule.
        setContainedBinding(this.mainServiceTime);
        this.mainServiceTimeBox.setTag(null);
        setContainedBinding(this.mainServiceTimeNormal);
        this.mainStateBtn.setTag(null);
        // Slot 23 is the LinearLayout that wraps the first include, as declared in sIncludes.
        this.mainServiceTimeNormalBox = (android.widget.LinearLayout) bindings[23];
        this.mainServiceTimeNormalBox.setTag(null);
        this.statisticsIcon = (android.widget.ImageView) bindings[6];
        this.statisticsIcon.setTag(null);
        this.myOrder.setTag(null);
        this.myOrderTips.setTag(null);
        this.orderCnt.setTag(null);
        this.orderCntTips.setTag(null);
        this.orderHall.setTag(null);
        this.wallet.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        setRootTag(root);
        // Marks every expression dirty, so the first executeBindings applies all of them even
        // before any view model is set. With a null model every read yields null or false, so
        // texts are cleared, conditional views are GONE and no click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        mainServiceTimeNormal.invalidateAll();
        mainServiceTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainServiceTimeNormal.hasPendingBindings()) {
            return true;
        }
        if (mainServiceTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.vellara.driver.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainServiceTimeNormal.setLifecycleOwner(lifecycleOwner);
        mainServiceTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDriverRealTimeBusinessType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIncome((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMyOrderTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainServiceTimeNormal((com.vellara.driver.databinding.LayoutServiceTimeBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsDriverWorkStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMainServiceTime((com.vellara.driver.databinding.LayoutServiceTimeBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsDriverWorkStatus1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderCnt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelActTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowRetryBtn((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelOrderList((androidx.lifecycle.MutableLiveData<java.util.List<com.vellara.driver.bean.OrderData>>) object, fieldId);
            case 11 :
                return onChangeViewModelActMaximumTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelInvitationActDetail((kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.InvitationActivityDetailBean.DataBean>) object, fieldId);
            case 13 :
                return onChangeViewModelActDataList((androidx.lifecycle.MutableLiveData<java.util.List<com.vellara.driver.bean.ActivityV2Bean>>) object, fieldId);
            case 14 :
                return onChangeViewModelShowHotMap((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole observed object changed, and only then is the bit set and
     * true returned so that a rebind follows. Any other fieldId is ignored. The other handlers
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelIsDriverRealTimeBusinessType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDriverRealTimeBusinessType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncome(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyOrderTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyOrderTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x8 and 0x20, set for the included bindings, are left out of the top-level mask 0x1ffd7
     * in executeBindings. A change that only touches a child therefore skips every view model read
     * and only reaches executeBindingsOn at the end.
     */
    private boolean onChangeMainServiceTimeNormal(com.vellara.driver.databinding.LayoutServiceTimeBinding MainServiceTimeNormal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDriverWorkStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDriverWorkStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainServiceTime(com.vellara.driver.databinding.LayoutServiceTimeBinding MainServiceTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reads the same getter as id 4 but is registered under id 6 with bit 0x40. Id 4 drives the
     * state button background, and id 6 drives the button text and the rest button visibility.
     */
    private boolean onChangeViewModelIsDriverWorkStatus1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDriverWorkStatus1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCnt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 9, 12 and 14 are StateFlows. They are registered through updateStateFlowRegistration,
     * but they reach this method the same way as the LiveData values.
     */
    private boolean onChangeViewModelIsShowRetryBtn(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsShowRetryBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderList(androidx.lifecycle.MutableLiveData<java.util.List<com.vellara.driver.bean.OrderData>> ViewModelOrderList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActMaximumTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActMaximumTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvitationActDetail(kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.InvitationActivityDetailBean.DataBean> ViewModelInvitationActDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActDataList(androidx.lifecycle.MutableLiveData<java.util.List<com.vellara.driver.bean.ActivityV2Bean>> ViewModelActDataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHotMap(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowHotMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the rest of
        // this method runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that every block in this pass sees the same
        // instance, even if setViewModel runs meanwhile.
        com.vellara.driver.viewmodel.MainViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderCntGetValue = null;
        boolean viewModelOrderListGetValueIsNull = false;
        boolean viewModelActDataListGetValueNotNull = false;
        java.util.List<com.vellara.driver.bean.ActivityV2Bean> viewModelActDataListGetValue = null;
        java.lang.String viewModelActMaximumTotalAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDriverRealTimeBusinessType = null;
        OnClickListenerImpl4 viewModelActClickViewModel = null;
        OnClickListenerImpl3 viewModelOrderClickViewModel = null;
        OnClickListenerImpl6 viewModelDriverIconClick = null;
        java.lang.String viewModelActTotalAmountGetValue = null;
        java.lang.Boolean viewModelIsDriverRealTimeBusinessTypeGetValue = null;
        int viewModelMyOrderTipsGetValueEquals0View = 0;
        android.graphics.drawable.Drawable mainStateBtnBackground = null;
        boolean viewModelIsDriverWorkStatusGetValue1 = false;
        OnClickListenerImpl5 viewModelOrderHallClickViewModel = null;
        OnClickListenerImpl viewModelStatisticsClickViewModel = null;
        java.util.List<com.vellara.driver.bean.OrderData> viewModelOrderListGetValue = null;
        boolean viewModelOrderListGetValueNotNull = false;
        boolean viewModelIsDriverRealTimeBusinessTypeBoxingGetValue1 = false;
        java.lang.String viewModelMyOrderTipsGetValue = null;
        java.lang.String mainStateBtnText = null;
        java.lang.String viewModelIncomeGetValue = null;
        int viewModelIsDriverRealTimeBusinessTypeBoxingGetValueViewVISIBLEViewGONE = 0;
        OnClickListenerImpl2 viewModelOpenInviteDriverClickViewModel = null;
        int viewModelShowHotMapBoxingGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.vellara.driver.bean.ActivityV2Bean>> viewModelActDataList = null;
        int viewModelIsShowRetryBtnBoxingGetValueViewVISIBLEViewGONE = 0;
        OnClickListenerImpl1 viewModelWalletClickViewModel = null;

        // 0x1ffd7 covers every view model bit plus 0x8000 and 0x10000, but not the include bits
        // 0x8 and 0x20.
        if ((dirtyFlags & 0x1ffd7L) != 0) {

            // Real-time business type, id 0. It also feeds the rest button visibility, which is
            // why bit 0x1 appears again in the 0x18041 mask.
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDriverRealTimeBusinessType()
                        viewModelIsDriverRealTimeBusinessType = viewModel.isDriverRealTimeBusinessType();
                    }
                    // Registering under slot 0 replaces whatever object was observed there before,
                    // and a null holder stops observation. This keeps the observer attached to the
                    // current model's LiveData after setViewModel.
                    updateLiveDataRegistration(0, viewModelIsDriverRealTimeBusinessType);

                    if (viewModelIsDriverRealTimeBusinessType != null) {
                        // read viewModel.isDriverRealTimeBusinessType().getValue()
                        viewModelIsDriverRealTimeBusinessTypeGetValue = viewModelIsDriverRealTimeBusinessType.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDriverRealTimeBusinessType().getValue())
                    viewModelIsDriverRealTimeBusinessTypeBoxingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDriverRealTimeBusinessTypeGetValue);
                // Branch markers: 0x1000000 when the type is true and 0x800000 when it is false.
                // safeUnbox turns a null value into false, so an unset LiveData counts as false
                // and hides the state button.
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelIsDriverRealTimeBusinessTypeBoxingGetValue1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDriverRealTimeBusinessType().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsDriverRealTimeBusinessTypeBoxingGetValueViewVISIBLEViewGONE = ((viewModelIsDriverRealTimeBusinessTypeBoxingGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The listeners depend only on the model instance, so they are rebuilt only on a new model
        // or on invalidateAll. With a null model the block is skipped, the locals stay null and
        // every click listener is removed when the views are written.
        if ((dirtyFlags & 0x18000L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onStatisticsClick
                    viewModelStatisticsClickViewModel = (((mStatisticsClickListener == null) ? (mStatisticsClickListener = new OnClickListenerImpl()) : mStatisticsClickListener).setValue(viewModel));
                    // read viewModel::onWalletClick
                    viewModelWalletClickViewModel = (((mWalletClickListener == null) ? (mWalletClickListener = new OnClickListenerImpl1()) : mWalletClickListener).setValue(viewModel));
                    // read viewModel::onOpenInviteDriver
                    viewModelOpenInviteDriverClickViewModel = (((mOpenInviteDriverClickListener == null) ? (mOpenInviteDriverClickListener = new OnClickListenerImpl2()) : mOpenInviteDriverClickListener).setValue(viewModel));
                    // read viewModel::onOrderClick
                    viewModelOrderClickViewModel = (((mOrderClickListener == null) ? (mOrderClickListener = new OnClickListenerImpl3()) : mOrderClickListener).setValue(viewModel));
                    // read viewModel::onActClick
                    viewModelActClickViewModel = (((mActClickListener == null) ? (mActClickListener = new OnClickListenerImpl4()) : mActClickListener).setValue(viewModel));
                    // read viewModel::onOrderHallClick
                    viewModelOrderHallClickViewModel = (((mOrderHallClickListener == null) ? (mOrderHallClickListener = new OnClickListenerImpl5()) : mOrderHallClickListener).setValue(viewModel));
                    // read viewModel::onDriverIconClick
                    viewModelDriverIconClick = (((mDriverIconClickListener == null) ? (mDriverIconClickListener = new OnClickListenerImpl6()) : mDriverIconClickListener).setValue(viewModel));
                }
            }
        // Income text, id 1. A null holder or a null value leaves the text null, which clears the
        // TextView.
        if ((dirtyFlags & 0x18002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIncome = null;

                if (viewModel != null) {
                    // read viewModel.getIncome()
                    viewModelIncome = viewModel.getIncome();
                }
                updateLiveDataRegistration(1, viewModelIncome);

                if (viewModelIncome != null) {
                    // read viewModel.getIncome().getValue()
                    viewModelIncomeGetValue = viewModelIncome.getValue();
                }
            }
        // Order tips, id 2. The tip badge is hidden only when its text is exactly "0".
        if ((dirtyFlags & 0x18004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyOrderTips = null;
                boolean viewModelMyOrderTipsGetValueEquals0 = false;

                if (viewModel != null) {
                    // read viewModel.getMyOrderTips()
                    viewModelMyOrderTips = viewModel.getMyOrderTips();
                }
                updateLiveDataRegistration(2, viewModelMyOrderTips);

                if (viewModelMyOrderTips != null) {
                    // read viewModel.getMyOrderTips().getValue()
                    viewModelMyOrderTipsGetValue = viewModelMyOrderTips.getValue();
                }

                if (viewModelMyOrderTipsGetValue != null) {
                    // read viewModel.getMyOrderTips().getValue().equals("0")
                    viewModelMyOrderTipsGetValueEquals0 = viewModelMyOrderTipsGetValue.equals("0");
                }
                // Example: "0" gives equals true and GONE; "5" gives VISIBLE; a null value skips
                // equals, stays false and gives VISIBLE with null text.
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelMyOrderTipsGetValueEquals0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewModel.getMyOrderTips().getValue().equals("0") ? View.GONE : View.VISIBLE
                    viewModelMyOrderTipsGetValueEquals0View = ((viewModelMyOrderTipsGetValueEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // Work status through id 4 chooses the state button background: bg_btn_login when true,
        // and the gray corner drawable when false or null. The drawable is loaded with the
        // button's own context.
        if ((dirtyFlags & 0x18010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDriverWorkStatus = null;
                boolean viewModelIsDriverWorkStatusGetValue = false;

                if (viewModel != null) {
                    // read viewModel.isDriverWorkStatus()
                    viewModelIsDriverWorkStatus = viewModel.isDriverWorkStatus();
                }
                updateLiveDataRegistration(4, viewModelIsDriverWorkStatus);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDriverWorkStatus().getValue())
                viewModelIsDriverWorkStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDriverWorkStatus != null ? viewModelIsDriverWorkStatus.getValue() : null);
            if((dirtyFlags & 0x18010L) != 0) {
                if(viewModelIsDriverWorkStatusGetValue) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDriverWorkStatus().getValue()) ? @drawable/bg_btn_login : @drawable/bg_next_click_gray_corners_24
                mainStateBtnBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mainStateBtn.getContext(), (viewModelIsDriverWorkStatusGetValue) ? (com.vellara.driver.R.drawable.bg_btn_login) : (com.vellara.driver.R.drawable.bg_next_click_gray_corners_24));
            }
        // The mask includes bit 0x1 because the rest button visibility also depends on the
        // real-time type. A change in only that type still re-reads the work status here.
        if ((dirtyFlags & 0x18041L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDriverWorkStatus1 = null;

                if (viewModel != null) {
                    // read viewModel.isDriverWorkStatus()
                    viewModelIsDriverWorkStatus1 = viewModel.isDriverWorkStatus();
                }
                updateLiveDataRegistration(6, viewModelIsDriverWorkStatus1);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDriverWorkStatus().getValue())
                viewModelIsDriverWorkStatusGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDriverWorkStatus1 != null ? viewModelIsDriverWorkStatus1.getValue() : null);
            // 0x40000000 and 0x20000000 mark the text branch. 0x10000000000 marks that work status
            // is true, and it gates the second real-time read further down.
            if((dirtyFlags & 0x18040L) != 0) {
                if(viewModelIsDriverWorkStatusGetValue1) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x18041L) != 0) {
                if(viewModelIsDriverWorkStatusGetValue1) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            // The text is recomputed only for bit 0x40, a new model or invalidateAll. A change in
            // the real-time type alone does not alter it, so it is not rebuilt in that case.
            if ((dirtyFlags & 0x18040L) != 0) {
                // read viewModel.isDriverWorkStatus().getValue() ? @string/main_service_in_service : @string/main_service_start_service
                if (viewModelIsDriverWorkStatusGetValue1) {
                    // True shows the in-service string. False or null shows the start-service
                    // string.
                    mainStateBtnText = mainStateBtn.getResources().getString(com.vellara.driver.R.string.main_service_in_service);
                }
                else {
                    mainStateBtnText = mainStateBtn.getResources().getString(com.vellara.driver.R.string.main_service_start_service);
                }
            }
            }
        // Order count text, id 7, passed through unchanged; a null value clears the text.
        if ((dirtyFlags & 0x18080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderCnt = null;

                if (viewModel != null) {
                    // read viewModel.getOrderCnt()
                    viewModelOrderCnt = viewModel.getOrderCnt();
                }
                updateLiveDataRegistration(7, viewModelOrderCnt);

                if (viewModelOrderCnt != null) {
                    // read viewModel.getOrderCnt().getValue()
                    viewModelOrderCntGetValue = viewModelOrderCnt.getValue();
                }
            }
        // Activity total amount text, id 8; a null value clears the text.
        if ((dirtyFlags & 0x18100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActTotalAmount = null;

                if (viewModel != null) {
                    // read viewModel.getActTotalAmount()
                    viewModelActTotalAmount = viewModel.getActTotalAmount();
                }
                updateLiveDataRegistration(8, viewModelActTotalAmount);

                if (viewModelActTotalAmount != null) {
                    // read viewModel.getActTotalAmount().getValue()
                    viewModelActTotalAmountGetValue = viewModelActTotalAmount.getValue();
                }
            }
        // Retry button, id 9, a StateFlow. A true value shows the button; false or a null flow
        // hides it.
        if ((dirtyFlags & 0x18200L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsShowRetryBtn = null;
                boolean viewModelIsShowRetryBtnBoxingGetValue1 = false;

                if (viewModel != null) {
                    // read viewModel.isShowRetryBtn()
                    viewModelIsShowRetryBtn = viewModel.isShowRetryBtn();
                }
                // Observes the StateFlow under slot 9 in the same way as the LiveData slots,
                // replacing any earlier flow registered there.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelIsShowRetryBtn);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowRetryBtn().getValue())
                viewModelIsShowRetryBtnBoxingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRetryBtn != null ? viewModelIsShowRetryBtn.getValue() : null);
            if((dirtyFlags & 0x18200L) != 0) {
                if(viewModelIsShowRetryBtnBoxingGetValue1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowRetryBtn().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShowRetryBtnBoxingGetValueViewVISIBLEViewGONE = ((viewModelIsShowRetryBtnBoxingGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Order list, id 10. The mask 0x1b400 also includes the activity list (0x2000) and
        // invitation detail (0x1000) bits, because the empty layout depends on all three. A change
        // in either of those still reads the orders again here.
        if ((dirtyFlags & 0x1b400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<com.vellara.driver.bean.OrderData>> viewModelOrderList = null;

                if (viewModel != null) {
                    // read viewModel.getOrderList()
                    viewModelOrderList = viewModel.getOrderList();
                }
                updateLiveDataRegistration(10, viewModelOrderList);

                if (viewModelOrderList != null) {
                    // read viewModel.getOrderList().getValue()
                    viewModelOrderListGetValue = viewModelOrderList.getValue();
                }

            // 0x400000000 marks a non-null list for the order views, and 0x200000000 marks a null
            // one. This is done only for the 0x18400 case, since the order views do not depend on
            // the activity data.
            if ((dirtyFlags & 0x18400L) != 0) {
                // read viewModel.getOrderList().getValue() != null
                viewModelOrderListGetValueNotNull = viewModelOrderListGetValue != null;
                if(viewModelOrderListGetValueNotNull) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                // read viewModel.getOrderList().getValue() == null
                viewModelOrderListGetValueIsNull = viewModelOrderListGetValue == null;
            // 0x4000000000 means a null list and 0x2000000000 means a non-null one. The second of
            // these gates the size-equals-zero check used by the empty layout.
            if((dirtyFlags & 0x1b400L) != 0) {
                if(viewModelOrderListGetValueIsNull) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        // Maximum activity amount text, id 11; a null value clears the text.
        if ((dirtyFlags & 0x18800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActMaximumTotalAmount = null;

                if (viewModel != null) {
                    // read viewModel.getActMaximumTotalAmount()
                    viewModelActMaximumTotalAmount = viewModel.getActMaximumTotalAmount();
                }
                updateLiveDataRegistration(11, viewModelActMaximumTotalAmount);

                if (viewModelActMaximumTotalAmount != null) {
                    // read viewModel.getActMaximumTotalAmount().getValue()
                    viewModelActMaximumTotalAmountGetValue = viewModelActMaximumTotalAmount.getValue();
                }
            }
        // Activity list, id 13. 0x100000000000 marks a non-null list and gates the size read
        // further down, and 0x80000000000 marks a null one.
        if ((dirtyFlags & 0x1a000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getActDataList()
                    viewModelActDataList = viewModel.getActDataList();
                }
                updateLiveDataRegistration(13, viewModelActDataList);

                if (viewModelActDataList != null) {
                    // read viewModel.getActDataList().getValue()
                    viewModelActDataListGetValue = viewModelActDataList.getValue();
                }

                // read viewModel.getActDataList().getValue() != null
                viewModelActDataListGetValueNotNull = viewModelActDataListGetValue != null;
            if((dirtyFlags & 0x1a000L) != 0) {
                if(viewModelActDataListGetValueNotNull) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
        }
        // Heat map visibility, id 14. A true value shows it; false or a null flow hides it.
        if ((dirtyFlags & 0x1c000L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelShowHotMap = null;
                boolean viewModelShowHotMapBoxingGetValue = false;

                if (viewModel != null) {
                    // read viewModel.getShowHotMap()
                    viewModelShowHotMap = viewModel.getShowHotMap();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelShowHotMap);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowHotMap().getValue())
                viewModelShowHotMapBoxingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHotMap != null ? viewModelShowHotMap.getValue() : null);
            if((dirtyFlags & 0x1c000L) != 0) {
                if(viewModelShowHotMapBoxingGetValue) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowHotMap().getValue()) ? View.VISIBLE : View.GONE
                viewModelShowHotMapBoxingGetValueViewVISIBLEViewGONE = ((viewModelShowHotMapBoxingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }
        // Sizes are read only when a branch bit says the list is not null, so size() is never
        // reached on a null list. Example: a list of 2 gives greater-than-zero true and is-zero
        // false; an empty list gives the reverse.
        boolean viewModelOrderListGetValueSizeGreaterThanZero = false;
        boolean viewModelOrderListGetValueSizeIsZero = false;
        if ((dirtyFlags & 0x2400000000L) != 0) {
                // read viewModel.getOrderList().getValue().size()
                int viewModelOrderListGetValueSize = (viewModelOrderListGetValue != null) ? viewModelOrderListGetValue.size() : 0;

                // read viewModel.getOrderList().getValue().size() > 0
                viewModelOrderListGetValueSizeGreaterThanZero = (dirtyFlags & 0x400000000L) != 0 && viewModelOrderListGetValueSize > 0;
                // read viewModel.getOrderList().getValue().size() == 0
                viewModelOrderListGetValueSizeIsZero = (dirtyFlags & 0x2000000000L) != 0 && viewModelOrderListGetValueSize == 0;
        }
        boolean viewModelActDataListGetValueSizeGreaterThanZero = false;
        int viewModelActDataListGetValueSize = 0;
        // Second-phase reads that depend on earlier branch results: the real-time type when work
        // status is true, and the activity list size when that list is not null.
        if ((dirtyFlags & 0x110000000000L) != 0) {
            if ((dirtyFlags & 0x10000000000L) != 0) {
                    // When the model is null, the holder from the first phase is reused, and
                    // safeUnbox falls back to its earlier value. The rest button therefore still
                    // sees a consistent real-time flag.
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDriverRealTimeBusinessType1 = (viewModel != null) ? viewModel.isDriverRealTimeBusinessType() : viewModelIsDriverRealTimeBusinessType;
                    updateLiveDataRegistration(0, viewModelIsDriverRealTimeBusinessType1);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDriverRealTimeBusinessType().getValue())
                    viewModelIsDriverRealTimeBusinessTypeBoxingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDriverRealTimeBusinessType1 != null ? viewModelIsDriverRealTimeBusinessType1.getValue() : viewModelIsDriverRealTimeBusinessTypeGetValue);
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelIsDriverRealTimeBusinessTypeBoxingGetValue1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // The list is read again here, so the size matches the holder currently registered in
            // slot 13. A null value counts as size 0.
            if ((dirtyFlags & 0x100000000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getActDataList()
                        viewModelActDataList = viewModel.getActDataList();
                    }
                    updateLiveDataRegistration(13, viewModelActDataList);

                    if (viewModelActDataList != null) {
                        // read viewModel.getActDataList().getValue()
                        viewModelActDataListGetValue = viewModelActDataList.getValue();
                    }

                    // read viewModel.getActDataList().getValue().size()
                    viewModelActDataListGetValueSize = (viewModelActDataListGetValue != null) ? viewModelActDataListGetValue.size() : 0;
                    // read viewModel.getActDataList().getValue().size() > 0
                    viewModelActDataListGetValueSizeGreaterThanZero = viewModelActDataListGetValueSize > 0;
            }
        }
        // read viewModel.getOrderList().getValue() != null && viewModel.getOrderList().getValue().size() > 0 ? View.VISIBLE : View.GONE
        int viewModelOrderListNotEmptyViewVISIBLEViewGONE = 0;
        // Order list views show only when the list is non-null and has at least one entry.
        // Example: null gives GONE, [] gives GONE, two orders give VISIBLE.
        if ((dirtyFlags & 0x18400L) != 0) {
            if (!viewModelOrderListGetValueNotNull) {
                viewModelOrderListGetValueSizeGreaterThanZero = false;
            }
            if(viewModelOrderListGetValueSizeGreaterThanZero) {
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000L;
            }
            viewModelOrderListNotEmptyViewVISIBLEViewGONE = ((viewModelOrderListGetValueSizeGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read viewModel.getOrderList().getValue() == null || viewModel.getOrderList().getValue().size() == 0
        boolean viewModelOrderListIsEmpty = false;
        // Orders count as empty when the list is null or has size 0. 0x100000 marks that case, and
        // it gates the activity list check for the empty layout.
        if ((dirtyFlags & 0x1b400L) != 0) {
            viewModelOrderListIsEmpty = viewModelOrderListGetValueIsNull || viewModelOrderListGetValueSizeIsZero;
            if(viewModelOrderListIsEmpty) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        // read viewModel.isDriverWorkStatus().getValue() && viewModel.isDriverRealTimeBusinessType().getValue() ? View.VISIBLE : View.GONE
        int mainRestBtnVisibility = 0;
        // The rest button shows only when the driver is working and the business type is
        // real-time. Example: working true with type true gives VISIBLE; working true with type
        // null gives GONE; working false gives GONE whatever the type.
        if ((dirtyFlags & 0x18041L) != 0) {
            boolean workingInRealTimeBusiness = viewModelIsDriverWorkStatusGetValue1 && viewModelIsDriverRealTimeBusinessTypeBoxingGetValue1;
            if(workingInRealTimeBusiness) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
            mainRestBtnVisibility = ((workingInRealTimeBusiness) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read viewModel.getActDataList().getValue() != null && viewModel.getActDataList().getValue().size() > 0 ? View.VISIBLE : View.GONE
        int actDataListIntViewVISIBLEViewGONE = 0;
        // The activity header and content show only for a non-null list with at least one entry. A
        // null list forces the size result to false even if an earlier read left it true.
        if ((dirtyFlags & 0x1a000L) != 0) {
            if (!viewModelActDataListGetValueNotNull) {
                viewModelActDataListGetValueSizeGreaterThanZero = false;
            }
            if(viewModelActDataListGetValueSizeGreaterThanZero) {
                    dirtyFlags |= 0x400000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000000L;
            }
            actDataListIntViewVISIBLEViewGONE = ((viewModelActDataListGetValueSizeGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean viewModelActDataListGetValueIsNull = false;
        // Runs only when the orders are empty. The activity list is read and registered again
        // under slot 13, then split into null (0x1000000000000) and non-null (0x800000000000).
        if ((dirtyFlags & 0x100000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<com.vellara.driver.bean.ActivityV2Bean>> viewModelActDataList1 = (viewModel != null) ? viewModel.getActDataList() : viewModelActDataList;
                updateLiveDataRegistration(13, viewModelActDataList1);

                if (viewModelActDataList1 != null) {
                    viewModelActDataListGetValue = viewModelActDataList1.getValue();
                }

                // read viewModel.getActDataList().getValue() == null
                viewModelActDataListGetValueIsNull = viewModelActDataListGetValue == null;
                if(viewModelActDataListGetValueIsNull) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
        }
        // read viewModel.getActDataList().getValue() == null || viewModel.getActDataList().getValue().size() == 0
        boolean viewModelActDataListIsEmpty = (dirtyFlags & 0x800000000000L) != 0
                && ((viewModelActDataListGetValue != null) ? viewModelActDataListGetValue.size() : viewModelActDataListGetValueSize) == 0;
        // The activity list counts as empty when it is null, or non-null with size 0. When the
        // orders are not empty, the result is forced to false, because the empty layout cannot
        // show then.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModelActDataListGetValueIsNull) {
                viewModelActDataListIsEmpty = true;
            }
        }
        else {
            viewModelActDataListIsEmpty = false;
        }
        // orders and activities are both empty
        if ((dirtyFlags & 0x1b400L) != 0) {
            // Combines both lists: 0x4000000 is set only when orders and activities are both
            // empty, and only then is the invitation detail consulted.
            if (!viewModelOrderListIsEmpty) {
                viewModelActDataListIsEmpty = false;
            }
            if(viewModelActDataListIsEmpty) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
        else {
            viewModelActDataListIsEmpty = false;
        }
        boolean viewModelInvitationActDetailGetValueIsNull = false;
        // The invitation detail flow, id 12, is read and registered only on passes where both
        // lists are empty. While either list has items, its value is not read.
        if ((dirtyFlags & 0x4000000L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<com.vellara.driver.bean.InvitationActivityDetailBean.DataBean> viewModelInvitationActDetail = null;

                if (viewModel != null) {
                    // read viewModel.getInvitationActDetail()
                    viewModelInvitationActDetail = viewModel.getInvitationActDetail();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelInvitationActDetail);

                // read viewModel.getInvitationActDetail().getValue() == null
                viewModelInvitationActDetailGetValueIsNull = ((viewModelInvitationActDetail != null) ? viewModelInvitationActDetail.getValue() : null) == null;
        }
        // the empty layout is shown only when orders, activities and the invitation detail are all missing
        int emptyOrderLayoutVisibility = 0;
        // Example: orders [], activities null, detail null gives VISIBLE. The same lists with a
        // non-null detail give GONE, and any activity entry gives GONE without reading the detail
        // at all.
        if ((dirtyFlags & 0x1b400L) != 0) {
            if (!viewModelActDataListIsEmpty) {
                viewModelInvitationActDetailGetValueIsNull = false;
            }
            if(viewModelInvitationActDetailGetValueIsNull) {
                    dirtyFlags |= 0x4000000000000L;
            }
            else {
                    dirtyFlags |= 0x2000000000000L;
            }
            emptyOrderLayoutVisibility = ((viewModelInvitationActDetailGetValueIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x1a000L) != 0) {
            // Both activity views share one visibility, computed from the activity list alone.
            this.actContentView.setVisibility(actDataListIntViewVISIBLEViewGONE);
            this.actView.setVisibility(actDataListIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actTotalDetail, viewModelActTotalAmountGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actTotalPrice, viewModelActMaximumTotalAmountGetValue);
        }
        // Click wiring. Statistics handles income, incomeTips, statisticsIcon, orderCnt and
        // orderCntTips; the order listener handles myOrder and myOrderTips; the activity listener
        // handles active and mainActiveRight.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.active.setOnClickListener(viewModelActClickViewModel);
            this.driverIcon.setOnClickListener(viewModelDriverIconClick);
            this.income.setOnClickListener(viewModelStatisticsClickViewModel);
            this.incomeTips.setOnClickListener(viewModelStatisticsClickViewModel);
            this.mainActiveRight.setOnClickListener(viewModelActClickViewModel);
            this.mainLlInviteAct.setOnClickListener(viewModelOpenInviteDriverClickViewModel);
            // The included layouts get the model only in this block, so they switch models
            // together with this binding.
            mainServiceTime.setViewModel(viewModel);
            mainServiceTimeNormal.setViewModel(viewModel);
            this.statisticsIcon.setOnClickListener(viewModelStatisticsClickViewModel);
            this.myOrder.setOnClickListener(viewModelOrderClickViewModel);
            this.myOrderTips.setOnClickListener(viewModelOrderClickViewModel);
            this.orderCnt.setOnClickListener(viewModelStatisticsClickViewModel);
            this.orderCntTips.setOnClickListener(viewModelStatisticsClickViewModel);
            this.orderHall.setOnClickListener(viewModelOrderHallClickViewModel);
            this.wallet.setOnClickListener(viewModelWalletClickViewModel);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.btnRetry.setVisibility(viewModelIsShowRetryBtnBoxingGetValueViewVISIBLEViewGONE);
        }
        // The current orders list and the recent-order header always share one visibility.
        if ((dirtyFlags & 0x18400L) != 0) {
            this.currentServiceOrders.setVisibility(viewModelOrderListNotEmptyViewVISIBLEViewGONE);
            this.mainRecentOrder.setVisibility(viewModelOrderListNotEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1b400L) != 0) {
            this.emptyOrderLayout.setVisibility(emptyOrderLayoutVisibility);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.heatmap.setVisibility(viewModelShowHotMapBoxingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.income, viewModelIncomeGetValue);
        }
        // Rest button visibility is written whenever work status (id 6) or the real-time type
        // changes.
        if ((dirtyFlags & 0x18041L) != 0) {
            this.mainRestBtn.setVisibility(mainRestBtnVisibility);
        }
        // The state button is written by three separate masks, for background, text and
        // visibility, so each of them updates independently of the others.
        if ((dirtyFlags & 0x18010L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mainStateBtn, mainStateBtnBackground);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainStateBtn, mainStateBtnText);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.mainStateBtn.setVisibility(viewModelIsDriverRealTimeBusinessTypeBoxingGetValueViewVISIBLEViewGONE);
        }
        // The tip text and its visibility come from the same value, so they are written together.
        if ((dirtyFlags & 0x18004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myOrderTips, viewModelMyOrderTipsGetValue);
            this.myOrderTips.setVisibility(viewModelMyOrderTipsGetValueEquals0View);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCnt, viewModelOrderCntGetValue);
        }
        // The children run last, after they have received the model above. Their pending bindings
        // are applied in the same pass rather than waiting for a separate frame.
        executeBindingsOn(mainServiceTimeNormal);
        executeBindingsOn(mainServiceTime);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that the click is forwarded to. It is set only through setValue during
         * executeBindings.
         */
        private com.vellara.driver.viewmodel.MainViewModel value;
        /**
         * Returns this listener only for a non-null model, and null otherwise. The caller passes
         * that result straight to setOnClickListener, so a null model detaches the handler instead
         * of leaving one attached that points at nothing.
         */
        public OnClickListenerImpl setValue(@Nullable com.vellara.driver.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's statistics handler; used on the income,
            // order count and statistics icon views.
            this.value.onStatisticsClick(arg0); 
        }
    }
    /**
     * Forwards clicks from myOrder and myOrderTips to the model's order handler, with the same
     * null contract on setValue.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.MainViewModel value;
        public OnClickListenerImpl3 setValue(@Nullable com.vellara.driver.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOrderClick(arg0); 
        }
    }
    /**
     * Forwards clicks on orderHall to the model's order hall handler.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.MainViewModel value;
        public OnClickListenerImpl5 setValue(@Nullable com.vellara.driver.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOrderHallClick(arg0); 
        }
    }
    /**
     * Forwards clicks on active and mainActiveRight to the model's activity handler.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.MainViewModel value;
        public OnClickListenerImpl4 setValue(@Nullable com.vellara.driver.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActClick(arg0); 
        }
    }
    /**
     * Forwards clicks on driverIcon to the model's driver icon handler.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.MainViewModel value;
        public OnClickListenerImpl6 setValue(@Nullable com.vellara.driver.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDriverIconClick(arg0); 
        }
    }
    /**
     * Forwards clicks on wallet to the model's wallet handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.MainViewModel value;
        public OnClickListenerImpl1 setValue(@Nullable com.vellara.driver.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWalletClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mainLlInviteAct to the model's invite-driver handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.vellara.driver.viewmodel.MainViewModel value;
        public OnClickListenerImpl2 setValue(@Nullable com.vellara.driver.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpenInviteDriver(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
