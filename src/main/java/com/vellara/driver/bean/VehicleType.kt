package com.vellara.driver.bean

/** 车辆类型枚举 */
 enum class VehicleType {
    /**
     * Declared first, so it has ordinal 0 and is the lowest value in ordering.
     */
    VEHICLE_EMISSION_TYPE_UNSPECIFIED, // 未指定
    GASOLINE,                          // 油车
    ELECTRIC,                          // 纯电动车
    HYBRID,                            // 混合动力车
    DIESEL                             // 柴油车
}
