package com.vellara.driver.bean

class DriverOrderBean : ResponseBean() {
    val data: Data? = null

    override fun toString(): String {
        return "DriverOrderBean(data=$data) + ${super.toString()}"
    }

    /**
     * The driver's side of an order: the hall fields plus the driver order id and the trip data.
     */
    class Data : OrderHallBean.Data() {
        var driverOrderId: Long = 0
        var decimalScale: Int = 2
        var pricingMethodLabel: String? = null
        var moduleList: List<Module> = listOf()
        var passengerServices: Int = 0
        var priceDetail: PriceDetail? = null
        var initiatedByDrv: Boolean? = null
        var orderFreeDistance: Double? = null

        override fun toString(): String {
            return "Data(driverOrderId=$driverOrderId, ${super.toString()})"
        }
    }

    class Module(val orderStatus: String?, val moduleTitle: String?)

    class PriceDetail(val details: List<Detail>?)

    class Detail(val code: Int, val name: String?, val price: Double)
}
