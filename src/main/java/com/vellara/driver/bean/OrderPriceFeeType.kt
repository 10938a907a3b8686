/*
 * Fixed set of order price fee kinds, each pairing a numeric code with a name, kept as shared
 * companion instances.
 */
package com.vellara.driver.bean

/**
 * As a data class, two instances with the same code and name are equal.
 */
data class OrderPriceFeeType(
    val code: Int,
    val name: String,
) {
    /**
     * Codes run from 1 to 11 with no gaps, and each name repeats its constant's name; nothing here
     * maps a code back to an instance.
     */
    companion object {
        val BRIDGE_TUNNEL_FEES = OrderPriceFeeType(1, "BRIDGE_TUNNEL_FEES")
        val HIGH_SPEED_CHARGE = OrderPriceFeeType(2, "HIGH_SPEED_CHARGE")
        val WAITING_FEE = OrderPriceFeeType(3, "WAITING_FEE")
        val OVERTIME_PAY = OrderPriceFeeType(4, "OVERTIME_PAY")
        val ADD_A_FEE = OrderPriceFeeType(5, "ADD_A_FEE")
        val PARKING_FEE = OrderPriceFeeType(6, "PARKING_FEE")
        val CLEANING_CHARGE = OrderPriceFeeType(7, "CLEANING_CHARGE")
        val REFUND_FEE = OrderPriceFeeType(8, "REFUND_FEE")
        val FIXED_PRICE = OrderPriceFeeType(9, "FIXED_PRICE")
        val CANCEL_FEE = OrderPriceFeeType(10, "CANCEL_FEE")
        val DRIVER_PAYED_FEE = OrderPriceFeeType(11, "DRIVER_PAYED_FEE")
    }
}
