/*
 * Connects a web page's "startSpeaking" call to text-to-speech. exec parses the JSON message into
 * a Request and hands its msg to TtsUtils.startSpeak. It then reports "success", or the exception
 * text, back through the callback context.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log
import com.google.gson.Gson
import com.vellara.driver.util.tts.TtsUtils
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class TtsPlugin(webView: PhoebeWebView) : WebViewPlugin(webView) {

    companion object {
        val TAG: String = TtsPlugin::class.java.simpleName
    }

    init {
        setMethod("startSpeaking")
    }

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        try {
            Log.d(TAG, "para $msg")
            val request = Gson().fromJson(msg, Request::class.java)
            Log.d(TAG, "msg ${request.msg}")
            TtsUtils.startSpeak(
                request.msg
            )
            callbackContext.success("success")
        } catch (e: Exception) {
            callbackContext.fail(e.toString())
        }
        // Returns true in both branches, so a speaking failure reaches the page only through
        // callbackContext.fail.
        return true
    }


    class Request {
        val msg: String = ""
    }

    override fun onDestroy() {
        setWebView(null)
    }
}
