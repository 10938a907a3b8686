/*
 * Extends ResponseBean with a nested payload that holds a code and a message.
 */
package com.vellara.driver.bean

class CancelPolicyBean : ResponseBean() {
    /**
     * The setter is private, so outside code can read data but not assign it; null means no
     * payload.
     */
    var data: Data? = null
        private set

    class Data {
        /**
         * The code defaults to 0 and the message to empty.
         */
        var code = 0
        var msg: String = ""
        override fun toString(): String {
            return "Data(code=$code, msg='$msg')"
        }
    }

    override fun toString(): String {
        return "CancelPolicyBean(data=$data)"
    }
}
