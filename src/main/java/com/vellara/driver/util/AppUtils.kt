/*
 * Stateless helpers for package metadata, device and running-task info, app language, GPS checks,
 * the clipboard and the soft keyboard. Most of them read from the Context they are passed. The
 * language, GPS and clipboard helpers use VellaraDriverHelper.application instead, so it must be
 * set before they run. A failed lookup gives back 0, an empty string or null, except in the two
 * running-task helpers, which throw when the lookup yields nothing.
 */
package com.vellara.driver.util

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.vellara.driver.R
import com.vellara.driver.ui.dialog.ConfirmDialog
import java.util.Locale

object AppUtils {

    //获取版本号
    fun getVersionCode(context: Context): Int {
        // 获取packagemanager的实例
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        // Stays 0 when the package lookup throws NameNotFoundException; this reads the Int
        // versionCode field.
        var versionCode = 0
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    //获取版本名称
    fun getVersionName(context: Context): String {
        // 获取packagemanager的实例
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        // An empty string is returned both when the lookup fails and when the package has no
        // versionName.
        var versionName = ""
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionName = packInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 获取正在运行的Activity名称
     *
     * @return
     */
    fun getRunningActivityName(context: Context): String{
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the top task is read, and indexing [0] throws if no task is returned.
        val runningActivity = activityManager.getRunningTasks(1)[0].topActivity?.className
        // Keeps the text after the last dot, e.g. com.vellara.driver.ui.MainActivity becomes
        // MainActivity; the !! throws when the top activity is null.
        val activityName: String = runningActivity!!.substring(runningActivity.lastIndexOf(".") + 1)
        return activityName
    }

    // 获取应用包名
    fun getAppPackageName(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns the package of the top task's top activity, which need not be this app, and
        // throws if that activity is null or no task is returned.
        return activityManager.getRunningTasks(1)[0].topActivity?.packageName!!
    }

    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 获取系统版本号
     *
     * @return 系统版本号
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 检查系统语言
     */
    val systemLanguage: String
        get() {
        val language = Locale.getDefault().toLanguageTag()
        Log.d("getSystemLanguage", "language：$language")
        // Tags with the simplified script, or exactly zh-CN, map to zh; every other tag maps to
        // zh-TW, including non-Chinese ones, e.g. zh-Hans-CN gives zh and en-US gives zh-TW.
        val res = if (language.contains("Hans") || language == "zh-CN") {
            "zh"
        } else {
            "zh-TW"
        }
        Log.d("getSystemLanguage", "res：$res")
        return res
    }

    /**
     * 按系统语言设置应用语言
     */
    fun setLanguage() {
        // systemLanguage is read before the default locale changes; afterwards the default is
        // zh-CN or zh-TW, so later calls keep the same choice.
        val locale = if (systemLanguage == "zh")  Locale.CHINA else Locale.TAIWAN
        Locale.setDefault(locale)
        val resources = VellaraDriverHelper.application.resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * 判断手机定位服务是否开启
     */
    fun isGpsEnabled(): Boolean {
        val locationManager = VellaraDriverHelper.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun checkGpsIsOpen(activity: FragmentActivity): Boolean {
        // Returns false as soon as the dialog is shown, without waiting for the user: OK opens the
        // system location settings, and the cancel button runs an empty handler.
        if (isGpsEnabled()) {
            return true
        } else {
            ConfirmDialog.Builder(activity).setMessage(
                activity.getString(R.string.msg_open_gps))
                .setPositiveButton(R.string.ok) { dialog, which -> navigateToSettings(activity) }
                .setNegativeButton(R.string.order_cancel) { dialog, which -> }.create()
                .showDialog()
            return false
        }
    }

    fun navigateToSettings(context: Context?) {
        // With a null context this does nothing.
        context?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun copyToClipboard(textToCopy: String) {
        // 获取剪切板管理器
        val clipboard = VellaraDriverHelper.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个剪切数据
        val clip = ClipData.newPlainText("", textToCopy)
        // 将数据设置到剪切板上
        clipboard.setPrimaryClip(clip)
        ToastUtil.show(R.string.copy_info)
    }

    fun hideSoftKeyboard(activity: Activity) {
        val view: View? = activity.currentFocus
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken, 0)
        }
    }

    fun getAppName(context: Context): String? {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            return packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Returns null when the package lookup fails.
            null
        }
    }

    fun getMetaDataString(context: Context, key: String) : String?{
        return try {
            val packageManager = context.packageManager;
            // API 33 and above use the ApplicationInfoFlags overload; older levels use the
            // int-flags variant.
            val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA,
                )
            }

            // Gives null when the app has no meta-data bundle or the key is missing or not a
            // string, and the catch turns any exception into null as well.
            applicationInfo.metaData?.getString(key)
        } catch (e: Exception) {
            null
        }
    }

}
