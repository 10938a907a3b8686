/*
 * Runs the first login screen, where a driver enters a phone number and picks a mainland or Hong
 * Kong country code. The shared DriverManager.areaCode flow sets the selected country;
 * getInitializationInfo can push a tenant default into that flow, and getVerify writes the
 * verified code and phone back to it. onNextClick checks the number format and the agreement flag,
 * then opens a sliding-button dialog whose activation runs getVerify. A successful result moves
 * the parent LoginViewModel to step two. The owner must set loginViewModel and userChecked from
 * outside, or the flow cannot advance.
 */
package com.vellara.driver.viewmodel

import android.app.Application
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vellara.driver.R
import com.vellara.driver.bean.InitializationInfoBean
import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.config.Constants
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.LoginModel
import com.vellara.driver.network.DisposablesImp
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.dialog.CountryCodeDialog
import com.vellara.driver.ui.dialog.LoginCheckDialog
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.StringUtils
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.orhanobut.logger.Logger
import id.ss564.lib.slidingbutton.SlidingButton

class LoginStepOneViewModel(application: Application) : BaseViewModel(application), DisposablesImp {
    companion object {
        val TAG: String = LoginStepOneViewModel::class.java.simpleName
    }

    /**
     * Only afterPhoneNumChange updates this flag, so clearing phoneNum alone does not change it.
     */
    val clearBtnVisible = MutableLiveData<Boolean>(false)
    var phoneNum: MutableLiveData<String> = MutableLiveData("");
    /**
     * Starts as mainland until the areaCode collector in init emits its first value.
     */
    var countryCode: MutableLiveData<CountryCodeDialog.CountryCode> =
        MutableLiveData(CountryCodeDialog.CountryCode.COUNTRY_CODE_CH);
    /**
     * Set by the owner. While it is null, a successful verification still stores the phone number,
     * but the step never advances.
     */
    var loginViewModel: LoginViewModel? = null
    /**
     * Must be true for onNextClick to open the dialog; nothing in this class sets it.
     */
    var userChecked: Boolean = false
    /**
     * Holds at most one dialog: onNextClick closes the previous one before replacing it, and
     * onCleared closes whatever is left.
     */
    var checkDialog: LoginCheckDialog? = null

    init {
        // Keep the selected country in sync with the stored area code
        viewModelScope.launchCatch {
            DriverManager.areaCode.collect {
                // Only "852" maps to Hong Kong. Any other value, such as "86", selects mainland.
                if (it == "852") {
                    countryCode.value = CountryCodeDialog.CountryCode.COUNTRY_CODE_HK
                } else {
                    countryCode.value = CountryCodeDialog.CountryCode.COUNTRY_CODE_CH
                }
            }
        }
    }

    fun onNextClick(view: View) {
        Logger.t(TAG).d("loginClick")
        // The format check runs first, and its rule depends on the selected code. A code that is
        // neither CH nor HK skips the format check.
        if (countryCode.value == CountryCodeDialog.CountryCode.COUNTRY_CODE_CH) {
            if (!StringUtils.phoneNumber(phoneNum.value)) {
                ToastUtil.show(R.string.phone_number_format_incorrect)
                return
            }
        } else if (countryCode.value == CountryCodeDialog.CountryCode.COUNTRY_CODE_HK) {
            if (!StringUtils.hkPhoneNumber(phoneNum.value)) {
                ToastUtil.show(R.string.phone_number_format_incorrect)
                return
            }
        }
        // The agreement flag is checked only after the number has passed its format check.
        if (!userChecked) {
            ToastUtil.show(R.string.login_stepOne_read_tips)
            return
        }
        checkDialog?.closeDialog()
        val context = view.context
        checkDialog = LoginCheckDialog(context)
        checkDialog!!.setOnStateChangeListener(object : SlidingButton.OnStateChangeListener {
            override fun onChange(active: Boolean) {
                Log.d(TAG, "onChange $active")
                // Only sliding to the active state sends a request; a change back to inactive does
                // nothing.
                if (active) {
                    viewModelScope.launchCatch {
                        getVerify()
                    }
                }
            }
        })
        checkDialog?.showDialog()
    }

