/*
 * Request body sent when an order is completed: business type, order id, position as strings, and
 * a price model with local and foreign totals plus a list of extra fees.
 */
package com.vellara.driver.bean

import java.math.BigDecimal

class OrderPushCompletedRequest{
    var businessType:Int = 0
    var orderId:Long = 0
    var latitude:String = ""
    var longitude:String = ""
    /**
     * The reference is fixed, but totalFee and priceDetail inside it are var, so callers fill the
     * existing model in place.
     */
    val priceModal:PriceModal = PriceModal()
    data class PriceModal(
        val currency:String = "",
        val foreignTotalFee:BigDecimal = BigDecimal(0),// 外币 总费用
        var totalFee:BigDecimal = BigDecimal(0),// 本币 总费用
        var priceDetail:MutableList<OrderPriceDetailBean> = ArrayList()// 附属费用列表
    ) {
        override fun toString(): String {
            return "PriceModal(currency='$currency', foreignTotalFee=$foreignTotalFee, totalFee=$totalFee, priceDetail=$priceDetail)"
        }
    }
    /**
     * Every field has a default, so PriceDetail() is valid with zero amounts and a zero rate.
     */
    data class PriceDetail(
        var code:Int = 0,// 编号
        var currency:String = "",// 本币符号
        var fee:BigDecimal = BigDecimal(0),// 费用
        var foreignFee:BigDecimal = BigDecimal(0),// 外币费用
        var name:String = "",// 费用名称
        val rate:BigDecimal = BigDecimal(0)// 转换汇率
    ) {
        override fun toString(): String {
            return "PriceDetail(code=$code, currency='$currency', fee=$fee, foreignFee=$foreignFee, name='$name', rate=$rate)"
        }
    }
}
