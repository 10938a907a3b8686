package com.vellara.driver.viewmodel

import android.util.Log

import com.vellara.driver.enums.OrderState
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager

import kotlinx.coroutines.flow.first

/**
 * This class is used to push the status of the order to the server.
 *
 * @property orderId Long, the id of the order.
 * @property orderStatus OrderState, the status of the order.
 * @property viewModel ProcessOrderViewModel
 * @property ttsMsg String, the tts message handed to the push observer.
 */
class OrderPushResult(
    private val orderId: Long,
    private val orderStatus: OrderState,
    private val viewModel: ProcessOrderViewModel,
    private val ttsMsg: String
) {
    /**
     * This method will push the status of the order with the current location to the server.
     *
     * @return String
     */
    suspend fun run(): String {
        // first() suspends until the flow emits once and takes only that value. The result may
        // still be null.
        val locationBean = DriverManager.currentLocation.first()
        Log.d(GrabOrderViewModel.TAG, "orderPush start $locationBean")
        val args = mutableMapOf<String, Any>()
        args["orderId"] = orderId
        args["orderStatus"] = orderStatus.name
        // A missing location is sent as empty strings, so both keys are always present.
        args["longitude"] = locationBean?.longitude ?: ""
        args["latitude"] = locationBean?.latitude ?: ""
        viewModel.pageState.value = PageState.Loading
        // Set before the request is issued, so the pushing flag is true while the request is in
        // flight.
        DriverManager.isOrderStatusPushing = true
        BusinessModel.instance.orderPush(args, orderPushObserver(viewModel, orderId, ttsMsg))
        // Returns once the request has been handed off, not when it completes.
        return "Done"
    }
}
