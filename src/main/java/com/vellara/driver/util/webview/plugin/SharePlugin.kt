/*
 * Opens the system share sheet with a title and link from the web page. exec parses a
 * ShareDataBean and, if an activity is held, either shows a toast for a missing URL or starts a
 * chooser for a plain-text ACTION_SEND intent. Only errors from parsing or launching are reported
 * to the page, through fail. onDestroy drops the activity and the web view.
 */
package com.vellara.driver.util.webview.plugin

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.bean.ShareDataBean
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class SharePlugin(var activity: Activity?, webView: PhoebeWebView?) : WebViewPlugin(webView) {

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $msg")
        try {
            val shareDataBean = Gson().fromJson(msg, ShareDataBean::class.java)
            val shareTitle = shareDataBean.shareTitle
            val shareImg = shareDataBean.shareImg
            val shareContent = shareDataBean.shareContent
            val shareUrl = shareDataBean.url
            activity?.let {
                // Both null and empty URLs stop here, so the title is never shared alone.
                if (shareDataBean.url.isNullOrEmpty()) {
                    ToastUtil.show(it.getString(R.string.share_url_is_empty))
                } else {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    // The shared text is the title, a newline, then the URL. A null title is
                    // written as the text "null" by the string template.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareTitle" + "\n" + "$shareUrl")
                    shareIntent.type = "text/plain"
                    // A null chooser title leaves the system's default heading.
                    it.startActivity(Intent.createChooser(shareIntent, null))
                }
            }
        } catch (e: Exception) {
            callbackContext.fail(e.toString())
        }
        return true
    }

    override fun onDestroy() {
        activity = null
        setWebView(null)
    }

    init {
        setMethod("shareWithNative")
    }

    companion object {
        val TAG: String = SharePlugin::class.java.simpleName
    }
}
