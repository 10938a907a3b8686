/*
 * Global entry point that stores the host Application, a main-thread Handler and the debug, tenant
 * and map settings. It then brings up logging, toasts, permission checks, crash handling and
 * driver state. init must run first: application and mainHandle throw IllegalStateException until
 * it has, and init sets the flag that launch checks. initSdk and initAliSdk are separate one-shot
 * steps guarded by flags, and both post their SDK setup to the main dispatcher on appGlobalScope.
 * Most settings are written through to Constants rather than held here.
 */
package com.vellara.driver.util

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.alibaba.ha.adapter.AliHaAdapter
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.Error
import com.vellara.driver.bean.VellaraResult
import com.vellara.driver.config.Constants
import com.vellara.driver.config.ServiceEnv
import com.vellara.driver.enums.MapType
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.tts.ExoPlayerUtil
import com.vellara.tencentfacesdk.FaceVerifyUtils
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.hjq.toast.style.WhiteToastStyle
import com.iflytek.tts.TtsManager
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object VellaraDriverHelper {
    private var _application: Application? = null
    /**
     * Throws IllegalStateException if read before init assigns _application, and every method that
     * passes application depends on this.
     */
    val application: Application get() = _application ?: error("Application has not been initialized yet")

    val isDebug: Boolean get() = _isDebug
    private var _isDebug: Boolean = false

    const val TAG = "VellaraDriver"

    /**
     * Thread id of whichever thread called init, captured with Process.myTid(); it stays -1 until
     * init runs.
     */
    val mainHandleID: Int get() = _mainHandleID
    private var _mainHandleID: Int = -1

    /**
     * Built on the main Looper, so posted work runs on the main thread no matter which thread init
     * ran on.
     */
    val mainHandle: Handler get() = _mainHandle ?:error("mainHandle has not been initialized yet")
    private var _mainHandle: Handler? = null

    val isBdt: Boolean
        get() = Constants.isBdt

    fun setIsBdt(isBdt: Boolean) {
        Constants.isBdt = isBdt
    }

    /** 订单详情的更新，供集成方订阅 */
    val ordersSharedFlow = MutableSharedFlow<DriverOrderBean.Data>()

    /**
     * Backed by Constants; init sets GOOGLE when isBdt is true and AMAP otherwise, and later
     * assignments overwrite that choice.
     */
    var mapType: MapType
    get() = Constants.mapType
    set(value) {
        Constants.mapType = value
    }
    fun init(application: Application, isDebug: Boolean, tenantId: String, isBdt: Boolean, appName: String, appIcon: Int, appFloatingWindowIcon: Int) {
        // Must come first because initGoogleKey and initSdkCommon read application, which throws
        // until this field is set.
        this._application = application
        initGoogleKey()
        this._isDebug = isDebug
        setTenantId(tenantId)
        setIsBdt(isBdt)
        this.mapType = if(isBdt) MapType.GOOGLE else MapType.AMAP
        Constants.appName = appName
        Constants.appIcon = appIcon
        Constants.appFloatingWindowIcon = appFloatingWindowIcon
        CrashHandler.register(application)
        _mainHandleID = Process.myTid()
        _mainHandle = Handler(Looper.getMainLooper())
        AppManager.instance.init(application)
        DriverManager.deviceId.tryEmit(DeviceIdUtil.getDeviceId(application))
        // Reset here so that a later initSdk call runs its one-shot setup again after each init.
        isSdkInit = false
        ExoPlayerUtil.init()
        initSdkCommon()
        // Set only after initSdkCommon returns, so launch still reports SDK_NOT_INIT if any
        // earlier step throws.
        isSaasSdkInit = true

        stopBackgroundLocationService()
    }

    private fun initGoogleKey() {
        val apiKey = AppUtils.getMetaDataString(this.application, "com.google.android.geo.API_KEY")
        // A missing meta-data entry is stored as an empty key instead of null.
        Constants.GOOGLE_MAP_KEY = apiKey ?: ""
    }

    //如果没有完整的定位权限,则停止定位服务
    private fun stopBackgroundLocationService() {
        if (!PermissionsUtils.haveFullLocationPermission()) {
            DriverServiceManager.stopLocationService()
        }
    }

    /**
     * 更改服务器地址
     */
    fun changeBaseUrl(name: ServiceEnv) = Constants.changeBaseUrl(name)

    /**
     * 设置租户id
     */
    fun setTenantId(tenantId: String) {
        Constants.tenantId = tenantId
    }

    /**
     * 初始化人脸识别
     */
    fun initFaceVerify(appId: String, license: String) {
        FaceVerifyUtils.init(appId, license)
    }

    fun initSdkCommon() {
        AliHaAdapter.getInstance().preStart(this.application)
        Logger.addLogAdapter(AndroidLogAdapter())
        DriverManager.initDriver(application)
        Toaster.init(application, WhiteToastStyle())
        XXPermissions.setCheckMode(false)
    }

    private var isAliSdkInit = false
    fun initAliSdk() {
        Logger.t("VellaraDriver").d("isAliSdkInit $isAliSdkInit")
        // isAliSdkInit is set right after the two coroutines are launched, not when they finish,
        // so a second call returns early even while HA setup is still pending.
        if (isAliSdkInit) return
        //appkey appSecret获取
        AliHelper.getAppKeySecret(application)
        appGlobalScope.launch(Dispatchers.Main) { AliHelper.initHa(application) }
        appGlobalScope.launch(Dispatchers.Main) { AliHelper.initManAnalytics(application) }
        isAliSdkInit = true
    }

    private var isSaasSdkInit = false
    private var isSdkInit = false
    fun initSdk() {
        Logger.t("VellaraDriver").d("initSdk $isSdkInit")
        if (isSdkInit) return
        // The flag is set before the TTS coroutine is launched, so repeat calls skip both the TTS
        // and the AMap privacy steps.
        isSdkInit = true

        appGlobalScope.launch(Dispatchers.Main) {
            //初始化科大讯飞语音播报sdk
            TtsManager.instance.initTts(application, "YOUR_IFLYTEK_APP_ID")
        } // 初始化语音播报

        updateAMapPrivacyAgree()

    }

    private fun updateAMapPrivacyAgree() {
        // Records privacy consent and disclosure for both the AMap search services and the map SDK
        // on the main thread.
        appGlobalScope.launch(Dispatchers.Main) {
            ServiceSettings.updatePrivacyAgree(application, true)
            ServiceSettings.updatePrivacyShow(application, true, true)
            MapsInitializer.updatePrivacyAgree(application, true)
            MapsInitializer.updatePrivacyShow(application, true, true)
        } // 更新高德隐私合规检查
    }

    interface LaunchCallback {
        fun callback(result: VellaraResult)
    }

    /**
     * 校验初始化状态、租户id和商户token，并回调结果
     */
    fun launch(activity: Activity, merchantToken: String, callBack: LaunchCallback? = null) {
        // The checks run in this order and only the first failure is reported; for example, an
        // uninitialized SDK with an empty token yields SDK_NOT_INIT.
        val code: Error? = when {
            !isSaasSdkInit -> Error.SDK_NOT_INIT
            Constants.TENANT_ID.isEmpty() -> Error.TENANT_ID_IS_EMPTY
            merchantToken.isEmpty() -> Error.MERCHANT_TOKEN_IS_EMPTY
            else -> null
        }
        if (code != null) {
                // The first argument is true with the error code on failure, and false with null
                // when every check passes; nothing is reported when callBack is null.
                callBack?.callback(VellaraResult(true, code))
            } else {
                callBack?.callback(VellaraResult(false, null))
        }
    }

    fun destroy() {
        // Clears only this flag, leaving settings, the handler and the other SDK flags in place,
        // so launch fails with SDK_NOT_INIT until init runs again.
        isSaasSdkInit = false
    }

}
