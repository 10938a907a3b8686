/*
 * Lists the order lifecycle states and turns their string names back into values through create,
 * which accepts only exact constant names.
 */
package com.vellara.driver.enums

/**
 * 订单状态
 */
enum class OrderState {
    SUBMIT,//订单生成
    CONFIRM,//接单
    SET_OUT,//前往上车点
    ARRIVE,//等待上客
    DRIVING,//已上客
    WAIT_PAY,//订单完成（等待支付）
    PAYED,//已支付
    DELIVERED,//关闭订单
    CANCEL_BY_DRIVER,//司机取消
    CANCEL_BY_CS,//客服取消
    CANCEL_BY_USER,//用户取消
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so create("PAYED") gives PAYED, while "payed" or
         * an unknown name takes the fallback.
         */
        fun create(desc: String): OrderState {
            when (desc) {
                "SUBMIT" -> return SUBMIT
                "CONFIRM" -> return CONFIRM
                "SET_OUT" -> return SET_OUT
                "ARRIVE" -> return ARRIVE
                "DRIVING" -> return DRIVING
                "WAIT_PAY" -> return WAIT_PAY
                "PAYED" -> return PAYED
                "DELIVERED" -> return DELIVERED
                "CANCEL_BY_DRIVER" -> return CANCEL_BY_DRIVER
                "CANCEL_BY_CS" -> return CANCEL_BY_CS
                "CANCEL_BY_USER" -> return CANCEL_BY_USER
            }
            // Any unmatched name, including an empty one, maps to SUBMIT instead of throwing as
            // valueOf would.
            return SUBMIT
        }
    }
}
