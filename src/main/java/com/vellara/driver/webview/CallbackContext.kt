package com.vellara.driver.webview

/** 把插件的结果回传给 H5 页面中 callbackId 对应的回调 */
class CallbackContext(private val callbackId: String, private val webView: PhoebeWebView) {

    fun success(msg: String) {
        webView.postMessageToH5(callbackId, true, msg)
    }

    fun fail(msg: String?) {
        webView.postMessageToH5(callbackId, false, msg ?: "")
    }
}
