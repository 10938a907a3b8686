/*
 * Response to a driver cancelling an order, carrying order IDs, driver status and risk-control
 * outcome; data has a private setter, so callers only read it.
 */
package com.vellara.driver.bean

class DriverCancelOrderBean : ResponseBean() {
    var data: Data? = null
        private set

    class Data(
        val driverOrderId: Long,
        val driverStatus: Long,
        val riskControlDesc: String,
        val riskControlStatus: String,
        val userOrderId: Long,
    )
}
