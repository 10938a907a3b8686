package com.vellara.driver.ui.google

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.SupportNavigationFragment
import com.google.gson.JsonObject
import com.vellara.driver.AppTest
import com.vellara.driver.R
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.enums.MapType
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.service.HeartbeatManager
import com.vellara.driver.service.LocationService
import com.vellara.driver.ui.MainActivity
import com.vellara.driver.ui.MainFragment
import com.vellara.driver.ui.ProcessOrderActivity
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.viewmodel.MainViewModel
import id.ss564.lib.slidingbutton.SlidingButton
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Google flavour's screens, each opened the way the app opens it, on the stand-in maps and navigator. */
class GoogleMapTest : AppTest() {

    private val orders = mutableListOf<JsonObject>()

    /** Cancels this test's orders as their passengers, and lets a heartbeat take the driver's news of it. */
    @After
    fun putBack() {
        orders.forEach { control("cancel", """{"userOrderId":${it["userOrderId"]}}""") }
        HeartbeatManager.instance.heartbeatLog()
        idleUntil { control("driver?driverId=10001")["pendingCancel"].asLong == 0L }
        VellaraDriverHelper.mapType = MapType.AMAP
    }

    /** Logs in with the Google flavour, so the home screen first passes the Play services check. */
    private fun loginGoogle(): MainActivity {
        VellaraDriverHelper.mapType = MapType.GOOGLE
        // A phone with Play services.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        return login().also { idleUntil { DriverManager.driverCenterPoint.value != null } }
    }

    private fun online(main: MainActivity, on: Boolean) {
        ViewModelProvider(main)[MainViewModel::class.java].changeStatus(on, "")
        idleUntil { DriverManager.driverWorkStatus.value == on }
    }

    /** Runs [block] on duty, and goes off duty again. */
    private fun onDuty(block: (MainActivity) -> Unit) {
        val main = loginGoogle()
        online(main, true)
        try {
            block(main)
        } finally {
            online(main, false)
        }
    }

    private fun locateAt(lat: Double, lng: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    private fun newOrder(lat: Double, lng: Double, extra: String = "") =
        control("order", """{"startLat":$lat,"startLng":$lng,"endLat":22.60,"endLng":114.10$extra}""")

    private fun dispatched(lat: Double, lng: Double, status: String = "SET_OUT", extra: String = ""): Long {
        val order = newOrder(lat, lng, extra).also { orders.add(it) }
        return control("dispatch", """{"userOrderId":${order["userOrderId"]},"driverId":10001,"status":"$status"}""")["driverOrderId"].asLong
    }

    private fun state(driverOrderId: Long) = control("order?driverOrderId=$driverOrderId")

    private fun text(p: LatLng) = String.format(Locale.ROOT, "%.5f,%.5f", p.latitude, p.longitude)

    private fun mapIn(fragments: FragmentManager, id: Int): GoogleMap {
        var map: GoogleMap? = null
        when (val f = fragments.findFragmentById(id)) {
            is SupportMapFragment -> f.getMapAsync { map = it }
            is SupportNavigationFragment -> f.getMapAsync { map = it }
        }
        idleUntil { map != null }
        return map!!
    }

    private fun startedActivity(cls: Class<out Activity>): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == cls.name }

    /** The trip page as CommonHelper starts it; a hand-over left for a page the host never ran is dropped. */
    private fun tripPage(driverOrderId: Long): ProcessOrderActivity {
        DriverManager.currentOrderDetail = null
        val intent = Intent(app, ProcessOrderActivity::class.java)
            .putExtra("bundle", Bundle().apply { putLong("driverOrderId", driverOrderId); putString("pageSource", "native") })
        return Robolectric.buildActivity(ProcessOrderActivity::class.java, intent).setup().get()
    }

    private inline fun <reified T> ProcessOrderActivity.shown(): T {
        idleUntil { supportFragmentManager.findFragmentById(R.id.content) is T }
        return supportFragmentManager.findFragmentById(R.id.content) as T
    }

