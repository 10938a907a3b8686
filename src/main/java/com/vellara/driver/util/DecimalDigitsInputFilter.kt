/*
 * An InputFilter that blocks an edit when the resulting text would not be up to maxIntegerPart
 * digits, optionally followed by a point and up to maxDecimalPart digits.
 */
package com.vellara.driver.util

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(
    private var maxIntegerPart: Int,
    private var maxDecimalPart: Int
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text as it would look after the edit. With limits 3 and 2, typing "4" after
        // "12.3" passes, while typing "5" after "12.34" is blocked.
        val input = dest.substring(0, dstart) + source.toString() + dest.substring(dend)
        return if (input.matches("^\\d{0,$maxIntegerPart}(\\.\\d{0,$maxDecimalPart})?$".toRegex())) {
            null
        } else {
            ""
        }
    }

    fun setDecimalPrecision(maxInteger: Int, maxDecimal: Int) {
        this.maxIntegerPart = maxInteger
        this.maxDecimalPart = maxDecimal
    }
}
