package com.vellara.driver.enums

/** 结算方式 1：钱包结算（线上支付） 2：车队结算（现金） */
sealed class SettlementStatus(var type: Int) {
    object WALLET : SettlementStatus(1)
    object FLEET : SettlementStatus(2)
}
