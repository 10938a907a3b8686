/*
 * Passes a code and message from the web page to CommonHelper.processForbidden on the main thread,
 * then confirms to the page. Parsing happens inside the main-thread block, so a bad message is
 * reported through fail from there. exec itself returns true at once, before that block runs.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log
import com.google.gson.Gson
import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.runOnMainThread
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class ProcessForbiddenPlugin(webView: PhoebeWebView?) : WebViewPlugin(webView) {

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        runOnMainThread {
            try {
                Log.d(TAG, "para $msg")
                val responseBean = Gson().fromJson(msg, ResponseBean::class.java)
                Log.d(TAG, responseBean.toString())
                CommonHelper.instance
                    .processForbidden(responseBean.code, responseBean.message ?: "")
                callbackContext.success("success")
            } catch (e: Exception) {
                callbackContext.fail(e.toString())
            }
        }
        return true
    }

    override fun onDestroy() {
        setWebView(null)
    }

    init {
        setMethod("processForbidden")
    }

    companion object {
        val TAG: String = ProcessForbiddenPlugin::class.java.simpleName
    }
}
