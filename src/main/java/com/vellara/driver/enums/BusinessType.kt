/*
 * Maps each business kind to a fixed integer code through singleton subclasses, with codes running
 * from 1 to 6.
 */
package com.vellara.driver.enums

/**
 * 业务类型
 */
sealed class BusinessType(var type: Int) {
    object CROSS_BORDER : BusinessType(1)
    object SHUTTLE : BusinessType(2)
    object TAXI : BusinessType(3)
    object BUS : BusinessType(4)
    object TICKET : BusinessType(5)
    object ORDINARY_VEHICL : BusinessType(6)
}
