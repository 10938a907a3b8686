package com.vellara.driver.util

import android.annotation.SuppressLint
import android.content.Context

/** 屏幕尺寸换算 */
object ScreenUtil {

    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = dimen(context, "navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun dimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
