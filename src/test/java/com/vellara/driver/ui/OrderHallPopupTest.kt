package com.vellara.driver.ui

import android.view.View
import android.widget.TextView
import com.iflytek.cloud.SpeechSynthesizer
import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class OrderHallPopupTest : OnDutyTest() {

    /** Driver 10002 signs in on its own phone and grabs the order; returns its token. */
    private fun takenByAnotherDriver(userOrderId: Long): String {
        val phone = """"areaCode":"852","phone":"61000002""""
        post("saas/login/sms", "{$phone}", "")
        val code = smsCode("61000002", "852")
        val verified = post("saas/login/verifyCode", """{$phone,"smsCode":"$code"}""", "").getAsJsonObject("data").get("token").asString
        val token = post("user/login", """{$phone,"vehicleTeamId":"T1","deviceId":"other-phone"}""", verified)
            .getAsJsonObject("data").get("token").asString
        assertEquals(200, post("rest/saas/order/push/confirm", """{"userOrderId":$userOrderId}""", token).get("code").asInt)
        return token
    }

    private fun popupShowing(): Boolean =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.dialog_advance_confirm_btn) != null } == true

    @Test
    fun hallPopsUpPushedOrdersInTurnAndSaysWhenAnotherDriverTookOne() {
        val main = onDuty()
        tap(main.findViewById(R.id.order_hall))
        Robolectric.buildActivity(H5Activity::class.java, started(H5Activity::class.java)).setup()

        // Passengers book while the hall is open; the heartbeat brings each booking once.
        val mine = control("order", """{"startLat":22.5531,"startLng":114.0633,"endLat":22.59,"endLng":114.09,"timeType":1,"startAddress":"Ferry Pier",
            "useTime":"${LocalDate.now().plusDays(2)} 10:00"}""")
            .get("userOrderId").asLong
        heartbeatUntil { popupShowing() }
        val first = ShadowDialog.getLatestDialog()
        assertEquals("Ferry Pier", first.findViewById<TextView>(R.id.servers_start_address).text)
        val taken = order(22.5534, 114.0636, 1)
        heartbeatUntil { DriverManager.acceptedAppointmentOrderId.value == taken }
        idle()
        assertSame(first, ShadowDialog.getLatestDialog())

        val other = takenByAnotherDriver(taken)
        tap(first.findViewById(R.id.dialog_advance_confirm_btn))
        idleUntil { serverOrder(mine).get("orderStatus").asString == "CONFIRM" }
        assertEquals(10001L, serverOrder(mine).get("driverId").asLong)
        idleUntil { ShadowDialog.getLatestDialog() !== first }
        assertEquals(main.getString(R.string.grab_order_success), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content).text)
        assertTrue(SpeechSynthesizer.getSpokenTexts().last().contains(main.getString(R.string.after_tomorrow) + "10"))

        idleUntil { popupShowing() }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_advance_confirm_btn))
        idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content)?.text == "The order has been taken by another driver" }
        assertEquals(10002L, serverOrder(taken).get("driverId").asLong)

        control("cancel", """{"userOrderId":$taken}""")
        post("rest/v2/heartbeat/heartbeatLog", "{}", other)
        control("cancel", """{"userOrderId":$mine}""")
        heartbeatUntil { DriverManager.currentOrderState.value == "CANCEL_BY_USER" }
    }
}
