/*
 * Response wrapper whose data holds a list of location points, empty by default.
 */
package com.vellara.driver.bean

class TraceLocationBean : ResponseBean() {
    var data: Data? = null
        private set

    class Data {
        val locationList: MutableList<LocationBean> = ArrayList()
    }

}
