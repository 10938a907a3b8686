/*
 * Shows a centered dialog with a ten-second countdown on the reset button and reports choices to
 * onListener as strings. Continue reports "continue", reset reports "finish", and when the
 * countdown runs out it reports "finish" and closes. The timer starts on show and stops on
 * dismiss.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogCancelOrderBinding

class CancelOrderDialog(context: Context, var onListener: ((String) -> Unit)?) :
    BaseDialog(context) {
    private lateinit var binding: DialogCancelOrderBinding

    // Counts down 10 seconds on the reset button, then reports "finish" and closes
    private val countdownTimer: CountDownTimer = object : CountDownTimer(10 * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 9,400 ms left shows 9.
            val l = millisUntilFinished / 1000
            binding.btnReset.setText(context.getString(R.string.order_cancel_dialog_rest, l.toString()))
        }

        override fun onFinish() {
            onListener?.invoke("finish")
            closeDialog()
        }
    }

    init {
        gravity = Gravity.CENTER
        cancelOnTouchOutSide = false
    }

    override fun getView(): View {
        binding = DialogCancelOrderBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        binding.btnContinue.setOnClickListener { v: View? ->
            onListener?.invoke("continue")
        }
        binding.btnReset.setOnClickListener { v: View? ->
            onListener?.invoke("finish")
        }
        // The label is filled with 10 straight away, before the first tick arrives.
        binding.btnReset.setText(context.getString(R.string.order_cancel_dialog_rest, "10"))
        // This show listener is set in getView after binding is assigned, so onTick always finds
        // binding initialised.
        setOnShowListener { dialog: DialogInterface? ->
            countdownTimer.cancel()
            countdownTimer.start()
        }
        // Dismissing the dialog by any route stops the timer, so onFinish cannot report "finish"
        // after the dialog is gone.
        setOnDismissListener { dialog: DialogInterface? -> countdownTimer.cancel() }
        return binding.getRoot()
    }

}
