package com.vellara.driver.bean

/** 车辆详情模型 */
data class VehicleInfo(
    /** 车辆能源类型。可选值：VEHICLE_EMISSION_TYPE_UNSPECIFIED、GASOLINE、ELECTRIC、HYBRID、DIESEL */
     val emissionType: VehicleType
)
