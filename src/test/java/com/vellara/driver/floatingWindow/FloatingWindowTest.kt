package com.vellara.driver.floatingWindow

import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.vellara.driver.R
import com.vellara.driver.service.DutyTest
import com.vellara.driver.ui.MainActivity
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.tts.TtsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

class FloatingWindowTest : DutyTest() {

    private fun floatingWindows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        .views.filter { it.findViewById<View>(R.id.phone_view) != null }

    private fun inBackground(onDuty: Boolean = true): View {
        if (onDuty) onDuty() else login()
        mainController.pause().stop()
        idle()
        return floatingWindows().single()
    }

    @Test
    fun inTheBackgroundTheWindowShowsAndTheReminderSpeaks() {
        val window = inBackground()
        assertEquals(app.getString(R.string.listening_list), window.findViewById<TextView>(R.id.tv_driver_state).text)
        idleUntil { prompts().any { it.startsWith("ToObtainHighPrecisionLocationKeepTheDriverAppInTheForeground-") } }

        mainController.restart().resume()
        idle()
        assertTrue(floatingWindows().isEmpty())
    }

    @Test
    fun offDutyWithoutAnOrderTheWindowShowsButNoReminderSpeaks() {
        val window = inBackground(onDuty = false)
        assertEquals(app.getString(R.string.running), window.findViewById<TextView>(R.id.tv_driver_state).text)
        assertFalse(TtsUtils.isExoPlaying())
    }

    @Test
    fun theIconDragsToTheNearestEdgeAndATapOpensTheApp() {
        val window = inBackground()
        val icon = window.findViewById<View>(R.id.phone_view)
        val params = window.layoutParams as WindowManager.LayoutParams
        val x = icon.left + icon.width / 2f
        val y = icon.top + icon.height / 2f
        val down = SystemClock.uptimeMillis()
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        fun touch(action: Int, dx: Float, dy: Float) =
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx, y + dy, 0))

        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(MotionEvent.ACTION_MOVE, -40f, 100f)
        touch(MotionEvent.ACTION_MOVE, -80f, 300f)
        touch(MotionEvent.ACTION_UP, -80f, 300f)
        idle()
        assertEquals(Gravity.TOP or Gravity.START, params.gravity)
        assertTrue(params.x == 0 || params.x == app.resources.displayMetrics.widthPixels - window.width)
        assertTrue(params.y > 500)
        assertTrue(shadowOf(app).nextStartedActivity == null)

        ClickHelper.reset()
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(MotionEvent.ACTION_UP, 0f, 0f)
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
