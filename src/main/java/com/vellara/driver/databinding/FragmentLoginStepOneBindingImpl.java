package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellara.driver.BR;
import com.vellara.driver.R;

/**
 * Binds LoginStepOneViewModel: phoneNum two-way to the phone field (with afterPhoneNumChange after
 * each edit), clearBtnVisible to the clear button, countryCode to the area code text, userChecked
 * two-way to the agreement box, and the click handlers. Dirty bits: 0x1 phoneNum, 0x2
 * clearBtnVisible, 0x4 countryCode, 0x8 view model, 0x10 full invalidate.
 */
public class FragmentLoginStepOneBindingImpl extends FragmentLoginStepOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_step_one_title, 6);
        sViewsWithIds.put(R.id.user_agreement, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnNextClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnCountryCodeClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnClearBtnClickAndroidViewViewOnClickListener;
    @Nullable
    private AfterTextChangedImpl mViewModelAfterPhoneNumChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    private InverseBindingListener loginAgreeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.userChecked = loginAgree.isChecked()
            boolean callbackArg_0 = loginAgree.isChecked();
            com.vellara.driver.viewmodel.LoginStepOneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setUserChecked(callbackArg_0);
            }
        }
    };
    private InverseBindingListener loginPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.phoneNum.setValue(loginPhone text)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPhone);
            com.vellara.driver.viewmodel.LoginStepOneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNum = viewModel.getPhoneNum();
                if (viewModelPhoneNum != null) {
                    viewModelPhoneNum.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentLoginStepOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLoginStepOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.loginAgree.setTag(null);
        this.loginClear.setTag(null);
        this.loginCountryCode.setTag(null);
        this.loginNext.setTag(null);
        this.loginPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.vellara.driver.viewmodel.LoginStepOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.LoginStepOneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
            case 2 :
                return onChangeViewModel(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vellara.driver.viewmodel.LoginStepOneViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneNumGetValue = null;
        int viewModelClearBtnVisibleViewVISIBLEViewGONE = 0;
        java.lang.String countryCodeText = null;
        boolean viewModelUserChecked = false;
        OnClickListenerImpl viewModelOnNextClick = null;
        OnClickListenerImpl1 viewModelOnCountryCodeClick = null;
        OnClickListenerImpl2 viewModelOnClearBtnClick = null;
        AfterTextChangedImpl viewModelAfterPhoneNumChange = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userChecked
                    viewModelUserChecked = viewModel.getUserChecked();
                    // read viewModel::onNextClick, ::onCountryCodeClick, ::onClearBtnClick, ::afterPhoneNumChange
                    viewModelOnNextClick = (((mViewModelOnNextClickAndroidViewViewOnClickListener == null) ? (mViewModelOnNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnNextClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnCountryCodeClick = (((mViewModelOnCountryCodeClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCountryCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCountryCodeClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClearBtnClick = (((mViewModelOnClearBtnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClearBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClearBtnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelAfterPhoneNumChange = (((mViewModelAfterPhoneNumChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mViewModelAfterPhoneNumChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mViewModelAfterPhoneNumChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNum = null;
                if (viewModel != null) {
                    // read viewModel.phoneNum
                    viewModelPhoneNum = viewModel.getPhoneNum();
                }
                updateLiveDataRegistration(0, viewModelPhoneNum);
                if (viewModelPhoneNum != null) {
                    viewModelPhoneNumGetValue = viewModelPhoneNum.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelClearBtnVisible = null;
                if (viewModel != null) {
                    // read viewModel.clearBtnVisible
                    viewModelClearBtnVisible = viewModel.getClearBtnVisible();
                }
                updateLiveDataRegistration(1, viewModelClearBtnVisible);
                // read viewModel.clearBtnVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelClearBtnVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearBtnVisible != null ? viewModelClearBtnVisible.getValue() : null)
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.MutableLiveData<com.vellara.driver.ui.dialog.CountryCodeDialog.CountryCode> viewModelCountryCode = null;
                if (viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                updateLiveDataRegistration(2, viewModelCountryCode);
                // read viewModel.countryCode.getValue() == CountryCode.COUNTRY_CODE_HK ? "+852" : "+86"
                countryCodeText = ((viewModelCountryCode != null ? viewModelCountryCode.getValue() : null) == com.vellara.driver.ui.dialog.CountryCodeDialog.CountryCode.COUNTRY_CODE_HK)
                    ? "+852"
                    : "+86";
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.loginAgree, viewModelUserChecked);
            this.loginClear.setOnClickListener(viewModelOnClearBtnClick);
            this.loginCountryCode.setOnClickListener(viewModelOnCountryCodeClick);
            this.loginNext.setOnClickListener(viewModelOnNextClick);
            TextViewBindingAdapter.setTextWatcher(this.loginPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterPhoneNumChange, loginPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.loginAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, loginAgreeandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.loginClear.setVisibility(viewModelClearBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.loginCountryCode, countryCodeText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.loginPhone, viewModelPhoneNumGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.vellara.driver.viewmodel.LoginStepOneViewModel value;
        public OnClickListenerImpl setValue(com.vellara.driver.viewmodel.LoginStepOneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.vellara.driver.viewmodel.LoginStepOneViewModel value;
        public OnClickListenerImpl1 setValue(com.vellara.driver.viewmodel.LoginStepOneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCountryCodeClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.vellara.driver.viewmodel.LoginStepOneViewModel value;
        public OnClickListenerImpl2 setValue(com.vellara.driver.viewmodel.LoginStepOneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearBtnClick(arg0);
        }
    }
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        private com.vellara.driver.viewmodel.LoginStepOneViewModel value;
        public AfterTextChangedImpl setValue(com.vellara.driver.viewmodel.LoginStepOneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterPhoneNumChange(arg0);
        }
    }
}
