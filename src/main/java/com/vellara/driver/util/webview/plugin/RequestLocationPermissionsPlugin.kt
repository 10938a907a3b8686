/*
 * Asks for location permission on the web page's behalf and returns the outcome. The request runs
 * in a coroutine on the activity's lifecycle scope with the main dispatcher. When it finishes, the
 * page gets success or fail with a fixed text. onDestroy clears the activity and the web view.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.launchCatch
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin
import kotlinx.coroutines.Dispatchers

class RequestLocationPermissionsPlugin(var activity: FragmentActivity?, webView: PhoebeWebView?) :
    WebViewPlugin(webView) {

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $msg")
        // With no activity held, no coroutine starts and the page gets no reply.
        activity?.let {
            try {
                it.lifecycleScope.launchCatch(Dispatchers.Main) {
                    // Suspends until the permission flow ends; true leads to success and false to
                    // fail.
                    val result = PermissionsUtils.requestLocationPermission(it)
                    if (result) {
                        callbackContext.success("Permission success")
                    } else {
                        callbackContext.fail("Permission failed")
                    }
                }
            } catch (e: java.lang.Exception) {
                // The try covers only launching the coroutine, so errors raised inside it do not
                // reach this catch.
                callbackContext.fail(e.toString())
            }
        }
        return true
    }

    override fun onDestroy() {
        activity = null
        setWebView(null)
    }

    init {
        setMethod("requestLocationPermissions")
    }

    companion object {
        val TAG: String = RequestLocationPermissionsPlugin::class.java.simpleName
        const val TIMEOUT = 10000L
    }
}
