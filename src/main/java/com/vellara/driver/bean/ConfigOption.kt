package com.vellara.driver.bean

/**
 * Groups three nullable setting lists, for accept order type, estimated amount and pickup
 * distance, each null by default.
 */
data class ConfigOption(
    var acceptOrderType: List<ModelSettingItemDto>? = null,
    var estimatedOrderAmount: List<ModelSettingItemDto>? = null,
    var pickUpDistance: List<ModelSettingItemDto>? = null
)
