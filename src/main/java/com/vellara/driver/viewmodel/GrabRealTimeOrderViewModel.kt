package com.vellara.driver.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.LatLonPoint
import com.vellara.driver.bean.DriverCancelOrderBean
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.GrabOrderBean
import com.vellara.driver.bean.OrderHallBean
import com.vellara.driver.enums.OrderState
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * 实时单派单：倒计时内接单或放弃
 */
class GrabRealTimeOrderViewModel(application: Application) : BaseViewModel(application) {

    val userOrderId = MutableSharedFlow<Long>(replay = 1)

    var startPosition = LatLonPoint(0.0, 0.0)

    val orderPath = MutableLiveData<Pair<LatLonPoint, LatLonPoint>?>(null)

    val currPosition = MutableLiveData<LatLonPoint?>(null)

    val currPositionChange = MutableLiveData<Boolean?>(null)

    val orderCountdown = MutableLiveData<Long>()

    val naviTips = MutableLiveData<String?>(null)

    init {
        viewModelScope.launchCatch {
            userOrderId.collect { getOrderHallDetail(it) }
        }
    }

    private fun getOrderHallDetail(userOrderId: Long) {
        BusinessModel.instance.getOrderHallDetail(mapOf("userOrderId" to userOrderId.toString()),
            object : ResponseCallback<OrderHallBean>(this) {
                override fun onSuccess(result: OrderHallBean) {
                    val data = result.data
                    if (result.code != 200 || data == null) {
                        ToastUtil.show(result.message)
                        return
                    }
                    val start = point(data.startAddress?.latitude, data.startAddress?.longitude)
                    startPosition = start
                    orderPath.value = Pair(start, point(data.endAddress?.latitude, data.endAddress?.longitude))
                    orderCountdown.value = data.orderCountdown
                    if (currPosition.value != null) currPositionChange.value = true
                }

                override fun onFailed(msg: String) {
                    ToastUtil.show(msg)
                }
            })
    }

    private fun point(latitude: String?, longitude: String?) =
        LatLonPoint(latitude?.toDoubleOrNull() ?: 0.0, longitude?.toDoubleOrNull() ?: 0.0)

    /** 接单，成功后回调司机订单 id */
    fun confirmSaasOrder(onConfirmed: (Long) -> Unit) {
        viewModelScope.launchCatch {
            val location = DriverManager.currentLocation.value
            val params = mutableMapOf<String, Any>(
                "driverId" to DriverManager.driverInfo.value?.driver?.driverId.toString(),
                "userOrderId" to userOrderId.first(),
                "orderStatus" to OrderState.CONFIRM.toString(),
                "longitude" to (location?.longitude ?: ""),
                "latitude" to (location?.latitude ?: "")
            )
            pageState.value = PageState.Loading
            BusinessModel.instance.orderConfirm(params, object : ResponseCallback<GrabOrderBean>(this@GrabRealTimeOrderViewModel) {
                override fun onSuccess(result: GrabOrderBean) {
                    val data = result.data
                    if (result.code == 200 && data != null) {
                        pageState.value = PageState.Success
                        onConfirmed(data.driverOrderId)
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
        }
    }

    /** 放弃派单；成功时回调风控状态 */
    fun abandonOrder(onAbandoned: (String?) -> Unit, onAbandonFailed: () -> Unit) {
        viewModelScope.launchCatch {
            val params = mutableMapOf<String, Any>(
                "driverId" to DriverManager.driverInfo.value?.driver?.driverId.toString(),
                "userOrderId" to userOrderId.first()
            )
            BusinessModel.instance.abandonOrder(params, object : ResponseCallback<DriverCancelOrderBean>(this@GrabRealTimeOrderViewModel) {
                override fun onSuccess(result: DriverCancelOrderBean) {
                    if (result.code == 200) onAbandoned(result.data?.riskControlStatus) else {
                        ToastUtil.show(result.message)
                        onAbandonFailed()
                    }
                }

                override fun onFailed(msg: String) {
                    ToastUtil.show(msg)
                    onAbandonFailed()
                }
            })
        }
    }

    /** 接单后按订单状态打开行程页 */
    fun goProcessPageWithDetail(driverOrderId: Long, context: Context) {
        BusinessModel.instance.getOrderDetail(mapOf("driverOrderId" to driverOrderId.toString()),
            object : ResponseCallback<DriverOrderBean>(this) {
                override fun onSuccess(result: DriverOrderBean) {
                    val data = result.data
                    if (result.code == 200 && data != null) {
                        CommonHelper.instance.startByOrderStatus(context, data, "native")
                    } else {
                        ToastUtil.show(result.message)
                    }
                }

                override fun onFailed(msg: String) {
                    ToastUtil.show(msg)
                }
            })
    }
}
