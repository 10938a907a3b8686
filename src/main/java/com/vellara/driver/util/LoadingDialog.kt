/*
 * Shows a modal loading dialog with an animated GIF over a half-dimmed, transparent window. It
 * rebuilds the dialog on every show and drops its view references on dismiss. showDialog first
 * dismisses any dialog still tracked, so each instance holds at most one. The dismiss listener
 * clears the GIF load whenever the dialog closes, whether through dismiss() or the back key.
 */
package com.vellara.driver.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.vellara.driver.R

class LoadingDialog(private val context: Context) {
    private var dialog: Dialog? = null
    private var ivGif: ImageView? = null
    private var tvTitle: TextView? = null

    fun showDialog() {
        loadIng()
    }

    fun dismiss() {
        dialog?.dismiss()
        tvTitle = null
        ivGif = null
        dialog = null
    }

    private fun loadIng() {
        if (dialog != null) dialog!!.dismiss()
        dialog = Dialog(context)
        dialog!!.setContentView(R.layout.hcloadingdialog)
        ivGif = dialog!!.findViewById<ImageView>(R.id.ivGif)
        dialog!!.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        ivGif?.let {
            GlideUtils.loadImgAsGif(R.mipmap.car_loading, it)
        }

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setDimAmount(0.5f)
        // The back key can close the dialog, but taps outside it cannot.
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(false)
        tvTitle = dialog!!.findViewById<TextView>(R.id.tv_title)
        // Captured locally so the listener can still reach the view after dismiss() has set ivGif
        // to null.
        val gif = ivGif
        dialog!!.setOnDismissListener {
            gif?.let {
                GlideUtils.clear(it)
            }
        }
        dialog!!.show()
    }

    val isShowing: Boolean
        get() = if (null == dialog) false else dialog!!.isShowing
}
