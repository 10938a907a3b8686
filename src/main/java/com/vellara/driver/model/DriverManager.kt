/*
 * Holds the driver app's process-wide session and order state as mutable flows and plain fields,
 * and mirrors part of it to DataStore. initDriver must run first: it sets the application used by
 * every DataStore call, blocks while the saved login data is read into fresh flow instances, then
 * starts IO collectors that write later changes back. loadServiceTimeFromDisk does the same for
 * work hours and user config. logout resets the in-memory values, stops services and playback, and
 * clears the store.
 */
package com.vellara.driver.model

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.vellara.driver.bean.DistrictBean
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.VellaraLatLng
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.bean.LoginBean
import com.vellara.driver.bean.PortResponseBean
import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.bean.UserInfoBean
import com.vellara.driver.bean.UserModelBean
import com.vellara.driver.bean.VehicleTypeBean
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.DataStoreUtil
import com.vellara.driver.util.tts.ExoPlayerUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

/**
 * The flow fields are var, so the loaders swap in new instances; a collector that captured an
 * earlier instance keeps watching that one.
 */
object DriverManager {

    const val TAG = "DriverManager"

    // application对象
    lateinit var application: Application

    // 定位记录队列
    var locationRecordList: ConcurrentLinkedQueue<LocationBean> = ConcurrentLinkedQueue()

    // 当前定位
    var currentLocation: MutableStateFlow<LocationBean?> = MutableStateFlow(null)

    // 是否已登录 -本地登录状态
    var loginState = MutableStateFlow(false)

    // 国家代码
    var areaCode = MutableStateFlow<String?>(null)

    // 手机号码
    var phoneNumber = MutableStateFlow<String?>(null)

    // 登录token
    var token = MutableStateFlow<String?>(null)

    // 司机信息
    var driverInfo = MutableStateFlow<LoginBean.DriverInfo?>(null)

    // 上班开始时间
    var serviceStartTime = MutableStateFlow("00:00")

    // 上班结束时间
    var serviceEndTime = MutableStateFlow("23:59")

    // 设备ID
    var deviceId = MutableStateFlow("")

    // 禁止访问的响应事件
    var forbidden = MutableSharedFlow<ResponseBean>()

    // 是否在其他设备登录
    var isLoginOther = MutableStateFlow(false)

    // app是否在后台运行
    var appInBackground = MutableStateFlow(false)

    // 司机工作状态 false下班，true 上班
    val driverWorkStatus = MutableStateFlow(false)

    // 用户配置
    var userModelConfig = MutableStateFlow<UserModelBean.Data?>(null)

    var driverUserInfo = MutableStateFlow<UserInfoBean.Data?>(null)

    // 是否实时业务
    var isDriverRealTimeBusinessType = MutableStateFlow(true)

    //司机当前的订单状态
    var currentOrderState = MutableStateFlow("")

    //司机当前的订单ID
    var currentOrderId = MutableStateFlow(0L)

    //当前进行中订单的目的地修改次数
    val currentOrderDestinationChangeCount = MutableStateFlow(0)

    //当前接的预约单的订单id
    var acceptedAppointmentOrderId = MutableStateFlow(0L)

    //当前接的实时单的订单id
    var realTimeOrderId = MutableStateFlow(0L)

    // 当前订单详情数据
    var currentOrderDetail: DriverOrderBean.Data? = null

    //指定设备的订单Id
    var targetDeviceOrderId = 0L

    //指定设备的订单状态
    var targetDeviceOrderStatus = MutableStateFlow<String?>(null)

    // 当前已选中的通关口岸
    var selectedClearancePort: PortResponseBean.PortBean? = null

    // 订单进入处理页面的状态
    var isGoProcessOrder = false

    // 正在推送订单状态改变的标记
    var isOrderStatusPushing = false

    //当前接的接/转单的订单ID
    val relayOrderId = MutableSharedFlow<Long>(replay = 1)

    //当前接的接/转单的订单取消状态
    var relayOrderCancelStatus = MutableStateFlow<String?>(null)

    // 是否显示多次取消提示弹窗
    var isShowMoreOneCancelDialog = MutableStateFlow(false)

    //当前接的接/转单的乘客电话
    val relayPassengerPhone = MutableStateFlow<String?>(null)

    // 接/转单挂断通话后进入订单完结页面
    var isRelayOrderCompletePage = false

    //司机当前的中心点
    val driverCenterPoint = MutableStateFlow<VellaraLatLng?>(null)

    //客服服务号码
    var servicePhone = MutableStateFlow("")

    //当前在线订单心跳间隔
    val orderHeartbeatIntervalMillis = MutableStateFlow(10 * 1000L)

    //当前在线无订单心跳间隔
    val noOrderHeartbeatIntervalMillis = MutableStateFlow(10 * 1000L)

    //当前语音上传文件失败的map
    val uploadAudioFileFailMap = ConcurrentHashMap<String, Long>()

    // 临时记录本地所有选择的可服务区域集合
    var selectedDistrictSetTemporaryData: Set<DistrictBean>? = null

