/*
 * Shows a centered cancel-policy dialog that displays msg and chooses its buttons from the policy
 * code. The positive button runs the listener given to setPositiveButtonListener, and the continue
 * button only closes the dialog.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogCancelOrderPolicyBinding
import com.vellara.driver.enums.CancelPolicyType

class CancelOrderPolicyDialog(context: Context, var code: Int, var msg: String) :
    BaseDialog(context) {
    private var positiveBtnListener: (() -> Unit)? = null

    private lateinit var binding: DialogCancelOrderPolicyBinding

    init {
        gravity = Gravity.CENTER
    }

    fun setPositiveButtonListener(listener: () -> Unit) {
        positiveBtnListener = listener
    }

    override fun getView(): View {
        binding = DialogCancelOrderPolicyBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        // TIMEOUT, BEGIN and BEGIN2 label the positive button as a call to the customer.
        // NOT_TIME_TO_CANCE hides that button, gives it empty text and relabels continue with
        // ok_know. Any other code shows the cancel-confirm label.
        binding.btnCancel.text = if (code == CancelPolicyType.TIMEOUT.type
            || code == CancelPolicyType.BEGIN.type
            || code == CancelPolicyType.BEGIN2.type
        ) {
            context.getString(R.string.call_customer)
        } else if (code == CancelPolicyType.NOT_TIME_TO_CANCE.type) {
            binding.btnCancel.visibility = View.GONE
            binding.btnContinue.text = context.getString(R.string.ok_know)
            ""
        } else {
            context.getString(R.string.order_cancel_comfirm)
        }

        // The listener is read at tap time, so setting it after getView still works. With none
        // set, a tap does nothing and the dialog stays open.
        binding.btnCancel.setOnClickListener { v: View? -> positiveBtnListener?.invoke() }
        binding.btnContinue.setOnClickListener { v: View? ->
            closeDialog()
        }
        binding.tvTips.text = msg
        return binding.getRoot()
    }
}
