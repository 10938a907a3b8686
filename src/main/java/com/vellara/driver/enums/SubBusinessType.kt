/*
 * Assigns each sub-business kind an integer code, 1 to 12 in order plus one case at 100.
 */
package com.vellara.driver.enums

/**
 * 子业务类型
 */
sealed class SubBusinessType(var type: Int) {
    /**
     * Some names repeat those in BusinessType but carry different codes here; for example, BUS is
     * 2 here and 4 there.
     */
    object CROSS_BORDER : SubBusinessType(1)
    object BUS : SubBusinessType(2)
    object TICKET : SubBusinessType(3)
    object PICK_UP : SubBusinessType(4)
    object DROP_OFF : SubBusinessType(5)
    object STATION : SubBusinessType(6)
    object SEND_STATION : SubBusinessType(7)
    object POINT_TO_POINT : SubBusinessType(8)
    object TAXI_METERED : SubBusinessType(9)
    object TAXI_ONE_PRICE : SubBusinessType(10)
    object ORDINARY_VEHICL : SubBusinessType(11)
    object TAXI_REALTIME : SubBusinessType(12)
    object ORDINARY_VEHICL_FIXED_PRICE : SubBusinessType(100)
}
