package com.vellara.driver.bean

data class VehicleTypeDTO(
    var vehicleId: String?,
    var vehicleName: String?,
    var isSelected: Boolean = false
)
