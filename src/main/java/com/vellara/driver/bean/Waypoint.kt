/*
 * Describes one route point with a required Location, and via defaults to true.
 */
package com.vellara.driver.bean

data class Waypoint(
    var via: Boolean = true,
    var location: Location,
    var placeId: String? = null,
    var address: String? = null
)
