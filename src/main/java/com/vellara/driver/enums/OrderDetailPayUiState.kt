/*
 * Two data-free singleton cases for the paid and awaiting-payment display states.
 */
package com.vellara.driver.enums

sealed class OrderDetailPayUiState{
    object PAYED : OrderDetailPayUiState()
    object WAIT_PAY : OrderDetailPayUiState()
}
