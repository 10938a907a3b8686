/*
 * Shows a picker anchored to the bottom with two country-code options and reports the tapped one
 * to a listener as a CountryCode value. It does not close itself on a tap. The listener is read at
 * click time, so it can be set before or after the view is built, and taps with no listener are
 * ignored.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogCountryCodeBinding

class CountryCodeDialog(context: Context) : BaseDialog(context) {
    interface OnCountryCodeClickListener {
        fun onCountryCodeClick(code: CountryCode)
    }

    enum class CountryCode { COUNTRY_CODE_CH, COUNTRY_CODE_HK }

    companion object {
        /**
         * These dial-code strings sit beside the enum, and nothing in this class maps one to the
         * other.
         */
        const val COUNTRY_CODE_CH = "86"
        const val COUNTRY_CODE_HK = "852"
    }


    init {
        // 设置弹窗位置
        gravity = Gravity.BOTTOM
    }

    override fun getView(): View {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogCountryCodeBinding.inflate(inflater)

        binding.countryCodeCh.setOnClickListener {
            _listener?.onCountryCodeClick(CountryCode.COUNTRY_CODE_CH)
        }
        binding.countryCodeHk.setOnClickListener {
            _listener?.onCountryCodeClick(CountryCode.COUNTRY_CODE_HK)
        }

        return binding.root
    }

    private var _listener: OnCountryCodeClickListener? = null

    fun setCountryCodeChangeListener(listener: OnCountryCodeClickListener) {
        this._listener = listener
    }

    private lateinit var binding: DialogCountryCodeBinding
}
