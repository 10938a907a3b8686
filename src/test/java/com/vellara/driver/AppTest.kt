package com.vellara.driver

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.HeartbeatManager
import com.vellara.driver.ui.MainActivity
import com.vellara.driver.ui.SplashActivity
import com.vellara.stubserver.StubServer
import id.ss564.lib.slidingbutton.SlidingButton
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Tests run the app's own classes under Robolectric against the stand-in server of this JVM.
 * The server's state lives as long as the JVM, so each test takes its own orders.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val server: StubServer = StubServer.shared()

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun logoutAfterTest() {
        DriverManager.logout()
        HeartbeatManager.instance.stopHeartbeat()
        // AppManager counts started activities for the whole JVM: stop this test's screen.
        if (::mainController.isInitialized && mainController.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) mainController.pause().stop()
    }

    /** Runs the main looper until [done] holds; network answers arrive on other threads. */
    protected fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun idle() = idleUntil { true }

    /** A control call of the stand-in server (the passenger side, SMS codes, payment). */
    protected fun control(path: String, body: String? = null): JsonObject {
        val connection = URL(server.url() + "/control/" + path).openConnection() as HttpURLConnection
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /** The host's controller of the MainActivity that [startApp] opened (to send it to the background). */
    protected lateinit var mainController: ActivityController<MainActivity>

    /** A backend call as a driver's device makes it (the server also reads plain JSON bodies). */
    protected fun post(path: String, body: String = "{}", token: String? = DriverManager.token.value): JsonObject {
        val connection = URL(server.url() + "/api/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("token", token ?: "")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** The launcher as the host starts it: SplashActivity, then the MainActivity it opens. */
    protected fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // The splash finished itself; the host stops and destroys it once the next screen is up.
        splash.pause().stop().destroy()
        return mainController.get()
    }

    protected fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /** Step one as a driver does it: consent, phone (852: Hong Kong), agreement, slide; the server sends the code. */
    protected fun requestCode(activity: MainActivity, phone: String, areaCode: String = "86") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.positive_button)?.performClick()
        if (areaCode == "852") {
            // The tenant's default area code arrives first and would reset the choice.
            idleUntil { DriverManager.areaCode.value == "86" }
            activity.findViewById<View>(R.id.login_country_code).performClick()
            clickInDialog(R.id.country_code_hk)
        }
        activity.findViewById<EditText>(R.id.login_phone).setText(phone)
        activity.findViewById<CompoundButton>(R.id.login_agree).isChecked = true
        activity.findViewById<View>(R.id.login_next).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<SlidingButton>(R.id.sliding_button).slideToEnd()
        idleUntil { activity.findViewById<EditText>(R.id.sms_code_one) != null }
    }

    /** Step two: the four boxes of the code. */
    protected fun enterCode(activity: MainActivity, code: String) {
        listOf(R.id.sms_code_one, R.id.sms_code_two, R.id.sms_code_three, R.id.sms_code_four).forEachIndexed { i, id ->
            activity.findViewById<EditText>(id).setText(code[i].toString())
        }
    }

    protected fun smsCode(phone: String, areaCode: String = "86"): String =
        control("sms?areaCode=$areaCode&phone=$phone").get("code").asString

    /** Logs in through the app's own screens; 13800000001 is driver 10001 with one team. */
    protected fun login(phone: String = "13800000001"): MainActivity {
        val activity = startApp()
        requestCode(activity, phone)
        enterCode(activity, smsCode(phone))
        idleUntil { DriverManager.loginState.value }
        return activity
    }

    /** Driver 10002 (852 61000002, two teams) logs in on [activity] with the team at [team]; returns how many teams were offered. */
    protected fun loginWithTeam(activity: MainActivity, team: Int): Int {
        requestCode(activity, "61000002", "852")
        enterCode(activity, smsCode("61000002", "852"))
        idleUntil { ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.team_group) != null }
        val group = ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.team_group)
        group.getChildAt(team).performClick()
        clickInDialog(R.id.btn_enter)
        idleUntil { DriverManager.loginState.value }
        return group.childCount
    }
}
