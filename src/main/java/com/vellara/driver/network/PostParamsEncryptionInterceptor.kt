/*
 * Encrypts outgoing POST bodies: the interceptor serializes the body, passes the text through
 * EncryptUtils.encodeRsa and sends a rebuilt request whose body is the JSON object {"body":
 * <encrypted text>}. Other methods, empty or unknown-length bodies, and any failure during the
 * rewrite all proceed with the untouched request.
 */
package com.vellara.driver.network

import com.google.gson.Gson
import com.vellara.driver.config.Constants
import com.vellara.driver.util.EncryptUtils
import com.orhanobut.logger.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * POST请求参数加密的拦截器
 *
 */
class PostParamsEncryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method

        // 只对POST请求进行加密处理
        if ("POST" == method) {
            val requestBody = request.body
            val newRequest: Request

            try {
                // 检查请求体是否为空
                if (requestBody == null || requestBody.contentLength() <= 0) {
                    Logger.w("请求体为空，跳过加密")
                    return chain.proceed(request)
                }

                // 获取请求体字符串
                val jsonString = getRequestBodyString(requestBody)

                // 创建参数映射并加密
                val params: MutableMap<String, String> = mutableMapOf("body" to EncryptUtils.encodeRsa(jsonString))

                // 将加密后的参数转换为JSON
                val json = Gson().toJson(params)

                // 构建新的请求
                newRequest = request.newBuilder()
                    .removeHeader("Content-Length")
                    .addHeader("Content-Length", json.length.toString())
                    .method(request.method, json.toRequestBody(Constants.MEDIA_TYPE))
                    .build()
            } catch (e: Exception) {
                // Any failure while reading, encrypting or serializing sends the original
                // unencrypted request instead of failing the call.
                Logger.e("处理请求时发生错误: ${e.message}")
                // 发生错误时，继续发送原始请求
                return chain.proceed(request)
            }

            return chain.proceed(newRequest)
        }

        return chain.proceed(request)
    }

    /**
     * 获取请求体字符串
     */
    private fun getRequestBodyString(requestBody: RequestBody?): String {
        // Reads the body by writing it into an in-memory okio Buffer and reading that back as
        // UTF-8; on IOException it returns an empty string, which the caller still encrypts.
        return try {
            val buffer = Buffer()
            requestBody?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }
}
