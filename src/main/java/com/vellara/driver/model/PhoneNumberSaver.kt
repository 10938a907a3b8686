/*
 * Logs every phone number it receives, then writes only non-null, non-empty ones to DataStore
 * under "phoneNumber", so a reset never overwrites the stored entry.
 */
package com.vellara.driver.model

import android.util.Log
import com.vellara.driver.util.DataStoreUtil
import kotlinx.coroutines.flow.FlowCollector

object PhoneNumberSaver : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        Log.d("DriverManager", "phoneNumber curr  $value")
        if (!value.isNullOrEmpty()) {
            DataStoreUtil.setString(DriverManager.application, "phoneNumber", value)
        }
    }
}
