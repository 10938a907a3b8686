/*
 * Shows a driver order's detail: it loads the order into OrderDetailViewModel, shows price rows
 * and payment-status styling, and draws the trip on an AMap view. A lifecycle observer added in
 * mapInit forwards lifecycle events to the MapView. On the create event it also registers
 * observers for the planned order path and the recorded trace. Recorded trace points are
 * map-matched through LBSTraceClient when there are enough of them. Otherwise the planned path's
 * endpoints are used. Either way the result lands in trackOrderPath, whose observer places start
 * and end markers, plus address bubbles while the order is not completed. A countdown timer
 * controls how long the switch-payment control stays visible.
 */
package com.vellara.driver.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.trace.LBSTraceClient
import com.amap.api.trace.TraceListener
import com.amap.api.trace.TraceLocation
import com.amap.map3d.library.overlay.TraceOverlay
import com.amap.map3d.library.util.AMapUtil
import com.amap.map3d.library.util.TraceAsset
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.databinding.ActivityOrderDetailBinding
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.adapter.OrderDetailPriceListAdapter
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.OrderDetailViewModel
import com.vellara.library.utils.toolbar.toolbarImp.ToolbarOptionListener
import java.io.File
import kotlinx.coroutines.flow.first

class OrderDetailActivity : BaseActivity() {

    companion object {
        val TAG: String = OrderDetailActivity::class.java.simpleName
        /**
         * Line id passed to queryProcessedTrace and handed back in every TraceListener callback.
         */
        private const val TRACE_LINE_ID = 1
        /**
         * Minimum number of converted trace points needed to attempt map-matching; for example 9
         * points fall back to the planned path, while 10 are sent to the trace client.
         */
        private  const val TRACE_POINTS_LIMIT = 10
    }
    private lateinit var binding: ActivityOrderDetailBinding
    private val orderDetailViewModel: OrderDetailViewModel by viewModels()
    private lateinit var priceAdapter: OrderDetailPriceListAdapter

    /*map object attr*/
    lateinit var aMap: AMap
    /**
     * Created on the lifecycle create event; it stays null if the RouteSearchV2 constructor throws
     * AMapException.
     */
    private var routeSearch: RouteSearchV2?=null;
    /**
     * Obtained the first time a usable trace list arrives, reused afterwards, and destroyed and
     * nulled on the lifecycle destroy event.
     */
    var traceClient: LBSTraceClient?=null
    /**
     * A fresh overlay is built for each trace emission that passes the point limit.
     */
    var traceOverlay: TraceOverlay?=null
    /**
     * The four markers are paired: plain start/end icons and address-bubble markers at the same
     * positions; addStartAndEndMarker replaces all of them on each path emission.
     */
    var startMarker: Marker?=null
    var startMarkerUp: Marker?=null
    var endMarker: Marker?=null
    var endMarkerUp: Marker?=null
    /**
     * Holds the one live offline-payment countdown so a newer wait time or the destroy event can
     * cancel it.
     */
    private var waitCountDownTimer: CountDownTimer? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = orderDetailViewModel
        // The cached order detail is emitted before the order id, and the cache is cleared so a
        // later screen cannot pick up the same object; with no "bundle" extra nothing is emitted
        // at all.
        lifecycleScope.launchCatch {
            intent.getBundleExtra("bundle")?.apply {
                val driverOrderId = getLong("driverOrderId")
                DriverManager.currentOrderDetail?.apply {
                    orderDetailViewModel.orderDetail.emit(this)
                    DriverManager.currentOrderDetail = null
                    if (!TextUtils.isEmpty(orderDetailViewModel.driverOrderIdStr.value)) {

                    }
                }
                // Bundle.getLong yields 0 when "driverOrderId" is absent, so a bundle without that
                // key still emits an id of 0.
                orderDetailViewModel.driverOrderId.emit(driverOrderId)
            }
        }

        // The option button leaves this screen for the home screen and finishes this activity.
        toolbarBuilder.setTitle(getString(R.string.order_detail)).setIsBack(true).setIsOption(true)
            .setOptionListener(object : ToolbarOptionListener {
                override fun onOptionClick(view: View) {
                    CommonHelper.instance.gotoHome(this@OrderDetailActivity)
                    finish()
                }
            }).build()

        binding.apply {
            orderCancelRule.setOnClickListener { 
                H5Helper.openLiabilityRules()
            }
        }
        mapInit(savedInstanceState)