    private fun getVerify() {
        val map = mutableMapOf<String, Any>()
        // This is the reverse of the init mapping: CH sends "86" and HK sends "852".
        if (countryCode.value == CountryCodeDialog.CountryCode.COUNTRY_CODE_CH) {
            map["areaCode"] = "86"
        } else if (countryCode.value == CountryCodeDialog.CountryCode.COUNTRY_CODE_HK) {
            map["areaCode"] = "852"
        }
        map["phone"] = phoneNum.value ?: ""
        map["tenantId"] = Constants.TENANT_ID
        pageState.value = PageState.Loading
        LoginModel.instance.getSaasVerify(map, object : ResponseCallback<ResponseBean>(this) {
            override fun onSuccess(result: ResponseBean) {
                Logger.d("getVerify success")
                // Both 200 and 1006 count as success. Any other code shows the server message and
                // leaves the dialog open for another attempt.
                if (result.code == 200 || result.code == 1006) {
                    pageState.value = PageState.Success
                    checkDialog?.closeDialog()
                    // Writing the verified code back to areaCode re-triggers the init collector,
                    // so countryCode matches what was sent.
                    DriverManager.areaCode.value = map["areaCode"] as String
                    DriverManager.phoneNumber.value = map["phone"] as String
                    // The parent screen observes this state. Setting it to step two is the only
                    // way this class moves the flow forward.
                    loginViewModel?.loginStepState?.value = LoginViewModel.LoginStepState.LOGIN_STEP_TWO
                } else {
                    pageState.value = PageState.Error
                    Logger.d(result)
                    ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                pageState.value = PageState.Error
                Logger.d("getVerify fail " + msg)
                ToastUtil.show(msg)
            }
        })
    }

    fun onCountryCodeClick(view: View) {
        val context = view.context
        val countryCodeDialog = CountryCodeDialog(context)
        countryCodeDialog.setCountryCodeChangeListener(object : CountryCodeDialog.OnCountryCodeClickListener {
            override fun onCountryCodeClick(countryCode: CountryCodeDialog.CountryCode) {
                // The qualifier is needed because the listener parameter has the same name as the
                // property.
                this@LoginStepOneViewModel.countryCode.value = countryCode
                countryCodeDialog.closeDialog()
            }
        })
        countryCodeDialog.showDialog()
    }

    fun onClearBtnClick(view: View) {
        Logger.t(TAG).d("onClearBtnClick")
        phoneNum.value = ""
    }

    fun afterPhoneNumChange(s: Editable) {
        // Reads phoneNum instead of the Editable, so it relies on phoneNum already holding the new
        // text.
        clearBtnVisible.value = phoneNum.value?.isNotEmpty() == true
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the dialog, which was built from a view's context, so it is not left showing
        // after the ViewModel is cleared.
        checkDialog?.closeDialog()
        checkDialog = null
    }

    fun onUserAgreementClick(view: View) {
        H5Helper.openUserAgreement()
    }

    fun onPrivacyClick(view: View) {
        H5Helper.openPrivacy()
    }

    fun onRecordingClick(view: View) {
        H5Helper.openRecording()
    }

    fun getInitializationInfo() {
        val map = mutableMapOf<String, Any>()
        map["tenantId"] = Constants.TENANT_ID
        LoginModel.instance.getInitializationInfo(map, object : ResponseCallback<InitializationInfoBean>(this) {
            override fun onSuccess(result: com.vellara.driver.bean.InitializationInfoBean) {
                Logger.d("getInitializationInfo success ${result.data}")
                if (result.code == 200) {
                    // A missing or empty default leaves the current area code and country
                    // selection unchanged.
                    if (result.data?.defaultAreaCode.isNullOrEmpty()) {
                        return
                    }
                    // The emitted value reaches the init collector, which switches to Hong Kong
                    // only for "852".
                    DriverManager.areaCode.tryEmit(result.data?.defaultAreaCode)
                } else {
                    Logger.d(result)
                }
            }

            override fun onFailed(msg: String) {
                // A failure marks the page as Error but shows no toast, unlike getVerify.
                pageState.value = PageState.Error
                Logger.d("getInitializationInfo fail $msg")
            }
        })
    }
}
