/*
 * Starts a manual app version check when the web page asks. When an activity is held, exec drops
 * calls that ClickHelper reports as fast repeats. Otherwise it launches
 * BaseActivity.checkVersion(true) in a main-dispatcher coroutine on the lifecycle scope. The page
 * gets an empty success either way, and onDestroy clears the activity and the web view.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.launchCatch
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin
import kotlinx.coroutines.Dispatchers

class StartManualUpdatePlugin(var activity: FragmentActivity?, webView: PhoebeWebView?) :
    WebViewPlugin(webView) {

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $msg")
        activity?.let {
            try {
                // A call flagged as a fast repeat skips the version check but still falls through
                // to the success reply below.
                if (!ClickHelper.isFastDoubleClick()) {
                    it.lifecycleScope.launchCatch(Dispatchers.Main) {
                        (activity as BaseActivity).checkVersion(true)
                    }
                }
                // Sent right after launching, before the version check has run.
                callbackContext.success("")
            } catch (e: Exception) {
                callbackContext.fail(e.toString())
            }
        }
        return true
    }

    override fun onDestroy() {
        activity = null
        setWebView(null)
    }

    init {
        setMethod("startManualUpdate")
    }

    companion object {
        val TAG: String = StartManualUpdatePlugin::class.java.simpleName
    }
}
