/*
 * Holds one route polyline as a nullable encoded string.
 */
package com.vellara.driver.bean

data class Polyline(
    var encodedPolyline: String?,
)
