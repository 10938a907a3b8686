/*
 * Gives each cancellation policy case a fixed integer code; the codes are not consecutive, so
 * compare them by exact value.
 */
package com.vellara.driver.enums

/**
 * 取消政策
 */
sealed class CancelPolicyType(var type: Int) {
    object TIMEOUT : CancelPolicyType(3029)

    object BEGIN : CancelPolicyType(3025)

    object NOT_TIME_TO_CANCE : CancelPolicyType(3041)

    object BEGIN2 : CancelPolicyType(3061)

    object EXCEEDANCE : CancelPolicyType(5001)
}
