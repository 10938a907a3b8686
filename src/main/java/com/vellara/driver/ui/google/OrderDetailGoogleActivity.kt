/*
 * Shows a driver's order detail screen: an order detail handed over through DriverManager and a
 * driverOrderId from the intent bundle are emitted into OrderDetailViewModel, whose LiveData then
 * style the payment banner, fill the price list and set switchPayMethodVisibility. Once the map is
 * ready, recorded trace locations are drawn as a polyline when there are at least
 * TRACE_POINTS_LIMIT of them. Otherwise the planned orderPath is copied into trackOrderPath, which
 * places start and end markers, and the camera frames both ends. Marker labels come from the point
 * names or, when a name is empty, from a reverse geocode request bridged into a coroutine.
 * onDestroy removes both markers and cancels the offline-payment timer.
 */
package com.vellara.driver.ui.google

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.vellara.driver.R
import com.vellara.driver.bean.GoogleGeocodeResponse
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.databinding.ActivityOrderDetailGoogleBinding
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.GoogleModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.PayoutMethodsActivity
import com.vellara.driver.ui.adapter.OrderDetailPriceListAdapter
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.HeatMapViewModel
import com.vellara.driver.viewmodel.OrderDetailViewModel
import com.vellara.library.utils.toolbar.toolbarImp.ToolbarOptionListener
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class OrderDetailGoogleActivity : BaseGoogleMapActivity() {

    private lateinit var binding: ActivityOrderDetailGoogleBinding
    private val orderDetailViewModel by viewModels<OrderDetailViewModel>()
    /**
     * Markers currently on the map; each is removed before a new one is stored, so at most one
     * start and one end marker is kept here.
     */
    var startMarker: Marker? = null
    var endMarker: Marker? = null

    /**
     * Kept so that a new wait time or onDestroy can cancel the running countdown.
     */
    private var waitCountDownTimer: CountDownTimer? = null
    private lateinit var priceAdapter: OrderDetailPriceListAdapter

    companion object {
        val TAG: String = OrderDetailGoogleActivity::class.java.simpleName
        private const val TRACE_LINE_ID=1
        /**
         * Minimum number of trace points for drawing a polyline; with fewer, the planned start and
         * end points are shown instead.
         */
        private const val TRACE_POINTS_LIMIT =10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailGoogleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = orderDetailViewModel

        // With no "bundle" extra nothing is emitted. The cached detail is emitted before the id,
        // and getLong yields 0 when the key is missing.
        launchCatch(lifecycleScope) {
            val bundle = intent.getBundleExtra("bundle") ?: return@launchCatch
            val driverOrderId = bundle.getLong("driverOrderId")
            DriverManager.currentOrderDetail?.let {
                orderDetailViewModel.orderDetail.emit(it)

                // Cleared after emitting, so the handed-over detail is consumed only once.
                DriverManager.currentOrderDetail = null
            }

            orderDetailViewModel.driverOrderId.emit(driverOrderId)
        }

        // The option button leaves for the home screen and finishes this one.
        toolbarBuilder.setTitle(getString(R.string.order_detail))
            .setIsBack(true)
            .setIsOption(true)
            .setOptionListener(object : ToolbarOptionListener {
                override fun onOptionClick(view: View) {
                    CommonHelper.instance.gotoHome(this@OrderDetailGoogleActivity)
                    finish()
                }
            }).build()

        binding.orderCancelRule.setOnClickListener {
            H5Helper.openLiabilityRules()
        }

        initMap(R.id.route_map)
        // Only true gives the paid style; false or null gives the warning style.
        orderDetailViewModel.orderPayStatus.observe(this) {
            if (it == true) {
                binding.boxTips.setBackgroundResource(R.drawable.bg_order_detail_title)
                binding.orderTipsIcon.setImageResource(R.mipmap.bg_checkbox_sel)
                binding.orderDetailTips.setTextColor(getColor(R.color.color_0D235D))
            } else {
                binding.boxTips.setBackgroundResource(R.drawable.bg_order_detail_title_ffffead5)
                binding.orderTipsIcon.setImageResource(R.mipmap.icon_warning)
                binding.orderDetailTips.setTextColor(getColor(R.color.color_531A06))
            }
        }
        initPriceList()
        binding.orderChangePay.setOnClickListener {
            launchCatch(lifecycleScope) {
                // first() suspends until driverOrderId has a value, so the payout screen always
                // receives an id in the same "bundle" shape this screen reads.
                val driverOrderId = orderDetailViewModel.driverOrderId.first()
                val intent = Intent(this@OrderDetailGoogleActivity, PayoutMethodsActivity::class.java)
                val bundle = Bundle()
                bundle.putLong("driverOrderId", driverOrderId)
                bundle.putString("pageSource", "orderDetail")
                intent.putExtra("bundle", bundle)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }

        // The value is a duration in milliseconds, e.g. 90000 shows the switch-payment control and
        // hides it 90 seconds later. A value of zero or less hides it at once.
        orderDetailViewModel.offlinePaymentWaiteTime.observe(this) {
            if (it > 0) {
                orderDetailViewModel.switchPayMethodVisibility.value = true

                // The previous timer is cancelled first; otherwise its onFinish could hide the
                // control before the new wait time ends.
                waitCountDownTimer?.cancel()
                waitCountDownTimer = null
                waitCountDownTimer = object : CountDownTimer(it, 1000) {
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
        // The adapter starts with no data; a null price list is passed on as an empty list.
        priceAdapter = OrderDetailPriceListAdapter(null)
        binding.orderPriceLayout.layoutManager = LinearLayoutManager(this)
        binding.orderPriceLayout.adapter = priceAdapter

        orderDetailViewModel.priceDetailList.observe(this) {
            priceAdapter.updateData(it ?: listOf())
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        super.onMapReady(googleMap)
        mGoogleMap?.let {
            it.isTrafficEnabled = false
            it.moveCamera(CameraUpdateFactory.zoomTo(15.0f))
            // Posted so the bottom box is laid out and its height is known; the map's bottom
            // padding is that height plus 5 dp, keeping map content above the box.
            binding.bottomBox.post {
                it.setPadding(100, 200, 100, binding.bottomBox.height + ScreenUtil.dp2px(this, 5.0f))
            }

            // Returning true consumes the click, so the map skips its default marker behaviour
            // such as opening an info window.
            it.setOnMarkerClickListener {
                true
            }
        }

        // Both observers are registered only here, after the map callback, so their drawing calls
        // run once the map has been handed over.
        addOrderPathListener()
        addTraceLocationListener()

    }

    private fun addOrderPathListener() {
        // A null pair is ignored; a non-null pair replaces the start and end markers.
        orderDetailViewModel.trackOrderPath.observe(this) {
            if (it != null) {
                addStartAndEndMarker(it.first, it.second)
            }
        }
    }

    private fun addTraceLocationListener() {
        // Example: 7 trace points is below the limit of 10, so the planned path is copied into
        // trackOrderPath, which makes addOrderPathListener place the markers, and the camera
        // frames both ends. With 12 points, only the polyline is drawn and no markers are set from
        // here.
        orderDetailViewModel.traceLocationList.observe(this) {
            Log.d(TAG,"start trace traceLocation $it")
            if(!it.isNullOrEmpty()) {
                Log.d(TAG,"start trace")
                val latLngList = it.map { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) }
                if(latLngList.size<TRACE_POINTS_LIMIT){
                    Log.d(TAG,"trace location point too less")
                    orderDetailViewModel.trackOrderPath.value= orderDetailViewModel.orderPath.value
                    animateCamera(pointList)
                    return@observe
                }
                traceLocationToMap(latLngList)
            }else{
                orderDetailViewModel.trackOrderPath.value= orderDetailViewModel.orderPath.value
                animateCamera(pointList)
            }
        }


    }
    private fun traceLocationToMap(decodePath:List<LatLng>){
        launchCatch(lifecycleScope, Dispatchers.Main) {
            mGoogleMap?.let {
                val polylineOptions = PolylineOptions()
                polylineOptions.addAll(decodePath)
                polylineOptions.color(Color.BLUE)
                polylineOptions.jointType(2)
                polylineOptions.width(15f)
                it.addPolyline(polylineOptions)
            }

            val builder = LatLngBounds.builder()
            decodePath.forEach { builder.include(it) }
            val bounds = builder.build()
            mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
        }
    }
    /**
     * Built fresh from orderPath on each read: an empty list when orderPath is null, otherwise the
     * start and end points, with any null coordinate read as 0.0.
     */
    private val pointList:List<LatLng>
        get() {
            val value=orderDetailViewModel.orderPath.value?: return emptyList()
            val startLocation=value.first
            val endLocation=value.second
            val list= arrayListOf<LatLng>(
                LatLng(startLocation.latitude?.toDouble()?:0.0, startLocation.longitude?.toDouble()?:0.0),
                LatLng(endLocation.latitude?.toDouble()?:0.0, endLocation.longitude?.toDouble()?:0.0)
            )
            return list
        }

    /**
     * Fits the camera to every given point with 200 px padding.
     */
    private fun animateCamera(latLngList:List<LatLng>){
        val builder = LatLngBounds.builder()
        latLngList.forEach { builder.include(it) }
        val bounds = builder.build()
        mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
    }


    private fun addStartAndEndMarker(startPoint: LocationBean, endPoint: LocationBean) {

        // Old markers are removed at once so that stale labels disappear while the new names may
        // still be geocoding.
        startMarker?.remove()
        startMarker = null

        endMarker?.remove()
        endMarker = null

        launchCatch(lifecycleScope) {
            // an empty name is replaced by the geocoded address
            val startName = if (startPoint.name.isEmpty()) {
                getAddress(LatLng(startPoint.latitude.toDouble(), startPoint.longitude.toDouble()))
            } else {
                startPoint.name
            }
            // Removed again because getAddress suspends, and a later call may have set a marker in
            // the meantime.
            startMarker?.remove()
            startMarker = createMarker(
                LatLng(
                    startPoint.latitude.toDouble(), startPoint.longitude.toDouble()
                ),
                if (orderDetailViewModel.orderCompleted.value == true) {
                    BitmapDescriptorFactory.fromResource(R.mipmap.start)
                } else {
                    getCustomMarketIcon(startName, "", R.mipmap.start)
                }
            )

            // The end name is resolved only after the start marker is placed, so the start marker
            // can appear before the end geocode finishes.
            val endName = if (endPoint.name.isEmpty()) {
                getAddress(LatLng(endPoint.latitude.toDouble(), endPoint.longitude.toDouble()))
            } else {
                endPoint.name
            }
            endMarker?.remove()
            endMarker = createMarker(LatLng(
                endPoint.latitude.toDouble(),
                endPoint.longitude.toDouble()
            ), if (orderDetailViewModel.orderCompleted.value == true) {
                BitmapDescriptorFactory.fromResource(R.mipmap.end)
            } else {
                getCustomMarketIcon(endName, "", R.mipmap.end)
            })
        }

    }


    /**
     * Turns the callback-based geocode request into a suspend call: every callback path completes
     * the deferred, and await returns its value. The query sends "latlng" as "latitude,longitude".
     * The result is the first result's formatted_address when status is "OK" and results are
     * present, and an empty string otherwise.
     */
    private suspend fun getAddress(lanLng: LatLng): String {
        return withContext(Dispatchers.Main) {
            val deferred = CompletableDeferred<String>()

            val hashMap = linkedMapOf<String, String>()
            hashMap["latlng"] = "${lanLng.latitude},${lanLng.longitude}"
            GoogleModel.instance.googleGeocode(hashMap,object : ResponseCallback<GoogleGeocodeResponse>(null) {
                override fun onSuccess(result: GoogleGeocodeResponse) {
                    Logger.t(HeatMapViewModel.TAG).d("loadHeatmapList success $result")
                    if (result.status == "OK") {
                        val results = result.results
                        if (!results.isNullOrEmpty()) {
                            deferred.complete(results[0].formatted_address)
                        } else {
                            deferred.complete("")
                        }
                    } else {
                        // A status other than "OK" is shown to the user while the marker falls
                        // back to an empty label.
                        deferred.complete("")
                        ToastUtil.show(result.status)
                    }
                }

                override fun onFailed(msg: String) {
                    // A failed request also yields an empty label, so the marker is still created.
                    deferred.complete("")
                    ToastUtil.show(msg)
                }
            })

            deferred.await()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the map markers and stops the countdown so its onFinish cannot write to the view
        // model after the screen is gone.
        startMarker?.remove()
        startMarker = null
        endMarker?.remove()
        endMarker = null
        waitCountDownTimer?.cancel()
        waitCountDownTimer = null
    }
}
