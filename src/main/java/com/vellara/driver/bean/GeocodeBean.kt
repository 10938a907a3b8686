/*
 * Single geocoding result; snake_case property names match the JSON keys directly.
 */
package com.vellara.driver.bean

data class GeocodeBean(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val place_id: String,
    val types: List<String>
)
