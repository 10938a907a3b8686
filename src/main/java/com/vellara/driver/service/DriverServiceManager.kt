/*
 * Coordinates the driver app's background work from one singleton. It walks the driver through
 * location, background-location, audio and overlay permissions before starting the location
 * service, and it starts and stops the location, data-sync and audio-recording services. It also
 * manages a floating overlay and a repeating spoken reminder while the app is in the background.
 * Shared state lives in two fields, the overlay manager and the reminder timer, and both are set
 * to null when torn down. noticeShowFloatingWindow is the switch point: going to the background
 * while logged in shows the overlay and may start the timer, and any other state removes both.
 */
package com.vellara.driver.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.vellara.driver.R
import com.vellara.driver.config.Constants
import com.vellara.driver.floatingWindow.FloatingWindowManager
import com.vellara.driver.floatingWindow.SpringBackDraggable
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.MainActivity
import com.vellara.driver.ui.ProcessOrderActivity
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.tts.TtsUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import com.phoebe.permissions.library.PermissionLocationInterceptor

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 后台服务管理
 */

object DriverServiceManager {

    /**
     * Timer behind the repeating background reminder; it is null whenever no reminder is
     * scheduled.
     */
    private var backgroundTimer: Timer? = null
    /**
     * Overlay shown while the app is backgrounded; while this is null, updateFloatingWindow does
     * nothing.
     */
    private var mFloatingWindowManager: FloatingWindowManager? = null
    private const val TAG = "LocationRecordManager"

