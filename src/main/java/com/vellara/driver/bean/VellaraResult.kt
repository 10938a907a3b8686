/*
 * Success flag alongside an optional Error, with no rule linking the two.
 */
package com.vellara.driver.bean

data class VellaraResult(
    val isSuccess: Boolean,
    val error: Error?
)
