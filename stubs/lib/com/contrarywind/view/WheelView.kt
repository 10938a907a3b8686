// Stand-in for Android-PickerView's WheelView: a vertical wheel of texts, dragged to choose one.
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var items: List<String> = emptyList()
        set(value) {
            field = value
            currentItem = currentItem
        }
    var currentItem = 0
        set(value) {
            field = when {
                items.isEmpty() -> value
                cyclic -> Math.floorMod(value, items.size)
                else -> value.coerceIn(0, items.size - 1)
            }
            invalidate()
        }
    var cyclic = false
    var label = ""
    /** Label on the centre item only; otherwise on every item. */
    var centerLabel = true
    var visibleCount = 5
    var textSizeSp = 18f
    var lineSpacingMultiplier = 1.6f
    var centerTextColor = Color.parseColor("#2A2A2A")
    var outTextColor = Color.parseColor("#A8A8A8")
    var dividerColor = Color.parseColor("#D5D5D5")

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var offset = 0f
    private var lastY = 0f
    private val itemHeight
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, resources.displayMetrics) * lineSpacingMultiplier

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = itemHeight / lineSpacingMultiplier
        val width = (items.maxOfOrNull { paint.measureText(it + label) } ?: 0f) + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize((itemHeight * (visibleCount or 1)).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = itemHeight
        val cy = height / 2f
        paint.textSize = h / lineSpacingMultiplier
        paint.color = dividerColor
        canvas.drawLine(0f, cy - h / 2, width.toFloat(), cy - h / 2, paint)
        canvas.drawLine(0f, cy + h / 2, width.toFloat(), cy + h / 2, paint)
        val half = visibleCount / 2 + 1
        for (i in -half..half) {
            val index = indexAt(currentItem + i) ?: continue
            val y = cy + i * h + offset
            val centre = abs(y - cy) < h / 2
            paint.color = if (centre) centerTextColor else outTextColor
            val text = if (centre || !centerLabel) items[index] + label else items[index]
            canvas.drawText(text, width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset += event.y - lastY
                lastY = event.y
                settle(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle(true)
        }
        return true
    }

    /** Turns whole item heights of drag offset into steps of the selection; snapping also takes the nearest remainder. */
    private fun settle(snap: Boolean) {
        val steps = (offset / itemHeight).let { if (snap) it.roundToInt() else it.toInt() }
        val target = currentItem - steps
        currentItem = target
        offset = if (snap || (!cyclic && currentItem != target)) 0f else offset - steps * itemHeight
        invalidate()
    }

    private fun indexAt(position: Int): Int? = when {
        items.isEmpty() -> null
        cyclic -> Math.floorMod(position, items.size)
        else -> position.takeIf { it in items.indices }
    }
}
