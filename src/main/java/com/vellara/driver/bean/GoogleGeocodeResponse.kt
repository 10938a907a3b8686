/*
 * Geocoding reply whose results may be null, so check before iterating; status is plain text.
 */
package com.vellara.driver.bean

data class GoogleGeocodeResponse(
    val results: List<GeocodeBean>?,
    val status: String
) : ResponseBean()
