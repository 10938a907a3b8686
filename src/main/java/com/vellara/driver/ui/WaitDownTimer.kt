package com.vellara.driver.ui

import android.os.CountDownTimer

/** 到达上车点后的等待倒计时 */
class WaitDownTimer(
    private val durationInMillis: Long,
    private val fragment: NaviViewFragment
) : CountDownTimer(durationInMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val minutes = (millisUntilFinished / 60000) % 60
        val seconds = (millisUntilFinished / 1000) % 60
        fragment.waitCountDownUpdateUI(
            String.format("%02d:%02d", minutes, seconds),
            (durationInMillis - millisUntilFinished).toDouble()
        )
    }

    override fun onFinish() {
        fragment.waitCountDownUpdateUIOnFinish(durationInMillis)
    }
}
