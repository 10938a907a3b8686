package com.vellara.driver.service

import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import com.vellara.driver.bean.UploadAudioBean
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.VellaraDriverHelper
import java.io.File
import java.io.RandomAccessFile
import java.util.Timer
import java.util.TimerTask

/**
 * 行程录音：AudioRecordService 在前台录音，每段录音停止后上传；上传失败的文件记在
 * DriverManager.uploadAudioFileFailMap，由心跳定时重传
 */
class AudioRecordManager private constructor() {

    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var recordOrderId = 0L
    private var countDownTimer: Timer? = null

    /** 启动录音前台服务 */
    fun startRecordService(driverOrderId: Long) {
        cancelCountDown()
        val intent = Intent(VellaraDriverHelper.application, AudioRecordService::class.java)
            .putExtra("driverOrderId", driverOrderId)
        VellaraDriverHelper.application.startForegroundService(intent)
    }

    /** 停止录音前台服务，服务销毁时停止录音并上传 */
    fun stopRecordService() {
        cancelCountDown()
        VellaraDriverHelper.application.stopService(Intent(VellaraDriverHelper.application, AudioRecordService::class.java))
    }

    /** 开始为订单录音；正在为同一订单录音时不重复开始 */
    @Synchronized
    fun startRecord(driverOrderId: Long) {
        if (recorder != null && recordOrderId == driverOrderId) return
        stopRecord()
        val file = File(recordDir(), "${driverOrderId}_${System.currentTimeMillis()}.m4a")
        try {
            recorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(VellaraDriverHelper.application) else MediaRecorder()).apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                RandomAccessFile(file, "rw").use {
                    setOutputFile(it.fd)
                    prepare()
                }
                start()
            }
            recordFile = file
            recordOrderId = driverOrderId
        } catch (e: Exception) {
            Log.e(TAG, "startRecord failed", e)
            recorder?.release()
            recorder = null
            file.delete()
        }
    }

    /** 停止录音，并上传这段录音 */
    @Synchronized
    fun stopRecord() {
        val current = recorder ?: return
        try {
            current.stop()
        } catch (e: Exception) {
            Log.e(TAG, "stopRecord failed", e)
        }
        current.release()
        recorder = null
        recordFile?.let { upload(recordOrderId, it.absolutePath) }
        recordFile = null
        recordOrderId = 0
    }

    /** 行程结束后再录一段时间再停止 */
    fun startAudioRecordCountDown() {
        cancelCountDown()
        countDownTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    stopRecordService()
                }
            }, RECORD_AFTER_TRIP_MILLIS)
        }
    }

    /** 重传上传失败的录音 */
    fun scanUploadHistoricalRecord() {
        DriverManager.uploadAudioFileFailMap.forEach { (path, orderId) ->
            if (File(path).exists()) upload(orderId, path) else DriverManager.uploadAudioFileFailMap.remove(path)
        }
    }

    private fun upload(orderId: Long, path: String) {
        BusinessModel.instance.uploadAudioFileV1(orderId, path, object : ResponseCallback<UploadAudioBean>(null) {
            override fun onSuccess(result: UploadAudioBean) {
                if (result.code == 200) {
                    DriverManager.uploadAudioFileFailMap.remove(path)
                    File(path).delete()
                } else {
                    DriverManager.uploadAudioFileFailMap[path] = orderId
                }
            }

            override fun onFailed(msg: String) {
                DriverManager.uploadAudioFileFailMap[path] = orderId
            }
        })
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun recordDir() = File(VellaraDriverHelper.application.filesDir, "audio").apply { mkdirs() }

    companion object {
        private const val TAG = "AudioRecordManager"
        private const val RECORD_AFTER_TRIP_MILLIS = 60 * 1000L

        val instance: AudioRecordManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioRecordManager() }
    }
}
