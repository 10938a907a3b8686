/*
 * Returns a per-install identifier stored in preferences under "device_id". On the first call, or
 * whenever the stored value is empty, it generates one from the current time plus a random UUID
 * and saves it.
 */
package com.vellara.driver.util

import android.content.Context
import java.util.UUID

object DeviceIdUtil {

    /**
     * 获取UUID
     */
    private fun createUUID(): String {
        return System.currentTimeMillis().toString() + "hey" + UUID.randomUUID()
    }

    fun getDeviceId(context: Context): String {
        val deviceId = PrefUtils.getString(context, "device_id", "")
        if (deviceId.isNullOrEmpty()) {
            //生成uuid
            val uuid = createUUID()
            PrefUtils.setString(context, "device_id", uuid)
            return uuid
        }
        return deviceId
    }
}
