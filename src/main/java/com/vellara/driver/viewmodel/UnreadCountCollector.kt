/*
 * Forwards every unread message count emission to the view model's unreadMsgCount flow.
 */
package com.vellara.driver.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class UnreadCountCollector(private val viewModel: ProcessOrderViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.unreadMsgCount.tryEmit(value)
    }
}
