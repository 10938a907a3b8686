/*
 * Pairs a fixed LatLng with a heading that may change.
 */
package com.vellara.driver.bean

data class Location(val latLng: LatLng, var heading: Int? = null)
