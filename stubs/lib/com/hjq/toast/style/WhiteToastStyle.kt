// Stand-in for Toaster's WhiteToastStyle: dark text on a white rounded card.
package com.hjq.toast.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.IToastStyle

class WhiteToastStyle : IToastStyle {
    override fun createView(context: Context): TextView {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
            setTextColor(Color.parseColor("#222222"))
            setPadding((24 * density).toInt(), (12 * density).toInt(), (24 * density).toInt(), (12 * density).toInt())
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 8 * density
            }
            elevation = 4 * density
        }
    }
}
