package com.vellara.driver.bean

/**
 * The server's envelope: code 200 is success, other codes carry a message.
 */
open class ResponseBean {
    var code: Int = 0
    var message: String? = null

    override fun toString(): String {
        return "ResponseBean(code=$code, message=$message)"
    }
}
