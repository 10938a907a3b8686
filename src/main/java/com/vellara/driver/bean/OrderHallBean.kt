/*
 * Models a response whose nullable data object describes one order: its ids, trip and address
 * details, fees, payment options, countdowns and status codes. Data nests an OrderPriceBean, a
 * cost list and address beans. Many of its properties have private setters, so only Data itself
 * can assign them after construction. The outer bean's toString expands into Data's full field
 * dump.
 */
package com.vellara.driver.bean

import java.math.BigDecimal

class OrderHallBean : ResponseBean() {
    override fun toString(): String {
        // Embeds Data's toString, so a single log line carries the whole order.
        return "OrderHallBean(data=$data)"
    }

    /**
     * Null until assigned. Any caller must check it before reading order fields, and only this
     * class can set it.
     */
    var data: Data? = null
        private set

    open class Data {
        var payStatus: Int = 1
        /**
         * Holds BigDecimal totals, while totalFee and driverTotalFee below are Double. Nothing in
         * Data keeps the two in step.
         */
        var price: OrderPriceBean? = null
            private set

        /** 时间类型 0：用车时间 1：送达时间，接机时，表示送达时间 */
        var timeType: Int = 0

        /**
         * 小费
         */
        var tipFeeMsg: String? = null
            private set

        /**
         * 车辆订单id
         */
        var vehicleOrderId: Long = 0
            private set

        /**
         * Nullable with a null default, like freeze below, so readers need a fallback for a
         * missing value.
         */
        var freezeTime: Int? = null

        /*
            车型
         */
        var vehicleType:Int=0
        /**
         * Typed nullable but starts as an empty string, so null appears only if it is explicitly
         * assigned.
         */
        var vehicleTypeDesc: String? = ""

        /*
        1：立即 2：次日 3：预约 4：跨城 5：接机 6：送机 7：归还车 8：取车
         */
        var subtype:Int=0

        /**
        结算状态
         */
        var settlementStatus:Int = 0
        set(value) {
            // Only stores the value, so it behaves exactly like the default setter.
            field = value
        }

        /**
         * 距离订单开始前X小时无法取消
         */
        var freeze: Int? = null
            private set

        // 0 正常 1 加急 2 极速 3 顺道
        var vip: Int = 0
            private set

        /**
         * 是否支持im沟通
         */
        var supportIm: Boolean = false
            private set

        /**
         * 业务类型
        0：省内，1次日，2跨城，3接机，4送机
         */
        var businessType: Int = 0
        /**
         * 车费收益类型：1 .代领收益，2 . 差价收益 3 .代垫收益
         */
        var incomeType: Int = 0
        /**
         * 订单总费用(元)
         */
        var totalFee: Double = 0.0

        /**
         * Nullable Double with a 0.0 default, separate from price.driverTotalFee, which is a
         * non-null BigDecimal.
         */
        var driverTotalFee: Double? = 0.0
        var currency: String? = ""

        /**
         * 费用
         */
        var costs: MutableList<OrderCostDetailBean>? = null
            /**
             * Null by default rather than an empty list, so any iteration needs a null check.
             */
            private set

        var flightNumber: String? = ""
        var dispatchedTime: String? = ""
        var updateTime: String = ""
        var clearancePortId: Int? = null
        var clearancePortName: String = ""
        /**
         * Declared val with empty defaults, so Kotlin code cannot change these after construction.
         * lastFourDigits, passengerAreaCode and passengerPhone follow the same pattern.
         */
        val clearancePortLatitude: String = ""
        val clearancePortLongitude: String = ""

        /**
         * Nullable and separate from the non-null orderCountdown; toString prints both.
         */
        var countdown: Long? = 0
        var estimatedDistance: Int? = 0
        var estimatedDuration: Int = 0
            private set //订单预估时长

        val lastFourDigits: String = ""
        var orderStatus: String = ""
        val passengerAreaCode: String = ""
        val passengerPhone: String = ""

        /**
         * 虚拟号码
         */
        var passengerVirtualPhone: String? = null
            private set
        var relayOrderModel: RelayOrderModel? = null
            private set

        /**
         * 标记单是否为接力单
         *
         * > true 这个单是接力单
         * >
         * > false 为普通单
         */
        var isRelayOrder: Boolean = false
            /**
             * Separate from relayOrderModel. Nothing in Data ties this flag to whether that model
             * is set.
             */
            private set
        var useTime: String = ""
        var userOrderId: Long = 0
            private set

        /**
         * 订单倒计时
         */
        var orderCountdown: Long = 0
        /**
         * 离线支付等待时间
         */
        var offlinePaymentWaiteTime: Long = 0
        var riskControlStatus: String = ""
        var riskControlDesc: String = ""
        /**
         * 扣除佣金后的费用
         */
        var afterCommissionCost: BigDecimal? = BigDecimal(0)
        /**
         * 一口价金额
         */
        var fixPriceAmount: Double? = 0.0
        /**
         * 是否允许离线支付
         */
        var cashAble = false
        /**
         * 是否允许在线支付
         */
        var onlinePaymentAble = true

        var startAddress: AddressInfoBean? = null
            private set
        var endAddress: AddressInfoBean? = null
            private set
        var paymentResult: Boolean = false
            private set
        var modifyDestinationModel: ModifyDestinationModel? = null
            private set
        var energyType = 0//1 燃油车，2电车
        var vehicleNumber: String = ""

        override fun toString(): String {
            // Lists every property of Data by hand, so a new field must be added here to show up
            // in logs.
            return "Data(clearancePortId=$clearancePortId, clearancePortName='$clearancePortName', clearancePortLatitude='$clearancePortLatitude', clearancePortLongitude='$clearancePortLongitude', estimatedDistance=$estimatedDistance, estimatedDuration=$estimatedDuration, lastFourDigits=$lastFourDigits, orderStatus='$orderStatus', passengerAreaCode='$passengerAreaCode', passengerPhone='$passengerPhone', passengerVirtualPhone=$passengerVirtualPhone, relayOrderModel=$relayOrderModel, isRelayOrder=$isRelayOrder, useTime='$useTime', userOrderId=$userOrderId, vehicleOrderId=$vehicleOrderId, vip=$vip, startAddress=$startAddress, endAddress=$endAddress, price=$price, costs=$costs, payStatus=$payStatus, paymentResult=$paymentResult, settlementStatus=$settlementStatus, businessType=$businessType, vehicleType=$vehicleType, vehicleTypeDesc=$vehicleTypeDesc, subtype=$subtype, timeType=$timeType, incomeType=$incomeType, totalFee=$totalFee, driverTotalFee=$driverTotalFee, currency=$currency, flightNumber=$flightNumber, dispatchedTime=$dispatchedTime, updateTime='$updateTime', countdown=$countdown, cashAble=$cashAble, onlinePaymentAble=$onlinePaymentAble, orderCountdown=$orderCountdown, offlinePaymentWaiteTime=$offlinePaymentWaiteTime, riskControlStatus='$riskControlStatus', riskControlDesc='$riskControlDesc', afterCommissionCost=$afterCommissionCost, fixPriceAmount=$fixPriceAmount, energyType=$energyType, vehicleNumber='$vehicleNumber', modifyDestinationModel=$modifyDestinationModel, freezeTime=$freezeTime, freeze=$freeze, supportIm=$supportIm, tipFeeMsg=$tipFeeMsg)"
        }

    }

}
