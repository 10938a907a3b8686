/*
 * Response wrapper carrying a driver id with start and end time strings.
 */
package com.vellara.driver.bean

class ServiceTimeBean : ResponseBean() {
    var data: Data? = null
        private set

    override fun toString(): String {
        return "ServiceTimeBean(data=$data) + ${super.toString()}"
    }

    class Data {
        var driverId = 0L
            private set
        val startTime: String = ""
        /**
         * Unlike driverId and startTime, endTime can be written from outside the class.
         */
        var endTime: String = ""
        override fun toString(): String {
            return "Data(driverId=$driverId, startTime='$startTime', endTime='$endTime')"
        }
    }

}