    /**
     * 请求权限
     */
    suspend fun startRecordWithPermissionRequest(activity: FragmentActivity): Boolean {
        Logger.t(TAG).d("startRecordWithPermissionRequest")
        // Runs on the main thread because the permission dialogs and toasts work against the
        // activity. The coroutine then suspends on the deferred until a callback completes it, and
        // it yields true only when every batch permission and the overlay permission are granted.
        return withContext(Dispatchers.Main) {
            val deferred = CompletableDeferred<Boolean>()
            // With GPS off, the result is false before any dialog is shown.
            if (!AppUtils.checkGpsIsOpen(activity)) {
                deferred.complete(false)
                return@withContext false
            }
            // 申请定位权限和录音权限，通过后再申请悬浮窗权限
            XXPermissions.with(activity)
                // 申请前台定位权限
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                // 申请后台定位权限
                .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                // 申请录音权限
                .permission(Permission.RECORD_AUDIO)
                .interceptor(
                    PermissionLocationInterceptor(
                        activity,
                        activity.getString(com.phoebe.permissions.library.R.string.common_permission_location_message2)
                    )
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // all is false when only part of the batch was granted; that counts as
                        // failure, so the overlay permission is never requested in that case.
                        if (!all) {
                            ToastUtil.show(com.phoebe.permissions.library.R.string.common_permission_fail_hint)
                            deferred.complete(false)
                            return
                        }

                        // 申请悬浮窗权限
                        XXPermissions.with(activity)
                            .permission(Permission.SYSTEM_ALERT_WINDOW)
                            .interceptor(
                                PermissionLocationInterceptor(
                                    activity
                                )
                            )
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    all: Boolean
                                ) {
                                    if (!all) {
                                        ToastUtil.show(com.phoebe.permissions.library.R.string.common_permission_fail_hint)
                                        deferred.complete(false)
                                    } else {
                                        // Completing first lets the caller resume;
                                        // startLocationService returns early if the service is
                                        // already running.
                                        deferred.complete(true)
                                        startLocationService()
                                    }
                                }

                                // A denied overlay permission ends the flow with false and shows
                                // no toast.
                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    deferred.complete(false)
                                }
                            })
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        deferred.complete(false)
                    }
                })
            // Nothing in this code times out, so the caller stays suspended until one of the
            // callback paths above completes the deferred.
            deferred.await()
        }
    }


    /**
     * 启动定位后台服务
     */
    fun startLocationService() {
        // Looks the service up in the system's running list by class name and leaves a running
        // instance alone.
        val isServiceRunning = isServiceRunning(LocationService::class.java)
        if (isServiceRunning) {
            return
        }
        val app = VellaraDriverHelper.application
        val locationServiceIntent = Intent(app, LocationService::class.java)
        // From Android O the platform limits background service starts, so startForegroundService
        // is used, and the service must then call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(locationServiceIntent)
        } else {
            app.startService(locationServiceIntent)
        }
    }

    /**
     * 关闭定位后台服务
     */
    fun stopLocationService() {
        val locationServiceIntent = Intent(
            VellaraDriverHelper.application,
            LocationService::class.java
        )
        // stopService on a service that is not running just returns false, so repeated calls have
        // no further effect.
        VellaraDriverHelper.application.stopService(locationServiceIntent)
    }

    fun startDataSyncService() {
        // Same pattern as startLocationService, applied to DriverService: it returns early if the
        // service is running, and otherwise starts it as a foreground service on O and later.
        val isServiceRunning = isServiceRunning(DriverService::class.java)
        if (isServiceRunning) {
            return
        }
        val app = VellaraDriverHelper.application
        val dataSyncIntent = Intent(
            app, DriverService::class.java
        )
        // 开始后台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(dataSyncIntent)
        } else {
            app.startService(dataSyncIntent)
        }
    }

    /**
     * 关闭数据上传后台服务
     */
    fun stopDataSyncService() {
        val dataSyncIntent = Intent(VellaraDriverHelper.application, DriverService::class.java)
        VellaraDriverHelper.application.stopService(dataSyncIntent)
    }

    /**
     * 开启录音后台服务
     */
    fun startAudioRecord(driverOrderId: Long) {
        // Delegates to the AudioRecordManager singleton and passes the order id the recording
        // belongs to.
        AudioRecordManager.instance.startRecordService(driverOrderId)
    }

    /**
     * 停止录音后台服务
     */
    fun stopAudioRecord() {
        AudioRecordManager.instance.stopRecordService()
    }

    /**
     * 显示后台悬浮窗
     */
    private fun showFloatingWindow() {
        // Because recycleFloatingWindow cancels the overlay and nulls the field, the null check
        // below always passes, so every call builds a new overlay instead of reusing the old one.
        recycleFloatingWindow()
        if (mFloatingWindowManager == null) {
            // Built from the application context rather than an activity, so the overlay does not
            // depend on any screen; it is offset by 500 on the y axis.
            mFloatingWindowManager = FloatingWindowManager.create(VellaraDriverHelper.application)
                .setContentView(R.layout.layout_floating_window)
                .setYOffset(500)
            mFloatingWindowManager?.apply {
                try {
                    // The overlay icon comes from Constants; a failure while setting it is only
                    // logged.
                    findViewById<View>(R.id.phone_view)?.setBackgroundResource(Constants.appFloatingWindowIcon)
                } catch (e: Exception) {
                    Log.d(this.TAG, "setOnViewClickListener exception $e")
                    e.printStackTrace()
                }
                try {
                    findViewById<View>(R.id.phone_view)?.setOnClickListener(View.OnClickListener {
                        // Tapping the overlay brings the driver back into the app, and the fast
                        // double-click guard drops repeated taps.
                        if (!ClickHelper.isFastDoubleClick()) {
                            try {
                                // 取栈顶Activity
                                val topActivity = AppManager.instance.topActivity
                                // If the order screen is on top, it is relaunched with CLEAR_TOP
                                // and SINGLE_TOP so the existing instance is reused. Otherwise
                                // AppManager's finishOthersActivity runs and MainActivity is
                                // started.
                                if (topActivity != null && topActivity.javaClass == ProcessOrderActivity::class.java) {
                                    val starter = Intent(
                                        topActivity,
                                        ProcessOrderActivity::class.java
                                    )
                                    starter.flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    topActivity.startActivity(starter)
                                } else {
                                    AppManager.instance.finishOthersActivity()
                                    val starter =
                                        Intent(VellaraDriverHelper.application, MainActivity::class.java)
                                    // NEW_TASK is required because this start comes from the
                                    // application context, not from an activity.
                                    starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    VellaraDriverHelper.application.startActivity(starter)
                                }
                            } catch (e: Exception) {
                                Log.d(DriverServiceManager.TAG, "showFloatingWindow exception $e")
                                e.printStackTrace()
                            }
                        }
                    })
                } catch (e: Exception) {
                    Log.d(this.TAG, "setOnViewClickListener exception $e")
                    e.printStackTrace()
                }
                // setDraggable's return value is stored back into the field, which then holds the
                // configured manager.
                mFloatingWindowManager = setDraggable(SpringBackDraggable())
            }
        }
        mFloatingWindowManager?.show()
    }


    /**
     * 回收悬浮窗
     */
    fun recycleFloatingWindow() {
        // Cancels the overlay if one exists and drops the reference; with no overlay it does
        // nothing.
        mFloatingWindowManager?.cancel()
        mFloatingWindowManager = null
    }

    /**
     * 更新悬浮窗
     */
    fun updateFloatingWindow(workStatus: Boolean, realTimeOrderId: Long, isSpeak: Boolean = true) {
        mFloatingWindowManager?.apply {
            val stateView = findViewById<TextView>(R.id.tv_driver_state)
            // On a visible overlay, a real-time order takes priority: the label shows the
            // order-received text, the window shakes (with speech when isSpeak is true), and the
            // status text below is skipped. For example, isShowing true with order id 42 shows the
            // order text, while order id 0 falls through to the status text.
            if (isShowing && realTimeOrderId > 0) {
                stateView?.text =
                    VellaraDriverHelper.application.getString(R.string.orders_received)
                this.shakeWindow(isSpeak = isSpeak)
                return
            }
            // The relayout is handed to a coroutine on the main dispatcher so the window
            // re-measures around the new label text.
            appGlobalScope.launchCatch(Dispatchers.Main) {
                updateFloatingWindowView(stateView)
            }

            // A workStatus of true shows the listening text; false shows the running text.
            if (workStatus) {
                stateView?.text =
                    VellaraDriverHelper.application.getString(R.string.listening_list)
            } else {
                stateView?.text = VellaraDriverHelper.application.getString(R.string.running)
            }
        }
    }

    /**
     * 悬浮窗的文字变化后重新布局
     */
    private fun updateFloatingWindowView(stateView: TextView?) {
        // requestLayout marks the label to be measured again, and the manager's update is then
        // called for the overlay window.
        stateView?.requestLayout()
        mFloatingWindowManager?.update()
    }

    /**
     * 开启后台休眠的计时任务
     */
    fun starBackgroundWarningTimer() {
        // 未登录时不开启计时
        if (!(DriverManager.loginState.value ?: false)) {
            return
        }

        // Cancelling any previous timer first keeps two reminders from running at once.
        backgroundTimer?.cancel()
        // 已取消的 Timer 不能再调度，需重新创建
        backgroundTimer = Timer()
        // Runs on the Timer's own thread: first run after one period, then every 1000 * 60 * 2 =
        // 120000 ms. 2.toLong() binds first, so the product is a Long.
        backgroundTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Each tick checks whether work remains. A null order id counts as 0 and a null
                // status counts as not listening. For example, order 0 while not listening cancels
                // the timer from inside its own task, while order 7 speaks the reminder again.
                if ((DriverManager.currentOrderId.value ?: 0L) <= 0L &&
                    !(DriverManager.driverWorkStatus.value ?: false)
                ) {
                    stopBackgroundWarningTimer()
                } else {
                    TtsUtils.speakToObtainHighPrecisionLocationKeepTheDriverAppInTheForeground()
                }
            }
        }, 1000 * 60 * 2.toLong(), 1000 * 60 * 2.toLong())
    }

    /**
     * 通知应用程序在后台或前台情况
     */
    fun noticeShowFloatingWindow(isAppInBackground: Boolean) {
        Logger.t(DriverService.TAG)
            .d("mFloatingWindowManager---appInBackground--${isAppInBackground}")
        // A null login state counts as logged out, which sends control to the else branch and
        // tears everything down.
        if (isAppInBackground && (DriverManager.loginState.value ?: false)) {
            showFloatingWindow()
            // Fills the new overlay's label straight away; a null real-time order id becomes 0 and
            // so shows the work-status text.
            DriverServiceManager.updateFloatingWindow(
                DriverManager.driverWorkStatus.value ?: false,
                DriverManager.realTimeOrderId.value ?: 0L
            )
            // 未在听单且没有当前订单时停止计时，否则播报提醒并开始计时
            if (!(DriverManager.driverWorkStatus.value
                    ?: false) && (DriverManager.currentOrderId.value ?: 0L) <= 0L
            ) {
                // With nothing to remind about, no timer runs, but the overlay stays visible.
                stopBackgroundWarningTimer()
            } else {
                Logger.t(DriverService.TAG)
                    .d("mFloatingWindowManager===${DriverManager.currentOrderId.value ?: 0L}")
                // Speaks the reminder once right away; the timer then repeats it every period.
                TtsUtils.speakToObtainHighPrecisionLocationKeepTheDriverAppInTheForeground()
                starBackgroundWarningTimer()
            }
        } else {
            // In the foreground or when logged out, the overlay and the timer are both removed.
            recycleFloatingWindow()
            stopBackgroundWarningTimer()
        }
    }

    /**
     * 关闭所有服务
     */
    fun stopAllServices() {
        // Stops the three services in turn; the overlay and the reminder timer are left untouched.
        stopDataSyncService()
        stopLocationService()
        stopAudioRecord()
    }

    /**
     * Called from both the UI side and the timer's own task; after the first call the field is
     * null, so later calls do nothing.
     */
    fun stopBackgroundWarningTimer() {
        backgroundTimer?.cancel()
        backgroundTimer = null
    }

    /**
     * 判断服务是否正在运行
     *
     * @param serviceClass 服务类
     * @return 是否正在运行
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager =
            VellaraDriverHelper.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获取正在运行的服务列表
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            // Matches on the fully qualified class name. From Android O, getRunningServices
            // reports only the caller's own services, which covers the services checked here.
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
