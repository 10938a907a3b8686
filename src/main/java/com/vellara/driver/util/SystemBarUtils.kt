package com.vellara.driver.util

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** 状态栏、导航栏的图标颜色（true 为深色图标，用于浅色背景） */
object SystemBarUtils {

    fun isAppearanceLightStatusBars(window: Window, isLight: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
    }

    fun isAppearanceLightNavigationBars(window: Window, isLight: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
    }
}
