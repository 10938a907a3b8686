/*
 * Pairs a method name with an untyped, possibly null payload.
 */
package com.vellara.driver.webview

data class BaseBody(val method: String, val data: Any?)
