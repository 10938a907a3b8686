/*
 * Response wrapper carrying a Data object with two number strings.
 */
package com.vellara.driver.bean

class ServiceNumberBean : ResponseBean() {
    /**
     * The setter is private, so outside code can only read data, which starts as null.
     */
    var data: Data? = null
        private set

    override fun toString(): String {
        return "ServiceTimeBean(data=$data) + ${super.toString()}"
    }

    class Data {
        val number: String=""
        val twNumber: String=""
        override fun toString(): String {
            return "Data(number=$number, startTime='$twNumber', endTime='$twNumber')"
        }
    }

}
