/*
 * Gives services a helper that promotes them to the foreground with an ongoing notification that
 * opens MainActivity when tapped.
 */
package com.vellara.driver.base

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
     * Any exception, including from startForeground, is printed and swallowed, so the caller gets
     * no signal of failure.
     */
    protected fun setForeground(channelId: String, notifyID: Int, notificationContent: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O; recreating an existing channel id does not
                // reset settings the user changed.
                val channel = NotificationChannel(
                    channelId,
                    Constants.appName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.setDescription(Constants.appName)
                channel.setShowBadge(false)
                channel.enableLights(false)
                channel.enableVibration(false)
                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)
            }

            val intent = Intent("android.intent.action.MAIN")
            intent.setClass(this, MainActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call share and refresh one
            // PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(Constants.appIcon)
                .setAutoCancel(false)
                .setContentText(notificationContent)
                .setContentIntent(pendingIntent)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)

            val notification: Notification = builder.build()
            notification.tickerText = Constants.appName
            // Assignment replaces the builder's flags rather than adding to them, so the ongoing
            // flag is set again here.
            notification.flags = Notification.FLAG_FOREGROUND_SERVICE or Notification.FLAG_ONGOING_EVENT
            startForeground(notifyID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
