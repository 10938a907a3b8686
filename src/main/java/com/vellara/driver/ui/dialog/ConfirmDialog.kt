/*
 * Builds a two-button confirmation dialog in two steps. A Builder fills a Param object with texts,
 * listeners and flags, and create hands that same Param to a new ConfirmDialog along with copies
 * of its back-key and outside-touch flags. getView then reads the Param to set the title, message
 * and button texts, and wires each button to close the dialog before its listener runs. Param is
 * lateinit and getView reads it, so a dialog made with the plain constructor fails there.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context) : BaseDialog(context) {
    companion object {
        val TAG = ConfirmDialog::class.java.simpleName
    }

    /**
     * Setters that take resource ids need mContext, which init sets before any setter can run.
     * Each setter returns the Builder for chaining, and a later call overwrites an earlier one.
     */
    class Builder(context: Context) {
        val param = Param()

        init {
            param.mContext = context
        }

        fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener): Builder {
            param.mPositiveButtonText = param.mContext.getText(textId)
            param.mPositiveButtonListener = listener
            return this
        }

        fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener): Builder {
            param.mPositiveButtonText = text
            param.mPositiveButtonListener = listener
            return this
        }

        fun exchangeButtonBg(change: Boolean): Builder {
            param.exchangeButtonBg = change
            return this
        }

        fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener): Builder {
            param.mNegativeButtonText = param.mContext.getText(textId)
            param.mNegativeButtonListener = listener
            return this
        }

        fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener): Builder {
            param.mNegativeButtonText = text
            param.mNegativeButtonListener = listener
            return this
        }


        fun setMessage(message: CharSequence): Builder {
            param.mMessage = message
            return this
        }

        fun setMessage(messageId: Int): Builder {
            param.mMessage = param.mContext.getText(messageId)
            return this
        }

        fun setDisableBackKey(disable: Boolean): Builder {
            param.disableBackKey = disable
            return this
        }

        fun setCancelOnTouchOutSide(cancel: Boolean): Builder {
            param.cancelOnTouchOutSide = cancel
            return this
        }

        fun setTitle(title: String): Builder {
            param.title = title
            return this
        }

        /**
         * The dialog keeps a reference to this Builder's Param rather than a copy, so texts or
         * listeners set after create still reach it if getView has not run yet. The back-key and
         * outside-touch flags are copied here, so later Builder changes to them are not seen.
         */
        fun create(): ConfirmDialog {
            val dialog = ConfirmDialog(param.mContext)
            dialog.param = param
            dialog.cancelOnTouchOutSide = param.cancelOnTouchOutSide
            dialog.disableBackKey = param.disableBackKey
            return dialog
        }
    }

    /**
     * Defaults: the back key works, an outside touch cancels, and there is no title, message or
     * button text.
     */
    class Param {
        lateinit var mContext: Context
        var disableBackKey = false
        var cancelOnTouchOutSide = true
        var title: String? = null
        var mPositiveButtonText: CharSequence? = null
        var mPositiveButtonListener: DialogInterface.OnClickListener? = null
        var mNegativeButtonText: CharSequence? = null
        var mNegativeButtonListener: DialogInterface.OnClickListener? = null
        var mMessage: CharSequence? = null
        var exchangeButtonBg = false
    }

    private lateinit var binding: DialogConfirmBinding  // 使用 ViewBinding
    lateinit var param: Param

    override fun getView(): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogConfirmBinding.inflate(inflater)  // 使用 ViewBinding
            
        binding.content.text = param.mMessage
        // A null title falls back to R.string.tips, while a null message or button text leaves
        // that view empty.
        binding.title.text = param.title ?: context.getString(R.string.tips)

        // ✅ 设置点击事件
        val dialog = this
            
        binding.positiveButton.text = param.mPositiveButtonText
        // The dialog closes before the listener runs. Both buttons pass 0 as the which argument,
        // so a listener shared by both cannot tell them apart by it.
        binding.positiveButton.setOnClickListener {
            dialog.closeDialog()
            param.mPositiveButtonListener?.onClick(dialog.dialog, 0)
        }
            
        binding.negativeButton.text = param.mNegativeButtonText
        binding.negativeButton.setOnClickListener {
            dialog.closeDialog()
            param.mNegativeButtonListener?.onClick(dialog.dialog, 0)
        }

        // Only when this flag is set, the positive button gets the white rounded background with
        // color_4471FF text and the negative button gets bg_next_click with white text. Otherwise
        // both keep the layout's styling.
        if (param.exchangeButtonBg){
            binding.positiveButton.apply {
                background = param.mContext.getDrawable(R.drawable.bg_ffffff_round_corners_24)
                setTextColor(param.mContext.getColor(R.color.color_4471FF))

            }
            binding.negativeButton.apply {
                background = param.mContext.getDrawable(R.drawable.bg_next_click)
                setTextColor(param.mContext.getColor(R.color.white))
            }
        }

        return binding.root
    }

}
