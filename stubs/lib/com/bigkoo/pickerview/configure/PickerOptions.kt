// Stand-in for Android-PickerView's PickerOptions: what the builders set for a picker.
package com.bigkoo.pickerview.configure

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import java.util.Calendar

class PickerOptions(val context: Context) {
    var layoutRes = 0
    var customListener: CustomListener? = null
    var textSizeContent = 18
    var textColorCenter = Color.parseColor("#2A2A2A")
    var dividerColor = Color.parseColor("#D5D5D5")
    var lineSpacingMultiplier = 1.6f
    var itemsVisibleCount = 5
    var cyclic = false
    var isCenterLabel = true

    var timeSelectListener: OnTimeSelectListener? = null
    var date: Calendar? = null
    /** Year, month, day, hours, minutes, seconds: which wheels a time picker shows. */
    var type = booleanArrayOf(true, true, true, true, true, true)
    var labels = arrayOf("", "", "", "", "", "")

    var optionsSelectListener: OnOptionsSelectListener? = null
    var option1 = 0

    fun newWheel(label: String) = WheelView(context).also {
        it.label = label
        it.centerLabel = isCenterLabel
        it.cyclic = cyclic
        it.visibleCount = itemsVisibleCount
        it.textSizeSp = textSizeContent.toFloat()
        it.lineSpacingMultiplier = lineSpacingMultiplier
        it.centerTextColor = textColorCenter
        it.dividerColor = dividerColor
    }
}
