/*
 * Gives services one helper that promotes them to the foreground. It creates the notification
 * channel on Android 8.0 and later, builds an ongoing notification that opens MainActivity when
 * tapped, and calls startForeground with the caller's ID. Services call it from both onCreate and
 * onStartCommand, so it may run many times for one ID, and each call replaces the notification.
 */
package com.vellara.driver.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.vellara.driver.config.Constants
import com.vellara.driver.ui.MainActivity

abstract class BaseService : Service() {

    /**
     * Set the service as a foreground service with a notification.
     *
     * @param channelId The ID of the notification channel.
     * @param notifyID The ID of the notification.
     * @param notificationContent The content of the notification.
     * This method handles the creation of the notification channel and builds the notification.
     */
    protected fun setForeground(channelId: String, notifyID: Int, notificationContent: String) {
        try {
            // Channels exist only from API 26; on older versions the builder's channelId is
            // ignored and setPriority decides how the notification is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    Constants.appName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.description = Constants.appName
                notificationChannel.setShowBadge(false)
                notificationChannel.enableLights(false)
                notificationChannel.enableVibration(false)
                val manager = getSystemService(
                    NotificationManager::class.java
                )
                manager.createNotificationChannel(notificationChannel)
            }

            val nfIntent = Intent(Intent.ACTION_MAIN)
            nfIntent.setClass(this, MainActivity::class.java)

            // Request code 0 and the same target intent give every caller the same PendingIntent,
            // which FLAG_UPDATE_CURRENT refreshes rather than duplicates.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, nfIntent, (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            )
            val notification = NotificationCompat.Builder(this@BaseService, channelId)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(Constants.appIcon)
                .setAutoCancel(false)
                .setContentText(notificationContent)
                .setContentIntent(pendingIntent)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .build()
            notification.tickerText = Constants.appName
            // Plain assignment replaces every flag the builder set, leaving exactly these two.
            notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_FOREGROUND_SERVICE

            startForeground(notifyID, notification)

        } catch (e: Exception) {
            // Any failure, including a rejected startForeground call, is only printed, so the
            // service keeps running without foreground status.
            e.printStackTrace()
        }
    }
}
