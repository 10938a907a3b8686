package com.vellara.driver.floatingWindow

import android.app.Application
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import com.vellara.driver.util.tts.TtsUtils

/**
 * 应用在后台时显示在其他应用之上的悬浮窗
 */
class FloatingWindowManager private constructor(private val application: Application) {

    val TAG = "FloatingWindowManager"

    private val windowManager = application.getSystemService(WindowManager::class.java)

    /** 拖动手势先交给 draggable，移动后才拦截，点击仍归子视图 */
    val mDecorView: View = object : FrameLayout(application) {
        override fun onInterceptTouchEvent(ev: MotionEvent) = draggable?.onTouch(this, ev) == true
    }

    val mWindowParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        gravity = Gravity.TOP or Gravity.END
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        }
    }

    var isShowing = false
        private set

    private var draggable: BaseDraggable? = null

    fun setContentView(layoutId: Int) = apply {
        (mDecorView as FrameLayout).removeAllViews()
        LayoutInflater.from(application).inflate(layoutId, mDecorView, true)
    }

    fun setYOffset(y: Int) = apply { mWindowParams.y = y }

    fun <T : View> findViewById(id: Int): T? = mDecorView.findViewById(id)

    fun setDraggable(draggable: BaseDraggable) = apply { this.draggable = draggable }

    fun show() {
        if (isShowing) return
        try {
            windowManager.addView(mDecorView, mWindowParams)
            isShowing = true
            draggable?.start(this, application)
        } catch (e: Exception) {
            Log.d(TAG, "show floating window failed $e")
        }
    }

    fun update() {
        if (isShowing) windowManager.updateViewLayout(mDecorView, mWindowParams)
    }

    fun cancel() {
        if (!isShowing) return
        windowManager.removeViewImmediate(mDecorView)
        isShowing = false
    }

    /** 抖动悬浮窗提醒司机，isSpeak 时同时播报 */
    fun shakeWindow(isSpeak: Boolean) {
        mDecorView.animate().translationX(20f).setInterpolator(CycleInterpolator(4f)).setDuration(800)
            .withEndAction { mDecorView.translationX = 0f }.start()
        if (isSpeak) TtsUtils.speakOrderReceived()
    }

    companion object {
        fun create(application: Application) = FloatingWindowManager(application)
    }
}
