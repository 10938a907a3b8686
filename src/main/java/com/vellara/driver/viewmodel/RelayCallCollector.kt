/*
 * Shows the relay call countdown only while the order is heading to the end address and the
 * emitted value is positive; otherwise it hides it.
 */
package com.vellara.driver.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class RelayCallCollector(private val viewModel: ProcessOrderViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val showCountdown =
            viewModel.orderUiState.value == ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS && value > 0
        viewModel.isShowRelayCallCk.tryEmit(showCountdown)
    }
}
