package com.vellara.driver.util

import android.app.Application
import android.util.Log

/** 未捕获异常：记录并上报后交给原来的处理器 */
object CrashHandler : Thread.UncaughtExceptionHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun register(application: Application) {
        if (Thread.getDefaultUncaughtExceptionHandler() === this) return
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e("CrashHandler", "uncaught exception in ${t.name}", e)
        AliHelper.reportCustomException(e)
        defaultHandler?.uncaughtException(t, e)
    }
}
