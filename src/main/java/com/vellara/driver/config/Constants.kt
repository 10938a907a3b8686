package com.vellara.driver.config

import android.os.Build
import com.vellara.driver.enums.MapType
import okhttp3.MediaType.Companion.toMediaType

object Constants {

    /** 服务器地址：系统属性 vellara.server，默认本机 */
    val SERVER: String = System.getProperty("vellara.server") ?: "http://127.0.0.1:8088"

    /** 服务器的请求加密公钥（系统属性 vellara.server.key），未设置时用内置公钥 */
    val SERVER_KEY: String? get() = System.getProperty("vellara.server.key")

    /** 代码中写死的外部主机，改由服务器地址提供 */
    private val SERVER_HOSTS = setOf("heartbeat.example", "audio.example", "routes.googleapis.com", "maps.googleapis.com")

    var BASE_URL = "$SERVER/api/"
    var H5_MAIN_URL = "$SERVER/h5/"

    var tenantId = ""
    val TENANT_ID: String get() = tenantId

    var GOOGLE_MAP_KEY = ""
    const val FACE_APPID = "YOUR_FACE_APPID"
    const val FACE_LICENSE = "YOUR_FACE_LICENSE"

    val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    val SDK_VERSION = Build.VERSION.SDK_INT

    var appName = ""
    var appIcon = 0
    var appFloatingWindowIcon = 0
    var isBdt = false
    var mapType: MapType = MapType.AMAP

    fun changeBaseUrl(env: ServiceEnv) {
        BASE_URL = "${env.server}/api/"
        H5_MAIN_URL = "${env.server}/h5/"
    }

    /** 把写死的外部主机换成服务器地址，路径不变 */
    fun toServerUrl(url: String): String {
        val host = url.substringAfter("://").substringBefore("/")
        return if (host in SERVER_HOSTS) SERVER + url.substringAfter("://").removePrefix(host) else url
    }
}
