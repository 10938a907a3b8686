package com.vellara.driver.enums

/** 结算方式 1：车队结算 2：钱包结算 */
sealed class SettlementStatus(var type: Int) {
    object FLEET : SettlementStatus(1)
    object WALLET : SettlementStatus(2)
}
