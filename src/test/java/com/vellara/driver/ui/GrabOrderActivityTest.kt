package com.vellara.driver.ui

import android.widget.TextView
import com.amap.api.maps.MapView
import com.iflytek.cloud.SpeechSynthesizer
import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import com.vellara.driver.webview.WebViewActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class GrabOrderActivityTest : OnDutyTest() {

    @Test
    fun hallOrderOnTheMapShowsItsDetailAndGrabbingConfirmsItForTheDriver() {
        val main = onDuty()
        val id = control("order", """{"startLat":22.5523,"startLng":114.0622,"endLat":22.5923,"endLng":114.0922,"timeType":1,
            "startAddress":"Pier 3","endAddress":"Hill Road 8","useTime":"${LocalDate.now().plusDays(1)} 09:30"}""").get("userOrderId").asLong
        tap(main.findViewById(R.id.order_hall))
        val hall = Robolectric.buildActivity(H5Activity::class.java, started(H5Activity::class.java)).setup().get()
        val page = shadowOf(hall.getWebView().webView).getJavascriptInterface("NativeWebView") as WebViewActivity.JSInterface

        page.postMessage("""{"method":"checkOrderPosition","data":{"userOrderId":1}}""", "hall1")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Order not found" }

        page.postMessage("""{"method":"checkOrderPosition","data":{"userOrderId":$id}}""", "hall$id")
        val preview = Robolectric.buildActivity(GrabOrderActivity::class.java, started(GrabOrderActivity::class.java)).setup().get()
        idleUntil { preview.findViewById<TextView>(R.id.tv_start_address).text == "Pier 3" }
        assertEquals("Hill Road 8", preview.findViewById<TextView>(R.id.tv_end_address).text)
        assertEquals(preview.getString(R.string.tomorrow) + " 09:30", preview.findViewById<TextView>(R.id.tv_use_time).text)
        idleUntil { preview.findViewById<MapView>(R.id.route_map).map.polylines.isNotEmpty() }

        tap(preview.findViewById(R.id.btn_grab_order))
        idleUntil { serverOrder(id).get("orderStatus").asString == "CONFIRM" }
        assertEquals(10001L, serverOrder(id).get("driverId").asLong)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(SpeechSynthesizer.getSpokenTexts().last().contains(preview.getString(R.string.tomorrow) + "9"))
        assertEquals(preview.getString(R.string.grab_order_success_dlg_ok),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positive_button).text)

        control("cancel", """{"userOrderId":$id}""")
        heartbeatUntil { DriverManager.currentOrderState.value == "CANCEL_BY_USER" }
    }
}
