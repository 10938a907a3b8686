package com.vellara.driver.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellara.driver.AppTest
import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.ClickHelper
import com.contrarywind.view.WheelView
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** Helpers of the home-screen tests: the driver's own API calls, permissions, clicks, pickers and dialogs. */
abstract class HomeTestBase : AppTest() {

    private val screens = ArrayList<ActivityController<*>>()

    /** Closes this test's screens: one left alive would take the next test's events (cancel notices, dialogs). */
    @After
    fun closeScreens() {
        screens.asReversed().forEach { runCatching { it.close() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in through the app's screens ([login]), its MainActivity closed after the test. */
    protected fun signIn(phone: String = "13800000001"): MainActivity = login(phone).also { screens += mainController }

    /** The app started again from its launcher, logged in as before. */
    protected fun restart(): MainActivity = startApp().also { screens += mainController }

    /** Creates, starts and resumes an activity as the system would for [intent]. */
    protected fun <T : Activity> launch(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** A call of the stand-in server's API with the logged-in driver's token (plain JSON). */
    protected fun api(path: String, body: String = "{}"): JsonObject =
        post("rest/$path", body).also { check(it.get("code").asInt == 200) { "$path: $it" } }

    protected fun model(): JsonObject = api("modelConfig/getModelConfig/10001").getAsJsonObject("data")

    /** The driver allows location, microphone, notifications and the overlay, with GPS on. */
    protected fun allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    protected fun home(activity: MainActivity): MainFragment {
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is MainFragment }
        val home = activity.supportFragmentManager.findFragmentById(R.id.content) as MainFragment
        idleUntil { home.mainViewModel.run { orderList.value != null && actDataList.value != null && bannerList.value != null } }
        return home
    }

    /** A tap as the driver makes it, not counted as a double tap of the one before. */
    protected fun tap(view: View) {
        ClickHelper.reset()
        view.performClick()
        idle()
    }

    /** The next activity [from] started of class [target], skipping others (permission requests). */
    protected fun started(from: Activity, target: Class<*>): Intent {
        var intent: Intent? = null
        idleUntil { intent = shadowOf(from).nextStartedActivity; intent?.component?.className == target.name }
        return intent!!
    }

    /** The text of the message dialog on screen (ToastDialog, ConfirmDialog), or null. */
    protected fun dialogText(): String? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.content) is TextView }
            ?.findViewById<TextView>(R.id.content)?.text?.toString()

    /** The wheels of the picker on screen, left to right. */
    protected fun wheels(): List<WheelView> {
        val wheels = ArrayList<WheelView>()
        fun collect(v: View) {
            if (v is WheelView) wheels += v else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        return wheels
    }

    /** Turns the wheels of the open time picker to [hour]:[minute] and confirms. */
    protected fun pickTime(hour: Int, minute: Int) {
        wheels().let { it[0].currentItem = hour; it[1].currentItem = minute }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish))
    }
}
