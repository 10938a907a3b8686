package com.vellara.driver.webview;

/**
 * A native method that the H5 page calls by name through NativeWebView.postMessage.
 */
public abstract class WebViewPlugin {
    private String method = "";
    private PhoebeWebView webView;

    public WebViewPlugin(PhoebeWebView webView) {
        this.webView = webView;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public PhoebeWebView getWebView() {
        return webView;
    }

    public void setWebView(PhoebeWebView webView) {
        this.webView = webView;
    }

    /** Runs the call; the answer goes to the page through callbackContext. */
    public abstract boolean exec(String args, CallbackContext callbackContext);

    public void onDestroy() {
    }
}