        // true selects the title background, checked icon and dark text colour; false selects the
        // alternate background, warning icon and warning text colour.
        orderDetailViewModel.orderPayStatus.observe(this) {
            if(it){
                binding.boxTips.setBackgroundResource(R.drawable.bg_order_detail_title)
                binding.orderTipsIcon.setImageResource(R.mipmap.bg_checkbox_sel)
                binding.orderDetailTips.setTextColor(getColor(R.color.color_0D235D))
            }else {
                binding.boxTips.setBackgroundResource(R.drawable.bg_order_detail_title_ffffead5)
                binding.orderTipsIcon.setImageResource(R.mipmap.icon_warning)
                binding.orderDetailTips.setTextColor(getColor(R.color.color_531A06))
            }
        }
        initPriceList();
        binding.orderChangePay.setOnClickListener {
            lifecycleScope.launchCatch {
                // Reads the first value the driverOrderId flow yields and passes it to the payout
                // screen together with a page-source marker.
                val orderId = orderDetailViewModel.driverOrderId.first()
                val intent = Intent(this@OrderDetailActivity, PayoutMethodsActivity::class.java)
                val bundleExtra = Bundle().also {
                    it.putLong("driverOrderId", orderId)
                    it.putString("pageSource", "orderDetail")
                }
                intent.putExtra("bundle", bundleExtra)
                // With CLEAR_TOP, an existing PayoutMethodsActivity in the task is brought forward
                // and the activities above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        // waitTime is in milliseconds. For example, 90000 shows the switch-payment control and a
        // 1-second-tick timer hides it after 90 seconds, while 0 or less hides it at once. Any
        // earlier timer is cancelled first so it cannot hide the control early.
        orderDetailViewModel.offlinePaymentWaiteTime.observe(this) { waitTime ->
            if (waitTime > 0) {
                orderDetailViewModel.switchPayMethodVisibility.value = true
                waitCountDownTimer?.cancel()
                waitCountDownTimer = null
                waitCountDownTimer = object : CountDownTimer(waitTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        orderDetailViewModel.switchPayMethodVisibility.value = false
                    }

                }
                waitCountDownTimer?.start()
            } else {
                waitCountDownTimer?.cancel()
                waitCountDownTimer = null
                orderDetailViewModel.switchPayMethodVisibility.value = false
            }
        }
    }

