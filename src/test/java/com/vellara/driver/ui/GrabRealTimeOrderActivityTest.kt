package com.vellara.driver.ui

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import com.vellara.driver.viewmodel.GrabRealTimeOrderViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class GrabRealTimeOrderActivityTest : OnDutyTest() {

    private fun offer(userOrderId: Long): GrabRealTimeOrderActivity {
        control("dispatch", """{"userOrderId":$userOrderId,"driverId":10001,"status":"SUBMIT"}""")
        val intent = started(GrabRealTimeOrderActivity::class.java, heartbeat = true)
        assertEquals(userOrderId, intent.getBundleExtra("bundle")!!.getLong("userOrderId"))
        return Robolectric.buildActivity(GrabRealTimeOrderActivity::class.java, intent).setup().get()
    }

    @Test
    fun dispatchedOrderOffersItselfAndAcceptingOpensTheTrip() {
        onDuty()
        val id = order(22.5512, 114.0611, 2)
        val offer = offer(id)
        assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)
        idleUntil { offer.findViewById<TextView>(R.id.start_distance).text.length > offer.getString(R.string.distance).length }

        tap(offer.findViewById(R.id.btn_grab_order))
        val trip = started(ProcessOrderActivity::class.java)
        val held = serverOrder(id)
        assertEquals("CONFIRM", held.get("orderStatus").asString)
        assertEquals(10001L, held.get("driverId").asLong)
        assertEquals(held.get("driverOrderId").asLong, trip.getBundleExtra("bundle")!!.getLong("driverOrderId"))

        control("cancel", """{"userOrderId":$id}""")
        heartbeatUntil { DriverManager.currentOrderState.value == "CANCEL_BY_USER" }
    }

    @Test
    fun abandoningTheOfferOrLettingItRunOutGivesTheOrderBack() {
        onDuty()
        val id = order(22.5498, 114.0589, 2)
        val first = offer(id)
        tap(first.findViewById(R.id.grab_back))
        idleUntil { first.isFinishing }
        assertEquals(0L, serverOrder(id).get("driverId").asLong)
        assertEquals("SUBMIT", serverOrder(id).get("orderStatus").asString)
        // The offer is over: the floating window no longer says an order came in.
        heartbeatUntil { DriverManager.realTimeOrderId.value == 0L }

        val second = offer(id)
        val countdown = ViewModelProvider(second)[GrabRealTimeOrderViewModel::class.java].orderCountdown
        idleUntil { countdown.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(countdown.value!! + 1))
        idleUntil { second.isFinishing }
        assertEquals(0L, serverOrder(id).get("driverId").asLong)
        control("cancel", """{"userOrderId":$id}""")
    }
}
