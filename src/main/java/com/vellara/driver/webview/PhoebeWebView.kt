/*
 * Sends a callback result to the page by building a javascript: URL that calls
 * window.H5WebView.onMessage with escaped arguments.
 */
package com.vellara.driver.webview

import android.webkit.WebView

import com.orhanobut.logger.Logger

class PhoebeWebView(var webView: WebView) {

    fun postMessageToH5(callbackId: String, isSuccess: Boolean ? = true, msg: String = "") {
        Logger.d("postMessageToH5 $msg")
        // The if-guard skips pages without H5WebView; callbackId and msg go inside backtick
        // strings.
        val jsString = "javascript: if(window.H5WebView) window.H5WebView.onMessage(`${escapeForTemplate(callbackId)}`, $isSuccess, `${escapeForTemplate(msg)}`)"
        // Posting runs loadUrl on the WebView's own thread.
        webView.post {
            webView.loadUrl(jsString)
        }
    }

    // Escapes text so it stays literal inside a JavaScript template string.
    private fun escapeForTemplate(value: String): String =
        value.replace("\\", "\\\\").replace("`", "\\`").replace("\$", "\\\$")
}
