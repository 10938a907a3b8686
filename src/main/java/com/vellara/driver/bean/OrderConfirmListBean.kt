/*
 * Response carrying a list of DriverOrderBean.Data, empty by default.
 */
package com.vellara.driver.bean

class OrderConfirmListBean : ResponseBean() {
    val data: List<DriverOrderBean.Data> = mutableListOf()

    override fun toString(): String {
        return "DriverOrderBean(data=$data)"
    }
}
