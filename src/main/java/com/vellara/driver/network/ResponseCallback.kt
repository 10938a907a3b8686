/*
 * Adapts RxJava 3 observers for network calls. Each subscription's Disposable is handed to an
 * optional DisposablesImp, and results and errors go through CommonHelper to onSuccess or
 * onFailed, either inline or via post. Errors are first mapped to localized string resources.
 * Subclasses implement onSuccess and onFailed, while onComplete does nothing.
 */
package com.vellara.driver.network

import android.accounts.NetworkErrorException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.vellara.driver.R
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.VellaraDriverHelper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import org.json.JSONException

abstract class ResponseCallback<T : Any>(disposablesImp: DisposablesImp? = null) : Observer<T> {
    var imp: DisposablesImp? = disposablesImp

    override fun onSubscribe(d: Disposable) {
        // With no DisposablesImp, the subscription is not tracked anywhere.
        imp?.addDisposable(d)
    }

    override fun onNext(t: T) {
        CommonHelper.instance.execute {
            // When isRunInMainThread() is true, onSuccess runs inline; otherwise it is wrapped in
            // a Runnable and handed to post.
            if (CommonHelper.instance.isRunInMainThread()) {
                onSuccess(t)
            } else {
                CommonHelper.instance.post(Runnable { onSuccess(t) })
            }
        }

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        CommonHelper.instance.execute {
            if (CommonHelper.instance.isRunInMainThread()) {
                error(e)
            } else {
                CommonHelper.instance.post(Runnable { error(e) })
            }
        }
    }

    override fun onComplete() {

    }

    private fun error(e: Throwable) {
        // JsonSyntaxException is a subclass of JsonParseException, so its branch must stay above
        // the json_exception branch or it would never map to parameter_error.
        when (e) {
            is NetworkErrorException, is UnknownHostException, is ConnectException -> {
                onFailed(VellaraDriverHelper.application.getString(R.string.netWork_failed))
            }

            is SocketTimeoutException, is InterruptedIOException, is TimeoutException -> {
                onFailed(VellaraDriverHelper.application.getString(R.string.request_timeout))
            }

            is JsonSyntaxException -> {
                onFailed(VellaraDriverHelper.application.getString(R.string.parameter_error))
            }

            is JsonParseException, is JSONException, is ParseException -> {
                onFailed(VellaraDriverHelper.application.getString(R.string.json_exception))
            }

            else -> {
                // Remaining errors are classified by searching the message for a status code. A
                // message such as "HTTP 404 Not Found" maps to path_error, while a null message
                // becomes "" and is passed straight to onFailed.
                val res = e.message ?: ""
                when {
                    // Matching is by substring and in this order, so a message containing both
                    // "400" and "500" yields request_failed.
                    res.contains("400") -> {
                        onFailed(VellaraDriverHelper.application.getString(R.string.request_failed))
                    }

                    res.contains("500") -> onFailed(VellaraDriverHelper.application.getString(R.string.service_error))
                    res.contains("404") -> onFailed(VellaraDriverHelper.application.getString(R.string.path_error))
                    res.contains("403") -> onFailed(VellaraDriverHelper.application.getString(R.string.request_refer))
                    res.contains("405") -> onFailed(VellaraDriverHelper.application.getString(R.string.request_way_error))
                    res.contains("504") -> onFailed(VellaraDriverHelper.application.getString(R.string.gateway_error))
                    else -> onFailed(res)
                }
            }
        }
    }

    abstract fun onSuccess(result: T)

    abstract fun onFailed(msg: String)
}
