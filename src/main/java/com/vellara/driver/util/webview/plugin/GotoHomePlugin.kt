/*
 * Handles the "gotoHome" bridge call by finishing the hosting activity and then reporting an empty
 * success string; an exception from either step is sent to the page as its text instead.
 */
package com.vellara.driver.util.webview.plugin

import android.app.Activity
import android.util.Log
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class GotoHomePlugin(var activity: Activity?, webView: PhoebeWebView?) : WebViewPlugin(webView) {

    init {
        method = "gotoHome"
    }

    companion object {
        val TAG: String = GotoHomePlugin::class.java.simpleName
    }

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $msg")
        try {
            // With a null activity, for instance after onDestroy, nothing is finished but success
            // is still reported.
            activity?.finish()
            callbackContext.success("")
        } catch (t: Exception) {
            callbackContext.fail(t.toString())
        }

        return true
    }

    override fun onDestroy() {
        activity = null
        super@GotoHomePlugin.webView = null
    }
}
