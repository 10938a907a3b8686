// Stand-in for the liys LineProView: a horizontal progress line showing progress out of a maximum.
package com.liys.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class LineProView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var maxProgress = 100.0
        private set
    var progress = 0.0
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setMaxProgress(max: Number) {
        maxProgress = max.toDouble()
        invalidate()
    }

    fun setProgress(progress: Number) {
        this.progress = progress.toDouble()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (4 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val fraction = if (maxProgress > 0) (progress / maxProgress).coerceIn(0.0, 1.0).toFloat() else 0f
        paint.color = Color.parseColor("#E0E0E0")
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, paint)
        paint.color = Color.parseColor("#2F80ED")
        canvas.drawRoundRect(0f, 0f, width * fraction, h, h / 2, h / 2, paint)
    }
}
