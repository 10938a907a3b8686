/*
 * Holds share content, image, title and URL; every field defaults to null.
 */
package com.vellara.driver.bean

data class ShareDataBean (
    var shareContent: String?=null,
    var shareImg: String?=null,
    var shareTitle: String?=null,
    var url: String?=null
)
