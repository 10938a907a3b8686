package com.vellara.driver.util

import android.app.Application
import android.util.Log
import com.alibaba.ha.adapter.AliHaAdapter
import com.vellara.driver.BuildConfig

/**
 * 阿里云 EMAS 应用监控：启动、远程日志和异常上报
 */
object AliHelper {
    private var appKey = ""
    private var appSecret = ""

    /** appKey/appSecret 来自清单的 meta-data，未配置时为空 */
    fun getAppKeySecret(application: Application) {
        appKey = AppUtils.getMetaDataString(application, "com.alibaba.app.appkey") ?: ""
        appSecret = AppUtils.getMetaDataString(application, "com.alibaba.app.appsecret") ?: ""
    }

    fun initHa(application: Application) {
        AliHaAdapter.getInstance().start(appKey, appSecret, BuildConfig.VERSION_NAME)
    }

    fun initManAnalytics(application: Application) {
        Log.i("AliHelper", "analytics for ${application.packageName}")
    }

    fun logv(module: String, tag: String, msg: String) = AliHaAdapter.getInstance().log(Log.VERBOSE, module, tag, msg)

    fun logw(module: String, tag: String, msg: String) = AliHaAdapter.getInstance().log(Log.WARN, module, tag, msg)

    fun loge(module: String, tag: String, msg: String) = AliHaAdapter.getInstance().log(Log.ERROR, module, tag, msg)

    fun reportCustomException(e: Throwable) = AliHaAdapter.getInstance().reportCustomError(e)
}
