/*
 * Request pairing driver and order ids with location points; both ids default to 0 and the list
 * starts empty.
 */
package com.vellara.driver.bean

class UploadLocationRequest {
    var driverId = 0L
    var orderId = 0L
    var locationList: MutableList<LocationBean> = ArrayList()

    override fun toString(): String {
        return "UploadLocationRequest(driverId=$driverId, orderId=$orderId, locationList=$locationList)"
    }
}
