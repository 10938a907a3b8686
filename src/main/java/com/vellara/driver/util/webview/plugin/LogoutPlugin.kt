/*
 * Handles the "logout" bridge call. exec posts the work to the main thread and returns true
 * straight away, so the page's result arrives later through callbackContext.
 */
package com.vellara.driver.util.webview.plugin

import android.app.Activity
import android.util.Log
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.runOnMainThread
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class LogoutPlugin(var activity: Activity?, webView: PhoebeWebView?) : WebViewPlugin(webView) {

    init {
        method = "logout"
    }

    companion object {
        val TAG: String = LogoutPlugin::class.java.simpleName
    }

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $msg")
        // The page calls on its bridge thread; logout stops the player, which only its own thread may touch.
        runOnMainThread {
            try {
                // Logout runs before the activity is finished, and success is sent only after
                // both; if either throws, success is skipped and the exception text goes to fail.
                DriverManager.logout()
                activity?.finish()
                callbackContext.success("")
            } catch (t: Exception) {
                callbackContext.fail(t.toString())
            }
        }

        return true
    }

    override fun onDestroy() {
        activity = null
        super@LogoutPlugin.webView = null
    }
}
