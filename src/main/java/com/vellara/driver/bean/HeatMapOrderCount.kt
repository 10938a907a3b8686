/*
 * Holds a heat map order count and message; both may be null and are set only inside Data.
 */
package com.vellara.driver.bean

class HeatMapOrderCount : ResponseBean() {
    var data: Data? = null
        private set

    class Data {
        var messageInfo: String? = null
            private set
        var orderCount: Long? = null
            private set
    }
}
