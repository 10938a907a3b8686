/*
 * Wraps a ToastDialog in a DialogFragment so it can be shown through a FragmentManager, and keeps
 * the content string across recreation. The dismiss callback runs after each dismissal. It is
 * cleared when the view is destroyed or the fragment detaches, so dismissals after either point do
 * not reach it.
 */
package com.vellara.driver.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The default values let the framework recreate the fragment with no arguments.
 */
class ForbiddenDialogFragment(
    var content: String = "", // 弹窗内容
    var listener: View.OnClickListener? = null // 点击事件
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the system restores gets its content back; its click listener is not kept.
        savedInstanceState?.getString("content")?.let { content = it }
        // 使用 ToastDialog 构建对话框
        val dialog = ToastDialog(requireContext(), content)
        dialog.setPositiveButtonListener(listener)
        // initDialog runs before the inner dialog is read and returned to the framework.
        dialog.initDialog()
        return dialog.dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("content", content)
    }

    var dismissListener: (() -> Unit)? = null

    fun setOnDismissListener(dismissListener: (() -> Unit)) {
        this.dismissListener = dismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissListener = null
    }

    override fun onDetach() {
        super.onDetach()
        dismissListener = null
    }

}
