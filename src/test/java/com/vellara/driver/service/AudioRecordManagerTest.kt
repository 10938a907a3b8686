package com.vellara.driver.service

import com.vellara.driver.model.DriverManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AudioRecordManagerTest : DutyTest() {

    private val audioDir get() = File(app.filesDir, "audio")

    private fun audioCount(driverOrderId: Long) = control("order?driverOrderId=$driverOrderId")["audioCount"].asInt

    @Test
    fun tripAudioIsRecordedInTheServiceAndUploaded() {
        onDuty()
        val driverOrderId = dispatchedOrder().second

        DriverServiceManager.startAudioRecord(driverOrderId)
        val service = runService(AudioRecordService::class.java)
        val recording = audioDir.listFiles()!!.single()
        assertTrue(recording.name.startsWith("${driverOrderId}_"))

        DriverServiceManager.stopAudioRecord()
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == AudioRecordService::class.java.name })
        service.destroy()
        idleUntil { audioCount(driverOrderId) == 1 && !recording.exists() }
        assertTrue(DriverManager.uploadAudioFileFailMap.isEmpty())
    }

    @Test
    fun refusedUploadStaysQueuedAndTheHeartbeatRetriesTheQueue() {
        onDuty()
        val driverOrderId = dispatchedOrder().second
        val manager = AudioRecordManager.instance
        try {
            manager.startRecord(1L)
            manager.stopRecord()
            idleUntil { DriverManager.uploadAudioFileFailMap.isNotEmpty() }
            val refused = File(DriverManager.uploadAudioFileFailMap.keys.single())
            assertTrue(refused.exists())

            val earlier = File(audioDir, "${driverOrderId}_1.m4a").apply { writeBytes(ByteArray(64)) }
            DriverManager.uploadAudioFileFailMap[earlier.path] = driverOrderId
            DriverManager.uploadAudioFileFailMap[File(audioDir, "${driverOrderId}_2.m4a").path] = driverOrderId
            DriverManager.noOrderHeartbeatIntervalMillis.value = 250_000L
            DriverManager.orderHeartbeatIntervalMillis.value = 250_000L
            idleUntil { audioCount(driverOrderId) == 1 && DriverManager.uploadAudioFileFailMap.size == 1 }
            assertFalse(earlier.exists())
            assertEquals(setOf(refused.path), DriverManager.uploadAudioFileFailMap.keys)
        } finally {
            DriverManager.uploadAudioFileFailMap.clear()
            DriverManager.noOrderHeartbeatIntervalMillis.value = 10_000L
            DriverManager.orderHeartbeatIntervalMillis.value = 5_000L
        }
    }
}
