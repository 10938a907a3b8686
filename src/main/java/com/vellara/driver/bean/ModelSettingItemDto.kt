/*
 * Option for a picker that shows its message; isSelected is a constructor property, so toggling it
 * changes equals and hashCode.
 */
package com.vellara.driver.bean

import com.contrarywind.interfaces.IPickerViewData

data class ModelSettingItemDto(
    val code: String,
    val message: String,
    var isSelected: Boolean = false
) : IPickerViewData {
    override fun toString(): String {
        return "AcceptOrderType(code='$code', message='$message', isSelected=$isSelected)"
    }

    override fun getPickerViewText(): String {
        return message
    }
}
