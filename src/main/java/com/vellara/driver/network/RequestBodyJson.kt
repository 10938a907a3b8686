/*
 * Builds OkHttp request bodies through one shared instance returned by with(). It covers JSON
 * bodies from maps or arbitrary objects via Gson, a JSON body whose serialized object is encrypted
 * and wrapped as {"body": ...}, and multipart form bodies carrying one file plus text fields.
 */
package com.vellara.driver.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vellara.driver.config.Constants
import com.vellara.driver.util.EncryptUtils
import java.io.File
import java.net.URLEncoder
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RequestBodyJson {

    companion object {
        /**
         * 获取构建post请求中的requestBoyd对象
         *
         * @return
         */
        fun with() = RequestBodyJSONData.instance

        object RequestBodyJSONData {
            val instance = RequestBodyJson()
        }
    }

    /**
     * 使用Map添加Json参数
     *
     * @param jsonStr Map<String></String>, String> : 以map<String, String>形式传入参数
     */
    fun getJSONRequestBody(jsonStr: Map<String, String>): RequestBody {
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(jsonStr)
        return json.toRequestBody(Constants.MEDIA_TYPE)
    }
    /**
     * 使用Map添加Json参数，值类型为Any
     *
     * @param jsonStr Map<String, Any> : 以map<String, Any>形式传入参数
     */
    fun getJSONAnyRequestBody(jsonStr: Map<String, Any>): RequestBody {
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(jsonStr)
        return json.toRequestBody(Constants.MEDIA_TYPE)
    }

    /**
     * 使用GSON添加Json参数 object可以为Bean
     *
     * @param jsonStr Any
     */
    fun getJSONRequestBody(jsonStr: Any): RequestBody {
        // Kotlin resolves a Map<String, String> argument to the more specific overload above, so
        // only other argument types reach this one.
        val json = Gson().toJson(jsonStr)
        return json.toRequestBody(Constants.MEDIA_TYPE)
    }

    /**
     * 使用GSON添加Json参数 object可以为Bean
     *
     * @param jsonStr Any
     */
    fun getJSONRequestBodyEncodeRsa(jsonStr: Any): RequestBody {
        // The object is serialized first, that JSON text is encrypted, and the result is wrapped
        // as {"body": encrypted}, the same shape PostParamsEncryptionInterceptor builds.
        val json = Gson().toJson(mapOf("body" to EncryptUtils.encodeRsa(Gson().toJson(jsonStr))))
        return json.toRequestBody(Constants.MEDIA_TYPE)
    }

    fun <T : Any> getJSONRequestBodyForBean(t: T): RequestBody {
        val json = Gson().toJson(t)
        return json.toRequestBody(Constants.MEDIA_TYPE)
    }

    /**
     * 利用okhttp框架的MultipartBuilder参数，封装file提交上传                                      return RequestBody
     */
    fun getJSONRequestBodyForFile(file: File, fileKey: String, keyValues: (Map<String, String>) -> Unit = {}): RequestBody {
        //文件参数
        val fileBody = file.asRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        // The file name is URL-encoded, so "my photo.jpg" is sent as "my+photo.jpg".
        val part = MultipartBody.Part.createFormData(fileKey, URLEncoder.encode(file.name, "utf-8"),fileBody)
        val values = HashMap<String, String>()
        keyValues(values)

        //创建一个乙个new MultipartBody.Builder();
        val builder = MultipartBody.Builder()
        // FORM sets the body's type to multipart/form-data.
        builder.setType(MultipartBody.FORM)
        //附加参数
        builder.addPart(part)
        //其它参数
        for ((key, value) in values) {
            // Each entry in values becomes a text form field placed after the file part; HashMap
            // iteration leaves the order of these fields unspecified.
            builder.addFormDataPart(key, value)
        }

        return builder.build()
    }
}
