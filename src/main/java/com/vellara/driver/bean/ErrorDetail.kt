/*
 * Structured error detail with type, domain, reason and attached metadata.
 */
package com.vellara.driver.bean

data class ErrorDetail(
    val type: String,
    val domain: String,
    val metadata: Metadata,
    val reason: String
)
