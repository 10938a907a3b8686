package com.vellara.driver.bean

/**
 * polyLineDTOList defaults to null, so only code, name and selected are required.
 */
data class DistrictBean(
    val adCode: String,
    val adName: String,
    var selected: Boolean,
    var polyLineDTOList: List<List<String>>? = null,
)
