/*
 * Writes each non-null, non-empty token it collects to DataStore under "token", logging the event
 * without the value; other tokens are ignored.
 */
package com.vellara.driver.model

import android.util.Log
import com.vellara.driver.util.DataStoreUtil
import kotlinx.coroutines.flow.FlowCollector

object TokenSaver : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!value.isNullOrEmpty()) {
            Log.d("DriverManager", "token curr")
            DataStoreUtil.setString(DriverManager.application, "token", value)
        }
    }
}
