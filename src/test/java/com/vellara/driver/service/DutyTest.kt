package com.vellara.driver.service

import android.Manifest
import android.app.Service
import android.location.LocationManager
import android.view.View
import androidx.media3.datasource.cache.SimpleCache
import com.vellara.driver.AppTest
import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.MainActivity
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.tts.ExoPlayerUtil
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings

/** Driver 10001 logged in, with location, microphone and overlay allowed, and on duty through the home page. */
abstract class DutyTest : AppTest() {

    protected val locationManager: LocationManager get() = app.getSystemService(LocationManager::class.java)

    protected lateinit var main: MainActivity

    protected fun onDuty(): MainActivity {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.RECORD_AUDIO
        )
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        main = login()
        ClickHelper.reset()
        main.findViewById<View>(R.id.main_state_btn).performClick()
        idleUntil { DriverManager.driverWorkStatus.value }
        return main
    }

    private val services = mutableListOf<ServiceController<*>>()

    /** Runs, as the host does, the last start the app asked for of [cls]; destroyed (again) after the test. */
    protected fun <T : Service> runService(cls: Class<T>): ServiceController<T> {
        val starts = generateSequence { shadowOf(app).nextStartedService }.toList()
        val intent = starts.last { it.component?.className == cls.name }
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1).also { services += it }
    }

    /**
     * ExoPlayerUtil's prompt cache outlives the app in this JVM; a fresh install starts without it, so that
     * each test's prompts are fetched from the server again.
     */
    @Before
    fun emptyPromptCache() {
        val cache = ExoPlayerUtil::class.java.getDeclaredField("downloadCache").apply { isAccessible = true }.get(null) as SimpleCache?
        cache?.keys?.toList()?.forEach(cache::removeResource)
    }

    /** The recorded prompts the stand-in server has served, e.g. "OrderReceived-en.mp3". */
    protected fun prompts(): List<String> = control("prompts")["prompts"].asJsonArray.map { it.asString }

    private val orders = mutableListOf<Long>()

    /** A real-time order from the passenger side, dispatched to 10001 (cancelled after the test): its userOrderId and driverOrderId. */
    protected fun dispatchedOrder(): Pair<Long, Long> {
        val order = control("order", """{"startLat":22.55,"startLng":114.06,"endLat":22.58,"endLng":114.09}""")
        val dispatched = control("dispatch", """{"userOrderId":${order["userOrderId"]},"driverId":10001}""")
        orders += order["userOrderId"].asLong
        return order["userOrderId"].asLong to dispatched["driverOrderId"].asLong
    }

    @After
    fun offDuty() {
        services.forEach { it.destroy() }
        for (userOrderId in orders) {
            if (control("order?userOrderId=$userOrderId")["orderStatus"].asString.startsWith("CANCEL")) continue
            control("cancel", """{"userOrderId":$userOrderId}""")
            idleUntil(50_000) { control("driver?driverId=10001")["pendingCancel"].asLong == 0L }
        }
        if (!::main.isInitialized || !DriverManager.driverWorkStatus.value) return
        ClickHelper.reset()
        main.findViewById<View>(R.id.main_rest_btn).performClick()
        idleUntil { !DriverManager.driverWorkStatus.value }
    }
}
