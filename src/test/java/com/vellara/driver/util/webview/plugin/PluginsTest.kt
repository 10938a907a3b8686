package com.vellara.driver.util.webview.plugin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.iflytek.cloud.SpeechSynthesizer
import com.vellara.driver.R
import com.vellara.driver.config.Constants
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.LocationService
import com.vellara.driver.ui.GrabOrderActivity
import com.vellara.driver.ui.OrderDetailActivity
import com.vellara.driver.ui.ProcessOrderActivity
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.tts.TtsUtils
import com.vellara.driver.webview.H5PageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

class PluginsTest : H5PageTest() {

    private fun json(reply: Pair<Boolean, String>): JsonObject {
        assertTrue(reply.second, reply.first)
        return JsonParser.parseString(reply.second).asJsonObject
    }

    @Test
    fun pageReadsTheSessionTheDriverAndTheVersion() {
        home()
        val h5 = openFromHome(R.id.driver_icon)
        val token = json(h5.call("getToken"))
        assertEquals(DriverManager.token.value, token["token"].asString)
        assertEquals(DriverManager.deviceId.value, token["deviceId"].asString)
        val info = json(h5.call("getDriverInfo"))
        assertEquals(DriverManager.token.value, info["token"].asString)
        assertEquals(10001L, info["driver"].asJsonObject["driverId"].asLong)
        assertEquals("Li Ming", info["driver"].asJsonObject["name"].asString)
        assertEquals("Harbour Fleet", info["vehicleTeam"].asJsonObject["vehicleTeamName"].asString)
        assertEquals("1743651121415", info["tenantId"].asString)
        assertEquals("2.0.31", json(h5.call("getVersionName"))["versionName"].asString)
        assertTrue(json(h5.call("getUpdateMenuState"))["showUpdate"].asBoolean)

        // A link opens another site in the same web view: it gets neither the bridge nor the location.
        val web = h5.getWebView().webView
        shadowOf(web).webViewClient.onPageStarted(web, "https://elsewhere.example/", null)
        val asked = h5.post("getToken")
        idle()
        assertFalse(h5.loadedUrl.contains("`$asked`"))
        val allowed = mutableListOf<Boolean>()
        for (origin in listOf("https://elsewhere.example/", Constants.SERVER + "/")) {
            shadowOf(web).webChromeClient.onGeolocationPermissionsShowPrompt(origin) { _, allow, _ -> allowed += allow }
        }
        assertEquals(listOf(false, true), allowed)
    }

    @Test
    fun updateCheckHomeForbiddenAndLogoutAct() {
        home()
        var h5 = openFromHome(R.id.driver_icon)
        ClickHelper.reset() // the tap that opened the page was just now
        assertEquals(true to "", h5.call("startManualUpdate"))
        idleUntil { ShadowToast.getTextOfLatestToast() == h5.getString(R.string.update_no) }

        assertEquals(true to "", h5.call("gotoHome"))
        assertTrue(h5.isFinishing)
        assertFalse(main.isFinishing)

        h5 = openFromHome(R.id.wallet)
        assertFalse(h5.call("processForbidden", "null").first)
        assertEquals(true to "success", h5.call("processForbidden", """{"code":3040,"message":"Your fleet is suspended"}"""))
        h5 = page.recreate().get() // the screen turns while the notice shows
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Your fleet is suspended", dialog.findViewById<TextView>(R.id.content).text.toString())
        dialog.findViewById<View>(R.id.positive_button).performClick()
        idle()
        assertTrue(DriverManager.loginState.value)

        TtsUtils.speakListeningForOrders(true) // a prompt played earlier (going on duty), so the player exists
        idle()
        assertEquals(true to "", h5.call("logout"))
        assertFalse(DriverManager.loginState.value)
        assertEquals(null, DriverManager.token.value)
        assertTrue(h5.isFinishing)
    }

