/*
 * Immutable pair of consumer and service strings with value-based equality.
 */
package com.vellara.driver.bean

data class Metadata(val consumer: String, val service: String)
