/*
 * Bridges a web page's checkOrderPosition call to the native order screen. exec reads the order id
 * from the JSON argument and fires an order-hall detail request through BusinessModel, whose
 * callback opens GrabOrderActivity on code 200 or toasts the server message otherwise. The
 * request's Disposable and the host activity are kept as fields so onDestroy can cancel a pending
 * request and drop references before a late response uses them.
 */
package com.vellara.driver.util.webview.plugin

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.vellara.driver.bean.OrderHallBean
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.GrabOrderActivity
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin
import com.orhanobut.logger.Logger

import io.reactivex.rxjava3.disposables.Disposable

class CheckOrderPositionPlugin(var activity: FragmentActivity?, webView: PhoebeWebView?) :
    WebViewPlugin(webView) {

    private var detailDisposable: Disposable? = null

    companion object {
        val TAG = CheckOrderPositionPlugin::class.java.simpleName
    }

    class Request {
        /**
         * Filled by Gson through reflection despite the private setter; a payload without the key,
         * such as {}, leaves it at 0, and the request is still sent with "0".
         */
        var userOrderId: Long = 0
            private set
    }


    init {
        method = "checkOrderPosition"
    }

    override fun exec(args: String?, callbackContext: CallbackContext): Boolean {
        try {
            Log.d(TAG, "para $args")
            // Gson returns null for null or empty args, so the property read below throws and the
            // catch reports fail with the exception text.
            val response = Gson().fromJson(args, Request::class.java)
            Log.d(TAG, "${response.userOrderId}")
            getOrderHallDetail(response.userOrderId)
            // Sent as soon as the request is issued, before the detail response arrives, so it
            // does not tell the page whether the screen opened.
            callbackContext.success("success")
        } catch (e: Exception) {
            callbackContext.fail(e.toString())
        }
        return true
    }

    override fun onDestroy() {
        detailDisposable?.dispose()
        detailDisposable = null
        webView = null
        activity = null
    }

    private fun getOrderHallDetail(userOrderId: Long) {
        val params = mutableMapOf(
            "userOrderId" to userOrderId.toString(),
        )
        BusinessModel.instance.getOrderHallDetail(params,
            object : ResponseCallback<OrderHallBean>(null) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    detailDisposable = d
                }

                override fun onSuccess(value: OrderHallBean) {
                    Logger.d("getOrderHallDetail success $value")
                    if (value.code == 200) {
                        activity?.run {
                            val intent = Intent(this, GrabOrderActivity::class.java)
                            val bundle = Bundle()
                            bundle.putLong("userOrderId", userOrderId)
                            intent.putExtra("bundle", bundle)
                            // If a GrabOrderActivity is already in the task, the activities above
                            // it are cleared instead of another copy being stacked on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                    } else {
                        Logger.d(params)
                        ToastUtil.show(value.message)
                    }
                }

                override fun onFailed(msg: String) {
                    ToastUtil.show(msg)
                }

            })
    }
}
