/*
 * Pairs each cost kind with a code from 1 to 5; the declaration order differs from the code order.
 */
package com.vellara.driver.enums

/**
 * 费用类型
 */
sealed class CostType(var type: Int) {
    object BASE : CostType(1)
    object CANCELLATION : CostType(3)
    object OTHER : CostType(5)
    object SERVICE : CostType(4)
    object SURCHARGE : CostType(2)
}
