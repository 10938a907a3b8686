/*
 * Opens the native order page that matches an order id sent from the web page. exec parses the
 * JSON. Then, on the main thread, it either rejects a zero id or starts getOrderDetail, and it
 * answers the page right away, before the detail arrives. getOrderDetail shows a loading view,
 * fetches the order, and on a 200 reply picks the page by order state through CommonHelper. The
 * subscription kept in detailDisposable lets onDestroy cancel a pending request, and onDestroy
 * also drops the activity and the web view.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.enums.OrderState
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.runOnMainThread
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.disposables.Disposable

class OpenOderPagePlugin(var activity: FragmentActivity?, webView: PhoebeWebView?) :
    WebViewPlugin(webView) {

    /**
     * Set in onSubscribe for the current detail request. A later call overwrites it, so onDestroy
     * disposes only the most recent request.
     */
    private var detailDisposable: Disposable? = null

    override fun exec(msg: String?, callbackContext: CallbackContext): Boolean {
        try {
            Log.d(TAG, "para $msg")
            // Gson fills PageRequest by field, so a message without driverOrderId leaves it at 0.
            // Parse errors fall to the catch and reach the page through fail.
            val pageRequest = Gson().fromJson(msg, PageRequest::class.java)
            Log.d(TAG, pageRequest.driverOrderId.toString())
            runOnMainThread {
                // Zero is PageRequest's default for a missing id, and it is answered on the
                // success channel with an error text rather than through fail.
                if (pageRequest.driverOrderId == 0L) {
                    callbackContext.success("param error need driverOrderId")
                } else {
                    getOrderDetail(pageRequest.driverOrderId)
                    // This reply only confirms that the request started. The fetched detail is
                    // shown natively and is not sent back to the page.
                    callbackContext.success("success")
                }
            }
        } catch (e: Exception) {
            callbackContext.fail(e.toString())
        }
        return true
    }

    override fun onDestroy() {
        detailDisposable?.dispose()
        detailDisposable = null
        activity = null
        setWebView(null)
    }

    private fun getOrderDetail(driverOrderId: Long) {
        val params = mutableMapOf<String, String>()
        params["driverOrderId"] = driverOrderId.toString()
        (activity as BaseActivity).showLoading()
        BusinessModel.instance.getOrderDetail(params,
            object : ResponseCallback<DriverOrderBean>(null) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    detailDisposable = d
                }

                override fun onSuccess(result: DriverOrderBean) {
                    Logger.d("getOrderDetail success $result")
                    (activity as BaseActivity).dismissLoading()
                    // A non-200 code shows the server message, while a 200 reply with null data
                    // shows the JSON error string.
                    if (result.code == 200) {
                        if (null != result.data) {
                            activity?.let {
                                val nextState = OrderState.create(result.data.orderStatus)
                                it.lifecycleScope.launchCatch {
                                    when (nextState) {
                                        // Orders in these five states first go through
                                        // DriverServiceManager.startRecordWithPermissionRequest,
                                        // and the page opens only when it returns true. Every
                                        // other state opens the page directly.
                                        OrderState.CONFIRM,
                                        OrderState.SET_OUT,
                                        OrderState.ARRIVE,
                                        OrderState.DRIVING,
                                        OrderState.DELIVERED -> {
                                            if (DriverServiceManager.startRecordWithPermissionRequest(
                                                    it
                                                )
                                            ) {
                                                CommonHelper.instance
                                                    .startByOrderStatus(it, result.data, "H5")
                                            }
                                        }
                                        else -> {
                                            CommonHelper.instance
                                                .startByOrderStatus(it, result.data, "H5")
                                        }
                                    }
                                }
                            }

                        } else {
                            ToastUtil.show(R.string.json_exception)
                        }
                    } else {
                        Logger.d(result)
                        ToastUtil.show(result.message)
                    }
                }

                override fun onFailed(msg: String) {
                    (activity as BaseActivity).dismissLoading()
                    ToastUtil.show(msg)
                }
            })
    }

    class PageRequest {
        /**
         * The private setter keeps other code from changing the id, while Gson writes the field
         * directly.
         */
        var driverOrderId: Long = 0L
            private set
    }

    init {
        // Registers the method name the web page calls to reach exec.
        setMethod("openOrderPage")
    }

    companion object {
        val TAG: String = OpenOderPagePlugin::class.java.simpleName
    }
}
