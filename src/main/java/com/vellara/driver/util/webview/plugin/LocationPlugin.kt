/*
 * Answers the page's "getLocation" call with the driver's current location as JSON. exec launches
 * a main-thread coroutine in the activity's lifecycle scope. It first asks DriverServiceManager to
 * start recording with a permission request and fails with "Permission failed" if that returns
 * false. Otherwise it waits for the first non-null DriverManager.currentLocation value and sends
 * it through callbackContext.success. onDestroy clears the activity and web view references.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.launchCatch
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class LocationPlugin(var activity: FragmentActivity?, webView: PhoebeWebView?) : WebViewPlugin(webView) {

    companion object {
        /**
         * 1000 * 10L is 10,000 ms, so the page gets "Time out" if no location arrives within ten
         * seconds.
         */
        const val TIMEOUT = 1000 * 10L
        val TAG: String = LocationPlugin::class.java.simpleName
    }

    init {
        method = "getLocation"
    }

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $msg")
        // When activity is null, exec only returns true, and neither success nor fail is called.
        activity?.let {
            try {
                it.lifecycleScope.launchCatch(Dispatchers.Main) {
                    val suc = DriverServiceManager.startRecordWithPermissionRequest(it)
                    if (suc.not()) {
                        callbackContext.fail("Permission failed")
                        return@launchCatch
                    }

                    val RetName = withTimeoutOrNull(TIMEOUT) {
                        // filterNotNull skips null emissions, so a flow still holding null keeps
                        // the wait open until a location arrives or the timeout cancels it.
                        val bean = DriverManager.currentLocation.filterNotNull().first()
                        val fJson = Gson().toJson(bean)
                        Log.d(GetTokenPlugin.TAG, fJson)
                        callbackContext.success(fJson)
                        "Done"
                    }
                    if (RetName == null) {
                        callbackContext.fail("Time out")
                    }
                }
            } catch (t: Exception) {
                callbackContext.fail(t.toString())
            }
        }

        return true
    }

    override fun onDestroy() {
        activity = null
        super@LocationPlugin.webView = null
    }

}
