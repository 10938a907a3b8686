/*
 * Persists each non-null, non-empty area code it collects to DataStore under "areaCode"; null and
 * empty values are skipped.
 */
package com.vellara.driver.model

import android.util.Log
import com.vellara.driver.util.DataStoreUtil
import kotlinx.coroutines.flow.FlowCollector

object AreaCodeSaver : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!value.isNullOrEmpty()) {
            Log.d("DriverManager", "areaCode curr $value")
            DataStoreUtil.setString(DriverManager.application, "areaCode", value)
        }
    }
}
