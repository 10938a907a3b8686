package com.vellara.driver.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.google.gson.JsonObject
import com.vellara.driver.AppTest
import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.HeartbeatManager
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Driver 10001 logged in and taking orders at a place of the test's choosing; taken off duty again afterwards. */
abstract class OnDutyTest : AppTest() {

    private var cancelsBefore = -1L

    protected fun onDuty(lat: Double = 22.55, lng: Double = 114.06): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        cancelsBefore = control("driver?driverId=10001").get("cancelsToday").asLong
        val activity = login()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is MainFragment }
        tap(activity.findViewById(R.id.main_state_btn))
        idleUntil { control("driver?driverId=10001").get("online").asBoolean }
        return activity
    }

    @After
    fun offDuty() {
        DriverManager.token.value?.let { post("rest/user/changeStatus", """{"status":false}""", it) }
        if (cancelsBefore >= 0) control("driver", """{"driverId":10001,"cancelsToday":$cancelsBefore}""")
    }

    /** A tap as a driver makes it: the app ignores taps less than 500 ms apart. */
    protected fun tap(view: View) {
        Thread.sleep(600)
        view.performClick()
        idle()
    }

    /** The next activity the app starts whose class is [cls]; other starts on the way are passed over. */
    protected fun started(cls: Class<*>, heartbeat: Boolean = false): Intent {
        var found: Intent? = null
        var beat = 0L
        idleUntil(60_000) {
            if (heartbeat && System.currentTimeMillis() - beat > 2000) {
                beat = System.currentTimeMillis()
                HeartbeatManager.instance.heartbeatLog()
            }
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.let { found = it }
            found != null
        }
        return found!!
    }

    /** Heartbeats until [done]; they carry the server's order news to the app. */
    protected fun heartbeatUntil(done: () -> Boolean) {
        var beat = 0L
        idleUntil(60_000) {
            if (System.currentTimeMillis() - beat > 2000) {
                beat = System.currentTimeMillis()
                HeartbeatManager.instance.heartbeatLog()
            }
            done()
        }
    }

    protected fun order(lat: Double, lng: Double, timeType: Int): Long =
        control("order", """{"startLat":$lat,"startLng":$lng,"endLat":${lat + 0.04},"endLng":${lng + 0.03},"timeType":$timeType}""").get("userOrderId").asLong

    protected fun serverOrder(userOrderId: Long): JsonObject = control("order?userOrderId=$userOrderId")

}
