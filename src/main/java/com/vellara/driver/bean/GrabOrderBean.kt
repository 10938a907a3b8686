package com.vellara.driver.bean

class GrabOrderBean : ResponseBean() {
    val data: Data? = null

    class Data(val driverOrderId: Long, val userOrderId: Long, val orderStatus: String?)
}
