package com.vellara.driver.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.vellara.driver.AppTest
import com.vellara.driver.R
import com.vellara.driver.ui.H5Activity
import com.vellara.driver.ui.MainActivity
import com.vellara.driver.ui.MainFragment
import com.vellara.driver.util.ClickHelper
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A logged-in driver on a web page of the app, and the page's side of the bridge. */
abstract class H5PageTest : AppTest() {

    protected lateinit var main: MainActivity
    protected lateinit var page: ActivityController<H5Activity>
    private var calls = 0

    protected fun home(phone: String = "13800000001"): MainActivity {
        main = login(phone)
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.content) is MainFragment }
        return main
    }

    /** Taps [viewId] on the home screen and starts the web page it asks for. */
    protected fun openFromHome(viewId: Int): H5Activity {
        ClickHelper.reset()
        main.findViewById<View>(viewId).performClick()
        return startedPage()
    }

    /** The web page the app asked to start last, started. */
    protected fun startedPage(): H5Activity {
        var next: Intent? = null
        idleUntil { next = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == H5Activity::class.java.name }; next != null }
        page = Robolectric.buildActivity(H5Activity::class.java, next).setup()
        return page.get()
    }

    protected val H5Activity.loadedUrl: String get() = shadowOf(getWebView().webView).lastLoadedUrl ?: ""

    /** What the page's script does: NativeWebView.postMessage on the bridge thread. Returns the callback id. */
    protected fun H5Activity.post(method: String, data: String = "{}"): String {
        val id = "cb" + ++calls
        val bridge = shadowOf(getWebView().webView).getJavascriptInterface("NativeWebView") as WebViewActivity.JSInterface
        thread { bridge.postMessage("""{"method":"$method","data":$data}""", id) }.join()
        return id
    }

    /** The answer the app posts back to window.H5WebView.onMessage for [id]: success flag and message. */
    protected fun H5Activity.reply(id: String, timeoutMs: Long = 15_000): Pair<Boolean, String> {
        var match: MatchResult? = null
        idleUntil(timeoutMs) { match = REPLY.matchEntire(loadedUrl)?.takeIf { it.groupValues[1] == id }; match != null }
        return match!!.groupValues[2].toBoolean() to match!!.groupValues[3]
    }

    protected fun H5Activity.call(method: String, data: String = "{}") = reply(post(method, data))

    /** Answers [activity]'s last system permission request as the permission screen does. */
    protected fun answerPermissions(activity: Activity, result: Int) {
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { result }))
        idle()
    }

    private companion object {
        val REPLY = Regex("""javascript: if\(window\.H5WebView\) window\.H5WebView\.onMessage\(`(.*?)`, (\w+), `(.*)`\)""", RegexOption.DOT_MATCHES_ALL)
    }
}
