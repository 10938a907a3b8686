package com.vellara.driver.network

import com.vellara.driver.config.Constants
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Invocation

/**
 * 网络请求客户端：带上登录 token，按接口注解设置超时，写死的外部主机改由服务器地址提供
 */
abstract class HttpInterceptor {

    var client: OkHttpClient? = null
        private set

    abstract val token: String

    fun setHttpInterceptor() {
        client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val newRequest = request.newBuilder()
                    .url(Constants.toServerUrl(request.url.toString()).toHttpUrl())
                    .header("token", token)
                    .build()
                val timeout = request.tag(Invocation::class.java)?.method()
                    ?.getAnnotation(DynamicTimeoutAnnotation::class.java)?.timeout
                if (timeout == null) {
                    chain.proceed(newRequest)
                } else {
                    chain.withConnectTimeout(timeout, TimeUnit.SECONDS)
                        .withReadTimeout(timeout, TimeUnit.SECONDS)
                        .withWriteTimeout(timeout, TimeUnit.SECONDS)
                        .proceed(newRequest)
                }
            })
            .build()
    }
}
