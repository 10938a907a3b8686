/*
 * Wraps an Android Dialog whose content a subclass supplies through getView, building it lazily on
 * the first showDialog call. initDialog reads the flags and the gravity only once, so they must be
 * set before the first show. Fixed dismiss and show wrappers read the stored listeners only when
 * they fire, so listeners can be set before or after the dialog exists. Methods that touch the
 * dialog check isInitialized first and do nothing if it was never built.
 */
package com.vellara.driver.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.vellara.driver.R

abstract class BaseDialog(val context: Context) {

    lateinit var dialog: Dialog
    var disableBackKey: Boolean = false
    var cancelOnTouchOutSide: Boolean = true
    private var mDismissListener: DialogInterface.OnDismissListener? = null
    private var mOnShowListener: DialogInterface.OnShowListener? = null
    private var isMatchParent = true
    protected var gravity = Gravity.CENTER
    private var dialogStyle: Int = R.style.base_dialog
    fun initDialog() {

        // This guard lets repeated showDialog calls reuse one Dialog, so getView runs only once.
        if (this::dialog.isInitialized) {
            return
        }
        val view = getView()
        dialog = Dialog(context, dialogStyle)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutSide)
        val window: Window? = dialog.window
        // In the default branch, width fills the window and height wraps the content, and gravity
        // then places that band on screen.
        val lp: WindowManager.LayoutParams = window!!.attributes
        if (isMatchParent) {
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        lp.gravity = gravity
        if (disableBackKey) {
            // Returning true for the first BACK event consumes it, so the back key does not cancel
            // the dialog. Other keys return false and get default handling.
            dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
                keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
            }
        }
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { di ->
            if (mDismissListener != null) {
                mDismissListener?.onDismiss(di)
            }
        })
        dialog.setOnShowListener { dialog ->
            if (mOnShowListener != null) {
                mOnShowListener!!.onShow(dialog);
            }
        }
    }

    abstract fun getView(): View

    fun showDialog() {
        initDialog()
        dialog.show()
    }

    fun closeDialog() {
        if (this::dialog.isInitialized) {
            dialog.dismiss()
        }
    }

    /**
     * This only affects a dialog that is already built, so a call made before the first showDialog
     * is dropped.
     */
    fun setCancelable(flag: Boolean) {
        if (this::dialog.isInitialized) {
            dialog.setCancelable(flag)
        }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        mDismissListener = listener
    }

    fun setOnShowListener(listener: DialogInterface.OnShowListener) {
        mOnShowListener = listener
    }

    fun isDialogShowing(): Boolean {
        if (this::dialog.isInitialized) {
            return dialog.isShowing
        }
        return false
    }

}
