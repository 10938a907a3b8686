/*
 * Response wrapper reporting a driver's status with an optional order id.
 */
package com.vellara.driver.bean

class StateMachineBean : ResponseBean() {
    var data: Data? = null
        private set

    override fun toString(): String {
        return "HeartbeatBean(data=$data) + ${super.toString()}"
    }

    class Data(val driverId: Long,
               val orderId: Long?,
               val status: String) {

        override fun toString(): String {
            return "Data(driverId=$driverId, orderId=$orderId, status=$status)"
        }
    }

}
