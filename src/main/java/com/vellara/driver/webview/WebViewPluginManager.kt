/*
 * Routes JSON messages from the web page to registered plugins by method name and reports failures
 * back through a CallbackContext tied to the callback id.
 */
package com.vellara.driver.webview

import android.util.Log

import com.google.gson.Gson

import java.util.ArrayList

class WebViewPluginManager(var webView: PhoebeWebView) {
    companion object {
        val TAG: String = WebViewPluginManager::class.java.simpleName
    }

    var plugins: MutableList<WebViewPlugin> = ArrayList()
    fun addPlugin(plugin: WebViewPlugin) {
        plugins.add(plugin)
    }

    fun removeAllPlugin() {
        plugins.clear()
    }

    fun onDestroy() {
        plugins.forEach {
            it.onDestroy()
        }
        removeAllPlugin()
    }

    /**
     * If no plugin matches, or if parsing throws, the callback context is failed and false is
     * returned.
     */
    fun onMessage(msg: String, callbackId: String): Boolean {
        val callbackContext = CallbackContext(callbackId, webView)
        try {
            val gson = Gson()
            val baseBody = gson.fromJson(msg, BaseBody::class.java)
            Log.d(TAG, "receive from H5  $msg $baseBody")
            plugins.forEach {
                if (it.method == baseBody.method) {
                    // Because forEach is inline, this return exits onMessage itself. With
                    // duplicate method names, only the first plugin added runs, and the data is
                    // re-serialized to JSON for it.
                    return it.exec(gson.toJson(baseBody.data), callbackContext)
                }
            }
            callbackContext.fail("method not found")
        } catch (e: Exception) {
            callbackContext.fail(e.message)
        }
        return false
    }
}
