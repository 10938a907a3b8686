/*
 * Response with a driver's statistics; Data holds counts and BigDecimal amounts that start at
 * zero, and both classes override toString.
 */
package com.vellara.driver.bean

import java.math.BigDecimal

class DriverDataStatisticsBean : ResponseBean() {
    var data: Data? = null
        private set
    /**
     * The parent's toString output is appended after this object's data.
     */
    override fun toString(): String {
        return "ServiceTimeBean(data=$data) + ${super.toString()}"
    }

    class Data {
        // 投诉单数
        var complaintNumber: Int = 0
            /**
             * Outside code can read complaintNumber but not assign it, while the other fields can
             * be set publicly.
             */
            private set
        // 完成订单数
        var completeOrderNumber: Int? = 0
        // 出车时长
        var departDuration: BigDecimal = BigDecimal(0)
        // 派单数
        var dispatchedNumber: Int? = 0
        // 流水
        var driverFlowAmount: BigDecimal? = BigDecimal(0)
        // 司机ID
        var driverId: Long = 0
        // 今日接单数
        var confirmOrderCount: Int? = 0
        // 今日收入
        var confirmOrderFee: BigDecimal? = BigDecimal(0)
        // 进行中订单数
        var orderCount: Int? = 0

        /**
         * Prints six fields; confirmOrderCount, confirmOrderFee and orderCount are left out of
         * this output.
         */
        override fun toString(): String {
            return "Data(complaintNumber=$complaintNumber, completeOrderNumber=$completeOrderNumber, departDuration=$departDuration, dispatchedNumber=$dispatchedNumber, driverFlowAmount=$driverFlowAmount, driverId=$driverId)"
        }

    }
}
