/*
 * Keeps the driver heartbeat running inside a sticky foreground service. Creation and each start
 * post the notification and call startHeartbeat, and destruction stops the heartbeat. Removing the
 * app's task tears down the floating window, the background warning timer and all services through
 * DriverServiceManager before the service stops itself.
 */
package com.vellara.driver.service

import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.vellara.driver.R
import com.vellara.driver.base.BaseService
import com.vellara.driver.config.Constants

class DriverService : BaseService() {

    companion object {
        const val CHANNEL_ID = "vellara_driverService"
        const val NOTIFICATION_ID = 6

        val TAG = DriverService::class.java.simpleName
    }

    override fun onCreate() {
        super.onCreate()
        setForeground(CHANNEL_ID, NOTIFICATION_ID, getString(R.string.running_summary, Constants.appName))
        Log.d(TAG, "onCreate")
        HeartbeatManager.instance.startHeartbeat()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        setForeground(CHANNEL_ID, NOTIFICATION_ID, getString(R.string.running_summary, Constants.appName))
        HeartbeatManager.instance.startHeartbeat()
        // START_STICKY makes the system recreate the service after it is killed, which runs
        // onCreate again and so restarts the heartbeat.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "onBind")
        return null
    }

    /**
     * Runs when the user removes the app's task from the recents screen.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        DriverServiceManager.recycleFloatingWindow()
        DriverServiceManager.stopBackgroundWarningTimer()
        DriverServiceManager.stopAllServices()

        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(STOP_FOREGROUND_REMOVE)
        HeartbeatManager.instance.stopHeartbeat()
    }
}