    //车型服务类型列表
    val vehicleTypeList = MutableStateFlow<List<VehicleTypeBean>?>(null)

    //城市ID
    val driverCityId = MutableStateFlow<String?>(null)

    // webview是否不可后退缓存
    var isWebViewCantBack = false

    //未读的消息数量
    val unreadMsgCount = MutableStateFlow(0)

    //是否已经检查过版本更新
    var isCheckedVersion = false

    //所有区域地址列表
    val allDistrictsList = MutableStateFlow<List<DistrictBean>?>(null)

    //是否显示定位异常弹窗
    val showLocationErrorDialog = MutableStateFlow(false)

    // 本次定位失败
    var isLocationError = false

    // 定位流程是否已经启动
    var isLocationStarted = false

    /**
     * Must be called before anything that touches DataStore, since every read and write here goes
     * through the application set first. runBlocking holds the calling thread until the stored
     * values are loaded and the persistence collectors are launched, so state is restored when
     * this returns.
     */
    fun initDriver(application: Application) {
        DriverManager.application = application
        runBlocking {
            loadDataFromDisk()
            addDataListener()
        }
        // This collector lives as long as appGlobalScope and logs every order id change, starting
        // with the current value that StateFlow hands to a new collector.
        appGlobalScope.launch {
            currentOrderId.collect { orderId ->
                Log.d("当前订单id", orderId.toString())
            }
        }
    }

    /**
     * 程序启动 从本地磁盘文件加载数据
     */
    private suspend fun loadDataFromDisk() {
        // 登录状态
        loginState = MutableStateFlow(
            DataStoreUtil.getBoolean(
                application, "loginState", false
            ).first()
        )
        Log.d(TAG, "load loginState ${loginState.value}")

        //客服电话
        servicePhone = MutableStateFlow(
            DataStoreUtil.getString(
                DriverManager.application,
                "servicePhone",
                ""
            ).first()
        )
        Log.d(TAG, "load areaCode ${areaCode.value}")

        // 国家代码
        areaCode = MutableStateFlow(
            DataStoreUtil.getString(
                DriverManager.application,
                "areaCode", ""
            ).first()
        )
        Log.d(TAG, "load areaCode ${areaCode.value}")

        // 电话号码
        phoneNumber = MutableStateFlow(
            DataStoreUtil.getString(
                DriverManager.application,
                "phoneNumber",
                ""
            ).first()
        )
        Log.d(TAG, "load phoneNumber ${phoneNumber.value}")

        // access_token
        token = MutableStateFlow(
            DataStoreUtil.getString(
                DriverManager.application,
                "token",
                ""
            ).first()
        )
        // The token itself is kept out of the log.
        Log.d(TAG, "load token")

        // 司机信息
        try {
            // Gson returns null for an empty stored string, so with nothing saved driverInfo
            // becomes null; malformed JSON throws into the catch, which also leaves it null.
            val jsonData = DataStoreUtil.getString(DriverManager.application, "driverInfo", "").first()
            driverInfo = MutableStateFlow(Gson().fromJson(jsonData, LoginBean.DriverInfo::class.java))
            Log.d(TAG, "load driverInfo ${driverInfo.value}")
        } catch (e: Exception) {
            driverInfo = MutableStateFlow(null)
            Log.d(TAG, "json parse error")
        }
    }

    /**************** 新增监听数据的改变 ********/

    // 初始化所有bean对象监听，使数据发生改变自动同步到本地
    private suspend fun addDataListener() {
        // Each collector uses drop(1) because a StateFlow first hands a new collector its current
        // value, the one just read from disk; without the drop every start would write it back.
        // StateFlow does not re-emit a value equal to the current one, so such assignments cause
        // no write.
        appGlobalScope.launch(Dispatchers.IO) {
            // loginState is written on every change, including false, unlike the string fields,
            // which skip empty values.
            loginState.drop(1).collect { value ->
                DataStoreUtil.setBoolean(DriverManager.application, "loginState", value)
            }
        }
        appGlobalScope.launch(Dispatchers.IO) {
            servicePhone.drop(1).collect { value ->
                if (!value.isNullOrEmpty()) {
                    // Empty values are not written, so resetting to "" never overwrites the stored
                    // number.
                    DataStoreUtil.setString(DriverManager.application, "servicePhone", value)
                }
            }
        }
        appGlobalScope.launch(Dispatchers.IO) {
            // AreaCodeSaver, PhoneNumberSaver and TokenSaver are FlowCollector objects, so their
            // write-if-non-empty logic is passed straight to collect.
            areaCode.drop(1).collect(AreaCodeSaver)
        }
        appGlobalScope.launch(Dispatchers.IO) {
            phoneNumber.drop(1).collect(PhoneNumberSaver)
        }
        appGlobalScope.launch(Dispatchers.IO) {
            token.drop(1).collect(TokenSaver)
        }
        appGlobalScope.launch(Dispatchers.IO) {
            // A null driverInfo, as set by logout, is not written.
            driverInfo.drop(1).collect { value ->
                if (value != null) {
                    DataStoreUtil.setString(DriverManager.application, "driverInfo", Gson().toJson(value))
                }
            }
        }
    }

