/*
 * Answers a web page's getVersionName call with the app's version name, read through AppUtils from
 * the application held by VellaraDriverHelper and wrapped in a VersionBean that Gson turns into
 * JSON.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log

import com.google.gson.Gson
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class GetVersionNamePlugin(webView: PhoebeWebView?) : WebViewPlugin(webView) {
    companion object {
        val TAG = GetVersionNamePlugin::class.java.simpleName
    }


    init {
        method = "getVersionName"
    }

    override fun exec(args: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $args")
        try {
            val response = VersionBean()
            // If the lookup throws, the catch below sends fail with the exception text instead of
            // a JSON reply.
            response.versionName = AppUtils.getVersionName(VellaraDriverHelper.application)
            Log.d(TAG, "version $response")
            val resp = Gson().toJson(response)
            Log.d(TAG, resp)
            callbackContext.success(resp)
        } catch (e: Exception) {
            callbackContext.fail(e.toString())
        }
        return true
    }

    class VersionBean {
        var versionName: String? = ""

        override fun toString(): String {
            return "TokenBean(token=$versionName)"
        }

    }

    /**
     * Only the web view reference is released; the plugin holds no other state.
     */
    override fun onDestroy() {
        webView = null
    }
}
