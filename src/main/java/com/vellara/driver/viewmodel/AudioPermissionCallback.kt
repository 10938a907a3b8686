/*
 * Reacts to a permission request result. When every requested permission is granted, it optionally
 * starts audio recording for the current order and speaks a confirmation chosen by a string code.
 * It then flags the navigation path for refresh and starts the location service.
 */
package com.vellara.driver.viewmodel

import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.tts.TtsUtils
import com.hjq.permissions.OnPermissionCallback

class AudioPermissionCallback(
    private val withRecordAudio: Boolean,
    private val viewModel: ProcessOrderViewModel,
    private val successMsg: String
) : OnPermissionCallback {
    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        // A partial grant does nothing, so recording, speech and location start only together with
        // full permission.
        if (allGranted) {
            if (withRecordAudio) {
                // Uses the latest order id replayed by driverOrderId, or 0 if none has been
                // emitted yet.
                DriverServiceManager.startAudioRecord(viewModel.driverOrderId.replayCache.lastOrNull() ?: 0L)
            }
            when (successMsg) {
                "0" -> {
                    TtsUtils.speakRecordingAndLocationHaveBeenEnabled()
                }
                "1" -> {
                    TtsUtils.speakLocationTrackingHasBeenEnabled()
                }
                "2" -> {
                    TtsUtils.speakRecordingHasBeenEnabled()
                }
            }
            viewModel.updateNaviPath.value = true
            DriverServiceManager.startLocationService()
        }
    }

    override fun onDenied(
        permissions: MutableList<String>,
        doNotAskAgain: Boolean
    ) {
    }
}
