/*
 * Holds one vehicle type, with a checked flag that defaults to false.
 */
package com.vellara.driver.bean

data class VehicleTypeBean(
    var vehicleId: String?,
    var vehicleName: String?,
    var vehicleNameShow: String?,
    var isChecked: Boolean? = false
)
