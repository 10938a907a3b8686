package com.vellara.driver.service

import com.vellara.driver.R
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.model.DriverManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DriverServiceTest : DutyTest() {

    @Test
    fun dataSyncServiceRunsInTheForegroundAndKeepsTheHeartbeatGoing() {
        login()
        HeartbeatManager.instance.stopHeartbeat()
        DriverManager.currentLocation.value = LocationBean().apply { latitude = "22.5611"; longitude = "114.0722" }

        DriverServiceManager.startDataSyncService()
        val service = runService(DriverService::class.java)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(DriverService.NOTIFICATION_ID, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.running_summary, app.getString(R.string.app_name)), shadowOf(notification).contentText)
        idleUntil { control("driver?driverId=10001")["latitude"].asDouble == 22.5611 }

        service.destroy()
        assertFalse(HeartbeatManager.instance.heartBeatStart)
    }
}
