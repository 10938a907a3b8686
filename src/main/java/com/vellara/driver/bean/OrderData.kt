/*
 * Mutable holder for one order's display and pricing values, with every field writable and
 * defaulted to zero, empty text or false.
 */
package com.vellara.driver.bean

import com.vellara.driver.enums.OrderState

class OrderData {

    var serviceTips: String = ""

    var timeType: Int = 0

    //用车时间
    var useTimeText: String = ""

    var businessType: Int = 0

    //是否VIP
    var vip: Int = 0

    var totalFee: Double = 0.0

    var subtype: Int = 0

    var dispatchedTime: String = ""

    //车型desc 小型
    var vehicleTypeDesc: String? = ""

    var vehicleType: Int = 0

    //司机订单号
    var driverOrderId: Long = 0

    var serviceTipsbg: Int = 0

    var serviceTipsColor: Int = 0

    /**
     * A new instance starts in OrderState.SUBMIT until a caller sets another state.
     */
    var orderState: OrderState = OrderState.SUBMIT
    var startAddress: String = ""
    var endAddress: String = ""

    var userTimeDayText: String = ""
    var userTimeText: String = ""
    var estimatedDistance: String = ""

    var driverTotalFee: Double = 0.0

    var incomeType: String = ""

    var passengerVirtualPhone: String? = ""

    var currency: String = ""

    //出发时间
    var useTimeMillis: Long = 0L

    /**
     * Defaults to null, unlike the other text fields, so readers must handle null.
     */
    var clearancePortName: String? = null

    var isInService = false //是否在服务中

    var serviceTipsIcon: Int = 0
}
