package com.vellara.driver.viewmodel

import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.launchCatch
import com.orhanobut.logger.Logger

/**
 * The callback of the order push completed request.
 *
 * @property viewModel ProcessOrderViewModel
 * @property orderId Long, the id of the order.
 */
class OrderPushCompletedCallback(
    private val viewModel: ProcessOrderViewModel,
    private val orderId: Long
) : ResponseCallback<DriverOrderBean>(viewModel) {
    /**
     * This method is called when the request is succeeded.
     * If the result code is 200, it will set the page state to [PageState.Success].
     * Otherwise, it will set the page state to [PageState.Error].
     *
     * @param result DriverOrderBean
     */
    override fun onSuccess(result: DriverOrderBean) {
        Logger.d("orderPushCompleted success $result")
        AliHelper.logv(
            "orderProcess",
            ProcessOrderViewModel.TAG,
            "driverOrderId：${orderId}==>orderPushCompleted：$result"
        )
        if (result.code == 200) {
            // postValue can be called off the main thread. The state is applied on the main thread
            // later, not immediately.
            viewModel.pageState.postValue(PageState.Success)
        } else {
            viewModel.pageState.postValue(PageState.Error)
            ToastUtil.show(result.message)
        }
        // Launched for both success and error codes, in the app-wide scope rather than the view
        // model's.
        appGlobalScope.launchCatch(block = orderPushCompletedBlock(result))
        // tryEmit returns a non-null Boolean, so refreshOrderDetail runs only when data is null.
        result.data?.let { driverOrderBean ->
            viewModel.orderDetail.tryEmit(driverOrderBean)
            // A missing relay model counts as id 0, so the relay page is shown only for ids above
            // 0.
            viewModel.isShowRelayCompletePage
                .tryEmit((driverOrderBean.relayOrderModel?.relayOrderId ?: 0L) > 0L)
        } ?: viewModel.refreshOrderDetail()
        // Cleared on both success and failure, after all state updates.
        DriverManager.isOrderStatusPushing = false
    }

    /**
     * This method is called when the request is failed.
     * It will set the page state to [PageState.Error].
     *
     * @param msg String
     */
    override fun onFailed(msg: String) {
        viewModel.pageState.postValue(PageState.Error)
        Logger.d("orderPushCompleted fail $msg")
        AliHelper.logv(
            "orderProcess",
            ProcessOrderViewModel.TAG,
            "driverOrderId：${orderId}==>orderPushCompleted--onFailed：$msg"
        )
        // A failure also refreshes order detail, as success does when data is missing.
        viewModel.refreshOrderDetail()
        ToastUtil.show(msg)
        DriverManager.isOrderStatusPushing = false
    }
}
