/*
 * Backs an order-grabbing screen. An order id emitted into userOrderId triggers a detail query,
 * and each returned detail flows through orderDetail into currOrderBean and the display fields.
 * startGrab checks the recording permission, then reads the driver's location and the latest order
 * id and sends a confirm request. The outcome is emitted on grabResult, and on success a spoken
 * summary is built from currOrderBean and the address fields. Because both id and detail flows
 * replay one value, readers that arrive later still get the last one.
 */
package com.vellara.driver.viewmodel

import android.app.Application
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.amap.api.services.core.LatLonPoint
import com.vellara.driver.R
import com.vellara.driver.bean.GrabOrderBean
import com.vellara.driver.bean.OrderHallBean
import com.vellara.driver.enums.OrderState
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.DisposablesImp
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.tts.TtsUtils
import com.orhanobut.logger.Logger

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GrabOrderViewModel(application: Application) : BaseViewModel(application),
    DisposablesImp {

    companion object {
        val TAG: String = GrabOrderViewModel::class.java.simpleName
    }

    /**
     * Set only when an order carries a non-zero port id and non-empty port coordinates;
     * setOrderInfo never clears it, so an order without a port keeps whatever value was set
     * before.
     */
    private var clearancePosition: LatLonPoint? = null

    /**
     * 获取清关位置
     */
    fun getClearancePosition(): LatLonPoint? {
        return clearancePosition
    }

    /**
     * 设置清关位置
     */
    fun setClearancePosition(clearancePosition: LatLonPoint?) {
        this.clearancePosition = clearancePosition
    }


    /**
     * 当前订单详情
     */
    var currOrderBean: OrderHallBean.Data? = null

    /**
     * 订单id
     */
    var userOrderId = MutableSharedFlow<Long>(replay = 1)

    /**
     * 订单详情
     */
    var orderDetail: MutableSharedFlow<OrderHallBean> = MutableSharedFlow(replay = 1)

    /**
     * 订单使用时间
     */
    var useTime = MutableLiveData<String>("")

    /**
     * 剩余时间倒计时的具体显示
     */
    var timeRemainingStr = MutableLiveData<String>("")

    /**
     * 单详中起点名称
     */
    var startAddress = MutableLiveData<String>("")

    /**
     * 单详中起点地址
     */
    var startAddressNoName = MutableLiveData<String>("")

    /**
     * 单详中终点名称
     */
    var endAddress = MutableLiveData<String>("")

    /**
     * 单详中终点地址
     */
    var endAddressNoName = MutableLiveData<String>("")

    /**
     * 清关口岸
     */
    var clearancePortName = MutableLiveData<String>("")


    /**
     * 路径
     */
    val orderPath: MutableLiveData<Pair<LatLonPoint, LatLonPoint>> =
        MutableLiveData<Pair<LatLonPoint, LatLonPoint>>(null)

    /**
     * 抢单结果
     */
    var grabResult = MutableSharedFlow<Pair<Boolean, String>>()


    /**
     * 乘客虚拟号码
     */
    var passengerVirtualPhone = ""

    /**
     * 是否VIP
     */
    var vip = MutableLiveData<Int>(0)

    /**
     * 航班号
     */
    var flightNumber = MutableLiveData<String>(null)

    /**
     * 航班号标签
     */
    var flightLabel = MutableLiveData<String>(null)


    /**
     * Two collectors run for the ViewModel's lifetime, chaining id to query and detail to screen
     * state. A SharedFlow does not drop repeats, so emitting the same id again queries again.
     */
    init {
        viewModelScope.launchCatch {
            userOrderId.collect { getOrderHallDetail(it) }
        }

        viewModelScope.launchCatch {
            orderDetail.collect {
                currOrderBean = it.data
                // currOrderBean is overwritten even when data is null, while the display fields
                // then keep their previous values.
                it.data?.let { data -> setOrderInfo(data) }
            }
        }
    }

    /**
     * Same city shows the bare addresses; different cities prefix each with its city name. The
     * NoName fields are always the bare address.
     */
    private fun setOrderInfo(data: OrderHallBean.Data) {
        useTime.value = DateUtils.descDateStr2(data.useTime)
        val start = data.startAddress
        val end = data.endAddress
        // Two null city ids also count as the same city. With city ids 1 and 2, startAddress
        // becomes "cityName•address".
        val sameCity = start?.cityId == end?.cityId
        // A null address renders as the text "null", because a string template turns null into
        // that text.
        startAddress.value = if (sameCity) "${start?.address}" else "${start?.cityName}•${start?.address}"
        endAddress.value = if (sameCity) "${end?.address}" else "${end?.cityName}•${end?.address}"
        startAddressNoName.value = "${start?.address}"
        endAddressNoName.value = "${end?.address}"
        if (data.clearancePortId != null && data.clearancePortId != 0 && data.clearancePortLatitude.isNotEmpty() && data.clearancePortLongitude.isNotEmpty()) {
            clearancePosition = LatLonPoint(data.clearancePortLatitude.toDouble(), data.clearancePortLongitude.toDouble())
        }
        // A missing or unparsable coordinate becomes 0.0 rather than stopping the path from being
        // set.
        orderPath.value = Pair(
            LatLonPoint(start?.latitude?.toDoubleOrNull() ?: 0.0, start?.longitude?.toDoubleOrNull() ?: 0.0),
            LatLonPoint(end?.latitude?.toDoubleOrNull() ?: 0.0, end?.longitude?.toDoubleOrNull() ?: 0.0)
        )
    }


    fun startGrab(activity: FragmentActivity) {
        Logger.t(TAG).d("startGrab")
        appGlobalScope.launch(
            Dispatchers.Main
        ) {
            // If this returns false, the driver only sees a toast and no confirm request is sent.
            if (!DriverServiceManager.startRecordWithPermissionRequest(activity)) {
                ToastUtil.show(com.phoebe.permissions.library.R.string.common_permission_fail_hint)
                return@launch
            }
            // first() suspends until a location is available. A null location sends empty strings
            // for longitude and latitude.
            val driverLocation = DriverManager.currentLocation.first()
            Log.d(TAG, driverLocation.toString())
            Log.d(TAG, userOrderId.first().toString())
            // userOrderId.first() suspends until an id has been emitted; with replay 1 it returns
            // the most recent one.
            orderConfirm(
                userOrderId.first(),
                OrderState.CONFIRM.toString(),
                driverLocation?.longitude ?: "",
                driverLocation?.latitude ?: ""
            )
        }
    }

    /**
     * 查询订单详情
     */
    fun getOrderHallDetail(userOrderId: Long) {
        // LinkedHashMap keeps the parameters in insertion order.
        val queryMap: MutableMap<String, String> = LinkedHashMap()
        queryMap["userOrderId"] = userOrderId.toString()
        BusinessModel.instance.getOrderHallDetail(queryMap, object : Observer<OrderHallBean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: OrderHallBean) {
                // onNext is a plain callback, so the suspending emit must run inside a coroutine.
                viewModelScope.launch { orderDetail.emit(t) }
            }

            override fun onError(e: Throwable) {
                // Failures are only logged; the screen keeps its previous order detail.
                Log.e(TAG, "getOrderHallDetail $queryMap", e)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 订单确认
     */
    fun orderConfirm(orderId: Long, orderStatus: String, longitude: String, latitude: String) {
        val queryMap: MutableMap<String, Any> = LinkedHashMap()
        // If driverInfo or its driver is null, the value sent is the text "null".
        queryMap["driverId"] = DriverManager.driverInfo.value?.driver?.driverId.toString()
        queryMap["userOrderId"] = orderId
        queryMap["orderStatus"] = orderStatus
        // 经度
        queryMap["longitude"] = longitude
        // 纬度
        queryMap["latitude"] = latitude
        BusinessModel.instance.orderConfirm(queryMap, object : Observer<GrabOrderBean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: GrabOrderBean) {
                // Any code other than 200 counts as a failed grab and carries the server message,
                // or an empty string.
                if (t.code != 200) {
                    // grabResult has no replay, so a result emitted while nothing collects it is
                    // lost.
                    viewModelScope.launch { grabResult.emit(Pair(false, t.message ?: "")) }
                    return
                }
                viewModelScope.launch { grabResult.emit(Pair(true, "")) }
                // Speech starts right away and does not wait for the success result to be
                // collected.
                playGrabSuccess()
            }

            override fun onError(e: Throwable) {
                viewModelScope.launch { grabResult.emit(Pair(false, e.message ?: "")) }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 播放抢单成功的提示音
     */
    fun playGrabSuccess() {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            // An empty or badly formatted useTime makes parse throw, and the catch below swallows
            // it, so nothing is spoken.
            val date = sdf.parse(currOrderBean?.useTime ?: "") ?: return
            val orderTime = Calendar.getInstance()
            orderTime.setTime(date)
            // Calendar.MONTH is zero-based, so March gives 2 and becomes 3 here.
            val month = orderTime.get(Calendar.MONTH) + 1
            val day = orderTime.get(Calendar.DAY_OF_MONTH)
            val hourOfDay = orderTime.get(Calendar.HOUR_OF_DAY)
            val minute = orderTime.get(Calendar.MINUTE)

            val currentCalendar = Calendar.getInstance()

            // The reference days are counted from now, and are checked in order: today, tomorrow,
            // the day after, then an explicit month and day.
            //今天
            val dayStr: String
            if (DateUtils.isSameDay(orderTime, currentCalendar)) {
                dayStr = VellaraDriverHelper.application.getString(R.string.today)
            } else if (DateUtils.isNextDay(currentCalendar, orderTime)) {  //明天
                dayStr = VellaraDriverHelper.application.getString(R.string.tomorrow)
            } else {
                if (DateUtils.isNextNextDay(currentCalendar, orderTime)) { //后天
                    dayStr = VellaraDriverHelper.application.getString(R.string.after_tomorrow)
                } else {//超过后天
                    // For an order on 5 March two or more days ahead, this gives "3 <month> 5
                    // <date>", using the localized words.
                    dayStr =
                        month.toString() + " " + VellaraDriverHelper.application.getString(R.string.month) + " " + day + " " + VellaraDriverHelper.application.getString(
                            R.string.date
                        )
                }
            }
            // Hour and minute are passed as plain integers, so 09:05 is spoken as "9" and "5". The
            // address values come from the LiveData that setOrderInfo filled.
            var speakText = VellaraDriverHelper.application.getString(
                R.string.order_received_tts, dayStr,
                hourOfDay.toString(), minute.toString(), startAddress.value, endAddress.value
            )
            // Only a vip value of exactly 2 adds the VIP tip.
            if (currOrderBean?.vip == 2) {
                speakText += getApplication<Application>().getString(R.string.tts_vip_tips)
            }
            Log.d(TAG, speakText)
            TtsUtils.startSpeak(speakText)
        } catch (_: Exception) {
        }
    }

    /**
     * 客服电话
     */
    fun onServiceCallClick(view: View) {
        // Uses whatever service number DriverManager holds at tap time.
        CommonHelper.instance.callPhoneWithWithPermissionRequest(
            view.context,
            DriverManager.servicePhone.value
        )
    }

    /**
     * 拨打电话
     */
    fun onPhoneCallClick(view: View) {
        // An empty number makes this tap do nothing.
        if (passengerVirtualPhone.isNotEmpty()) {
            CommonHelper.instance
                .callPhoneWithWithPermissionRequest(view.context, passengerVirtualPhone)
        }
    }

}
