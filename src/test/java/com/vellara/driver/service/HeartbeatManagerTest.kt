package com.vellara.driver.service

import android.content.Intent
import android.widget.TextView
import com.vellara.driver.R
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.ProcessOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HeartbeatManagerTest : DutyTest() {

    private fun tripPagesOpened(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.className == ProcessOrderActivity::class.java.name }.toList()

    private fun cancelNotices() = ShadowDialog.getShownDialogs()
        .count { it.findViewById<TextView>(R.id.content)?.text == app.getString(R.string.main_order_canceled_other) }

    private fun push(driverOrderId: Long, status: String) {
        var done = false
        BusinessModel.instance.orderPush(mapOf("orderId" to driverOrderId, "orderStatus" to status), object : ResponseCallback<DriverOrderBean>() {
            override fun onSuccess(result: DriverOrderBean) { done = result.code == 200 }
            override fun onFailed(msg: String) {}
        })
        idleUntil { done }
    }

    @Test
    fun assignedOrderOpensTheTripPageAndAPassengerCancelIsAnnouncedOnce() {
        onDuty()
        val (userOrderId, driverOrderId) = dispatchedOrder()
        idleUntil(50_000) { tripPagesOpened().any { it.getBundleExtra("bundle")!!.getLong("driverOrderId") == driverOrderId } }
        assertTrue(prompts().any { it.startsWith("OrderReceived-") })

        control("cancel", """{"userOrderId":$userOrderId}""")
        idleUntil(50_000) { DriverManager.currentOrderId.value == 0L && cancelNotices() > 0 }
        // the heartbeats that follow (the changed interval restarts the timer at once)
        Thread.sleep(2_000)
        idle()
        assertEquals(1, cancelNotices())
        assertTrue(prompts().any { it.startsWith("TheOrderHasBeenCanceled-") })
    }

    @Test
    fun relayOrderAndChangedDestinationArePrompted() {
        onDuty()
        val (userOrderId, driverOrderId) = dispatchedOrder()
        idleUntil(50_000) { DriverManager.currentOrderId.value == driverOrderId }
        push(driverOrderId, "ARRIVE")
        push(driverOrderId, "DRIVING")
        idleUntil(50_000) { DriverManager.currentOrderState.value == "DRIVING" }

        control("event", """{"userOrderId":$userOrderId,"relayOrderId":700001,"relayPassengerPhone":"13900007777"}""")
        idleUntil(50_000) { prompts().any { it.startsWith("RelayOrderReceived-") } }
        assertEquals("13900007777", DriverManager.relayPassengerPhone.value)

        control("event", """{"userOrderId":$userOrderId,"endLat":22.60,"endLng":114.10}""")
        idleUntil(50_000) { tripPagesOpened().any { it.getBundleExtra("bundle")!!.getInt("startType") == 1 } }
        idleUntil { prompts().any { it.startsWith("ThePassengerHasModifiedTheEndPoint-") } }
    }

    @Test
    fun heartbeatSendsOnlyTheNewestThousandQueuedPoints() {
        login()
        HeartbeatManager.instance.stopHeartbeat()
        idle()
        val before = control("driver?driverId=10001")["pointsReceived"].asLong
        val start = System.currentTimeMillis()
        repeat(1030) { i ->
            DriverManager.locationRecordList.add(LocationBean().apply { latitude = "22.55"; longitude = "114.06"; time = start + i })
        }
        HeartbeatManager.instance.startHeartbeat()
        idleUntil { DriverManager.locationRecordList.isEmpty() }
        assertEquals(1000, control("driver?driverId=10001")["pointsReceived"].asLong - before)
    }
}
