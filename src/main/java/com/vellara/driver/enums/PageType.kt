/*
 * Two page kinds, each built with a string label passed to its constructor.
 */
package com.vellara.driver.enums

/*** 页面类型 */
sealed class PageType(type: String) {
    object PREVIEW : PageType("preview")

    object DETAIL : PageType("detail")
}
