/*
 * Forwards each relay passenger phone emission, including null, to the view model's
 * relayPassengerPhone flow.
 */
package com.vellara.driver.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class RelayPhoneCollector(private val viewModel: ProcessOrderViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel.relayPassengerPhone.tryEmit(value)
    }
}
