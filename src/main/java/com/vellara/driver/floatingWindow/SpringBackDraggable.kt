package com.vellara.driver.floatingWindow

import android.view.MotionEvent
import android.view.View

/**
 * 可拖动、松手后回弹到最近的屏幕左右边缘的悬浮窗；未移动的点击交给视图自己
 */
class SpringBackDraggable : BaseDraggable() {
    private var downRawX = 0f
    private var downRawY = 0f
    private var downWindowX = 0
    private var downWindowY = 0
    private var moved = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!isDraggable) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                downWindowX = location[0]
                downWindowY = location[1] - mStatusBarHeight
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (isFingerMove(downRawX, event.rawX, downRawY, event.rawY)) moved = true
                if (moved) {
                    updateLocation(
                        (downWindowX + event.rawX - downRawX).toInt(),
                        (downWindowY + event.rawY - downRawY).toInt().coerceAtLeast(0)
                    )
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (moved) {
                    val centerX = downWindowX + event.rawX - downRawX + getViewWidth() / 2f
                    updateWindowCoordinateX(if (centerX < getWindowWidth() / 2f) 0 else getWindowWidth() - getViewWidth())
                }
                return moved
            }
        }
        return moved
    }
}
