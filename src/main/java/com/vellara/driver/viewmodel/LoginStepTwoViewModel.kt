/*
 * Runs the second login step: it shows the phone number, checks the SMS code, limits code resends
 * with a countdown, and finishes login with a vehicle team. inputComplete sends the code to
 * saasSmsVerify. On success it stores the token and driver info, then either logs in directly with
 * the only team or shows a team picker whose choice goes to loginWithVehicleTeamId. That login
 * either calls loginSuccess on the previous step's view model or opens registration and returns to
 * step one. State is shared through the DriverManager flows, leftSecond, and pageState, which
 * every request sets to Loading and then to Success or Error.
 */
package com.vellara.driver.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vellara.driver.R
import com.vellara.driver.bean.LoginBean
import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.config.Constants
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.LoginStepTwoFragment
import com.vellara.driver.model.LoginModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.dialog.VehicleTeamSelectDialog
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.orhanobut.logger.Logger
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Step changes go through loginViewModel with safe calls, so the caller must assign it first or
 * those changes are silently skipped.
 */
class LoginStepTwoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Ticks leftSecond once a second. startCountDown replaces it, and stopCountDown and onCleared
     * cancel it.
     */
    private var timer: Timer? = null

    companion object {
        val TAG: String = LoginStepTwoViewModel::class.java.simpleName
        /**
         * Number of seconds that resend stays blocked. For example, leftSecond starts at 60 and
         * reaches 0 after about 60 ticks.
         */
        const val RESENT_INTERVAL = 60
        /**
         * Milliseconds to wait after opening registration before switching back to step one.
         */
        const val STEP_STATE_DELAY = 100L
    }

    //电话号码
    val loginPhoneNumber = MutableLiveData<String>()

    //倒计时秒数
    var leftSecond = MutableStateFlow(0)

    //上一个step的viewModel
    var loginViewModel: LoginViewModel? = null

    /**
     * Kept in a field so the team listener can close the dialog after a choice. Each
     * openTeamSelectDig call replaces it.
     */
    var teamSelectDlg: VehicleTeamSelectDialog? = null


    init {
        //初始化电话号码 首先也是 和区号 一块设置的
        launchCatch(viewModelScope) {
            // Each phone emission rebuilds the text from both flows. For example, area code 86 and
            // phone 13800000000 give "+86 13800000000". A null or empty phone sends the previous
            // step back to step one.
            DriverManager.phoneNumber.collect {
                loginPhoneNumber.value = "+${DriverManager.areaCode.value} ${DriverManager.phoneNumber.value}"
                if (it.isNullOrEmpty()) {
                    loginViewModel?.loginStepState?.value = LoginViewModel.LoginStepState.LOGIN_STEP_ONE
                }
            }
        }

        //监听区号变化
        launchCatch(viewModelScope) {
            // A change to either flow refreshes the shown number, so the area code gets its own
            // collector.
            DriverManager.areaCode.collect {
                loginPhoneNumber.value = "+${DriverManager.areaCode.value} ${DriverManager.phoneNumber.value}"
            }
        }
    }


    //开始倒计时
    fun startCountDown() {
        // Cancels any running ticker so repeated starts never leave two timers decrementing at
        // once.
        timer?.cancel()
        timer = Timer()
        leftSecond.value = RESENT_INTERVAL
        // Runs on the Timer thread, starting at once and then every 1000 ms. It reads the value,
        // then posts the decrement to Main. Once the value reaches 0, stopCountDown cancels this
        // same timer.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val value = leftSecond.value
                if (value > 0) {
                    launchCatch(viewModelScope, Dispatchers.Main) {
                        leftSecond.value = value - 1
                    }
                } else {
                    stopCountDown()
                }

            }
        }, 0, 1000)
    }

    /**
     * 倒计时期间重新发送不可点
     */
    suspend fun countDown(fragment: LoginStepTwoFragment) {
        // Collection never ends, so this suspends for as long as the caller's coroutine lives.
        // Resend is enabled only when the value is 0 or less.
        leftSecond.collect { fragment.binding.loginResend.isEnabled = it <= 0 }
    }

    //停止倒计时
    fun stopCountDown() {
        // Can be called from the Timer thread, which is why the reset to 0 is posted to Main.
        timer?.cancel()
        timer = null
        launchCatch(viewModelScope, Dispatchers.Main) {
            leftSecond.value = 0
        }
    }

    /**
     * 获取到完整的验证码之后开始smsVerify
     */
    fun inputComplete(context: Context, smsCode: String) {
        Logger.t(TAG).d("inputComplete $smsCode")
        // Builds the request body for saasSmsVerify. A missing phone or area code is sent as an
        // empty string.
        val requestParams = linkedMapOf<String, Any>()
        requestParams["phone"] = DriverManager.phoneNumber.value ?: ""
        requestParams["areaCode"] = DriverManager.areaCode.value ?: ""
        requestParams["smsCode"] = smsCode
        requestParams["tenantId"] = Constants.TENANT_ID
        pageState.value = PageState.Loading

        LoginModel.instance.saasSmsVerify(requestParams, object : ResponseCallback<LoginBean>(this) {
            override fun onSuccess(result: LoginBean) {
                Logger.d("smsVerify success")
                // Only code 200 counts as success. Any other code shows the server's message.
                if (result.code == 200) {
                    pageState.value = PageState.Success
                    //设置token
                    DriverManager.token.value = result.data?.token
                    // When there are no driver records, the registration page opens, but the token
                    // set above stays stored.
                    if (result.data?.driverInfos.isNullOrEmpty()) {
                        H5Helper.openRegister()
                    } else {
                        //设置driverInfo
                        DriverManager.driverInfo.value = result.data?.driverInfos?.get(0)
                        //账号下就一个车队，不弹出车队选择框，直接登录
                        if (result.data?.driverInfos == null || result.data?.driverInfos!!.size <= 1) {
                            val vehicleTeamId = result.data?.driverInfos?.get(0)?.vehicleTeam?.vehicleTeamId
                            loginWithVehicleTeamId(vehicleTeamId)
                        } else {
                            openTeamSelectDig(context, result.data?.driverInfos)
                        }
                    }
                } else {
                    pageState.value = PageState.Error
                    ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                Logger.d("smsVerify fail $msg")
                pageState.value = PageState.Error
                ToastUtil.show(msg)
            }
        })
    }

    fun openTeamSelectDig(context: Context, driverInfos: List<LoginBean.DriverInfo>?) {
        if (driverInfos.isNullOrEmpty()) {
            Logger.t(TAG).e("driverInfos is empty")
            ToastUtil.show(R.string.json_exception)
            return
        }
        // Maps team names to records, with a missing name becoming "". When two records share a
        // name, the later one wins, so that team appears only once in the picker.
        val teams = driverInfos.associateBy { driverInfo ->
            driverInfo.vehicleTeam?.vehicleTeamName ?: ""
        }
        val keys = teams.keys.toList()
        if (keys.isEmpty()) {
            Logger.t(TAG).e("vehicle is empty")
            ToastUtil.show(R.string.json_exception)
            return
        }
        teamSelectDlg = VehicleTeamSelectDialog(context, keys)
        teamSelectDlg!!.setListener(object : VehicleTeamSelectDialog.OnTeamChangeListener {
            // Maps the chosen name back to its record. If the record has no team id,
            // loginWithVehicleTeamId opens registration instead.
            override fun onCheckedChanged(team: String, index: Int) {
                teamSelectDlg?.closeDialog()
                Logger.t(TAG).d("select $team ${teams[team]} ")
                val vehicleTeamId = teams[team]?.vehicleTeam?.vehicleTeamId

                loginWithVehicleTeamId(vehicleTeamId)
            }
        })
        teamSelectDlg?.showDialog()
    }

    private fun loginWithVehicleTeamId(vehicleTeamId: String?) {
        // A null or empty team id skips the login request and opens registration.
        if (vehicleTeamId.isNullOrEmpty()) {
            H5Helper.openRegister()
        } else {
            val requestParams = linkedMapOf<String, Any>()
            requestParams["phone"] = DriverManager.phoneNumber.value ?: ""
            requestParams["areaCode"] = DriverManager.areaCode.value ?: ""
            requestParams["vehicleTeamId"] = vehicleTeamId
            requestParams["deviceId"] = DriverManager.deviceId.value
            pageState.value = PageState.Loading

            // Sends phone, area code, team id and device id. pageState stays Loading until a
            // callback runs.
            LoginModel.instance.login(requestParams, object : ResponseCallback<LoginBean>(this) {
                override fun onSuccess(result: LoginBean) {
                    Logger.d("login success")

                    if (result.code == 200) {
                        pageState.value = PageState.Success
                        //设置token
                        result.data?.token?.let {
                            DriverManager.token.value = it
                        }
                        if (result.data?.driverInfos?.firstOrNull() == null) {
                            ToastUtil.show(R.string.json_exception)
                        } else {
                            //将decimalScale不可信值进行补救
                            val decimalScale = result.data!!.driverInfos!![0]?.vehicleTeam?.decimalScale ?: 0
                            // A missing, zero or negative decimalScale becomes 2. For example, 3
                            // stays 3 and 0 becomes 2.
                            result.data!!.driverInfos!![0].vehicleTeam?.decimalScale = if (decimalScale > 0) decimalScale else 2
                            //设置driverInfo
                            DriverManager.driverInfo.value = result.data!!.driverInfos!![0]
                            //将在线服务设置为当前team的号码
                            DriverManager.servicePhone.value = result.data!!.driverInfos!![0]?.vehicleTeam?.serviceOnline ?: ""

                            //login成功的判断条件 [车队审批] [司机审批]
                            if (DriverManager.driverInfo.value?.vehicleTeam?.approvalType == 2
                                || DriverManager.driverInfo.value?.vehicleTeam?.approvalCode == 1) {
                                // Reached when the stored team has approvalType 2 or approvalCode
                                // 1. Otherwise the registration page opens.
                                loginViewModel?.loginSuccess()
                            } else {
                                //进入注册流程，延时后回到第一步
                                H5Helper.openRegister()

                                // Runs on Main after STEP_STATE_DELAY milliseconds and then
                                // returns the flow to step one.
                                launchCatch(viewModelScope, Dispatchers.Main) {
                                    delay(STEP_STATE_DELAY)
                                    loginViewModel?.loginStepState?.value = LoginViewModel.LoginStepState.LOGIN_STEP_ONE
                                }
                            }
                        }
                    } else {
                        pageState.value = PageState.Error
                        ToastUtil.show(result.message)
                    }
                }

                override fun onFailed(msg: String) {
                    pageState.value = PageState.Error
                    Logger.d("login fail $msg")
                    ToastUtil.show(msg)
                }
            })
        }
    }

    fun onResendClick(view: View) {
        // Ignores clicks while the countdown is above 0.
        if (leftSecond.value != 0) {
            return
        }
        val requestParams = linkedMapOf<String, Any?>()
        requestParams["areaCode"] = DriverManager.areaCode.value ?: ""
        requestParams["phone"] = DriverManager.phoneNumber.value ?: ""
        requestParams["tenantId"] = Constants.TENANT_ID
        pageState.value = PageState.Loading

        // Requests a new SMS code. Success only clears the loading state, and a non-200 code shows
        // the server message.
        LoginModel.instance.getSaasVerify(requestParams, object : ResponseCallback<ResponseBean>(this) {
            override fun onSuccess(result: ResponseBean) {
                if (result.code == 200) {
                    pageState.value = PageState.Success
                } else {
                    pageState.value = PageState.Error
                    ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                pageState.value = PageState.Error
                ToastUtil.show(msg)
            }
        })
        // Starts the countdown right after sending, without waiting for the callback, so it runs
        // even if the request fails.
        startCountDown()
    }

    override fun onCleared() {
        super.onCleared()

        // Stops the TimerTask so it no longer posts updates into the cleared view model's scope.
        timer?.cancel()
        timer = null
    }
}
