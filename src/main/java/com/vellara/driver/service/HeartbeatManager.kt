/*
 * Runs the driver app's periodic heartbeat: a java.util.Timer repeatedly sends the buffered
 * location records, the current position, permission flags and the current order to the server,
 * and each reply updates the order state kept in DriverManager. startHeartbeat chooses the timer
 * period from the with-order and no-order intervals and restarts the timer whenever that choice
 * changes; stopHeartbeat cancels the timer. A successful reply is compared with the locally held
 * order id, status and destination-change count. Any difference triggers an order-detail fetch
 * that clears a cancelled order, announces a destination change, or opens the page for the order's
 * state. Relay orders, the real-time offer page and hall bookings are refreshed from every reply
 * as well.
 */
package com.vellara.driver.service

import android.content.Intent
import android.os.Bundle
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.HeartbeatV2Bean
import com.vellara.driver.enums.BusinessType
import com.vellara.driver.enums.OrderState
import com.vellara.driver.enums.OrderTimeType
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.CommonModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.GrabRealTimeOrderActivity
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DataStoreUtil
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.tts.TtsUtils
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import java.util.Timer
import java.util.TimerTask
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * 心跳上报管理类 - 单例模式
 */
class HeartbeatManager private constructor() {
    /**
     * Holds the shared timer period and the single instance. Creation is lazy and synchronized, so
     * the first caller on any thread builds the instance exactly once.
     */
    companion object {
        /**
         * Timer period in milliseconds, defaulting to 10000 until the collector in startHeartbeat
         * assigns the chosen interval. The tick counter also adds this value to track time toward
         * the historical-record scan.
         */
        var HEARTBEAT_INTERVAL = 10000L
        private const val TAG = "LocationRecordManagerInter"

        /**
         * 获取HeartbeatManager单例实例
         *
         */
        val instance: HeartbeatManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HeartbeatManager()
        }
    }

    /**
     * 心跳是否已启动
     */
    var heartBeatStart = false

    /**
     * Milliseconds accumulated since the last historical audio record scan. Only the timer task
     * reads and resets it.
     */
    private var scanUpdateRecordTime = 0L
    /**
     * The current timer. It is replaced on each restart and nulled by stopHeartbeat.
     */
    private var mTimerHeartbeat: Timer? = null

    /**
     * Keeps the timer period in step with the order state. Each time the order id or either
     * interval changes, the combined flow yields one interval, and the timer is restarted only if
     * it is not running or the period differs.
     */
    fun startHeartbeat() {
        appGlobalScope.launchCatch(Dispatchers.Main) {
            combine(
                DriverManager.currentOrderId,
                DriverManager.orderHeartbeatIntervalMillis,
                DriverManager.noOrderHeartbeatIntervalMillis,
            ){ currentOrderId,orderHeartbeatInterval,noOrderHeartbeatInterval ->
                if (currentOrderId <= 0L) {
                    noOrderHeartbeatInterval
                }else{
                    orderHeartbeatInterval
                }
            }.collect {
                // heartBeatStart is cleared before the call because startHeartbeatLog returns
                // early while the flag is set. Without this, a changed interval would never
                // reschedule the timer.
                if (!heartBeatStart || HEARTBEAT_INTERVAL != it) {
                    heartBeatStart = false
                    HEARTBEAT_INTERVAL = it
                    startHeartbeatLog()
                }
            }
        }
    }
    /**
     * 启动心跳上报
     */
    internal fun startHeartbeatLog() {
        // When logged out, nothing is scheduled and heartBeatStart stays false. The next emission
        // from the collector retries, even if the interval is unchanged.
        if (!DriverManager.loginState.value) {
            return
        }
        if (heartBeatStart) {
            return
        }
        heartBeatStart = true
        // Any earlier timer is cancelled first, so two timers never report at once after a
        // restart.
        mTimerHeartbeat?.cancel()
        mTimerHeartbeat?.purge()
        mTimerHeartbeat = Timer()

        // The task runs immediately (0 delay) and then repeats on the Timer's own background
        // thread, at fixed delay, every HEARTBEAT_INTERVAL as it stood when the timer was
        // scheduled.
        mTimerHeartbeat?.schedule(object : TimerTask() {
            override fun run() {
                removeExcessLatLng()
                heartbeatLog()
                scanUpdateRecordTime += HEARTBEAT_INTERVAL
                // The threshold is 240000 ms. At 10000 ms per tick, the counter reaches 240000
                // after 24 ticks, which is not yet greater, so the scan runs on the 25th tick and
                // the counter restarts at 0.
                if (scanUpdateRecordTime > 4 * 60 * 1000) {
                    AudioRecordManager.instance.scanUploadHistoricalRecord()
                    scanUpdateRecordTime = 0
                }
            }
        }, 0L, HEARTBEAT_INTERVAL)
    }


    private fun removeExcessLatLng() {
        // Caps the buffer at 1000 entries before each send by polling from its head. With 1005
        // entries, the loop polls 5 times.
        if (DriverManager.locationRecordList.size > 1000) {
            val diff = DriverManager.locationRecordList.size - 1000
            for (index in 0 until diff) {
                DriverManager.locationRecordList.poll()
            }
        }
    }

    /**
     * Sends one heartbeat asynchronously and applies the reply. The timer task calls it on every
     * tick.
     */
    fun heartbeatLog() {
        appGlobalScope.launchCatch {
            // Takes a snapshot, so records added while the request is in flight are not lost. On
            // success, only the snapshotted entries are removed from the live buffer.
            val locationRecordList = DriverManager.locationRecordList.toList()
            val locationInfo = DriverManager.currentLocation.firstOrNull()
            val params = mutableMapOf<String,Any?>()
            params["locationList"] = locationRecordList// 定位记录
            params["appRunningStatus"] = if ((!DriverManager.appInBackground.first())) 1 else 0// 应用运行状态（ 1：前台 0：后台）
            // Without a known location, bearing, longitude and latitude are sent as empty strings
            // rather than omitted.
            params["bearing"] = locationInfo?.bearing ?: ""// 方向
            params["currentOrderId"] = DriverManager.currentOrderId.first()// 订单Id
            params["deviceId"] = DriverManager.deviceId.value// 设备ID
            params["driverId"] = DriverManager.driverInfo.value?.driver?.driverId ?: 0L// 司机id
            // The send time in milliseconds serves as the heartbeat id.
            params["heartbeatId"] = System.currentTimeMillis()// 心跳ID
            params["longitude"] = locationInfo?.longitude ?: "" // 经度
            params["latitude"] = locationInfo?.latitude ?: "" // 纬度
            params["positionStatus"] = if (PermissionsUtils.haveFullLocationPermission()) 1 else 0// 定位状态（ 1：开启 0:关闭）
            params["recordStatus"] = if (PermissionsUtils.checkPermissionsRecordAudio()) 1 else 0// 录音权限状态（ 1：开启 0:关闭）
            Logger.t(TAG).d("heartbeatLog params: $params")
            CommonModel.instance
                .heartbeatLog(params, object : ResponseCallback<HeartbeatV2Bean>() {
                    override fun onSuccess(result: HeartbeatV2Bean) {
                        Logger.t(TAG).d("heartbeatLog onSuccess $result")
                        if (result.code == 200) {
                            // Removal happens only for code 200. On failure or another code, the
                            // records stay buffered and are sent again on the next tick, bounded
                            // by the 1000-entry cap.
                            DriverManager.locationRecordList.removeAll(locationRecordList.toSet())
                            result.data.let {
                                DriverManager.driverWorkStatus.value = it?.workStatus?:false
                                DriverManager.unreadMsgCount.tryEmit(it?.unreadMsgCount ?: 0)
                                try{
                                    val orderId = it?.orderId ?: 0L
                                    val orderStatus = it?.status ?: ""
                                    val currentOrderDestinationChangeCount = it?.destinationChangeCount?:0
                                    // This must run before the emits below. It compares the server
                                    // values with the order id, status and change count still held
                                    // locally, so emitting first would hide every change.
                                    judgmentOrderWithHeartbeatLog(orderId, orderStatus, currentOrderDestinationChangeCount)
                                    DriverManager.currentOrderState.tryEmit(it?.status ?: "")
                                    // The server's order id overwrites the local one on every
                                    // successful reply, 0 included.
                                    DriverManager.currentOrderId.tryEmit(orderId)
                                    DriverManager.currentOrderDestinationChangeCount.tryEmit(it?.destinationChangeCount ?: 0)
                                    // A missing relay id is passed as 0, which clears the stored
                                    // relay order.
                                    handleRelay(it?.relayOrderId ?:0L,it?.relayPassengerPhone)
                                    // A new hall booking for the order hall's pop-up; 0 when there is none.
                                    DriverManager.acceptedAppointmentOrderId.tryEmit(it?.appointmentOrderId ?: 0L)
                                    // No order in hand: the real-time offer is over.
                                    if (orderId <= 0L) initRealTimeOrder(0L)
                                }catch (e: Exception){
                                    // If an exception is thrown here, the remaining order, relay
                                    // and booking updates for this reply are skipped. They are
                                    // applied again from the next heartbeat.
                                    e.printStackTrace()
                                    Logger.t(TAG).d("heartbeatLog Exception ${e.message}")
                                }
                            }


                        }

                    }

                    // A failure is only logged. Order state is left unchanged until a later
                    // heartbeat succeeds.
                    override fun onFailed(msg: String) {
                        Logger.t(TAG).d("heartbeatLog onFailed $msg")
                    }
                })
        }

    }

    /**
     * Announces the change by voice and reopens the process page with type 1 only when the detail
     * carries a positive change count.
     */
    internal fun handleChangeDestination(orderDetail: DriverOrderBean.Data) {
        orderDetail.modifyDestinationModel?.let {
            // 乘客修改了目的地 大于0才表示是修改目的地
            if ((it.destinationChangeCount ?: 0) > 0) {
                TtsUtils.speakDestinationChanged()
                //刷新订单详情页
                startProcessPage(orderDetail, 1)
            }
        }
    }

    /**
     * Voices a new relay order once and then stores it in memory and in DataStore. The
     * announcement needs a positive id that differs from both the last emitted relay id and the
     * persisted one.
     */
    internal fun handleRelay(relayOrderId: Long,relayPassengerPhone:String?) {
        GlobalScope.launchCatch {
            // The persisted id keeps a restarted app, whose replay cache is empty, from announcing
            // again. For example, with 55 stored, a reply of 55 is silent, while 56 is announced.
            val catchOrderId = DataStoreUtil.getLong(VellaraDriverHelper.application, "relayOrderId", 0L).first()
            if (relayOrderId > 0L) {
                if (DriverManager.relayOrderId.replayCache.lastOrNull() == null || DriverManager.relayOrderId.replayCache.lastOrNull() != relayOrderId) {
                    if (catchOrderId == null || relayOrderId != catchOrderId) {
                        TtsUtils.speakRelayOrderReceived()
                    }
                }
            }
            // This runs for every value, including 0, so a finished relay clears both the flow and
            // the stored key.
            DriverManager.relayOrderId.tryEmit(relayOrderId)
            DataStoreUtil.setLong(VellaraDriverHelper.application, "relayOrderId", relayOrderId)
            DriverManager.relayPassengerPhone.tryEmit(relayPassengerPhone)
        }


    }

    /**
     * 接单后判断是否要刷新界面（订单详情页/订单进行中页/语音播报）
     * @param orderId 订单ID
     * @param orderStatue 订单状态
     */
    internal fun judgmentOrderWithHeartbeatLog(
        orderId: Long,
        orderStatue: String,
        destinationChangeCount: Int
    ) {
        // These local values are read before any emit from the current reply, so they still
        // describe the previous state.
        val currentOrderId = DriverManager.currentOrderId.value
        val currentOrderState = DriverManager.currentOrderState.value

        val currentOrderDestinationChangeCount = DriverManager.currentOrderDestinationChangeCount.value

        // While an order status push is being handled, heartbeat replies do not trigger an
        // order-detail fetch.
        if (DriverManager.isOrderStatusPushing){
            return
        }
        Logger.d(
            "judgmentOrderWithHeartbeatLog currentOrderId currentOrderId：$currentOrderId---orderId：$orderId---" +
                    "currentOrderState：$currentOrderState---orderStatue：$orderStatue"
        )
        // A zero destination-change count from the server is ignored. Only a positive count that
        // differs from the local one counts as a change.
        if (currentOrderId != orderId || orderStatue != currentOrderState ||
            (destinationChangeCount> 0 && destinationChangeCount != currentOrderDestinationChangeCount)
        ) {
            getOrderDetail(orderId, currentOrderId, currentOrderDestinationChangeCount)
        }
    }

    /**
     * Fetches one order's detail and decides whether to clear, announce or open it. The captured
     * local order id and change count guide each branch.
     */
    private fun getOrderDetail(
        orderId: Long,
        currentOrderId: Long,
        currentOrderDestinationChangeCount: Int
    ) {
        // The locally held order wins when there is one. For example, local 12 with server 0
        // queries 12, which can reveal a cancellation, while local 0 with server 34 queries 34.
        val targetOrderId = if (currentOrderId > 0) {
            currentOrderId
        } else {
            orderId
        }
        val params = mutableMapOf<String, String>()
        params["driverOrderId"] = targetOrderId.toString()
        Logger.t(TAG).d("getOrderDetail params $params")
        BusinessModel.instance
            .getOrderDetail(params, object : ResponseCallback<DriverOrderBean>() {
                override fun onSuccess(result: DriverOrderBean) {
                    Logger.t(TAG).d("getOrderDetail success $result")
                    if (result.code == 200) {
                        // A missing detail is handled exactly like onFailed below.
                        if (result.data == null) {
                            // When the local and server orders are both set but differ, the app
                            // returns home and the order is cleared. Otherwise the local id is
                            // re-emitted and the status is emptied.
                            if (currentOrderId > 0 && orderId > 0 && currentOrderId != orderId) {
                                AppManager.instance.topActivity?.let {
                                    CommonHelper.instance.gotoHome(it)
                                }
                                DriverManager.currentOrderId.tryEmit(0)
                                DriverManager.currentOrderState.tryEmit("")
                            } else {
                                DriverManager.currentOrderId.tryEmit(currentOrderId)
                                DriverManager.currentOrderState.tryEmit("")
                            }
                            return
                        }
                        //目的地修改 乘客是否修改了目的地
                        val isChangeDestination =
                            (result.data.modifyDestinationModel?.destinationChangeCount ?: 0)
                        //判断是否是订单取消的状态
                        val isCancel =
                            CommonHelper.instance.judgmentOrderCancelState(result.data.orderStatus)

                        // A cancelled order on the relay completion page reports the status
                        // through the relay flow and deletes the stored relay id. Anywhere else,
                        // it reports through the device status flow and stops recording.
                        if (isCancel) {   //订单状态 取消
                            if (DriverManager.isRelayOrderCompletePage){
                                DriverManager.relayOrderCancelStatus.tryEmit(result.data.orderStatus)
                                appGlobalScope.launchCatch {
                                    DataStoreUtil.removeLong(VellaraDriverHelper.application, "relayOrderId")
                                }
                            }else{
                                DriverManager.targetDeviceOrderStatus.tryEmit(result.data.orderStatus)
                                //断掉录音请求
                                DriverServiceManager.stopAudioRecord()
                            }
                            //先置空当前订单
                            DriverManager.currentOrderId.tryEmit(0L)
                            DriverManager.currentOrderDestinationChangeCount.tryEmit(0)

                            AliHelper.logv(
                                "heartbeatLog",
                                TAG,
                                "orderId:${DriverManager.currentOrderId.value} isCancel：${isCancel}" +
                                        "==>orderDetail：${result.data}"
                            )
                        } else if (isChangeDestination > 0 && currentOrderDestinationChangeCount != isChangeDestination && OrderState.create(
                                result.data.orderStatus
                            ) == OrderState.DRIVING
                        ) {
                            // Reached only for a DRIVING order whose positive change count differs
                            // from the count held before this reply.
                            handleChangeDestination(result.data)
                            AliHelper.logv(
                                "heartbeatLog",
                                TAG,
                                "orderId:${DriverManager.currentOrderId.value} destinationChangeCount：修改了目的地" +
                                        "==>orderDetail：${result.data}"
                            )
                        } else {
                            AliHelper.logv(
                                "heartbeatLog",
                                TAG,
                                "orderId:${DriverManager.currentOrderId.value} initOrdinaryOrder：新订单" +
                                        "==>orderDetail：${result.data}"
                            )
                            // Every other detail, including orders whose status is unchanged in
                            // kind, goes through the normal order handling.
                            initOrdinaryOrder(result.data)
                        }
                    }
                }

                // A failed request is handled the same way as a 200 reply with no data.
                override fun onFailed(msg: String) {
                    if (currentOrderId > 0 && orderId > 0 && currentOrderId != orderId) {
                        AppManager.instance.topActivity?.let {
                            CommonHelper.instance.gotoHome(it)
                        }
                        DriverManager.currentOrderId.tryEmit(0)
                        DriverManager.currentOrderState.tryEmit("")
                    } else {
                        DriverManager.currentOrderId.tryEmit(currentOrderId)
                        DriverManager.currentOrderState.tryEmit("")
                    }
                }
            })
    }

    /**
     * 处理普通订单
     *
     */
    internal fun initOrdinaryOrder(orderDetail: DriverOrderBean.Data) {

        // 订单类型
        val timeType = orderDetail.timeType

        // 业务类型
        val businessType = orderDetail.businessType
        // Only real-time orders of the ordinary or taxi business type are handled. Every other
        // order type falls through and does nothing.
        val orderStatus = orderDetail.orderStatus
        val orderState = OrderState.create(orderStatus)

        if (timeType == OrderTimeType.REALTIME.type) { // 实时单
            if (businessType == BusinessType.ORDINARY_VEHICL.type || businessType == BusinessType.TAXI.type) {
                // This uses the locally held order id, not the id in the detail, and nothing is
                // done while that id is 0 or below.
                val orderId = DriverManager.currentOrderId.value
                if (orderId <= 0) {
                    return
                }
                // 派给司机、尚未接单的实时单：打开接单页
                if (orderState == OrderState.SUBMIT) {
                    // The offer page receives the detail's userOrderId, not the driver order id.
                    initRealTimeOrder(orderDetail.userOrderId)
                    return
                }
                DriverServiceManager.updateFloatingWindow(
                    DriverManager.driverWorkStatus.value, orderId, false
                )

                //派单时间与当前时间之差超过心跳间隔的三倍则不播放
                val diffTime = DateUtils.getTimeDiffCurrent(orderDetail.dispatchedTime ?: "")
                // The cut-off is three times the with-order interval. With 10000 ms it is 30000,
                // so the received-order announcement plays only when the difference returned for
                // dispatchedTime is below 30000.
                val offTime =
                    DriverManager.orderHeartbeatIntervalMillis.value * 3//心跳间隔的三倍
                Logger.t(TAG)
                    .d("initOrdinaryOrder:orderId:${orderId} orderStatus:${orderState} diffTime:${diffTime}offTime:${offTime} 时间满足：${diffTime < offTime}")
                // The voice prompt applies only to a waiting-for-pickup order. The page below
                // opens either way.
                if (orderState === OrderState.SET_OUT/*待接驾*/ && diffTime < offTime)
                    TtsUtils.speakOrderReceived()

                //弹出订单详情或订单进行中页面
                startProcessPage(orderDetail)
            }
        }
    }

    /**
     * 根据订单状态展示不同的页面
     *
     * @param orderDetail 订单信息
     */
    private fun startProcessPage(orderDetail: DriverOrderBean.Data, type: Int = 0) {
        // type is passed through to startByOrderStatus: 0 by default and 1 after a destination
        // change.
        val timeType = orderDetail.timeType // 订单类型
        val activity = AppManager.instance.topActivity ?: return
        // 如果没有定位权限就返回
        if (!XXPermissions.isGranted(
                activity,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION"
            )
        ) {
            // All three location permissions, background included, are required. Without them no
            // page opens and no log is written.
            return
        }
        // Other screens are closed before the order page is started.
        AppManager.instance.finishActivityNotProcess()
        val orderState = OrderState.create(orderDetail.orderStatus)
        // 根据订单状态去判断，展示哪个处理页面
        when (orderState) {
            // A confirmed order opens its page only when it is a real-time order. The next four
            // states open it whatever the time type.
            OrderState.CONFIRM -> if (timeType == OrderTimeType.REALTIME.type) {
                CommonHelper.instance.startByOrderStatus(
                    activity, orderDetail, "native",type
                )
            }

            OrderState.SET_OUT,  // 待接驾
            OrderState.ARRIVE,  // 已到达
            OrderState.DRIVING,  // 行程中
            OrderState.DELIVERED // 已完成
                ->  CommonHelper.instance.startByOrderStatus(
                    activity, orderDetail, "native",type
                )

            else -> {}
        }
        // This runs for every state that passes the permission check, including states that open
        // no page.
        AliHelper.logv(
            "heartbeatLog",
            "ProcessOrderActivity",
            "startProcessPage：timeType==>${timeType}orderState==>${orderState}"
        )
    }

    /**
     * 初始化实时单
     */
    fun initRealTimeOrder(orderId: Long) {
        // The id is emitted even when it is 0, which tells observers there is no real-time offer.
        // Only a positive id opens the offer page.
        DriverManager.realTimeOrderId.tryEmit(orderId)
        if (orderId > 0) {
            val intent = Intent(VellaraDriverHelper.application, GrabRealTimeOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putLong("userOrderId", orderId)
            intent.putExtra("bundle", bundle)
            // NEW_TASK is required to start an activity from the application context. CLEAR_TOP
            // reuses an offer page that is already on the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            VellaraDriverHelper.application.startActivity(intent)
        }
    }
    /**
     * 停止心跳上报
     */
    fun stopHeartbeat() {
        // Only the timer is stopped. The collector from startHeartbeat keeps running, and its next
        // emission finds heartBeatStart false and restarts the timer if the driver is logged in.
        Logger.t(TAG).i("stopRecord")

        // Clearing the flag allows a later startHeartbeatLog call to schedule a new timer.
        heartBeatStart = false
        //取消心跳定时器
        mTimerHeartbeat?.cancel()
        mTimerHeartbeat?.purge()
        mTimerHeartbeat = null
    }
}
