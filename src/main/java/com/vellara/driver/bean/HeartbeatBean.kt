/*
 * Models a heartbeat reply whose data payload holds driver, device, order and work state. data can
 * be set only inside the class, so callers read it and must allow for null.
 */
package com.vellara.driver.bean

class HeartbeatBean : ResponseBean() {

    var data: Data? = null
        private set

    override fun toString(): String {
        // Appends the base class's own string after this class's data.
        return "HeartbeatBean(data=$data) + ${super.toString()}"
    }


    class Data(
         val  appointmentOrderId: Long,
    val currentOrderId: Long,
    val currentOrderState: String,
    val deviceId: String,
    val driverId: Long,
    val heartbeatId: Long,
    val realTimeOrderId: Long,
    val workStatus: Boolean,
    val targetDeviceOrderStatus:String,
    var timeType: Int,
    var businessType: Int,
) {

        override fun toString(): String {
            // Leaves out targetDeviceOrderStatus, timeType and businessType, and quotes some
            // numeric ids.
            return "Data(appointmentOrderId='$appointmentOrderId', currentOrderId='$currentOrderId', currentOrderState=$currentOrderState, deviceId='$deviceId', driverId=$driverId, heartbeatId=$heartbeatId, realTimeOrderId='$realTimeOrderId', workStatus=$workStatus)"
        }

    }
}
