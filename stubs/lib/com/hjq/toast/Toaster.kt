// Stand-in for the Toaster library: shows its texts as android.widget.Toast in the style given to init.
package com.hjq.toast

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast

interface IToastStyle {
    fun createView(context: Context): TextView
}

object Toaster {
    private lateinit var application: Application
    private var style: IToastStyle? = null
    private var toast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())

    fun init(application: Application, style: IToastStyle? = null) {
        this.application = application
        this.style = style
    }

    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    fun cancel() = onMain {
        toast?.cancel()
        toast = null
    }

    private fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        onMain {
            toast?.cancel()
            toast = Toast.makeText(application, text, duration).apply {
                style?.let { view = it.createView(application).also { v -> v.text = text } }
                show()
            }
        }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
