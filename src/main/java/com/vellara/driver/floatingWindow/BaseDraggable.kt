package com.vellara.driver.floatingWindow

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.vellara.driver.util.ScreenUtil
import kotlin.math.abs

/**
 * Subclasses supply onTouch. start() attaches this listener to the floating window's decor view.
 */
abstract class BaseDraggable: View.OnTouchListener {

    val TAG="BaseDraggable"

    /**
     * 悬浮窗管理器
     *
     * Floating window manager
     */
    private lateinit var mFloatingWindowManager: FloatingWindowManager
    /**
     * 是否支持拖拽
     */
    var isDraggable = true

    /**
     * 是否允许拖进屏幕刘海内
     */
    val mAllowMoveToScreenNotch = true

    /**
     * 导航栏高
     *
     * Navigation bar [高]
     */
    var mNavigationBarHeight = 0
    /**
     * 状态栏高
     *
     * Status bar [高]
     */
    var mStatusBarHeight = 144
    /**
     * DecorView 容器
     */
    private lateinit var mDecorView: View
    /**
     * 上下文
     */
    private lateinit var mContext: Context

    /**
     * 当前窗口 Y 轴坐标
     * Current window y coordinates
     */
    private var mCurrentViewOnScreenY = 0
    /**
     * 当前窗口 x 轴坐标
     * Current window X-axis coordinates
     */
    private var mCurrentViewOnScreenX = 0
    /**
     * 当前窗口宽
     * Current window [宽]
     */
    private var mCurrentWindowWidth = 0
    /**
     * 当前窗口高
     * Current window [高]
     */
    private var mCurrentWindowHeight = 0

    private val mTempRect = Rect()

    /**
     * 开始
     *
     * start
     */
    fun start(floatingWindowManager: FloatingWindowManager, context: Context) {
        mContext = context
        mFloatingWindowManager = floatingWindowManager
        mDecorView = floatingWindowManager.mDecorView
        mDecorView.setOnTouchListener(this)
        // Posted so that it runs after the decor view has been laid out and attached. Before that,
        // the size and screen location it reads would not be final.
        mDecorView.post {
            refreshWindowInfo()
            refreshLocationCoordinate()
        }
    }

    open fun refreshWindowInfo() {
        mDecorView.getWindowVisibleDisplayFrame(mTempRect)
        // Width and height come from the whole screen, not from the visible frame measured above.
        mCurrentWindowWidth = ScreenUtil.getScreenWidth(mContext.applicationContext)
        mCurrentWindowHeight = ScreenUtil.getScreenHeight(mContext.applicationContext)
        // Replaces the default status bar height of 144 with the measured value.
        mStatusBarHeight = ScreenUtil.getStatusBarHeight(mContext.applicationContext)
        mNavigationBarHeight = ScreenUtil.getNavigationBarHeight(mContext.applicationContext)
        Log.i(
            TAG,
            "刷新当前 Window 信息mCurrentWindowWidth:" + mCurrentWindowWidth + " mCurrentWindowHeight:" + mCurrentWindowHeight + " ",

        )
    }

    /**
     * 刷新当前 Location 坐标信息
     *
     * Refresh the current location coordinate information
     */
    open fun refreshLocationCoordinate() {
        // Returns early if start() has not run yet, so a subclass may call this before the decor
        // view is set.
        if (!::mDecorView.isInitialized) return
        val locations = IntArray(2)
        mDecorView.getLocationOnScreen(locations)
        mCurrentViewOnScreenX = locations[0]
        mCurrentViewOnScreenY = locations[1]
        Log.i(
            TAG,
            "刷新当前View在屏幕的坐标信息: " + mCurrentViewOnScreenX + " mCurrentViewOnScreenY:" + mCurrentViewOnScreenY,

        )
    }

    /**
     * 获取窗口宽
     *
     * Gets the window [宽]
     * @return 返回当前屏幕宽/Returns the current screen width
     */
    open fun getWindowWidth(): Int {
        return mCurrentWindowWidth
    }

    /**
     * 获取窗口高
     *
     * Get window [高]
     * @return 返回当前屏幕高/Returns the current screen height
     */
    open fun getWindowHeight(): Int {
        return mCurrentWindowHeight
    }

