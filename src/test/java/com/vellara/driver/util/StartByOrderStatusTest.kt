package com.vellara.driver.util

import android.app.Activity
import com.vellara.driver.AppTest
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.enums.OrderState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.OrderDetailActivity
import com.vellara.driver.ui.ProcessOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartByOrderStatusTest : AppTest() {

    @Test
    fun activeOrdersOpenTheTripFinishedOrCancelledOnesTheDetailAndOpenOnesNothing() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = OrderState.values().associate { state ->
            val order = DriverOrderBean.Data().apply { orderStatus = state.name; driverOrderId = 900777 }
            DriverManager.currentOrderDetail = null
            CommonHelper.instance.startByOrderStatus(from, order, "native")
            val next = shadowOf(from).nextStartedActivity
            if (next != null) {
                assertEquals(900777L, next.getBundleExtra("bundle")!!.getLong("driverOrderId"))
                assertSame(order, DriverManager.currentOrderDetail)
            }
            state.name to next?.component?.className
        }
        val trip = ProcessOrderActivity::class.java.name
        val detail = OrderDetailActivity::class.java.name
        assertEquals(mapOf("SUBMIT" to null, "CONFIRM" to trip, "SET_OUT" to trip, "ARRIVE" to trip, "DRIVING" to trip, "DELIVERED" to trip,
            "WAIT_PAY" to detail, "PAYED" to detail, "CANCEL_BY_DRIVER" to detail, "CANCEL_BY_CS" to detail, "CANCEL_BY_USER" to detail), opened)
    }
}