    @Test
    fun locationIsAskedForAndAnsweredWithTheHostsFix() {
        home()
        val h5 = openFromHome(R.id.driver_icon)
        var id = h5.post("requestLocationPermissions")
        answerPermissions(h5, PackageManager.PERMISSION_DENIED)
        assertEquals(false to "Permission failed", h5.reply(id))
        id = h5.post("requestLocationPermissions")
        answerPermissions(h5, PackageManager.PERMISSION_GRANTED)
        assertEquals(true to "Permission success", h5.reply(id))

        grantTripPermissions()
        DriverManager.currentLocation.value = null // no fix yet, as on a fresh start
        id = h5.post("getLocation")
        idle()
        val started = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == LocationService::class.java.name }
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        try {
            shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.5431; longitude = 114.0579; time = System.currentTimeMillis() })
            val fix = json(h5.reply(id))
            assertEquals("22.5431", fix["latitude"].asString)
            assertEquals("114.0579", fix["longitude"].asString)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun orderCallsOpenTheHallOrderTheTripAndTheDetail() {
        home()
        val h5 = openFromHome(R.id.order_hall)
        val userOrderId = control("order", """{"startLat":22.55,"startLng":114.06,"endLat":22.60,"endLng":114.10,"timeType":1}""")["userOrderId"].asLong
        assertEquals(true to "success", h5.call("checkOrderPosition", """{"userOrderId":$userOrderId}"""))
        val grab = nextStarted(GrabOrderActivity::class.java)
        assertEquals(userOrderId, grab.getBundleExtra("bundle")!!.getLong("userOrderId"))

        val driverOrderId = post("rest/saas/order/push/confirm", """{"userOrderId":$userOrderId}""")["data"].asJsonObject["driverOrderId"].asLong
        try {
            grantTripPermissions()
            assertEquals(true to "success", h5.call("openOrderPage", """{"driverOrderId":$driverOrderId}"""))
            val trip = nextStarted(ProcessOrderActivity::class.java)
            assertEquals(driverOrderId, trip.getBundleExtra("bundle")!!.getLong("driverOrderId"))
            assertEquals("H5", trip.getBundleExtra("bundle")!!.getString("pageSource"))
        } finally {
            control("cancel", """{"userOrderId":$userOrderId}""")
        }
        h5.call("openOrderPage", """{"driverOrderId":$driverOrderId}""")
        val detail = nextStarted(OrderDetailActivity::class.java)
        assertEquals(driverOrderId, detail.getBundleExtra("bundle")!!.getLong("driverOrderId"))
        post("rest/v2/heartbeat/heartbeatLog", "{}") // takes the passenger's cancel, which the server reports once, from later tests

        h5.post("checkOrderPosition", """{"userOrderId":$userOrderId}""") // and the page closes before the answer
        page.pause().stop().destroy()
        Thread.sleep(1000)
        idle()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == GrabOrderActivity::class.java.name })
    }

    @Test
    fun pageSpeaksAndShares() {
        home()
        val h5 = openFromHome(R.id.main_ll_inviteAct)
        SpeechSynthesizer.clearSpokenTexts()
        assertEquals(true to "success", h5.call("startSpeaking", """{"msg":"New booking at 18:00"}"""))
        assertEquals(listOf("New booking at 18:00"), SpeechSynthesizer.getSpokenTexts())

        val link = server.url() + "/h5/invite-driver/?code=10001"
        h5.post("shareWithNative", """{"shareTitle":"Drive with us","url":"$link"}""")
        val chooser = nextStarted { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Drive with us\n$link", send.getStringExtra(Intent.EXTRA_TEXT))
        h5.post("shareWithNative", """{"shareTitle":"Drive with us"}""")
        idle()
        assertEquals(h5.getString(R.string.share_url_is_empty), ShadowToast.getTextOfLatestToast())
    }

    private fun grantTripPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
    }

    private fun nextStarted(activity: Class<*>) = nextStarted { it.component?.className == activity.name }

    private fun nextStarted(match: (Intent) -> Boolean): Intent {
        var next: Intent? = null
        idleUntil { next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(match); next != null }
        return next!!
    }

}
