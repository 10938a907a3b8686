// Stand-in for Android-PickerView's OptionsPickerBuilder: configures and builds an OptionsPickerView.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context, listener: OnOptionsSelectListener) {
    private val options = PickerOptions(context).apply { optionsSelectListener = listener }

    fun setLayoutRes(res: Int, customListener: CustomListener) = apply {
        options.layoutRes = res
        options.customListener = customListener
    }

    fun setContentTextSize(size: Int) = apply { options.textSizeContent = size }

    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }

    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }

    fun setDividerColor(color: Int) = apply { options.dividerColor = color }

    fun setSelectOptions(option1: Int) = apply { options.option1 = option1 }

    fun <T> build() = OptionsPickerView<T>(options)
}