    private fun freeNavigation(lat: Double, lng: Double): CommonGoogleNaviActivity {
        val intent = Intent(app, CommonGoogleNaviActivity::class.java)
            .putExtra(CommonGoogleNaviActivity.TAG_PARAMS, """{"latitude":$lat,"longitude":$lng}""")
        return Robolectric.buildActivity(CommonGoogleNaviActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Presses OK on the app's dialog (a confirm or toast dialog) that shows the text [message]. */
    private fun okOnDialog(message: Int) {
        val text = app.getString(message)
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.content)?.text == text } }
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<TextView>(R.id.content)?.text == text }
            .findViewById<View>(R.id.positive_button).performClick()
        idle()
    }

    /** The navigation screens ask first in the app's dialog, then show the terms; [accept] answers the terms. */
    private fun answerTerms(accept: Boolean) {
        okOnDialog(R.string.google_navi_privacy_refuse)
        (ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog)
            .getButton(if (accept) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
    }

    @Test
    fun withoutPlayServicesTheStartSaysTheMapsCannotRun() {
        VellaraDriverHelper.mapType = MapType.GOOGLE
        startApp()
        assertEquals(app.getString(R.string.google_play_services_unavailable),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content).text.toString())
    }

    @Test
    fun districtSelectDrawsTappedDistrictsAndReturnsTheSelection() {
        loginGoogle()
        val activity = Robolectric.buildActivity(DistrictSelectGoogleActivity::class.java).setup().get()
        val map = mapIn(activity.supportFragmentManager, R.id.map_view_content)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_district)
        idleUntil { grid.adapter!!.itemCount == 4 }
        assertEquals(LatLng(22.55, 114.06), map.cameraPosition.target)
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 1000)
        fun tap(position: Int) {
            ClickHelper.reset()
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.content).performClick()
            idle()
        }
        tap(1)
        idleUntil { map.polygons.size == 1 }
        // Harbour is the square of half 0.025 around 114.085, 22.575, sent as "lng,lat".
        assertEquals(listOf("22.55000,114.06000", "22.55000,114.11000", "22.60000,114.11000", "22.60000,114.06000", "22.55000,114.06000"),
            map.polygons[0].points.map(::text))
        tap(1)
        assertTrue(map.polygons.isEmpty())
        tap(2)
        idleUntil { map.polygons.size == 1 }
        ClickHelper.reset()
        activity.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("900103"), DriverManager.selectedDistrictSetTemporaryData!!.map { it.adCode })
    }

    @Test
    fun heatMapShowsOpenOrdersAddressAndCountAtTheCentreThenNavigatesThere() {
        val main = loginGoogle()
        repeat(2) { orders.add(newOrder(22.621, 113.991)) }
        orders.add(newOrder(22.53, 114.10))
        locateAt(22.6212, 113.9912)
        (main.supportFragmentManager.findFragmentById(R.id.content) as MainFragment).openHeatMapAct()
        val activity = Robolectric.buildActivity(HeatMapGoogleActivity::class.java, startedActivity(HeatMapGoogleActivity::class.java)).setup().get()
        val map = mapIn(activity.supportFragmentManager, R.id.map_view_content)
        val count = activity.findViewById<TextView>(R.id.tvOrderNum)
        val address = activity.findViewById<TextView>(R.id.tvAddress)
        idleUntil { map.tileOverlays.isNotEmpty() && count.text.isNotBlank() && address.text.isNotBlank() }
        assertEquals(LatLng(22.6212, 113.9912), map.cameraPosition.target)
        assertEquals(" 2", count.text.toString())
        assertEquals("Northgate, Vellara (22.62120, 113.99120)", address.text.toString())
        // Zoom-12 tiles: the one holding the two orders has heat, one far away has none.
        fun tile(lat: Double, lng: Double) = map.tileOverlays[0].getTile(((lng + 180) / 360 * 4096).toInt(),
            ((1 - Math.log(Math.tan(Math.toRadians(lat)) + 1 / Math.cos(Math.toRadians(lat))) / Math.PI) / 2 * 4096).toInt(), 12)
        assertTrue(tile(22.621, 113.991).data!!.isNotEmpty())
        assertNull(tile(30.0, 120.0).data)

        ClickHelper.reset()
        activity.findViewById<View>(R.id.ivNavi).performClick()
        val navi = startedActivity(CommonGoogleNaviActivity::class.java)
        assertEquals("""{"latitude":22.6212,"longitude":113.9912,"bearing":0.0}""", navi.getStringExtra(CommonGoogleNaviActivity.TAG_PARAMS))
    }

    @Test
    fun freeNavigationAcceptsTheTermsDrivesToThePointAndArrives() {
        loginGoogle()
        VellaraGoogleMapUtils.resetTermsAccepted()
        locateAt(22.55, 114.06)
        val activity = freeNavigation(22.552, 114.062)
        answerTerms(true)
        assertTrue(VellaraGoogleMapUtils.areTermsAccepted())
        var navigator: Navigator? = null
        NavigationApi.getNavigator(activity, object : NavigationApi.NavigatorListener {
            override fun onNavigatorReady(n: Navigator) { navigator = n }
            override fun onError(errorCode: Int) {}
        })
        idleUntil { navigator?.currentTimeAndDistance != null }
        assertEquals(303, navigator!!.currentTimeAndDistance.meters)
        val arrivals = mutableListOf<ArrivalEvent>()
        navigator!!.addArrivalListener { arrivals.add(it) }
        locateAt(22.552, 114.062)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(LatLng(22.552, 114.062), arrivals.single().waypoint.position)
        assertTrue(arrivals.single().isFinalDestination)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun freeNavigationClosesWhenTheTermsAreRefusedOrNoRouteIsFound() {
        loginGoogle()
        VellaraGoogleMapUtils.resetTermsAccepted()
        val refused = freeNavigation(22.552, 114.062)
        answerTerms(false)
        assertFalse(refused.isFinishing)
        okOnDialog(R.string.warn_google_privacy)
        assertTrue(refused.isFinishing)
        assertFalse(VellaraGoogleMapUtils.areTermsAccepted())

        // Terms accepted, but no location is known: the route fails and its dialog closes the screen.
        val lost = freeNavigation(22.552, 114.062)
        answerTerms(true)
        okOnDialog(R.string.msg_calculate_route_fail2)
        assertTrue(lost.isFinishing)
    }

    @Test
    fun tripPreviewDrawsTheRouteThenNavigatesToPickupUploadsThePlanAndArrives() = onDuty {
        VellaraGoogleMapUtils.resetTermsAccepted()
        locateAt(22.530, 114.040)
        val id = dispatched(22.535, 114.045)
        val activity = tripPage(id)
        val preview = activity.shown<OrderPreviewGoogleMapFragment>()
        val map = mapIn(preview.childFragmentManager, R.id.google_mapFragment)
        idleUntil { map.polylines.isNotEmpty() && map.markers.size == 2 }
        assertEquals(listOf("22.53500,114.04500", "22.60000,114.10000"), map.polylines[0].points.map(::text))
        // The preview goes on by itself after five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val navi = activity.shown<NaviGoogleViewFragment>()
        answerTerms(true)
        idleUntil { state(id)["navigationPlan"]?.isJsonObject == true }
        val plan = state(id)["navigationPlan"].asJsonObject
        assertEquals(757, plan["distance"].asInt)
        assertEquals("""[{"latitude":"22.53","longitude":"114.04"},{"latitude":"22.535","longitude":"114.045"}]""", plan["navigationPlanModelList"].toString())
        val naviMap = mapIn(navi.childFragmentManager, R.id.naviFragment)
        val pickup = naviMap.markers.single()
        assertFalse(pickup.isInfoWindowShown)
        locateAt(22.535, 114.045)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(pickup.isInfoWindowShown)
        // Guidance keeps the camera on the driver.
        assertEquals(LatLng(22.535, 114.045), naviMap.cameraPosition.target)
    }

    @Test
    fun confirmPageRoutesStartToEndThroughThePickedPortAndItsSlideSetsOut() = onDuty {
        locateAt(22.50, 114.00)
        // A cross-border order: it may cross at any port.
        val id = dispatched(22.505, 114.005, "CONFIRM", ""","businessType":1""")
        val confirm = tripPage(id).shown<OrderConfirmGoogleMapFragment>()
        val map = mapIn(confirm.childFragmentManager, R.id.mapFragment_confirm)
        idleUntil { map.polylines.isNotEmpty() && map.markers.size == 2 }
        assertEquals(listOf("22.50500,114.00500", "22.60000,114.10000"), map.polylines[0].points.map(::text))
        assertEquals(listOf("22.50500,114.00500", "22.60000,114.10000"), map.markers.map { text(it.position) })
        // A clearance port picked on the page becomes a stop of the route.
        confirm.requireView().findViewById<View>(R.id.box_port_info).performClick()
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tv_finish) != null } }
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tv_finish) != null }.findViewById<View>(R.id.tv_finish).performClick()
        idleUntil { map.polylines.single().points.size == 3 }
        assertEquals(listOf("22.50500,114.00500", "22.57020,114.04100", "22.60000,114.10000"), map.polylines.single().points.map(::text))
        confirm.requireView().findViewById<SlidingButton>(R.id.slidingButton).slideToEnd()
        idleUntil { state(id)["orderStatus"].asString == "SET_OUT" }
    }

    @Test
    fun fusedLocationFixesBecomeTheTrackOnTheOrderDetail() = onDuty { main ->
        val id = dispatched(22.47, 113.97)
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        val track = (0 until 12).map { LatLng(22.46 + it * 0.001, 113.96 + it * 0.001) }
        track.forEach { locateAt(it.latitude, it.longitude); idle() }
        assertEquals("22.471", DriverManager.currentLocation.value?.latitude)
        idleUntil(40_000) { state(id)["traceSize"].asInt >= 12 }
        service.destroy()
        control("cancel", """{"userOrderId":${orders.removeAt(0)["userOrderId"]}}""")
        var detail: DriverOrderBean.Data? = null
        BusinessModel.instance.getOrderDetail(mapOf("driverOrderId" to "$id"), object : ResponseCallback<DriverOrderBean>() {
            override fun onSuccess(result: DriverOrderBean) { detail = result.data }
            override fun onFailed(msg: String) {}
        })
        idleUntil { detail != null }
        CommonHelper.instance.startByOrderStatus(main, detail!!, "H5")
        val activity = Robolectric.buildActivity(OrderDetailGoogleActivity::class.java, startedActivity(OrderDetailGoogleActivity::class.java)).setup().get()
        val map = mapIn(activity.supportFragmentManager, R.id.route_map)
        idleUntil { map.polylines.isNotEmpty() }
        assertEquals(track.map(::text), map.polylines.last().points.map(::text))
        // A cancelled order has no fare to list.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.order_price_layout).adapter!!.itemCount)
    }
}
