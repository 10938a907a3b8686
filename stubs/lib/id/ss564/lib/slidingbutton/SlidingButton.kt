// Stand-in for the ss564 slidingbutton library: a slide-to-confirm button whose thumb is dragged to the end.
package id.ss564.lib.slidingbutton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * A TextView (android:text, textColor, textSize, background as usual) with a thumb at its left end. Dragging the
 * thumb to the right end and letting go makes the button active and tells the listener; letting go earlier
 * moves the thumb back. The text fades as the thumb moves.
 */
class SlidingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnStateChangeListener {
        fun onChange(active: Boolean)
    }

    private var listener: OnStateChangeListener? = null
    private var active = false
    private var thumbX = 0f
    private var grabX = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3 * resources.displayMetrics.density }
    private val maxX get() = (width - height).coerceAtLeast(0).toFloat()

    init {
        if (gravity == Gravity.TOP or Gravity.START) gravity = Gravity.CENTER
        if (background == null) setBackgroundColor(Color.parseColor("#E8EAED"))
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        this.listener = listener
    }

    fun setTextAlpha(alpha: Float) {
        setTextColor(ColorUtils.setAlphaComponent(currentTextColor, (alpha.coerceIn(0f, 1f) * 255).roundToInt()))
    }

    /** Puts the thumb at the end (active) or the start; the listener hears of a change of state. */
    fun changeState(isSlideState: Boolean, isAnim: Boolean) {
        animator?.cancel()
        val changed = active != isSlideState
        active = isSlideState
        val target = if (isSlideState) maxX else 0f
        if (isAnim) {
            animator = ValueAnimator.ofFloat(thumbX, target).apply {
                addUpdateListener { moveThumb(it.animatedValue as Float) }
                start()
            }
        } else {
            moveThumb(target)
        }
        if (changed) listener?.onChange(isSlideState)
    }

    /** Drags the thumb from the start to past the end with touch events, as a finger does. */
    fun slideToEnd() {
        val time = SystemClock.uptimeMillis()
        val y = height / 2f
        listOf(
            MotionEvent.ACTION_DOWN to height / 2f,
            MotionEvent.ACTION_MOVE to width * 2f,
            MotionEvent.ACTION_UP to width * 2f
        ).forEach { (action, x) ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { dispatchTouchEvent(it) }.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || active) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (event.x > thumbX + height) return false
                animator?.cancel()
                grabX = event.x - thumbX
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x - grabX)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val done = event.actionMasked == MotionEvent.ACTION_UP && maxX > 0 && thumbX >= maxX
                changeState(done, !done)
            }
        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        thumbX = if (active) maxX else 0f
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val inset = h / 10
        paint.color = Color.parseColor("#2F80ED")
        canvas.drawRect(0f, 0f, thumbX + h, h, paint)
        super.onDraw(canvas)
        paint.color = Color.WHITE
        canvas.drawRoundRect(thumbX + inset, inset, thumbX + h - inset, h - inset, inset, inset, paint)
        paint.color = Color.parseColor("#2F80ED")
        val cx = thumbX + h / 2
        canvas.drawLine(cx - h / 10, h / 3, cx + h / 10, h / 2, paint)
        canvas.drawLine(cx + h / 10, h / 2, cx - h / 10, h * 2 / 3, paint)
    }

    private fun moveThumb(x: Float) {
        thumbX = x.coerceIn(0f, maxX)
        setTextAlpha(if (maxX > 0) 1 - thumbX / maxX else 1f)
        invalidate()
    }
}
