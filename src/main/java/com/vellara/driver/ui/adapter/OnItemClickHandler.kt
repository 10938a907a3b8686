package com.vellara.driver.ui.adapter

import com.vellara.driver.bean.VehicleTypeDTO

/** 车型列表的条目点击 */
interface OnItemClickHandler {
    fun onItemClick(item: VehicleTypeDTO, position: Int)
}
