/*
 * Validates phone numbers, email addresses and character sets with regular expressions, and
 * reshapes strings by cutting around a marker, masking, formatting doubles and turning digits into
 * Chinese numerals. Several helpers build SpannableString or SpannableStringBuilder values that
 * recolour or resize parts of a string for display. All members sit in a companion object and
 * share no state, so any of them can be called alone in any order. Null or empty input usually
 * gives false, an empty string or an empty list instead of an exception.
 */
package com.vellara.driver.util

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.vellara.driver.R
import java.text.DecimalFormat
import java.util.regex.Pattern

class StringUtils {
    companion object {

        /**
         * 手机号格式验证
         */
        fun phoneNumber(cellphone: String?): Boolean {
            return if (cellphone.isNullOrEmpty()) {
                false
            } else {
                // Matches exactly 11 digits that start with 1 followed by 3 to 9, so "13812345678"
                // passes and "12812345678" fails.
                val p = Pattern.compile("^1[3-9]\\d{9}$") //设置正则表达式\\d{9}数字的长度
                val m = p.matcher(cellphone)
                m.matches()
            }
        }

        /**
         * 香港手机号格式是8位数字
         */
        fun hkPhoneNumber(cellphone: String?): Boolean {
            // Only the length is checked, so any 8 characters, letters included, pass.
            return if (cellphone.isNullOrEmpty()) false else cellphone.length == 8
        }

        /**
         *  判断是否是 数字和英文
         */
        fun pwdNumAndEnglish(str: String): Boolean {
            // The + needs at least one character, so an empty string returns false.
            val p = Pattern.compile("^[A-Za-z0-9]+$") //只允许数字和英文字母
            val m = p.matcher(str)
            return m.matches() //判断
        }

        /**
         * 修改为加密的手机号
         */
        @JvmStatic
        fun phoneNum_hide(phoneNme: String?): String {
            // Needs at least 11 characters; a shorter or null value gives an empty string rather
            // than a partial mask.
            return if (phoneNme.isNullOrEmpty() || phoneNme.length < 11)
                ""
            else {
                val str = phoneNme.substring(0, 3)
                // Keeps the first three characters and everything from index 7, so "13812345678"
                // becomes "138****5678".
                val str2 = phoneNme.substring(7, phoneNme.length)
                "$str****$str2"
            }
        }

        /**
         * 文字大小不一样
         */
        fun changTVsize(value: String): SpannableString {
            val span1 = SpannableString(value)
            if (value.contains(".")) {
                //0.6f  相对于之前字号的一个显示比例，
                val sizeSpan = RelativeSizeSpan(0.6f)
                // Shrinks from the first dot to the end, so in "12.50" the ".50" is drawn at 0.6
                // times the size.
                span1.setSpan(sizeSpan, value.indexOf(".")
                        , value.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            return span1
        }

        /**
         * 把double转化为保留两位的字符串
         */
        @JvmStatic
        fun doubleToString(num: Double?): String {
            return if (num != null) {
                // Always shows two decimals, so 3.1 becomes "3.10"; a null input gives "0.0",
                // which has only one decimal.
                val df = DecimalFormat("0.00")
                df.format(num)
            } else {
                "0.0"
            }
        }

        /**
         * 字符串截取
         */

        fun subString(str: String?, start: Int, end: Int): String {
            // A null or empty string, or a start or end past the length, returns the fixed error
            // text instead of throwing.
            return if (str.isNullOrEmpty() || start >= str.length || end > str.length) {
                "截取错误"
            } else {
                str.substring(start, end)
            }
        }

        /**
         * 字符串通过某一字符，转化为数组
         */

        fun stringAndArray(str: String?, mark: String?): ArrayList<String> {

            val strings = arrayListOf<String>()

            if (str.isNullOrEmpty() || mark.isNullOrEmpty()) {
                return strings
            } else {
                // Empty pieces are kept, so "a,b," with "," gives ["a", "b", ""].
                val split = str.split(mark)

                for (i in 0 until split.size) {
                    strings.add(split[i])
                }
                return strings
            }
        }

        /**
         * 根据几各字符，截取前面的字符串
         */

        fun subStringBefore(str: String?, mark: String?): String {

            return if (str.isNullOrEmpty() || mark.isNullOrEmpty() || !str.contains(mark)) {
                ""
            } else {
                // Cuts at the first occurrence, so "a=b=c" with "=" gives "a".
                str.substring(0, str.indexOf(mark))
            }
        }

        /**
         * 根据几各字符，截取后面的字符串
         */

        fun subStringAfter(str: String?, mark: String?): String {

            return if (str.isNullOrEmpty() || mark.isNullOrEmpty() || !str.contains(mark)) {
                ""
            } else {
                // Skips past the first occurrence of the whole mark, so "a=b=c" with "=" gives
                // "b=c".
                str.substring(str.indexOf(mark) + mark.length)
            }
        }

        /**
         * 判断字符串是否为null、空或只含空白字符
         */
        @JvmStatic
        fun isEmpty(str: String?): Boolean {
            // isBlank also treats whitespace-only strings such as "  " as empty.
            return str == null || str.length == 0 || str.isBlank()
        }

        /*
         *判断字符串是否为null或者为空，如果是，赋值成空字符串返回
         */
        @JvmStatic
        fun checkStringReturSalforEmpty(str: String?): String {
            return if (str == null || str.isBlank())
                ""
            else {
                str
            }
        }

        /**
         *邮箱是否合法
         *
         * @param readEmail
         * @return
         */
        fun isEmail(readEmail: String?): Boolean {
            val regex = "\\w+@\\w+\\.\\w+"
            val pattern = Pattern.compile(regex)   //根据正则表达式得到一个匹配器
            val matcher = pattern.matcher(readEmail ?: return false)    //匹配检查结果
            return matcher.matches()                    //根据结果判断是否合法
        }

        fun getJson(obj: String): String {
            // Removes every backslash and then drops the first and last characters, so
            // "\"{\\\"a\\\":1}\"" becomes {"a":1}.
            val znArray = obj.replace("\\", "").toCharArray()
            val targetCharArray = CharArray(znArray.size - 2)
            for (i in 1 until znArray.size - 1) {
                targetCharArray[i - 1] = znArray[i]
            }
            val result = String(targetCharArray)
            return result
        }


        /**
         * 判断是否是数字和小数点
         */
        fun isNumToDot(str: String?): Boolean {
            // In the pattern this becomes ^[0-9\\.]$, which accepts exactly one character that is
            // a digit, a backslash or a dot.
            val regex = "^[0-9\\\\.]$"
            val pattern = Pattern.compile(regex)   //根据正则表达式得到一个匹配器
            val matcher = pattern.matcher(str)    //匹配检查结果
            return matcher.matches()                    //根据结果判断是否合法
        }


        /**
         * 传入字符串   用颜色分割数字和字母
         */

        fun stringToColor(context: Context, str: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder(str)
            for (i in 0 until str.length) {
                // Each character gets its own one-character span, so digits and dots take the
                // first colour and every other character takes the second.
                if (isNumToDot(str[i].toString())) {
                    //设置颜色  索引   n和n+1
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF860A)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_7E7E7E)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return builder
        }

        /**
         * 高亮显示文字
         */
        fun highlightText(
            content: String,
            words: List<String>,
            highlightColor: Int,
            fontSizeMultiplier: Float
        ): SpannableString {

            // Empty content or an empty word list gives an empty result, not the unchanged
            // content.
            if (content.isEmpty() || words.isEmpty()) {
                return SpannableString("")
            }

            val spannableString = SpannableString(content)
            for (word in words) {
                // Only the first occurrence of each word is styled, so later repeats stay plain.
                val startIndex = content.indexOf(word)
                if (startIndex != -1) {
                    val endIndex = startIndex + word.length
                    // 设置文字颜色
                    spannableString.setSpan(ForegroundColorSpan(highlightColor), startIndex, endIndex, 0)
                    // 设置文字字号
                    spannableString.setSpan(RelativeSizeSpan(fontSizeMultiplier), startIndex, endIndex, 0);
                }
            }
            return spannableString
        }


        /**
         * 保留两位小数，小数部分为00时去掉
         * 如1.00 -> 1
         * 1.30 -> 1.30
         * 1.02 -> 1.02
         */
        fun trimAndFormatToTwoDecimals(value: Double?): String {
            // 如果value为null，返回"0"
            if (value == null) {
                return "0"
            }

            // 格式化为保留两位小数的字符串
            val formatted = String.format("%.2f", value)
            // When the formatted text has no ".", the size-1 branch returns it whole.
            val split = formatted.split(".", limit = 2)
            if (split.size == 1) {
                return split[0]
            } else {
                // 2.004 formats to "2.00" and returns "2", while 1.3 formats to "1.30" and is
                // returned unchanged.
                if (split[1] == "00") {
                    return split[0]
                }
            }
            return formatted
        }

        /**
         * 数字转成中文
         */
        fun numberToChinese(numStr: String?): String {
            if (numStr.isNullOrEmpty()) return ""
            val map = mapOf(
                '0' to "零",
                '1' to "一",
                '2' to "二",
                '3' to "三",
                '4' to "四",
                '5' to "五",
                '6' to "六",
                '7' to "七",
                '8' to "八",
                '9' to "九"
            )
            val result = StringBuilder()
            for (char in numStr) {
                // Each digit is mapped alone, with no place values, and other characters pass
                // through, so "12a" gives "一二a".
                result.append(map[char] ?: char.toString())
            }
            return result.toString()
        }

        /**
         * 提取字符串中最后一个数字（如"3T" → 3）
         */
        fun getLastDigitAsInt(vehicleNumber: String): Int? {
            if (vehicleNumber.isEmpty()) return null
            // 从后向前遍历字符串，找到最后一个数字字符
            for (i in vehicleNumber.indices.reversed()) {
                if (vehicleNumber[i].isDigit()) {
                    // 提取该数字字符并转为 Int
                    return vehicleNumber[i].toString().toInt()
                }
            }
            return null // 无数字时返回 null
        }

    }
}
