/*
 * Fixed double latitude and longitude with a mutable bearing that defaults to zero.
 */
package com.vellara.driver.bean

data class VellaraLatLng(
    val latitude: Double,
    val longitude: Double,
    var bearing: Float = 0F
)
