/*
 * Runs a started-only service that drives location recording for the map provider chosen by
 * VellaraDriverHelper.mapType (Google or Amap). onCreate calls setForeground and initialises the
 * provider, onStartCommand calls setForeground again and starts recording, and onDestroy removes
 * the foreground notification and stops recording. Removing the app's task stops the service.
 */
package com.vellara.driver.service

import android.content.Intent
import android.os.IBinder
import com.vellara.driver.R
import com.vellara.driver.base.BaseService
import com.vellara.driver.config.Constants
import com.vellara.driver.enums.MapType
import com.vellara.driver.util.VellaraDriverHelper
import com.orhanobut.logger.Logger

class LocationService : BaseService() {

    private val TAG = "LocationService"

    private val LOCATION_CHANNEL_ID = "vellara_location"

    private val LOCATION_NOTIFICATION_ID = 5

    /**
     * Returning null means the service cannot be bound, only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.t(TAG).d("onCreate")
        setForeground(
            LOCATION_CHANNEL_ID,
            LOCATION_NOTIFICATION_ID,
            getString(R.string.running_location, Constants.appName)
        )
        if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
            GoogleLocationUtils.initLocation()
        } else {
            AmapLocationUtils.initLocation()
        }
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Swiping the app away ends the service, which then runs onDestroy and stops recording.
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.t(TAG).d("onStartCommand")

        setForeground(
            LOCATION_CHANNEL_ID,
            LOCATION_NOTIFICATION_ID,
            getString(R.string.running_location, Constants.appName)
        )
        if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
            GoogleLocationUtils.startLocationRecord()
        } else {
            AmapLocationUtils.startLocationRecord()
        }
        // START_STICKY asks the system to recreate the service and call onStartCommand again if
        // its process is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(STOP_FOREGROUND_REMOVE)
        if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
            GoogleLocationUtils.stopLocationRecord()
        } else {
            AmapLocationUtils.stopLocationRecord()
        }
    }
}
