/*
 * Assigns each income kind an integer code from 1 to 3.
 */
package com.vellara.driver.enums

sealed class IncomeType(var type: Int) {
    object VALUATION : IncomeType(1)
    object FIXED_PRICE : IncomeType(2)
    object TAXIMETER : IncomeType(3)
}
