/*
 * Holds an error reply: a numeric code, a detail list, a message and a status.
 */
package com.vellara.driver.bean

data class RouterError(val code: Int,
                       val details: List<ErrorDetail>,
                       val message: String,
                       val status: String)
