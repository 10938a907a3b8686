package com.vellara.driver.floatingWindow

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** 振动提醒；repeat 为 -1 时振动一轮，否则从该下标循环 */
object VibrateUtil {
    private val pattern = longArrayOf(0, 800, 400, 800, 400)

    fun vibratePhone(context: Context, repeat: Int) {
        vibrator(context).vibrate(VibrationEffect.createWaveform(pattern, repeat))
    }

    fun cancelVibrate(context: Context) {
        vibrator(context).cancel()
    }

    private fun vibrator(context: Context) = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}
