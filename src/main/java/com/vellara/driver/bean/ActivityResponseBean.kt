/*
 * Extends ResponseBean with a data payload listing ActivityBean entries plus display info, counts,
 * totals, currency and interval.
 */
package com.vellara.driver.bean

class ActivityResponseBean:ResponseBean() {

    /**
     * Defaults to an empty DataBean rather than null.
     */
    val data: DataBean = DataBean()

    class DataBean {

        val list = mutableListOf<ActivityBean>()
        var display : ActivityShowDisplayResponse? = null
            private set

        // Private setters mean code outside DataBean can read these totals but not assign them;
        // they default to zero.
        var maximumTotalAmount = 0.0
            private set
        var total = 0
            private set
        var participatedTotal = 0
            private set
        var totalAmount = 0.0
            private set

        val currency:String = ""
        val interval: Long? = 0L

        override fun toString(): String {
            return "DataBean(list=$list, display=$display, maximumTotalAmount=$maximumTotalAmount, total=$total, participatedTotal=$participatedTotal, totalAmount=$totalAmount, currency='$currency', interval=$interval)"
        }
    }

    override fun toString(): String {
        return "ActivityResponseBean(data=$data)"
    }
}
