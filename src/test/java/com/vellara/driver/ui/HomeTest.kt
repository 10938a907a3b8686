package com.vellara.driver.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vellara.driver.R
import com.vellara.driver.config.Constants
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.HeartbeatManager
import com.youth.banner.Banner
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeTest : HomeTestBase() {

    /** The driver pulls the list down (the layout's refresh listener, as a swipe calls it). */
    private fun pullToRefresh(home: MainFragment) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(home.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** A booked order the driver grabbed from the hall; its driverOrderId. */
    private fun grabbedOrder(): Long {
        val userOrderId = control("order", """{"startLat":22.55,"startLng":114.06,"endLat":22.60,"endLng":114.10,"timeType":1}""").get("userOrderId").asLong
        return api("saas/order/push/confirm", """{"userOrderId":$userOrderId}""").getAsJsonObject("data").get("driverOrderId").asLong
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun dashboardShowsWhatTheServerHoldsAndItsOrderButtonsWork() {
        val activity = signIn()
        val home = home(activity)
        // A trip done and paid today, and a booked order still to serve; the heartbeat waits meanwhile.
        HeartbeatManager.instance.stopHeartbeat()
        val done = grabbedOrder()
        for (state in listOf("SET_OUT", "ARRIVE", "DRIVING", "DELIVERED")) api("order/push/status", """{"orderId":$done,"orderStatus":"$state"}""")
        api("saas/order/push/completed", """{"orderId":$done,"priceModal":{"priceDetail":[]}}""")
        control("paid", """{"driverOrderId":$done}""")
        val booked = grabbedOrder()
        HeartbeatManager.instance.startHeartbeat()

        pullToRefresh(home)
        idleUntil { home.mainViewModel.orderList.value.orEmpty().any { it.driverOrderId == booked } && home.mainViewModel.isRefreshing.value == false }
        idleUntil { activity.findViewById<TextView>(R.id.my_order_tips).text.toString() != "0" }
        val stats = api("user/getDriverDataStatistics", """{"driverId":10001}""").getAsJsonObject("data")
        assertTrue(stats.get("confirmOrderCount").asInt >= 1)
        assertEquals(stats.get("confirmOrderCount").asString, activity.findViewById<TextView>(R.id.order_cnt).text.toString())
        assertEquals(0, stats.get("confirmOrderFee").asBigDecimal.compareTo(BigDecimal(activity.findViewById<TextView>(R.id.income).text.toString())))
        assertEquals(stats.get("orderCount").asString, activity.findViewById<TextView>(R.id.my_order_tips).text.toString())

        val orders = activity.findViewById<RecyclerView>(R.id.current_service_orders)
        val position = home.mainViewModel.orderList.value!!.indexOfFirst { it.driverOrderId == booked }
        val order = control("order?driverOrderId=$booked")
        val detail = api("order/detail", """{"driverOrderId":$booked}""").getAsJsonObject("data")
        assertEquals(detail.getAsJsonObject("startAddress").get("address").asString,
            row(orders, position).findViewById<TextView>(R.id.servers_start_address).text.toString())
        assertEquals(View.GONE, row(orders, position).findViewById<View>(R.id.servers_port_name).visibility)
        val activities = activity.findViewById<RecyclerView>(R.id.activeRecyclerView)
        assertEquals("Weekly trip bonus", row(activities, 0).findViewById<TextView>(R.id.act_name).text.toString())
        assertEquals(app.getString(R.string.main_act_in_progress), row(activities, 0).findViewById<TextView>(R.id.act_status).text.toString())
        assertEquals(2, activity.findViewById<Banner<*, *>>(R.id.home_banner).realCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_ll_inviteAct).visibility)
        assertEquals("Invite a driver and earn CNY 50 when they finish 10 trips", activity.findViewById<TextView>(R.id.main_tv_inviteAct).text.toString())

        tap(row(orders, position).findViewById(R.id.servers_btn_call))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + detail.get("passengerVirtualPhone").asString, dial.dataString)

        allowLocation()
        tap(row(orders, position).findViewById(R.id.servers_btn_look))
        val trip = started(activity, ProcessOrderActivity::class.java)
        assertEquals(booked, trip.getBundleExtra("bundle")!!.getLong("driverOrderId"))

        // The passenger cancels: the heartbeat brings the notice and the list no longer has the order.
        control("cancel", """{"userOrderId":${order.get("userOrderId").asLong}}""")
        idleUntil(60_000) { dialogText() == app.getString(R.string.main_order_canceled_other) }
        idleUntil { home.mainViewModel.orderList.value.orEmpty().none { it.driverOrderId == booked } }
    }

    @Test
    fun tilesInviteRowBannerAndActivityOpenTheirPages() {
        val activity = signIn()
        home(activity)
        fun opens(view: View, page: String) {
            tap(view)
            val url = started(activity, H5Activity::class.java).getBundleExtra("bundle")!!.getString("WEB_URL")!!
            assertTrue(url, url.startsWith(Constants.H5_MAIN_URL + page) && url.contains("language="))
        }
        mapOf(R.id.driver_icon to "user/?", R.id.order_hall to "order/hall/?", R.id.my_order to "order/?", R.id.wallet to "wallet/?",
            R.id.active to "activities/?", R.id.order_cnt to "statistics/?", R.id.main_ll_inviteAct to "invite-driver/?&")
            .forEach { (id, page) -> opens(activity.findViewById(id), page) }
        val banner = activity.findViewById<Banner<*, *>>(R.id.home_banner)
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
        banner.layout(0, 0, 1080, 240)
        opens((banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0), "activities/?")
        opens(row(activity.findViewById(R.id.activeRecyclerView), 0), "activities/detail?activityId=A1&activityType=1&")
    }

    @Test
    fun suspendedTeamIsToldAndSuspendedAccountIsLoggedOut() {
        val activity = signIn()
        val home = home(activity)
        try {
            control("driver", """{"driverId":10001,"banned":3040}""")
            pullToRefresh(home)
            idleUntil { dialogText() == "Your vehicle team has been suspended" }
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button))
            assertTrue(DriverManager.loginState.value)

            control("driver", """{"driverId":10001,"banned":1008}""")
            pullToRefresh(home)
            // Late answers of the first pull may show the team notice again: the driver confirms it and pulls once more.
            idleUntil {
                if (dialogText() == "Your vehicle team has been suspended") {
                    tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button))
                    pullToRefresh(home)
                }
                dialogText() == "Your account has been suspended"
            }
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button))
            assertFalse(DriverManager.loginState.value)
        } finally {
            control("driver", """{"driverId":10001,"banned":0}""")
        }
    }
}
