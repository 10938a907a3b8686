/*
 * Rejects taps that come less than 500 ms after the last accepted tap, using one global timestamp.
 * Rejected taps do not move that timestamp, so steady tapping passes once per 500 ms, and reset
 * lets the next tap through.
 */
package com.vellara.driver.util

import android.os.Handler
import android.os.Looper

object ClickHelper {
    private const val maxClickInterval: Long = 500L
    private var lastClickTime: Long = 0L
    private val mainThreadHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime

        if (interval < maxClickInterval) {
            return true
        }

        lastClickTime = now
        return false
    }

    fun reset() {
        lastClickTime = 0L
    }
}