    private fun initPriceList() {
        // The adapter starts with no data; each priceDetailList emission replaces its rows, and a
        // null emission becomes an empty list.
        priceAdapter = OrderDetailPriceListAdapter(null)
        binding.orderPriceLayout.layoutManager = LinearLayoutManager(this)
        binding.orderPriceLayout.adapter = priceAdapter
        orderDetailViewModel.priceDetailList.observe(this) {
            priceAdapter.updateData(it ?: emptyList());
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun mapInit(savedInstanceState: Bundle?) {
        // The AMap instance is taken here, but MapView.onCreate runs only when the lifecycle
        // observer receives the create event.
        aMap = binding.routeMap.map
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                binding.routeMap.onCreate(savedInstanceState)
                aMap.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
                // bottomBox has no measured height until after layout, so the logo margin is set
                // in a posted runnable: the box height plus 10 dp.
                binding.bottomBox.post {
                    aMap.uiSettings.logoBottomMargin =
                        binding.bottomBox.height + ScreenUtil.dp2px(this@OrderDetailActivity, 10f)
                }
                try {
                    routeSearch = RouteSearchV2(this@OrderDetailActivity)
                } catch (e: AMapException) {
                    e.printStackTrace()
                }
                // The path and trace observers are registered only after the MapView has been
                // created, so their drawing calls find an initialised map.
                addOrderPathListener()
                addTraceLocationListener()
            }

            // Releases the overlay, trace client, MapView and countdown in one place, so no timer
            // callback touches the view model after destruction.
            override fun onDestroy(owner: LifecycleOwner) {
                traceOverlay?.remove()
                traceOverlay = null
                traceClient?.destroy()
                traceClient = null
                binding.routeMap.onDestroy()
                waitCountDownTimer?.cancel()
                waitCountDownTimer = null
            }

            override fun onResume(owner: LifecycleOwner) {
                binding.routeMap.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                binding.routeMap.onPause()
            }

        })

    }

    private fun addOrderPathListener() {
        // Each non-null (start, end) pair redraws the markers; a null emission leaves the current
        // markers in place.
        orderDetailViewModel.trackOrderPath.observe(this) {
            it?.apply {
                addStartAndEndMarker(this.first, this.second)
            }
        }
    }

    private fun mockTraceLocation(): List<TraceLocation> {
        val traceList = TraceAsset.parseLocationsData(
            assets, "traceRecord" + File.separator + "AMapTrace.txt"
        )
        return traceList!!
    }

    private fun addTraceLocationListener() {
        // An empty or null trace falls back to the planned order path: trackOrderPath gets
        // orderPath's value, and the camera fits its two endpoints.
        orderDetailViewModel.traceLocationList.observe(this) {
            Log.d(TAG, "start trace traceLocation $it")
            if(it == null || it.isEmpty()){
                orderDetailViewModel.trackOrderPath.value = orderDetailViewModel.orderPath.value
                animateCamera(getPointList())
                return@observe
            }
            Log.d(TAG, "start trace")
            val locationList = mutableListOf<TraceLocation>();
            // Latitude and longitude arrive as strings; a point whose parse throws is logged and
            // is still added with its time.
            it.forEach { bean ->
                run {
                    val location = TraceLocation()
                    try {
                        location.latitude = bean.latitude.toDouble()
                        location.longitude = bean.longitude.toDouble()
                    }catch (e: Exception){
                        Log.d(TAG, "traceLocation parse error $e  bean:$bean" )
                    }
                    location.time = bean.time
                    locationList.add(location)
                }
            }
            if(locationList.size < TRACE_POINTS_LIMIT ){
                Log.d(TAG, "trace location point too less" )
                orderDetailViewModel.trackOrderPath.value = orderDetailViewModel.orderPath.value
                animateCamera(getPointList())
                return@observe
            }

            // The overlay draws the raw points when the request fails, draws matched segments as
            // they stream in, and records the distance and waiting time when matching finishes.
            traceOverlay = TraceOverlay(aMap)

            try {
                if(traceClient == null){
                    traceClient = LBSTraceClient.getInstance(this)
                }
                // TYPE_AMAP is the coordinate type passed for the submitted points.
                traceClient?.queryProcessedTrace(TRACE_LINE_ID,locationList,LBSTraceClient.TYPE_AMAP,object : TraceListener{
                    override fun onRequestFailed(requestType: Int, errorInfo: String?) {
                        Log.d(TAG, "queryProcessedTrace onRequestFailed $requestType $errorInfo" )
                        // On failure the raw, unmatched points are drawn and the camera is fitted
                        // to them, so the trip still appears.
                        traceOverlay?.removePoints()
                        val points = traceLocationToMap(locationList)
                        traceOverlay?.setProperCamera(points)
                        traceOverlay?.add(points)
                    }
                    override fun onTraceProcessing(lineID: Int, index: Int, segments: List<LatLng>?) {
                        Log.d(TAG, "queryProcessedTrace onTraceProcessing $segments" )
                        // 1: trace processing
                        traceOverlay?.setTraceStatus(1)
                        // Segments are appended as they arrive, so the line grows while processing
                        // continues.
                        traceOverlay?.add(segments)
                    }
                    override fun onFinished(lineID: Int,linepoints: List<LatLng>?, distance:Int,watingtime: Int) {
                        Log.d(TAG, "queryProcessedTrace onFinished " + distance+" "+watingtime)
                        // 2: trace finished
                        traceOverlay?.setTraceStatus(2)
                        traceOverlay?.setDistance(distance)
                        traceOverlay?.setWaitTime(watingtime)

                        // The camera is first fitted to the raw points; when matched points exist,
                        // animateCamera below then fits them.
                        val points = traceLocationToMap(locationList)
                        traceOverlay?.setProperCamera(points)

                        // With no matched points, the markers fall back to the planned order
                        // endpoints.
                        if (linepoints.isNullOrEmpty()) {
                            orderDetailViewModel.trackOrderPath.value = orderDetailViewModel.orderPath.value
                            return
                        }
                        // Matched endpoints are given empty names so addStartAndEndMarker
                        // reverse-geocodes their addresses.
                        val startPoint = LocationBean().also {
                            it.latitude = linepoints?.first()?.latitude.toString()
                            it.longitude = linepoints?.first()?.longitude.toString()
                            it.name = ""
                        }
                        val endPoint = LocationBean().also {
                            it.latitude = linepoints?.last()?.latitude.toString()
                            it.longitude = linepoints?.last()?.longitude.toString()
                            it.name = ""
                        }
                        orderDetailViewModel.trackOrderPath.value = Pair(startPoint, endPoint)
                        linepoints?.apply {
                            animateCamera(this)
                        }
                    }
                })

            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the two-point list from orderPath; a missing coordinate becomes 0.0, and with no path
     * the list is empty.
     */
    private fun getPointList(): List<LatLng>{
        if(orderDetailViewModel.orderPath.value != null){
            val pair = orderDetailViewModel.orderPath.value
            val startLatitude = pair?.first?.latitude?.toDouble() ?: 0.0
            val startLongitude = pair?.first?.longitude?.toDouble() ?: 0.0
            val endLatitude = pair?.second?.latitude?.toDouble() ?: 0.0
            val endLongitude = pair?.second?.longitude?.toDouble() ?: 0.0

            return listOf(LatLng(startLatitude, startLongitude), LatLng(endLatitude, endLongitude))
        }

        return listOf<LatLng>()
    }

    private fun animateCamera(latLngList: List<LatLng>) {
        val boundsBuilder = LatLngBounds.Builder()
        latLngList.forEach {
            boundsBuilder.include(it)
        }
        // Bounds are padded 300 px on the left, right and top and 800 px at the bottom, so the
        // route sits in the upper part of the map.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),300,300,300,800))
    }

    /**
     * Copies each TraceLocation's latitude and longitude into a LatLng, keeping the order.
     */
    private fun traceLocationToMap(traceLocationList: List<TraceLocation>): List<LatLng>{
        val list = mutableListOf<LatLng>()
        traceLocationList.forEach() {  location ->
            list.add(LatLng(location.latitude, location.longitude))
        }
        return list;
    }

    private fun addStartAndEndMarker(startPoint: LocationBean, endPoint: LocationBean) {
        // The old markers are removed synchronously, so stale markers vanish even before the
        // address lookups finish.
        startMarker?.remove()
        startMarker = null

        startMarkerUp?.remove()
        startMarkerUp = null

        endMarker?.remove()
        endMarker = null

        endMarkerUp?.remove()
        endMarkerUp = null

        lifecycleScope.launchCatch {
            val startLatLonPoint =
                LatLonPoint(startPoint.latitude.toDouble(), startPoint.longitude.toDouble())
            // A non-empty name is used as the bubble text; an empty one triggers a reverse-geocode
            // lookup, and a null result becomes an empty string.
            var startAddress = startPoint.name
            if (startAddress.isEmpty()) {
                startAddress =
                    CommonHelper.instance.getAddress(startLatLonPoint, this@OrderDetailActivity)?.formatAddress ?: ""
            }
            val startLatLng = AMapUtil.convertToLatLng(startLatLonPoint)

            val endLatLonPoint =
                LatLonPoint(endPoint.latitude.toDouble(), endPoint.longitude.toDouble())
            var endAddress = endPoint.name
            if (endAddress.isEmpty()) {
                endAddress =
                    CommonHelper.instance.getAddress(endLatLonPoint, this@OrderDetailActivity)?.formatAddress ?: ""
            }
            val endLatLng = AMapUtil.convertToLatLng(endLatLonPoint)
            // Markers are removed again right before adding, because another emission's coroutine
            // may have placed markers while this one waited on address lookups.
            startMarker?.remove()
            startMarker = aMap.addMarker(
                MarkerOptions()
                    .position(startLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start))
            )
            endMarker?.remove()
            endMarker = aMap.addMarker(
                MarkerOptions()
                    .position(endLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end))
            )

            // Address bubbles are added only while orderCompleted is false; a completed order
            // shows just the start and end icons.
            if (!orderDetailViewModel.orderCompleted.value) {
                val startView = CommonHelper.instance
                    .createMarkerUpWindowView(
                        this@OrderDetailActivity,
                        null,
                        startAddress
                    )
                startMarkerUp?.remove()
                startMarkerUp = aMap.addMarker(
                    MarkerOptions()
                        .position(startLatLng)
                        .icon(BitmapDescriptorFactory.fromView(startView))
                )


                val endView = CommonHelper.instance
                    .createMarkerUpWindowView(
                        this@OrderDetailActivity,
                        null,
                        endAddress
                    )
                endMarkerUp?.remove()
                endMarkerUp = aMap.addMarker(
                    MarkerOptions()
                        .position(endLatLng)
                        .icon(BitmapDescriptorFactory.fromView(endView))
                )
            }
        }
    }
}
