/*
 * Response that carries a list of ports, each with depart and entry coordinates as strings, which
 * a picker lists by name.
 */
package com.vellara.driver.bean

import com.contrarywind.interfaces.IPickerViewData

class PortResponseBean : ResponseBean() {
    /**
     * Defaults to an empty list, so iterating is fine when no ports are set.
     */
    var data: List<PortBean> = ArrayList()

    override fun toString(): String {
        return "PortBean(data=$data)"
    }


    data class PortBean(
        val portId: Int,
        val portName: String,
        val departLat: String,
        val departLng: String,
        val entryLat: String,
        val entryLng: String

    ):IPickerViewData{
        override fun toString(): String {
            return "Data(portId=$portId, portName='$portName')"
        }

        /**
         * The picker row shows only portName.
         */
        override fun getPickerViewText(): String {
            return portName
        }
    }


}
