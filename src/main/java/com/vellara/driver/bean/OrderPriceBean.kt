/*
 * Holds an order's price: detail lines, a currency and four BigDecimal totals. All are read-only
 * and default to zero or empty, so Kotlin code cannot change them after construction.
 */
package com.vellara.driver.bean

import java.math.BigDecimal

/**
 * @description 订单价格bean
 */
class OrderPriceBean {
    val priceDetail: MutableList<OrderPriceDetailBean> = ArrayList()
    val currency: String= ""     //币种
    /**
     * 司机总费用
     */
    val driverTotalFee = BigDecimal(0)
    /**
     * 真实价格
     */
    val realTotalFee = BigDecimal(0)
    /**
     * 订单费用
     */
    val totalFee: BigDecimal = BigDecimal(0)
    /**
     * 外币价格
     */
    val foreignTotalFee = BigDecimal(0)

    override fun toString(): String {
        // Leaves out realTotalFee.
        return "OrderPriceBean(currency='$currency', foreignTotalFee=$foreignTotalFee, totalFee=$totalFee , driverTotalFee=$driverTotalFee , priceDetail=$priceDetail)"
    }

}
