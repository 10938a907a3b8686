package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellara.driver.BR;
import com.vellara.driver.R;

/**
 * Binds LoginStepTwoViewModel: loginPhoneNumber to the phone text, and leftSecond to the resend
 * text, which counts down while leftSecond is above 0 and calls onResendClick when tapped. Dirty
 * bits: 0x1 loginPhoneNumber, 0x2 leftSecond, 0x4 view model, 0x8 full invalidate.
 */
public class FragmentLoginStepTwoBindingImpl extends FragmentLoginStepTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.other, 6);
        sViewsWithIds.put(R.id.sms_code_one, 7);
        sViewsWithIds.put(R.id.sms_code_two, 8);
        sViewsWithIds.put(R.id.sms_code_three, 9);
        sViewsWithIds.put(R.id.sms_code_four, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnResendClickAndroidViewViewOnClickListener;

    public FragmentLoginStepTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentLoginStepTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.loginPhoneNumber.setTag(null);
        this.loginResend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((com.vellara.driver.viewmodel.LoginStepTwoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellara.driver.viewmodel.LoginStepTwoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.vellara.driver.viewmodel.LoginStepTwoViewModel viewModel = mViewModel;
        java.lang.String viewModelLoginPhoneNumberGetValue = null;
        java.lang.String loginResendText = null;
        OnClickListenerImpl viewModelOnResendClick = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::onResendClick
                    viewModelOnResendClick = (((mViewModelOnResendClickAndroidViewViewOnClickListener == null) ? (mViewModelOnResendClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnResendClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.loginPhoneNumber
                    viewModelLoginPhoneNumber = viewModel.getLoginPhoneNumber();
                }
                updateLiveDataRegistration(0, viewModelLoginPhoneNumber);
                if (viewModelLoginPhoneNumber != null) {
                    viewModelLoginPhoneNumberGetValue = viewModelLoginPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelLeftSecond = null;
                if (viewModel != null) {
                    // read viewModel.leftSecond
                    viewModelLeftSecond = viewModel.getLeftSecond();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLeftSecond);
                int viewModelLeftSecondGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftSecond != null ? viewModelLeftSecond.getValue() : null);
                // read viewModel.leftSecond > 0 ? @string/login_resend_countdown(viewModel.leftSecond) : @string/login_resend
                loginResendText = (viewModelLeftSecondGetValue > 0)
                    ? loginResend.getResources().getString(R.string.login_resend_countdown, viewModelLeftSecondGetValue)
                    : loginResend.getResources().getString(R.string.login_resend);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.loginPhoneNumber, viewModelLoginPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.loginResend.setOnClickListener(viewModelOnResendClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.loginResend, loginResendText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.vellara.driver.viewmodel.LoginStepTwoViewModel value;
        public OnClickListenerImpl setValue(com.vellara.driver.viewmodel.LoginStepTwoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResendClick(arg0);
        }
    }
}
