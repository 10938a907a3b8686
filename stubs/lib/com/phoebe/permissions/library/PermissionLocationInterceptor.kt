// Stand-in for the phoebe permissions library's interceptor: shows why permissions are asked while the system asks.
package com.phoebe.permissions.library

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.hjq.permissions.IPermissionInterceptor

/** An empty message is replaced by the library's own text for the location / microphone permissions asked. */
class PermissionLocationInterceptor @JvmOverloads constructor(
    private val host: Activity?,
    private val message: String = ""
) : IPermissionInterceptor {
    private var tip: TextView? = null

    override fun launchPermissionRequest(activity: Activity, permissions: List<String>, request: () -> Unit) {
        val target = host ?: activity
        val text = message.ifEmpty { defaultMessage(permissions)?.let(target::getString).orEmpty() }
        val decor = target.window?.decorView as? ViewGroup
        if (text.isNotEmpty() && decor != null) {
            val density = target.resources.displayMetrics.density
            val pad = (16 * density).toInt()
            tip = TextView(target).apply {
                this.text = text
                setTextColor(Color.parseColor("#1E1E1E"))
                setBackgroundColor(Color.WHITE)
                setPadding(pad, pad + (24 * density).toInt(), pad, pad)
                elevation = 8 * density
            }
            decor.addView(tip, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
            ))
        }
        request()
    }

    override fun finishPermissionRequest(activity: Activity, permissions: List<String>) {
        tip?.let { (it.parent as? ViewGroup)?.removeView(it) }
        tip = null
    }

    private fun defaultMessage(permissions: List<String>): Int? {
        val location = permissions.any { it == Manifest.permission.ACCESS_FINE_LOCATION || it == Manifest.permission.ACCESS_COARSE_LOCATION }
        val audio = Manifest.permission.RECORD_AUDIO in permissions
        return when {
            location && audio -> R.string.common_permission_location_message2
            audio -> R.string.common_permission_location_message_audio
            location && Manifest.permission.ACCESS_BACKGROUND_LOCATION in permissions -> R.string.common_permission_location_message
            location -> R.string.common_permission_location_message3
            else -> null
        }
    }
}
