/*
 * Models the second heartbeat reply, with driver, order, relay order, destination change and
 * unread message fields in data. data is readable outside the class but can only be set from
 * inside, and may be null.
 */
package com.vellara.driver.bean

class HeartbeatV2Bean : ResponseBean() {

    var data: Data? = null
        private set

    override fun toString(): String {
        return "HeartbeatBean(data=$data) + ${super.toString()}"
    }


    /**
     * Every field is nullable, so a reader must handle null for each one, including workStatus and
     * the counts.
     */
    class Data(
        val driverId: Long?,
        val workStatus: Boolean?,
        val orderId: Long?,
        val status: String?,
        val relayOrderId: Long?,
        val relayPassengerPhone: String?,
        val destinationChangeCount: Int?,
        val unreadMsgCount: Int?,
        val appointmentOrderId: Long?,
    ) {
        override fun toString(): String {
            return "Data(driverId=$driverId, workStatus=$workStatus, orderId=$orderId, status=$status, relayOrderId=$relayOrderId, relayPassengerPhone=$relayPassengerPhone, destinationChangeCount=$destinationChangeCount, unreadMsgCount=$unreadMsgCount, appointmentOrderId=$appointmentOrderId)"
        }
    }
}
