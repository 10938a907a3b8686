/*
 * Turns a payment-state response for the order being processed into view-model updates: on code
 * 200 it publishes whether the order is paid, refreshes the waiting-payment label, copies the pay
 * and settlement statuses onto the current order and requests money tips.
 */
package com.vellara.driver.viewmodel

import com.vellara.driver.bean.OrderPayStateBean
import com.vellara.driver.network.ResponseCallback
import com.orhanobut.logger.Logger

class RequestPaymentResultCallback(
    private val viewModel: ProcessOrderViewModel
) : ResponseCallback<OrderPayStateBean>(viewModel) {
    override fun onSuccess(result: OrderPayStateBean) {
        Logger.d("getPaymentResult：$result")
        if (result.code == 200) {
            // True only when status is exactly "PAYED"; null data yields false.
            viewModel.paymentResult.value = result.data?.status == "PAYED"
            viewModel.setShowWaitingPaymentLabel()
            viewModel.currDriverOrderBean?.let {
                // Missing statuses fall back to 0.
                it.settlementStatus = result.data?.settlementStatus ?: 0
            }
            viewModel.currDriverOrderBean?.let {
                it.payStatus = result.data?.payStatus ?: 0
            }
            viewModel.getMoneyTips(
                result.data?.payStatus ?: 0,
                result.data?.settlementStatus ?: 0
            )
        }
    }

    /**
     * A failed request leaves all view-model state unchanged.
     */
    override fun onFailed(msg: String) {

    }

}