    /**
     * Needs initDriver to have run, since it reads through application. Each call replaces the
     * three flows and launches fresh collectors on the new instances; collectors from an earlier
     * call stay on the replaced ones.
     */
    suspend fun loadServiceTimeFromDisk() {
        // 上班时间
        serviceStartTime = MutableStateFlow(
            DataStoreUtil.getString(
                DriverManager.application,
                "serviceStartTime", "00:00"
            ).first()
        )
        Log.d(TAG, "load serviceStartTime ${serviceStartTime.value}")

        // 下班时间
        serviceEndTime = MutableStateFlow(
            DataStoreUtil.getString(
                DriverManager.application,
                "serviceEndTime", "23:59"
            ).first()
        )
        Log.d(TAG, "load serviceEndTime ${serviceEndTime.value}")

        // Same parsing rule as driverInfo: an empty or unparsable stored string leaves
        // userModelConfig null.
        try {
            val jsonData = DataStoreUtil.getString(
                DriverManager.application,
                "userModelConfig",
                ""
            ).first()
            userModelConfig = MutableStateFlow(Gson().fromJson(jsonData, UserModelBean.Data::class.java))
            Log.d(TAG, "load userModelConfig ${userModelConfig.value}")
        } catch (e: Exception) {
            userModelConfig = MutableStateFlow(null)
            Log.d(TAG, "json parse error")
        }

        // Listeners attach only after the three flows are replaced, so they watch the instances
        // just loaded.
        addServiceTimeListener()
    }

    /**
     * Mirrors addDataListener for work hours and user config: each collector runs on
     * Dispatchers.IO in appGlobalScope and skips the replayed current value.
     */
    private suspend fun addServiceTimeListener() {
        appGlobalScope.launch(Dispatchers.IO) {
            // The "00:00" reset in logout is non-empty, so unlike the null resets it is written.
            serviceStartTime.drop(1).collect { value ->
                if (!value.isNullOrEmpty()) {
                    Log.d(TAG, "serviceBeginTime curr  $value")
                    DataStoreUtil.setString(DriverManager.application, "serviceStartTime", value)
                }
            }
        }
        appGlobalScope.launch(Dispatchers.IO) {
            serviceEndTime.drop(1).collect { value ->
                if (!value.isNullOrEmpty()) {
                    Log.d(TAG, "serviceEndTime curr  $value")
                    DataStoreUtil.setString(DriverManager.application, "serviceEndTime", value)
                }
            }
        }
        appGlobalScope.launch(Dispatchers.IO) {
            userModelConfig.drop(1).collect { value ->
                if (value != null) {
                    // Serialization errors are logged and swallowed, so the collector keeps
                    // running for later values instead of ending on the exception.
                    try {
                        val jsonData = Gson().toJson(value)
                        DataStoreUtil.setString(DriverManager.application, "userModelConfig", jsonData)
                    } catch (e: Exception) {
                        Log.d(TAG, "保存userModelConfig   $e")
                    }
                }
            }
        }
    }


    /**************** 重置所有数据 ********/
    fun logout() {
        // These assignments pass through the collectors launched earlier on IO threads, so each
        // reset is persisted asynchronously; null and empty strings are not written.
        loginState.value = false

        servicePhone.value = ""

        areaCode.value = null

        phoneNumber.value = null

        token.value = null

        driverInfo.value = null

        serviceStartTime.value = "00:00"

        serviceEndTime.value = "23:59"

        isLoginOther.value = false

        isLoginOther.value = false

        driverWorkStatus.value = false

        userModelConfig.value = null

        driverUserInfo.value = null

        isDriverRealTimeBusinessType.value = false

        currentOrderState.value = ""

        currentOrderId.value = 0L

        currentOrderDestinationChangeCount.value = 0

        acceptedAppointmentOrderId.value = 0L

        realTimeOrderId.value = 0L

        // targetDeviceOrderId is a plain Long, not a flow, so nothing observes this reset.
        targetDeviceOrderId = 0

        targetDeviceOrderStatus.value = null

        servicePhone.value = ""

        selectedClearancePort = null

        isOrderStatusPushing = false

        vehicleTypeList.value = null

        driverCityId.value = null

        isGoProcessOrder = false

        // relayOrderId replays its last value, so emitting 0 makes later subscribers receive 0
        // instead of the previous order id; tryEmit does not suspend and its result is ignored.
        relayOrderId.tryEmit(0)

        relayOrderCancelStatus.value = null

        relayPassengerPhone.value = null

        isRelayOrderCompletePage = false

        driverCenterPoint.value = null

        allDistrictsList.value = null

        isWebViewCantBack = false

        unreadMsgCount.value = 0

        // Background services, the warning timer and audio playback are stopped before the store
        // is wiped.
        DriverServiceManager.stopAllServices()

        DriverServiceManager.stopBackgroundWarningTimer()

        ExoPlayerUtil.stopPlay()

        // Blocks the caller until clearData completes, so logout returns only afterwards.
        runBlocking {
            DataStoreUtil.clearData(DriverManager.application)
        }
    }
}
