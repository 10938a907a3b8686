package com.vellara.driver.ui

import com.vellara.driver.AppTest
import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {

    @Test
    fun firstRunConsentLoginWithServerCodeReachesHome() {
        val activity = login()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is MainFragment }
        assertTrue(DriverManager.token.value!!.isNotEmpty())
        assertEquals(10001L, DriverManager.driverInfo.value?.driver?.driverId)
    }
}
