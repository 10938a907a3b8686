/*
 * Wraps a payment-state response whose nullable data carries the driver order id, a string status
 * and integer settlement and pay codes.
 */
package com.vellara.driver.bean

class OrderPayStateBean : ResponseBean() {
    override fun toString(): String {
        return "OrderPayStateBean(data=$data)"
    }

    data class Data(
        val driverOrderId: Long,
        val status: String,
        /**
         * 结算状态
         */
        val settlementStatus: Int = 0,
        val payStatus: Int = 1,
    ) {
        /**
         * Quotes status, unlike the toString a data class generates.
         */
        override fun toString(): String {
            return "Data(driverOrderId=$driverOrderId, status='$status', settlementStatus=$settlementStatus, payStatus=$payStatus)"
        }
    }

    var data: Data? = null
        private set
}
