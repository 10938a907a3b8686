package com.vellara.driver.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.vellara.driver.AppTest
import com.vellara.driver.R
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.viewmodel.OrderDetailViewModel
import com.vellara.driver.viewmodel.ProcessOrderViewModel.OrderUiState
import id.ss564.lib.slidingbutton.SlidingButton
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A whole trip, screen by screen, for driver 10001 on duty near his city centre. */
class TripTest : AppTest() {

    private lateinit var home: MainActivity
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val orders = mutableListOf<Long>()

    private fun onDuty() {
        home = login()
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.content) is MainFragment }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        moveTo(22.55, 114.06)
        (home.supportFragmentManager.findFragmentById(R.id.content) as MainFragment).mainViewModel.changeStatus(true, "")
        idleUntil { control("driver?driverId=10001")["online"].asBoolean }
    }

    /** Ends every order of the test on the server (no cancels counted), clears a pending cancel report, goes off duty. */
    @After
    fun putBack() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        val token = DriverManager.token.value ?: return
        for (id in orders) {
            var state = order(id)["orderStatus"].asString
            val steps = listOf("CONFIRM", "SET_OUT", "ARRIVE", "DRIVING", "DELIVERED")
            while (state in steps.dropLast(1)) state = api("order/push/status", """{"orderId":$id,"orderStatus":"${steps[steps.indexOf(state) + 1]}"}""", token)
            if (state == "DELIVERED") api("saas/order/push/completed", """{"orderId":$id}""", token)
            if (order(id)["orderStatus"].asString == "WAIT_PAY") control("paid", """{"driverOrderId":$id}""")
        }
        api("v2/heartbeat/heartbeatLog", "{}", token)
        api("user/changeStatus", """{"driverId":10001,"status":false}""", token)
    }

    private fun api(path: String, body: String, token: String): String {
        val data = post("rest/$path", body, token)["data"]
        return if (data != null && data.isJsonObject && data.asJsonObject.has("orderStatus")) data.asJsonObject["orderStatus"].asString else ""
    }

    private fun moveTo(lat: Double, lng: Double) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
        idle()
    }

    /** A passenger's order from near the driver (22.552, 114.062) to (22.56, 114.07), given to 10001 in [status]. */
    private fun dispatched(status: String, extra: String = ""): Long {
        val userOrderId = control("order", """{"startLat":22.552,"startLng":114.062,"endLat":22.56,"endLng":114.07$extra}""")["userOrderId"].asLong
        return control("dispatch", """{"userOrderId":$userOrderId,"driverId":10001,"status":"$status"}""")["driverOrderId"].asLong.also { orders += it }
    }

    private fun order(driverOrderId: Long): JsonObject = control("order?driverOrderId=$driverOrderId")

    private fun detail(driverOrderId: Long): DriverOrderBean.Data {
        var d: DriverOrderBean.Data? = null
        BusinessModel.instance.getOrderDetail(mapOf("driverOrderId" to "$driverOrderId"), object : ResponseCallback<DriverOrderBean>() {
            override fun onSuccess(result: DriverOrderBean) { d = result.data }
            override fun onFailed(msg: String) {}
        })
        idleUntil { d != null }
        return d!!
    }

    private fun <T : Activity> started(type: Class<T>): T {
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name }?.let { next = it }; next != null }
        return Robolectric.buildActivity(type, next).also { screens += it }.setup().get()
    }

    /** The order's screen as the app opens it from the home page or the heartbeat. */
    private fun open(driverOrderId: Long): ProcessOrderActivity {
        CommonHelper.instance.startByOrderStatus(home, detail(driverOrderId), "native")
        return started(ProcessOrderActivity::class.java).also { a -> idleUntil { shown(a) != null } }
    }

    private fun openDetail(driverOrderId: Long): OrderDetailActivity {
        CommonHelper.instance.startByOrderStatus(home, detail(driverOrderId), "native")
        return started(OrderDetailActivity::class.java)
    }

    private fun shown(a: Activity) = (a as ProcessOrderActivity).supportFragmentManager.findFragmentById(R.id.content)

    private fun state(a: ProcessOrderActivity) = a.processOrderViewModel.orderUiState.value

    private fun slide(a: Activity) {
        ClickHelper.reset()
        listOf(R.id.slidingButtonNavi, R.id.slidingButton).mapNotNull { a.findViewById<SlidingButton>(it) }.first { it.isShown }.slideToEnd()
        idle()
    }

    private fun tap(v: View) {
        ClickHelper.reset()
        v.performClick()
        idle()
    }

    private fun enterTail(a: Activity, tail: String) {
        listOf(R.id.sms_code_one, R.id.sms_code_two, R.id.sms_code_three, R.id.sms_code_four).forEachIndexed { i, id ->
            a.findViewById<EditText>(id).setText(tail[i].toString())
        }
        idle()
    }

    private fun rows(list: RecyclerView, label: Int, value: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(label).text.toString() to list.getChildAt(it).findViewById<TextView>(value).text.toString() }

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun confirmedOrderPicksPortAndSetsOut() {
        onDuty()
        // A cross-border order: it may cross at any port.
        val id = dispatched("CONFIRM", ""","businessType":1""")
        val a = open(id)
        assertTrue(shown(a) is OrderConfirmMapFragment)
        a.findViewById<View>(R.id.box_port_info).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_finish) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
        idle()
        assertEquals("North Bridge Port", DriverManager.selectedClearancePort?.portName)
        assertEquals(a.processOrderViewModel.clearancePortName.value, a.findViewById<TextView>(R.id.tv_port).text.toString())
        slide(a)
        idleUntil { shown(a) is OrderPreviewMapFragment }
        assertEquals("SET_OUT", order(id)["orderStatus"].asString)
    }

    @Test
    fun newOrderPreviewsThenNavigatesToPickupAndWaits() {
        onDuty()
        val id = dispatched("SET_OUT")
        val a = open(id)
        assertEquals(OrderUiState.PREVIEW, state(a))
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); shown(a) is NaviViewFragment }
        assertEquals(OrderUiState.GOTO_START_ADDRESS, state(a))
        idleUntil { !order(id)["navigationPlan"].isJsonNull }
        val plan = order(id)["navigationPlan"].asJsonObject
        assertTrue(plan["distance"].asInt in 250..350)
        assertEquals("22.552", plan["navigationPlanModelList"].asJsonArray.last().asJsonObject["latitude"].asString)
        moveTo(22.552, 114.062)
        slide(a)
        idleUntil { state(a) == OrderUiState.WAIT_CUSTOMER }
        assertEquals("ARRIVE", order(id)["orderStatus"].asString)
        assertTrue(a.findViewById<View>(R.id.order_down_time).isShown)
    }

    @Test
    fun phoneTailCheckRefusesWrongTailThenStartsTheTrip() {
        onDuty()
        moveTo(22.552, 114.062)
        val id = dispatched("ARRIVE")
        val a = open(id)
        assertEquals(OrderUiState.WAIT_CUSTOMER, state(a))
        a.onBackPressedDispatcher.onBackPressed()
        assertFalse(a.isFinishing)
        slide(a)
        idleUntil { shown(a) is OrderPhoneNumCheckFragment }
        val tail = detail(id).passengerPhone.takeLast(4)
        enterTail(a, if (tail == "0000") "1111" else "0000")
        assertEquals(a.getString(R.string.order_phone_check_last_four_error), ShadowToast.getTextOfLatestToast())
        assertEquals("ARRIVE", order(id)["orderStatus"].asString)
        enterTail(a, tail)
        idleUntil { state(a) == OrderUiState.GOTO_END_ADDRESS }
        assertEquals("DRIVING", order(id)["orderStatus"].asString)
        assertTrue(shown(a) is NaviViewFragment)
    }

    @Test
    fun driveToDestinationUploadsPlanAndEndsTripOnlyWhenThere() {
        onDuty()
        val id = dispatched("DRIVING")
        val a = open(id)
        idleUntil { order(id)["navigationPlan"].let { !it.isJsonNull && it.asJsonObject["distance"].asInt > 1000 } }
        assertEquals("22.56", order(id)["navigationPlan"].asJsonObject["navigationPlanModelList"].asJsonArray.last().asJsonObject["latitude"].asString)
        tap(a.findViewById<View>(R.id.order_btns_navi).findViewById(R.id.btnCancel))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_call) != null)
        ShadowDialog.getLatestDialog().dismiss()
        slide(a)
        assertEquals(a.getString(R.string.order_distance_check), dialogText(R.id.content))
        clickInDialog(R.id.positive_button)
        assertEquals("DRIVING", order(id)["orderStatus"].asString)
        moveTo(22.56, 114.07)
        slide(a)
        idleUntil { shown(a) is OrderBillCheckFragment }
        assertEquals("DELIVERED", order(id)["orderStatus"].asString)
    }

    @Test
    fun billWithExtraFeeIsPaidAndDetailShowsTheServerFees() {
        onDuty()
        val id = dispatched("DELIVERED")
        val fare = order(id)["driverTotalFee"].asBigDecimal
        val now = System.currentTimeMillis()
        val track = (0..11).joinToString(",") { """{"latitude":"${22.5515 + it * 0.0007}","longitude":"${114.0615 + it * 0.0007}","time":${now - (12 - it) * 10_000}}""" }
        api("v2/heartbeat/heartbeatLog", """{"locationList":[$track]}""", DriverManager.token.value!!)
        val a = open(id)
        assertTrue(shown(a) is OrderBillCheckFragment)
        val fees = a.findViewById<RecyclerView>(R.id.money_detail_recyclerView)
        assertEquals("Bridge and tunnel fee", fees.getChildAt(0).findViewById<TextView>(R.id.money_label).text.toString())
        fees.getChildAt(0).findViewById<EditText>(R.id.money_value).apply { requestFocus(); setText("5") }
        idle()
        val total = fare.add(5.toBigDecimal()).setScale(2)
        assertEquals("CNY $total", a.processOrderViewModel.totalCost.value)
        slide(a)
        idleUntil { shown(a) is OrderServiceCompleteFragment }
        assertEquals(total, order(id)["driverTotalFee"].asBigDecimal)
        assertEquals("CNY $total", a.findViewById<TextView>(R.id.money_number).text.toString())
        assertEquals(true, a.processOrderViewModel.showWaitingPaymentLabel.value)
        control("paid", """{"driverOrderId":$id}""")
        idleUntil { a.processOrderViewModel.showWaitingPaymentLabel.value == false }
        tap(a.findViewById(R.id.restBtn))
        // Resting is done once the server holds the driver offline, not only when the local flag reads off.
        idleUntil { !DriverManager.driverWorkStatus.value && !control("driver?driverId=10001")["online"].asBoolean }
        val d = openDetail(id)
        val list = d.findViewById<RecyclerView>(R.id.order_price_layout)
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("Trip fare" to "CNY ${fare.setScale(2)}", "Bridge and tunnel fee" to "CNY 5.00"), rows(list, R.id.price_label, R.id.tv_price))
        assertEquals(d.getString(R.string.order_detail_state_paid), d.findViewById<TextView>(R.id.order_detail_tips).text.toString())
        val shownTrack = ViewModelProvider(d)[OrderDetailViewModel::class.java].trackOrderPath
        idleUntil { shownTrack.value?.first?.latitude == "22.5515" }
    }

    @Test
    fun taxiFareMustBeEnteredThenPayoutWaitsForThePassengerToPay() {
        onDuty()
        val id = dispatched("DELIVERED", ""","businessType":3,"cash":true""")
        val a = open(id)
        slide(a)
        assertEquals(a.getString(R.string.order_price_taxi_input_tips), ShadowToast.getTextOfLatestToast())
        assertEquals("DELIVERED", order(id)["orderStatus"].asString)
        a.findViewById<RecyclerView>(R.id.base_money_recyclerView).getChildAt(0).findViewById<EditText>(R.id.money_value).apply { requestFocus(); setText("20") }
        idle()
        slide(a)
        idleUntil { shown(a) is PayoutMethodsFragment }
        a.findViewById<View>(R.id.payout_price_detail).performClick()
        idle()
        val breakdown = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_fee_breakdown)
        assertEquals(listOf("Meter fare" to "20.00"), rows(breakdown, R.id.tv_fee_breakdown_label, R.id.tv_fee_breakdown_value))
        ShadowDialog.getLatestDialog().dismiss()
        idleUntil { a.processOrderViewModel.paymentResult.value == false && a.findViewById<View>(R.id.restBtn).isShown }
        control("paid", """{"driverOrderId":$id}""")
        idleUntil { shown(a) is OrderServiceCompleteFragment }
        assertEquals(OrderUiState.BILL_PAID, state(a))
        assertEquals(a.getString(R.string.order_service_complete_money_pending_entry_taxi, "4") + a.getString(R.string.order_settlement_status_purse),
            a.processOrderViewModel.moneyTip.value)
    }

    @Test
    fun orderDetailOpensPayoutMethodsForACashOrderAwaitingPayment() {
        onDuty()
        val id = dispatched("WAIT_PAY", ""","businessType":3,"cash":true""")
        val d = openDetail(id)
        idleUntil { d.findViewById<View>(R.id.order_change_pay).isShown }
        d.findViewById<View>(R.id.order_change_pay).performClick()
        val p = started(PayoutMethodsActivity::class.java)
        idleUntil { ViewModelProvider(p)[ProcessOrderViewModel::class.java].currDriverOrderBean?.driverOrderId == id }
        idleUntil { p.findViewById<View>(R.id.btn_change_pay_methods)?.isShown == true }
        p.findViewById<View>(R.id.btn_change_pay_methods).performClick()
        idle()
        slide(p)
        idleUntil { order(id)["orderStatus"].asString == "PAYED" }
        assertEquals(2, order(id)["payStatus"].asInt)
    }

    @Test
    fun driverCancelsAfterSeeingThePolicy() {
        onDuty()
        val id = dispatched("CONFIRM")
        val a = open(id)
        tap(a.findViewById(R.id.btnCancel))
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_tips) != null }
        assertTrue(dialogText(R.id.tv_tips).isNotEmpty())
        clickInDialog(R.id.btn_cancel)
        assertEquals(a.getString(R.string.msg_cancel_order), dialogText(R.id.content))
        clickInDialog(R.id.positive_button)
        idleUntil { a.isFinishing }
        assertEquals("CANCEL_BY_DRIVER", order(id)["orderStatus"].asString)
        val d = openDetail(id)
        idleUntil { d.findViewById<View>(R.id.order_cancel).isShown }
    }

    @Test
    fun passengerCancelMidTripIsToldAndTheTripLeft() {
        onDuty()
        val id = dispatched("DRIVING")
        val a = open(id)
        control("cancel", """{"userOrderId":${order(id)["userOrderId"].asLong}}""")
        idleUntil(60_000) { a.isFinishing }
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.content)?.text == home.getString(R.string.main_order_canceled_other) }
    }

    @Test
    fun slideOnAnOrderThePassengerCancelledLeavesTheTrip() {
        onDuty()
        val id = dispatched("ARRIVE")
        val a = open(id)
        control("cancel", """{"userOrderId":${order(id)["userOrderId"].asLong}}""")
        slide(a)
        idleUntil { shown(a) is OrderPhoneNumCheckFragment }
        enterTail(a, detail(id).passengerPhone.takeLast(4))
        idleUntil { state(a) == OrderUiState.CANCEL_BY_USER }
        assertEquals("The order has been cancelled", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }
}
