/*
 * Counts down a fixed duration in one-second ticks, giving the fragment the remaining mm:ss plus
 * elapsed milliseconds, then the full duration on finish.
 */
package com.vellara.driver.ui.google

import android.os.CountDownTimer

class WaitCountDownTimer(
    private val durationInMillis: Long,
    private val fragment: NaviGoogleViewFragment
) :
    CountDownTimer(durationInMillis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            // Example: 125000 ms left gives minutes 2 and seconds 5, shown as 02:05; minutes wrap
            // past 60.
            val minutes = (millisUntilFinished / 60000) % 60
            val seconds = (millisUntilFinished / 1000) % 60
            val formattedTime = String.format("%02d:%02d", minutes, seconds)
            // Update UI with the formatted time
            fragment.waitCountDownUpdateUI(formattedTime, durationInMillis - millisUntilFinished)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onFinish() {
        fragment.waitCountDownUpdateUIOnFinish(durationInMillis)
    }


}
