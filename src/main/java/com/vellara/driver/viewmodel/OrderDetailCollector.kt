/*
 * Fans an order detail emission out to the view model and DriverManager. Each non-null detail
 * updates ids, labels, distance, time, price, address and countdown state. It then derives the UI
 * state from the order status and lets the view model rebuild the UI, before the price rows and
 * payment fields are set. A null detail changes nothing.
 */
package com.vellara.driver.viewmodel

import android.util.Log
import com.vellara.driver.R
import com.vellara.driver.bean.OrderPriceDetailBean
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.enums.OrderState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.VellaraDriverHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.flow.FlowCollector

internal class OrderDetailCollector(private val viewModel: ProcessOrderViewModel) : FlowCollector<DriverOrderBean.Data?> {
    override suspend fun emit(value: DriverOrderBean.Data?) {
        val detail = value
        Log.d(ProcessOrderViewModel.TAG, "getOrderHallDetailCollect----: $detail")
        if (detail == null) return

        viewModel.supportIm.tryEmit(detail.supportIm)
        DriverManager.currentOrderState.tryEmit(detail.orderStatus)
        viewModel.driverOrderId.tryEmit(detail.driverOrderId)
        viewModel.currDriverOrderBean = detail
        viewModel.timeType.value = detail.timeType
        viewModel.orderTypeLabel.value =
            CommonHelper.instance.getOrderTitleBusinessVehicleType(detail.subtype, detail.vehicleTypeDesc ?: "")

        // Distances over 1000 m are shown in km with one decimal, rounded half up: 1250 becomes
        // BigDecimal 1.250 and prints as 1.3 km. A distance of exactly 1000 stays 1000 m, and a
        // null distance shows 0 m.
        val decimalFormat = DecimalFormat("#.#")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        val d = detail.estimatedDistance ?: 0
        viewModel.estimatedDistance.value =
            if (d > 1000) decimalFormat.format(BigDecimal.valueOf(d.toLong(), 3)) + " km" else "$d m"

        viewModel.useTimeOriginal.value = detail.useTime
        viewModel.useTime.value = DateUtils.descDateStr2(detail.useTime)
        viewModel.setFixPrice(detail)
        viewModel.judgmentOrderTimeout()
        viewModel.setAddressInfo(detail)
        viewModel.setClearanceOrderPort(detail)
        viewModel.vip.value = detail.vip

        viewModel.passengerVirtualPhone = detail.passengerVirtualPhone ?: ""
        viewModel.lastFourDigits.value = detail.lastFourDigits ?: ""
        // The raw status is converted once and reused for both the wait countdown and the UI
        // state.
        val orderState = OrderState.create(detail.orderStatus)
        viewModel.initWaitCountdown(orderState, detail)

        // setUpUIByOrderUiState is called only after orderUiState and the relay values are
        // assigned for this detail.
        viewModel.orderUiState.value = viewModel.orderState2UIState(orderState)
        DriverManager.relayPassengerPhone.tryEmit(detail.relayOrderModel?.relayPassengerVirtualPhone)
        DriverManager.relayOrderId.tryEmit(detail.relayOrderModel?.relayOrderId ?: 0L)
        viewModel.setUpUIByOrderUiState()

        val priceDetailList: MutableList<OrderPriceDetailBean> = mutableListOf()
        // When isPayoutMethods is false, a total-fee row built from the price currency and
        // realTotalFee is placed first; the server's priceDetail rows, if any, follow it.
        if (!viewModel.isPayoutMethods) {
            val priceDetailBean = OrderPriceDetailBean()
            priceDetailBean.message = VellaraDriverHelper.application.getString(R.string.order_bill_total)
            priceDetailBean.currency = detail.price?.currency.toString()
            priceDetailBean.driverFee = detail.price?.realTotalFee.toString()
            priceDetailBean.formattedValue = detail.price?.currency + " " + detail.price?.realTotalFee
            priceDetailList.add(priceDetailBean)
        }

        if (detail.price?.priceDetail != null) {
            priceDetailList.addAll(detail.price?.priceDetail!!)
        }
        // initOrderPrice gets the combined list, which is empty when isPayoutMethods is true and
        // priceDetail is null.
        viewModel.initOrderPrice(priceDetailList, detail)
        viewModel.initFlightNumber(detail)
        viewModel.pricingMethodLabel.tryEmit(CommonHelper.instance.getPricingMethodLabel(detail.subtype))
        viewModel.paymentResult.value = detail.paymentResult
        viewModel.setShowWaitingPaymentLabel()
    }
}
