/*
 * Requests recording permission unless a stored boolean says it was already asked, then requests
 * notification permission.
 */
package com.vellara.driver.ui

import androidx.fragment.app.FragmentActivity

import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.DataStoreUtil

import kotlinx.coroutines.flow.first

suspend fun MainFragment.requestFirstPermission(activity: FragmentActivity) {
    val hasRequested =
            DataStoreUtil.getBoolean(activity, "sp_key_permission_request", false)
                    .first()

    if (hasRequested) {
        return
    }

    val isStartRecord = DriverServiceManager.startRecordWithPermissionRequest(activity)

    // The flag is saved only when the request returns false, so a true result lets the request run
    // again next time.
    if (!isStartRecord) {
        // Remember that the permission request has already been made
        DataStoreUtil.setBoolean(
                activity,
                "sp_key_permission_request",
                true
        )

    }

    requestPostNotificationPermission()
}
