/*
 * Answers a web page's getUpdateMenuState call with a JSON object whose showUpdate flag is set to
 * true on every call; neither args nor app state affects the reply.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log

import com.google.gson.Gson
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class GetUpdateMenuStatePlugin(webView: PhoebeWebView?) : WebViewPlugin(webView) {
    companion object {
        val TAG = GetUpdateMenuStatePlugin::class.java.simpleName
    }

    init {
        method = "getUpdateMenuState"
    }

    /**
     * args is only logged and never parsed.
     */
    override fun exec(args: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $args")
        try {
            val response = Response()
            // Repeats the field's default, so the serialized reply is always {"showUpdate":true}.
            response.showUpdate = true
            Log.d(TAG, "version $response")
            val resp = Gson().toJson(response)
            Log.d(TAG, resp)
            callbackContext.success(resp)
        } catch (e: Exception) {
            callbackContext.fail(e.toString())
        }
        return true
    }

    override fun onDestroy() {
        webView = null
    }

    class Response {
        /**
         * Gson writes this field under its Kotlin name, which becomes the key the page reads.
         */
        var showUpdate: Boolean = true
        override fun toString(): String {
            return "Response(showUpdate=$showUpdate)"
        }

    }
}
