package com.vellara.driver.ui

import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Starts the data sync service after a short delay if the driver is logged in.
 */
suspend fun delayedDataSyncStart() {
    delay(1000)

    // Login state is read once after the one-second delay, not observed.
    if (DriverManager.loginState.first()) {
        DriverServiceManager.startDataSyncService()
    }
}
