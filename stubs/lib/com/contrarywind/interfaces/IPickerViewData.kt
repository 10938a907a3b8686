// Stand-in for Android-PickerView's IPickerViewData: the text an option shows in a picker wheel.
package com.contrarywind.interfaces

interface IPickerViewData {
    fun getPickerViewText(): String
}
