// Stand-in for Android-PickerView's BasePickerView: a bottom dialog holding the custom layout and the wheels.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.configure.PickerOptions
import com.contrarywind.view.WheelView

/**
 * The custom layout is inflated under an (empty, hidden) top bar `R.id.rv_topbar`; the wheels go into the
 * layout's ViewGroup with the id given to [setup] (its children replaced), or below the layout if it has none.
 */
abstract class BasePickerView(protected val options: PickerOptions) {
    private val root = LinearLayout(options.context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        addView(View(context).apply { id = R.id.rv_topbar; visibility = View.GONE })
    }
    private val dialog = Dialog(options.context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(root)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    protected fun setup(containerId: Int, wheels: List<WheelView>) {
        val content = if (options.layoutRes != 0) LayoutInflater.from(options.context).inflate(options.layoutRes, root, false) else null
        content?.let(root::addView)
        val container = content?.findViewById<ViewGroup>(containerId)?.apply { removeAllViews() } ?: root
        val row = LinearLayout(options.context).apply { gravity = Gravity.CENTER }
        wheels.forEach { row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        container.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        content?.let { options.customListener?.customLayout(it) }
    }

    fun findViewById(id: Int): View = ViewCompat.requireViewById(root, id)

    val isShowing get() = dialog.isShowing

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    /** Hands the wheels' current selection to the picker's select listener. */
    abstract fun returnData()

    protected val rootView: View get() = root
}
