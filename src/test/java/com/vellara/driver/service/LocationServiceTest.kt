package com.vellara.driver.service

import android.location.Location
import android.location.LocationManager
import com.vellara.driver.model.DriverManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LocationServiceTest : DutyTest() {

    @Test
    fun fixesFromTheHostReachTheServerWithTheHeartbeat() {
        onDuty()
        val service = runService(LocationService::class.java)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.5633; longitude = 114.0655; time = System.currentTimeMillis()
        })
        idle()
        assertEquals("22.5633", DriverManager.currentLocation.value?.latitude)
        val before = control("driver?driverId=10001")["pointsReceived"].asLong

        HeartbeatManager.instance.heartbeatLog()
        idleUntil { DriverManager.locationRecordList.isEmpty() }
        val driver = control("driver?driverId=10001")
        assertEquals(22.5633, driver["latitude"].asDouble, 1e-9)
        assertTrue(driver["pointsReceived"].asLong > before)

        service.destroy()
        assertFalse(DriverManager.isLocationStarted)
    }
}
