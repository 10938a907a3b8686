/*
 * Converts between Date values and text in fixed patterns using the default format locale, and
 * turns "yyyy-MM-dd HH:mm" strings into relative-day labels (today, tomorrow, the day after) from
 * app string resources or into remaining-time text. The relative-day methods format both the
 * target and a Calendar that is stepped forward from now as "yyyy-MM-dd" and compare the strings.
 * The parsing methods each build their own SimpleDateFormat per call. Unparsable input never
 * throws out of these methods: it yields an empty string, the current moment or 0, depending on
 * the method.
 */
package com.vellara.driver.util

import android.util.Log
import com.vellara.driver.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    private val TAG: String = "DateUtils"

    /**
     * 获取时间字符串
     * @param date 日期
     * @param format 日期格式
     */
    fun getTime(date: Date, format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT))):String {
        return format.format(date)
    }

    /**
     *  获取时间字符串 HH:mm
     * @param date 日期
     */
    fun getHourMinute(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault(Locale.Category.FORMAT))
        return getTime(date, simpleDateFormat)
    }

    /**
     * Only hours and minutes are parsed, so the Date lands on 1 January 1970 in the default time
     * zone at that time. A null or failed parse returns the current moment, which callers cannot
     * tell apart from a real result.
     */
    fun parseHourMinute(timeStr: String): Date {
        return SimpleDateFormat("HH:mm", Locale.getDefault(Locale.Category.FORMAT)).let {
            try {
                it.parse(timeStr) ?: Date()
            } catch (e: Exception) {
                Date()
            }

        }
    }


    /**
     * Formats the time as "MM-dd HH:mm" with no year, and inserts a localized label after the
     * month-day when the day is today, tomorrow or the day after. For example, a time at 14:30 two
     * days from now comes out as the month-day, then the after-tomorrow label in parentheses, then
     * 14:30.
     */
    fun descDate(timeStr: String?): String {
        if (timeStr.isNullOrEmpty()) return ""
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault(Locale.Category.FORMAT))
            val date = simpleDateFormat.parse(timeStr) ?: return ""
            val targetDay = simpleDateFormat2.format(date)
            var mSimpleDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
            val calendar = Calendar.getInstance()
            val date1 = calendar.time
            // Days are compared as formatted strings, so the time of day on either side is
            // ignored.
            if (simpleDateFormat2.format(date1) == targetDay) {
                mSimpleDateFormat =
                    SimpleDateFormat(
                        "MM-dd (" + VellaraDriverHelper.application.getString(R.string.today) + ") HH:mm",
                        Locale.getDefault(Locale.Category.FORMAT)
                    )
            }
            // The calendar is advanced cumulatively: it holds tomorrow here and the day after at
            // the next add, so the order of these checks matters.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            if (simpleDateFormat2.format(calendar.time) == targetDay
            ) {
                mSimpleDateFormat = SimpleDateFormat(
                    "MM-dd (" + VellaraDriverHelper.application.getString(R.string.tomorrow) + ") HH:mm",
                    Locale.getDefault(Locale.Category.FORMAT)
                )
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            if (simpleDateFormat2.format(calendar.time) == targetDay) {
                mSimpleDateFormat = SimpleDateFormat(
                    "MM-dd (" + VellaraDriverHelper.application.getString(R.string.after_tomorrow) + ") HH:mm",
                    Locale.getDefault(Locale.Category.FORMAT)
                )
            }
            // Past days and days beyond the day after tomorrow keep the plain "MM-dd HH:mm" form.
            return mSimpleDateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * Works like descDate but only recognizes today and tomorrow. In those cases the label
     * replaces the date entirely; any other day gets the full "yyyy/MM/dd HH:mm".
     */
    fun descDateStr2(timeStr: String?): String {
        if (timeStr.isNullOrEmpty()) return ""
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault(Locale.Category.FORMAT))
            val date = simpleDateFormat.parse(timeStr) ?: return ""
            val targetDay = simpleDateFormat2.format(date)
            var mSimpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
            val calendar = Calendar.getInstance()
            if (simpleDateFormat2.format(calendar.time) == targetDay) {
                mSimpleDateFormat =
                    SimpleDateFormat(
                        VellaraDriverHelper.application.getString(R.string.today) + " HH:mm",
                        Locale.getDefault(Locale.Category.FORMAT)
                    )
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            if (simpleDateFormat2.format(calendar.time) == targetDay
            ) {
                mSimpleDateFormat = SimpleDateFormat(
                    VellaraDriverHelper.application.getString(R.string.tomorrow) + " HH:mm",
                    Locale.getDefault(Locale.Category.FORMAT)
                )
            }
            return mSimpleDateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns only a day description with no time: a label for today, tomorrow or the day after,
     * otherwise "MM/dd". The first matching day returns early.
     */
    fun getDescDayStr(timeStr: String?): String {
        if (timeStr.isNullOrEmpty()) return ""
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault(Locale.Category.FORMAT))
            val date = simpleDateFormat.parse(timeStr) ?: return ""
            var targetDay = simpleDateFormat2.format(date)
            val mSimpleDateFormat = SimpleDateFormat("MM/dd", Locale.getDefault(Locale.Category.FORMAT))

            val calendar = Calendar.getInstance()
            if (simpleDateFormat2.format(calendar.time) == targetDay) {
                return VellaraDriverHelper.application.getString(R.string.today)
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            if (simpleDateFormat2.format(calendar.time) == targetDay) {
                return VellaraDriverHelper.application.getString(R.string.tomorrow)
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            if (simpleDateFormat2.format(calendar.time) == targetDay) {
                return VellaraDriverHelper.application.getString(R.string.after_tomorrow)
            }
            return mSimpleDateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reduces a "yyyy-MM-dd HH:mm" string to its "HH:mm" part. Null, empty or unparsable input
     * gives "".
     */
    fun getDescTimeStr(timeStr: String?): String {
        try {
            if (timeStr.isNullOrEmpty()) return ""
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
            val date = simpleDateFormat.parse(timeStr) ?: return ""
            val mSimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault(Locale.Category.FORMAT))
            return mSimpleDateFormat.format(date)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Compares year, month and day fields, each read in its own calendar's time zone, so two
     * instants on the same day at different hours count as equal.
     */
    fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * calendar1 is moved forward one day for the comparison and then moved back, so the caller's
     * instance ends on its original day, for example the 31st goes to the 1st and returns to the
     * 31st.
     */
    fun isNextDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        calendar1.add(Calendar.DAY_OF_MONTH, 1)
        val result = isSameDay(calendar1, calendar2)
        calendar1.add(Calendar.DAY_OF_MONTH, -1) // 恢复原始日期
        return result
    }

    /**
     * Same shift-and-restore as isNextDay, but by two days.
     */
    fun isNextNextDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        calendar1.add(Calendar.DAY_OF_MONTH, 2)
        val result = isSameDay(calendar1, calendar2)
        calendar1.add(Calendar.DAY_OF_MONTH, -2) // 恢复原始日期
        return result
    }


    /**
     * Returns "-1" when the target is now or in the past. Otherwise it returns the remaining time
     * as count-and-unit pairs from string resources, omitting any zero part. Null or empty input
     * gives "".
     */
    fun calculateTimeDifference(inputDateTimeStr: String?): String {
        try {
            if (inputDateTimeStr.isNullOrEmpty()) return ""
            val inputDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
                .parse(inputDateTimeStr)

            val currentTime = System.currentTimeMillis()

            // A null parse result counts as epoch 0, which makes the difference negative and leads
            // to "-1".
            val timeDifference = (inputDateTime?.time ?: 0) - currentTime

            if (timeDifference <= 0) {
                return "-1"
            }

            // Minutes are rounded up first, and a full hour or day is carried upwards. 1 d 2 h
            // 30 min 10 s gives 1 day, 2 hours, 31 minutes. Exactly 2 h gives only 2 hours.
            val totalMinutes = (timeDifference + 60 * 1000 - 1) / (60 * 1000) // 向上取整
            // Example: 90 remaining minutes give days 0, hours 1 and minutes 30, so only the hour
            // and minute parts are emitted. Exactly 1440 minutes give only the day part.
            val days = totalMinutes / (24 * 60)
            val hours = (totalMinutes % (24 * 60)) / 60
            val minutes = totalMinutes % 60

            return (if (days > 0) "$days${VellaraDriverHelper.application.getString(R.string.day)}" else "") +
                    (if (hours > 0) "$hours${VellaraDriverHelper.application.getString(R.string.hour)}" else "") +
                    (if (minutes > 0) "$minutes${VellaraDriverHelper.application.getString(R.string.minute)}" else "")

        } catch (e: Exception) {
            // Any parsing or resource failure is printed and turned into "".
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Returns the milliseconds elapsed since a "yyyy-MM-dd HH:mm:ss" time: positive for past times
     * and negative for future ones. Null, empty or unparsable input returns 0, the same value as
     * an input equal to the current moment.
     */
    fun getTimeDiffCurrent(time: String?): Long {
        try {
            if (time.isNullOrEmpty()) return 0
            val inputDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT))
                .parse(time)
            val current = Date()
            return current.time - (inputDateTime?.time ?: 0)
        } catch (e: Exception) {
            Log.e(TAG, "getTimeDiffCurrent: ${e.message}")
        }
        return 0
    }

}
