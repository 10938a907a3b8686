package com.vellara.driver.viewmodel

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.vellara.driver.R
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.bean.OrderPayStateBean
import com.vellara.driver.bean.OrderPriceDetailBean
import com.vellara.driver.bean.TraceLocationBean
import com.vellara.driver.enums.OrderState
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 已完成或已取消订单的详情：费用、支付状态和行程轨迹
 */
class OrderDetailViewModel(application: Application) : BaseViewModel(application) {

    val driverOrderId = MutableSharedFlow<Long>(replay = 1)
    val orderDetail = MutableSharedFlow<DriverOrderBean.Data?>(replay = 1)

    val driverOrderIdStr = MutableLiveData("")
    val currency = MutableLiveData("")
    val realTotalFee = MutableLiveData("")
    val orderStateTips = MutableLiveData("")
    val orderCancelTitle = MutableLiveData("")
    val orderCancelTips = MutableLiveData("")
    val tipFeeMsg = MutableStateFlow("")
    val isTipFeeMsgEmpty = MutableStateFlow(true)
    val isOrderCancel = MutableLiveData(false)
    val isPriceEmpty = MutableLiveData(true)
    val switchPayMethodVisibility = MutableLiveData(false)

    val orderPayStatus = MutableLiveData(false)
    val offlinePaymentWaiteTime = MutableLiveData(0L)
    val orderCompleted = MutableStateFlow(false)
    val priceDetailList = MutableLiveData<List<OrderPriceDetailBean>?>()
    val orderPath = MutableLiveData<Pair<LocationBean, LocationBean>?>()
    val trackOrderPath = MutableLiveData<Pair<LocationBean, LocationBean>?>()
    val traceLocationList = MutableLiveData<List<LocationBean>?>()

    init {
        viewModelScope.launchCatch {
            driverOrderId.collect { getOrderDetail(it); getTrace(it) }
        }
        viewModelScope.launchCatch {
            orderDetail.collect { it?.let { detail -> showOrderDetail(detail) } }
        }
    }

    private fun getOrderDetail(orderId: Long) {
        driverOrderIdStr.value = orderId.toString()
        BusinessModel.instance.getOrderDetail(mapOf("driverOrderId" to orderId.toString()),
            object : ResponseCallback<DriverOrderBean>(this) {
                override fun onSuccess(result: DriverOrderBean) {
                    if (result.code == 200) orderDetail.tryEmit(result.data) else ToastUtil.show(result.message)
                }

                override fun onFailed(msg: String) {
                    ToastUtil.show(msg)
                }
            })
    }

    private fun showOrderDetail(detail: DriverOrderBean.Data) {
        val app = getApplication<Application>()
        val state = OrderState.create(detail.orderStatus)
        val cancelled = state == OrderState.CANCEL_BY_DRIVER || state == OrderState.CANCEL_BY_CS || state == OrderState.CANCEL_BY_USER
        driverOrderIdStr.value = detail.driverOrderId.toString()
        currency.value = detail.price?.currency ?: ""
        realTotalFee.value = detail.price?.realTotalFee?.toPlainString() ?: ""
        isOrderCancel.value = cancelled
        orderCancelTitle.value = if (cancelled) app.getString(R.string.order_detail_cancel_title) else ""
        orderCancelTips.value = if (cancelled) detail.riskControlDesc else ""
        tipFeeMsg.value = detail.tipFeeMsg ?: ""
        isTipFeeMsgEmpty.value = detail.tipFeeMsg.isNullOrEmpty()
        val prices = detail.price?.priceDetail.orEmpty()
        isPriceEmpty.value = prices.isEmpty()
        priceDetailList.value = prices
        orderCompleted.value = state == OrderState.WAIT_PAY || state == OrderState.PAYED || state == OrderState.DELIVERED
        showPayState(state == OrderState.PAYED || detail.paymentResult)
        offlinePaymentWaiteTime.value = if (state == OrderState.WAIT_PAY && detail.cashAble) detail.offlinePaymentWaiteTime else 0L
        val start = detail.startAddress
        val end = detail.endAddress
        if (start != null && end != null) {
            orderPath.value = Pair(
                LocationBean().apply { latitude = start.latitude; longitude = start.longitude; name = start.address },
                LocationBean().apply { latitude = end.latitude; longitude = end.longitude; name = end.address }
            )
        }
        if (state == OrderState.WAIT_PAY) getPaymentResult(detail.driverOrderId)
    }

    private fun showPayState(paid: Boolean) {
        orderPayStatus.value = paid
        orderStateTips.value = getApplication<Application>().getString(
            if (paid) R.string.order_detail_state_paid else R.string.order_detail_state_wait_pay
        )
    }

    private fun getPaymentResult(orderId: Long) {
        BusinessModel.instance.getPaymentResult(orderId.toString(), object : ResponseCallback<OrderPayStateBean>(this) {
            override fun onSuccess(result: OrderPayStateBean) {
                if (result.code == 200 && result.data?.status == "PAYED") showPayState(true)
            }

            override fun onFailed(msg: String) {
                Logger.d("getPaymentResult fail $msg")
            }
        })
    }

    private fun getTrace(orderId: Long) {
        BusinessModel.instance.getTrace(mapOf("driverOrderId" to orderId.toString()), object : ResponseCallback<TraceLocationBean>(this) {
            override fun onSuccess(result: TraceLocationBean) {
                traceLocationList.value = if (result.code == 200) result.data?.locationList else null
            }

            override fun onFailed(msg: String) {
                traceLocationList.value = null
            }
        })
    }

    fun copyOrderIdClick(view: View) {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("driverOrderId", driverOrderIdStr.value))
        ToastUtil.show(view.context.getString(R.string.order_detail_copied))
    }

    fun toFeeDetail(view: View) {
        if (!ClickHelper.isFastDoubleClick()) H5Helper.openFeeDetail(driverOrderIdStr.value ?: "")
    }
}
