/*
 * Carries optional route modifiers; the vehicle info defaults to null when omitted.
 */
package com.vellara.driver.bean

data class RouteModifiers(
    val vehicleInfo: VehicleInfo? = null,
)
