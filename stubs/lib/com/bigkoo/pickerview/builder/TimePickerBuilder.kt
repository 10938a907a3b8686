// Stand-in for Android-PickerView's TimePickerBuilder: configures and builds a TimePickerView.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(context: Context, listener: OnTimeSelectListener) {
    private val options = PickerOptions(context).apply { timeSelectListener = listener }

    fun setLayoutRes(res: Int, customListener: CustomListener) = apply {
        options.layoutRes = res
        options.customListener = customListener
    }

    fun setDate(date: Calendar) = apply { options.date = date }

    fun isCyclic(cyclic: Boolean) = apply { options.cyclic = cyclic }

    fun setItemVisibleCount(count: Int) = apply { options.itemsVisibleCount = count }

    fun setContentTextSize(size: Int) = apply { options.textSizeContent = size }

    fun setType(type: BooleanArray) = apply { options.type = type }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) = apply {
        options.labels = arrayOf(year, month, day, hours, mins, seconds)
    }

    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }

    fun isCenterLabel(centerLabel: Boolean) = apply { options.isCenterLabel = centerLabel }

    fun setDividerColor(color: Int) = apply { options.dividerColor = color }

    fun build() = TimePickerView(options)
}
