package com.vellara.driver.ui

import com.vellara.driver.service.DriverServiceManager

/**
 * Loads the face recognition data once the permission request succeeds.
 */
suspend fun MainFragment.loadFaceRecognitionIfPermitted() {
    // A fragment without an activity returns here, before any permission is requested.
    val fragmentActivity = activity ?: return

    val isLoadFaceRecognition = DriverServiceManager.startRecordWithPermissionRequest(fragmentActivity)

    if (isLoadFaceRecognition) {
        mainViewModel.loadFaceRecognitionData()
    }
}
