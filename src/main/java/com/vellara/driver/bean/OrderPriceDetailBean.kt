/*
 * Describes one line of an order's price breakdown: a code, display texts, the fee as strings and
 * quantity bounds for adjustable items. The empty constructor keeps every default. The second
 * constructor fills only the fields needed to show a name and a price.
 */
package com.vellara.driver.bean

open class OrderPriceDetailBean {
    var code = 0
        private set
    var currency = ""

    //车费
    var driverFee: String? = ""


    var oldDriverFee = ""

    //是否可以修改
    var allowChange: Boolean? = false

    //隐藏
    var hideStatus = false

    //类型 0-基本项，1-多选项，2-范围值
    var type = 0
        private set

    //是否可免除
    var exemptAble = false

    /**
     * 列表右边显示
     */
    var tips = ""

    /**
     * 列表右边显示
     */
    var message = ""

    //名称
    var name = ""

    /**
     * 预估价格显示
     */
    var formattedValue: String? = ""

    //提示
    var hint: String? = null
        private set

    var defaultCount: Int? = 0

    /**
     * 数量
     */
    var count: Int? = 0

    //单价
    var perItemPrice: String? = ""

    /**
     * 是否可加减
     */
    var addSubtract = false
        private set

    /**
     * 数量的最大值
     */
    var maxCount = 0
        private set

    /**
     * 数量的最小值
     */
    var minCount = 0
        private set

    var unit: String? = ""

    constructor()

    /** 订单价格明细的一项：名称与格式化后的金额 */
    constructor(code: Int, name: String?, price: String) {
        // A null name becomes an empty string in both name and message, and one price string fills
        // both driverFee and formattedValue. For example, (3, "Toll", "12.00") gives name and
        // message "Toll" and driverFee and formattedValue "12.00", with type, counts and limits
        // left at their defaults.
        this.code = code
        this.name = name ?: ""
        this.message = name ?: ""
        this.driverFee = price
        this.formattedValue = price
    }

    override fun toString(): String {
        return "OrderPriceDetailBean(code=$code, currency='$currency', driverFee=$driverFee, oldDriverFee='$oldDriverFee', allowChange=$allowChange, hideStatus=$hideStatus, type=$type, exemptAble=$exemptAble, tips='$tips', message='$message', name='$name', formattedValue=$formattedValue, hint=$hint, defaultCount=$defaultCount, count=$count, perItemPrice=$perItemPrice, addSubtract=$addSubtract, maxCount=$maxCount, minCount=$minCount, unit=$unit)"
    }
}
