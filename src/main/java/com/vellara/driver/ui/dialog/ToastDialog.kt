/*
 * Shows a one-button message dialog. When the view is built, the constructor values fill the
 * title, body and button text. A button press closes the dialog and then passes the click on to
 * any listener set through setPositiveButtonListener.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogToastBinding

class ToastDialog(
    context: Context,
    var content: String,
    var positiveMsg: String = "",
    var titleTxt: String = "",
) : BaseDialog(context) {
    private lateinit var binding: DialogToastBinding
    private var listener: View.OnClickListener? = null

    companion object {
        val TAG = ToastDialog::class.java.simpleName
    }

    override fun getView(): View {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogToastBinding.inflate(inflate)

        // An empty title falls back to the tips string, and an empty button label likewise falls
        // back to the back string.
        binding.title.text = titleTxt.ifEmpty {
            context.getString(R.string.tips)
        }
        binding.content.text = content
        binding.positiveButton.text = positiveMsg.ifEmpty {
            context.getString(R.string.back)
        }
        binding.positiveButton.setOnClickListener {
            Log.d(TAG, "positiveButton click $it")
            // Closing comes before the listener call; with no listener set, a press only closes
            // the dialog.
            closeDialog()
            listener?.onClick(it)
        }
        return binding.root
    }

    fun setPositiveButtonListener(listener: View.OnClickListener?) {
        this.listener = listener
    }


}
