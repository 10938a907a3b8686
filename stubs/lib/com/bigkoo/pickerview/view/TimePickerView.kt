// Stand-in for Android-PickerView's TimePickerView: wheels for the time fields chosen by setType.
package com.bigkoo.pickerview.view

import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.configure.PickerOptions
import java.util.Calendar

class TimePickerView(options: PickerOptions) : BasePickerView(options) {
    private val start = (options.date?.clone() as? Calendar) ?: Calendar.getInstance()
    /** Field index (year to seconds) with its wheel, for the fields setType shows. */
    private val wheels = FIELDS.indices.filter { options.type.getOrElse(it) { false } }.map { field ->
        val (from, to) = RANGES[field]
        field to options.newWheel(options.labels[field]).apply {
            items = (from..to).map { if (field == 0) "$it" else "%02d".format(it) }
            currentItem = shown(field, start.get(FIELDS[field])) - from
        }
    }

    init {
        setup(R.id.timepicker, wheels.map { it.second })
    }

    override fun returnData() {
        val calendar = start.clone() as Calendar
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        wheels.forEach { (field, wheel) ->
            val value = shown(field, RANGES[field].first + wheel.currentItem, back = true)
            if (FIELDS[field] == Calendar.DAY_OF_MONTH) day = value else calendar.set(FIELDS[field], value)
        }
        calendar.set(Calendar.DAY_OF_MONTH, day.coerceAtMost(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        options.timeSelectListener?.onTimeSelect(calendar.time, rootView)
    }

    private companion object {
        val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
        /** Shown values of each wheel; months are shown 1 to 12. */
        val RANGES = listOf(1900 to 2100, 1 to 12, 1 to 31, 0 to 23, 0 to 59, 0 to 59)

        fun shown(field: Int, value: Int, back: Boolean = false) =
            if (FIELDS[field] == Calendar.MONTH) value + (if (back) -1 else 1) else value
    }
}
