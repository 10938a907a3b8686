package com.vellara.driver.enums

/**
 * Reordering constants changes their ordinal and compareTo results.
 */
enum class DriverState{
    UNBOUND, // 未绑定车辆
    SEALING, // 禁听
    RESTING, // 休息
    LISTENING, // 接单
    IN_SERVICE // 在服务中
}
