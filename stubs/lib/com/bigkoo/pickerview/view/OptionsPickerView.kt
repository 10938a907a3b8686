// Stand-in for Android-PickerView's OptionsPickerView: one wheel of options.
package com.bigkoo.pickerview.view

import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.configure.PickerOptions
import com.contrarywind.interfaces.IPickerViewData

class OptionsPickerView<T>(options: PickerOptions) : BasePickerView(options) {
    private val wheel = options.newWheel("")

    init {
        setup(R.id.optionspicker, listOf(wheel))
        wheel.currentItem = options.option1
    }

    fun setPicker(items: List<T?>) {
        wheel.items = items.map { (it as? IPickerViewData)?.getPickerViewText() ?: it.toString() }
        wheel.currentItem = options.option1
    }

    override fun returnData() {
        options.optionsSelectListener?.onOptionsSelect(wheel.currentItem, 0, 0, rootView)
    }
}
