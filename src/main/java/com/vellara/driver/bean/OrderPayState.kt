/*
 * Groups two string constants naming the waiting-to-pay and paid states.
 */
package com.vellara.driver.bean

/**
 * 支付状态
 */
class OrderPayState {
    companion object{
        //等待支付
        const val WAIT_PAY = "WAIT_PAY"
        //已支付
        const val PAYED = "PAYED"
    }
}
