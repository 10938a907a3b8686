package com.vellara.driver.viewmodel

import com.vellara.driver.AppTest
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.enums.OrderState
import com.vellara.driver.viewmodel.ProcessOrderViewModel.OrderUiState
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which screen of the trip each server order state opens. */
class ProcessOrderViewModelTest : AppTest() {

    private fun ui(status: String, timeType: Int = 2, businessType: Int = 6, cash: Boolean = false, dispatchedAgoSeconds: Long = 600, previewShown: Boolean = false): OrderUiState {
        val vm = ProcessOrderViewModel(app)
        vm.isDisplayedPreview = previewShown
        vm.currDriverOrderBean = DriverOrderBean.Data().apply {
            orderStatus = status
            this.timeType = timeType
            this.businessType = businessType
            cashAble = cash
            dispatchedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - dispatchedAgoSeconds * 1000))
        }
        return vm.orderState2UIState(OrderState.create(status))
    }

    @Test
    fun eachOrderStateOpensItsStep() {
        val expected = mapOf(
            "SUBMIT" to OrderUiState.INIT, "CONFIRM" to OrderUiState.INIT, "SET_OUT" to OrderUiState.GOTO_START_ADDRESS,
            "ARRIVE" to OrderUiState.WAIT_CUSTOMER, "DRIVING" to OrderUiState.GOTO_END_ADDRESS, "DELIVERED" to OrderUiState.BILL_CHECK,
            "WAIT_PAY" to OrderUiState.SERVICE_COMPLETE, "PAYED" to OrderUiState.BILL_PAID, "CANCEL_BY_DRIVER" to OrderUiState.CANCEL_BY_DRIVER,
            "CANCEL_BY_USER" to OrderUiState.CANCEL_BY_USER, "CANCEL_BY_CS" to OrderUiState.CANCEL_BY_CS
        )
        assertEquals(expected, expected.keys.associateWith { ui(it) })
    }

    @Test
    fun onlyAFreshRealTimeOrderPreviewsAndOnlyATaxiTakingCashChoosesThePayout() {
        assertEquals(OrderUiState.PREVIEW, ui("SET_OUT", dispatchedAgoSeconds = 1))
        assertEquals(OrderUiState.GOTO_START_ADDRESS, ui("SET_OUT", dispatchedAgoSeconds = 1, previewShown = true))
        assertEquals(OrderUiState.GOTO_START_ADDRESS, ui("SET_OUT", timeType = 1, dispatchedAgoSeconds = 1))
        assertEquals(OrderUiState.GOTO_START_ADDRESS, ui("SET_OUT", dispatchedAgoSeconds = 30L * 24 * 3600))
        assertEquals(OrderUiState.SWITCH_PAY_METHODS, ui("WAIT_PAY", businessType = 3, cash = true))
        assertEquals(OrderUiState.SERVICE_COMPLETE, ui("WAIT_PAY", businessType = 3))
        assertEquals(OrderUiState.SERVICE_COMPLETE, ui("WAIT_PAY", cash = true))
    }
}