    /**
     * 获取当前 View [宽]
     *
     * Get the current view [宽]
     * @return 返回当前 View 布局 [宽]信息/Returns the current view layout [宽] information
     */
    open fun getViewWidth(): Int {
        // Read live from the decor view, so it is 0 until that view has been laid out.
        return mFloatingWindowManager.mDecorView.width
    }

    /**
     * 获取当前 View 高
     *
     * Get the current view [高]
     * @return 返回当前 View 布局高信息/Returns the current view layout [高] information
     */
    open fun getViewHeight(): Int {
        return mFloatingWindowManager.mDecorView.height
    }

    /**
     * 获取指定分辨率对应的最小手指移动像素值
     *
     *
     * Gets the minimum finger movement pixel value corresponding to the specified resolution
     * @return 返回当前最小手指移动像素值/Returns the current minimum finger movement pixel value
     */
    protected  open fun getMinTouchDistance(): Float {
        // One dp in pixels, using the system display metrics. For example, with density 3.0 this
        // returns 3.0.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.0f,
            Resources.getSystem().displayMetrics
        )
    }


    /**
     * 判断手指是否移动
     *
     * Determines whether the finger is moving
     *
     * @param downX 按下 X
     * @param upX   离开 X
     * @param downY 按下 Y
     * @param upY   离开 Y
     * @return 如果移动像素超出手指最小移动像素值返回 true/returns true if the moving pixel exceeds the minimum moving pixel value of the finger.
     */
    protected  open fun isFingerMove(
        downX: Float,
        upX: Float,
        downY: Float,
        upY: Float
    ): Boolean {
        val minTouchDistance: Float = getMinTouchDistance()
        val moveX = abs(downX - upX)
        val moveY = abs(downY - upY)
        // True if either axis moved at least the threshold. With a 3px threshold, a 2px X move and
        // a 3px Y move counts as a move.
        return moveX >= minTouchDistance || moveY >= minTouchDistance
    }


    open fun updateLocation(x: Int, y: Int) {
        updateWindowCoordinate(x, y)
    }

    /**
     * 更新当前窗口坐标
     *
     * Update the current window coordinates
     * @param x X 轴坐标/X coordinates
     * @param y Y 轴坐标/Y coordinates
     */
    open fun updateWindowCoordinate(x: Int, y: Int) {
        val windowParams:WindowManager.LayoutParams = mFloatingWindowManager.mWindowParams
        // Skips the WindowManager update when the gravity is already TOP|START and the position is
        // unchanged. Repeated touch moves to the same spot then cause no relayout.
        if (windowParams.gravity == (Gravity.TOP or Gravity.START) && windowParams.x == x && windowParams.y == y) {
            return
        }
        windowParams.x = x
        windowParams.y = y
        // x and y count as offsets from the top-left corner only with this gravity, so it is
        // forced on every move.
        windowParams.gravity = Gravity.TOP or Gravity.START
        mFloatingWindowManager.update()
        // Re-reads the on-screen position after the move, so the cached coordinates follow the new
        // layout params.
        refreshLocationCoordinate()
    }

    /**
     * 更新窗口 X 轴坐标
     *
     * Updates the window X-axis coordinates
     * @param x X 轴坐标/X-axis coordinates
     */
    open fun updateWindowCoordinateX(x: Int) {
        Log.i(TAG, "updateWindowCoordinateX: $x")
        val windowParams:WindowManager.LayoutParams = mFloatingWindowManager.mWindowParams
        if (windowParams.gravity == (Gravity.TOP or Gravity.START) && windowParams.x == x) {
            return
        }
        windowParams.x = x
        windowParams.gravity = Gravity.TOP or Gravity.START
        mFloatingWindowManager.update()
        refreshLocationCoordinate()
    }

    /**
     * 更新窗口 Y 轴坐标
     *
     * Updates the window Y-axis coordinates
     * @param y Y 轴坐标/Y coordinates
     */
    open fun updateWindowCoordinateY(y: Int) {
        Log.i(TAG, "updateWindowCoordinateY: $y")
        val windowParams:WindowManager.LayoutParams = mFloatingWindowManager.mWindowParams
        if (windowParams.gravity == (Gravity.TOP or Gravity.START) && windowParams.y == y) {
            return
        }
        windowParams.y = y
        windowParams.gravity = Gravity.TOP or Gravity.START
        mFloatingWindowManager.update()
        refreshLocationCoordinate()
    }



}
