/*
 * Handles the page's "getWxAuth" bridge call. exec logs the argument, starts a coroutine on the
 * main dispatcher in the app-wide scope and returns true at once, so any reply reaches the page
 * later through callbackContext. The coroutine reports "Time out" only when its timed block yields
 * null. onDestroy drops the web view reference.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class GetWxAuthPlugin(webView: PhoebeWebView?) : WebViewPlugin(webView) {

    init {
        method = "getWxAuth"
    }

    companion object {
        /**
         * 30 * 1000L is 30,000 ms, the limit passed to withTimeoutOrNull.
         */
        const val TIMEOUT = 30 * 1000L
        val TAG: String = GetWxAuthPlugin::class.java.simpleName
    }

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $msg")
        try {
            appGlobalScope.launch(Dispatchers.Main) {
                val RetName = withTimeoutOrNull(TIMEOUT) {
                    "Done"
                }
                if (RetName == null) {
                    Log.d(TAG, " userInfo Time out")
                    callbackContext.fail("Time out")
                }
            }
        } catch (t: Exception) {
            // Catches only failures in starting the coroutine, because exceptions thrown inside a
            // launched coroutine do not come back to this try block.
            callbackContext.fail(t.toString())
        }

        return true
    }

    class WxAuthBean {
        var openid: String = ""
        var nickname: String = ""
        var unionid: String = ""

        override fun toString(): String {
            return "WxAuthBean(openid='$openid', nickname='$nickname', unionid='$unionid')"
        }


    }

    override fun onDestroy() {
        super@GetWxAuthPlugin.webView = null
    }

}
