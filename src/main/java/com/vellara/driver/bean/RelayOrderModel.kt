/*
 * Relay order reference: a virtual passenger phone and an order id, both null by default.
 */
package com.vellara.driver.bean

data class RelayOrderModel(
    val relayPassengerVirtualPhone: String? = null,
    val relayOrderId: Long? = null,
)
