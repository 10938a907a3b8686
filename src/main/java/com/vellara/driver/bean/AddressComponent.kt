/*
 * Carries one address part: its long name, short name and type tags.
 */
package com.vellara.driver.bean

data class AddressComponent(
    val long_name: String,
    val short_name: String,
    val types: List<String>
)
