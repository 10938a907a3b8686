/*
 * Holds the app's single Retrofit instance, created lazily under a lock with the OkHttp client
 * from HttpInterceptor, the base URL, Gson conversion and RxJava 3 call adapters. token overrides
 * the parent's value with the current driver token, or "" when none is set.
 */
package com.vellara.driver.network

import com.vellara.driver.config.Constants
import com.vellara.driver.model.DriverManager
import com.orhanobut.logger.Logger
import com.vellara.driver.util.AliHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() : HttpInterceptor() {
    private val TAG = "RetrofitManager"
    lateinit var retrofit: Retrofit
        private set

    companion object {
        /**
         * dcl单例模式
         * 获取RetrofitManager单例
         *
         * @return
         */
        val instance: RetrofitManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitManager()
        }
    }

    override val token: String
        get() = DriverManager.token.value ?: ""

    init {
        // setHttpInterceptor() must run first because client is read with !! in the next
        // statement, and a null client there throws NullPointerException.
        setHttpInterceptor()
        retrofit = Retrofit.Builder()
                .client(client!!)
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        // Installs a process-wide RxJava handler for errors that cannot be delivered to an
        // observer, logging them locally and through AliHelper; it replaces any handler set
        // earlier.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            throwable.printStackTrace()
            Logger.e("RxJavaPlugins error:" + throwable.message)
            AliHelper.logv("RxJavaPlugins", "RxJavaPlugins", "uploadAudioFile fail " + throwable.message)
        }
    }
}
