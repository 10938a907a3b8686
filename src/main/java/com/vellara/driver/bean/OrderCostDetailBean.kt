/*
 * Extends OrderPriceDetailBean with maxValue and a mutable isWaived flag, which toString omits.
 */
package com.vellara.driver.bean

class OrderCostDetailBean : OrderPriceDetailBean() {

    val maxValue: Int = 0
    var isWaived = false
    override fun toString(): String {
        return "OrderCostDetailBean(maxValue=$maxValue)"
    }
}
