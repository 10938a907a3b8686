/*
 * Returns the current token and device id from DriverManager to a web page's getToken call as a
 * JSON TokenBean, and reports any exception through fail.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log

import com.google.gson.Gson
import com.vellara.driver.model.DriverManager
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class GetTokenPlugin(webView: PhoebeWebView?) : WebViewPlugin(webView) {
    companion object {
        val TAG = GetTokenPlugin::class.java.simpleName
    }


    init {
        method = "getToken"
    }

    /**
     * Returns true in both branches, so the call counts as handled even when fail was sent.
     */
    override fun exec(args: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $args")
        try {
            val response = TokenBean()
            // These overwrite the empty-string defaults, so a null value drops the key from Gson's
            // output instead of sending "".
            response.token = DriverManager.token.value
            response.deviceId = DriverManager.deviceId.value
            val resp = Gson().toJson(response)
            callbackContext.success(resp)
        } catch (e: Exception) {
            callbackContext.fail(e.toString())
        }
        return true
    }

    class TokenBean {
        var token: String? = ""

        var deviceId: String? = ""

        override fun toString(): String {
            return "TokenBean(token=$token)"
        }

    }

    override fun onDestroy() {
        webView = null
    }
}
