/*
 * Keeps an order-linked audio recording alive inside a foreground service. Each start command
 * posts the shared notification and, when given a nonzero driverOrderId extra, asks
 * AudioRecordManager to start recording. Destroying the service stops the recording and removes
 * the notification.
 */
package com.vellara.driver.service

import android.content.Intent
import android.os.IBinder
import com.vellara.driver.R
import com.vellara.driver.base.BaseService
import com.vellara.driver.config.Constants

class AudioRecordService : BaseService() {
    private val AUDIO_NOTIFICATION_ID = 7
    private val AUDIO_CHANNEL_ID = "vellara_audio"

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        setForeground(AUDIO_CHANNEL_ID, AUDIO_NOTIFICATION_ID, getString(R.string.running_audio_record, Constants.appName))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        setForeground(AUDIO_CHANNEL_ID, AUDIO_NOTIFICATION_ID, getString(R.string.running_audio_record, Constants.appName))

        // On a sticky restart the intent is null, so the id falls to 0 and no recording starts; a
        // missing extra also yields 0 through the getLongExtra default.
        val driverOrderId = intent?.getLongExtra("driverOrderId", 0) ?: 0
        if (driverOrderId != 0L) AudioRecordManager.instance.startRecord(driverOrderId)

        return START_STICKY
    }

    override fun onDestroy() {
        AudioRecordManager.instance.stopRecord()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

}
