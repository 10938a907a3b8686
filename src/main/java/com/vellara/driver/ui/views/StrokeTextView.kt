package com.vellara.driver.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that first draws its text as a white outline and then the text itself over it.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val outlineWidth = 3 * resources.displayMetrics.density
    private var drawingOutline = false

    override fun onDraw(canvas: Canvas) {
        val fillColors = textColors
        // Swapping the colour calls invalidate(); the flag keeps that from scheduling another draw.
        drawingOutline = true
        setTextColor(Color.WHITE)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        super.onDraw(canvas)
        setTextColor(fillColors)
        paint.style = Paint.Style.FILL
        drawingOutline = false
        super.onDraw(canvas)
    }

    override fun invalidate() {
        if (!drawingOutline) super.invalidate()
    }
}
