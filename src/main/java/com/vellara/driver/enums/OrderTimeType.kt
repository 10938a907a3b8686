/*
 * Gives the booked and real-time order kinds the integer codes 1 and 2.
 */
package com.vellara.driver.enums

sealed class OrderTimeType(var type: Int) {
    object BOOKED : OrderTimeType(1)
    object REALTIME : OrderTimeType(2)
}
