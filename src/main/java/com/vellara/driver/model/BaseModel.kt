/*
 * Builds JSON request bodies and runs Rx network calls for subclasses. params() makes a body
 * holding a fresh request id and platform tag, while addParams and addParamsEncodeRsa wrap a
 * caller map, the latter RSA-encoding its JSON under a "body" key. toSubscribe adds timeout and
 * retry, subscribes on IO and delivers on the main thread. Responses with codes 600, 603, 1008 or
 * 3040 are acted on through DriverManager and never reach the observer.
 */
package com.vellara.driver.model

import android.accounts.NetworkErrorException
import android.util.Log
import com.google.gson.Gson
import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.network.RequestBodyJson
import com.vellara.driver.util.EncryptUtils
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.launchCatch
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

open class BaseModel {

    companion object {
        val TAG = "BaseModel"
    }

    private val mParams: MutableMap<String, String> = HashMap()

    fun launchIo(block: () -> Unit) {
        appGlobalScope.launchCatch(Dispatchers.IO) { block() }
    }

    fun params(): RequestBody {
        val map: MutableMap<String, Any> = HashMap()
        // A new random UUID is made on each call, so no two bodies share a reqSid.
        map["reqSid"] = UUID.randomUUID().toString()
        map["reqFrom"] = "Android"
        return RequestBodyJson.with().getJSONRequestBody(map)
    }

    fun addParams(map: Map<String,Any?>): RequestBody {
        return RequestBodyJson.with().getJSONRequestBody(map)
    }

    fun addParamsEncodeRsa(map: Map<String,Any?>): RequestBody {
        Logger.t(TAG).d("params==>${Gson().toJson(map)}")
        val body = mapOf("body" to EncryptUtils.encodeRsa(Gson().toJson(map)))
        return RequestBodyJson.with().getJSONRequestBody(body)
    }

    fun addParams(key: String?, value: String) {
        // A null key throws here, and a repeated key overwrites the earlier value.
        mParams[key!!] = value
    }

    /**
     * 603：账号已在其他设备登录
     */
    private fun handleCode603() {
        DriverManager.isLoginOther.value = true
    }

    /**
     * With recount 0 the timeout is 9 seconds and no retry happens, since mRecount < 0 is false.
     * Otherwise each attempt gets 30 seconds, so recount 3 allows up to four attempts.
     */
    fun <T: ResponseBean> toSubscribe(observable: Observable<T>, observer: Observer<T>, recount: Int = 3) {
        // One counter serves every error in this call, so retries are counted in total, not per
        // error type.
        var mRecount = 0
        // Network errors and timeouts are retried up to recount times, 3 seconds apart
        val disposables = observable.timeout(if (recount == 0) 9 else 30, TimeUnit.SECONDS)
            .retryWhen { p -> p.flatMap<Any> {
                if (it is NetworkErrorException
                    || it is SocketTimeoutException
                    || it is TimeoutException) {
                    if (mRecount < recount) {
                        mRecount++
                        Log.d(TAG, "重置次数mRecount $mRecount")
                        // Emitting an item resubscribes the upstream after the 3-second delay.
                        Observable.just(1).delay(3000, TimeUnit.MILLISECONDS)
                    } else {
                        Observable.error(it)
                    }
                } else Observable.error(it)
            } }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .publish()
            // Responses with special codes are handled here and not passed on to the observer
            disposables.filter {
                Logger.t(TAG).d("${it.toString()}")
                when (it.code) {
                    600 -> {
                        DriverManager.logout()
                        false
                    }
                    603 -> {
                        appGlobalScope.launch { handleCode603() }
                        false
                    }
                    3040,
                    1008 -> {
                        // emit suspends, so it has to run inside a coroutine.
                        appGlobalScope.launch { DriverManager.forbidden.emit(it) }
                        false
                    }
                    else -> true
                }
            }
            .subscribe(observer)
        // connect is called only after the filtered observer is attached, so no emission can
        // arrive before it.
        disposables.connect()
    }

}
