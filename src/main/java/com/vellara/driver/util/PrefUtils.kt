package com.vellara.driver.util

import android.content.Context

/** SharedPreferences 存取 */
object PrefUtils {
    private const val NAME = "vellara_driver"

    fun getString(context: Context, key: String, defValue: String?): String? =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue)

    fun setString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
