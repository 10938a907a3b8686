/*
 * Shows an incoming real-time order on an AMap map and lets the driver grab it or abandon it
 * before a countdown runs out. onCreate passes the order id from the intent into the view model,
 * hooks the map view to the activity lifecycle and starts the LiveData observers. Each location
 * fix updates the view model's current position and can set currPositionChange. That flag starts a
 * drive route search to the order's start point, which draws the route and writes the distance and
 * time text. A timer bar fills across the order's countdown, and when it ends the order is
 * abandoned.
 */
package com.vellara.driver.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResultV2
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.api.services.route.RideRouteResultV2
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.services.route.WalkRouteResultV2
import com.amap.map3d.library.overlay.DrivingRouteOverlayV2
import com.amap.map3d.library.util.AMapUtil
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.config.Constants
import com.vellara.driver.databinding.ActivityGrabRealtimeOrderBinding
import com.vellara.driver.enums.CancelPolicyType
import com.vellara.driver.floatingWindow.VibrateUtil
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.tts.TtsUtils
import com.vellara.driver.viewmodel.GrabRealTimeOrderViewModel
import com.hjq.permissions.XXPermissions
import kotlin.math.roundToInt

/**
 * The system back button is swallowed, so the screen closes only through abandonOrder or through
 * the page that a grab opens.
 */
class GrabRealTimeOrderActivity : BaseActivity() {

    private val viewModel: GrabRealTimeOrderViewModel by viewModels()

    companion object {
        // The value checked in searchRouteResult's when. With any other routeType the listener is
        // still replaced, but no query is sent.
        private const val ROUTE_TYPE_DRIVE = 2
        val TAG: String = GrabRealTimeOrderActivity::class.java.simpleName
    }

    lateinit var binding: ActivityGrabRealtimeOrderBinding
    private lateinit var aMap: AMap
    private var progDialog: ProgressDialog? = null
    /**
     * Keeps the last drive result that had at least one path. Results with an error or with no
     * paths do not overwrite it.
     */
    private var mDriveRouteResult: DriveRouteResultV2? = null


    /**
     * Closed in onDestroy if set.
     */
    var grabOrderSuccessDlg: ConfirmDialog? = null
    var grabOrderFailDlg: ToastDialog? = null
    /**
     * Points of the route that was last drawn. The orderLocation button fits the camera to these
     * before it tries the order's endpoints.
     */
    private var currentPolyline: List<LatLonPoint>? = null
    var startMarkerUp: Marker? = null
    var endMarkerUp: Marker? = null
    /**
     * Created in the map lifecycle observer's onCreate. searchRouteResult uses it without a check,
     * so it must already exist by the time a position change triggers a search.
     */
    private lateinit var routeSearch: RouteSearchV2
    private var waitCountDownTimer: CountDownTimer? = null
    /**
     * Enabled from the start with an empty handler, so a back press does nothing.
     */
    private val callback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrabRealtimeOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as owner, so the dispatcher drops it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, callback)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // When there is no "bundle" extra, nothing is emitted. When the key is absent from the
        // bundle, getLong gives 0.
        lifecycleScope.launchCatch {
            val bundleExtra = intent.getBundleExtra("bundle")
            if(bundleExtra!=null) {
                val userOrderId = bundleExtra.getLong("userOrderId")
                viewModel.userOrderId.emit(userOrderId)
            }
        }

        // Map view calls are routed through a lifecycle observer, and savedInstanceState is
        // captured for its onCreate.
        mapInit(savedInstanceState)
        setViewClickListener()
        observerPosition()
        Constants.appName
        TtsUtils.speakRealTimeOrderReceived()
        // The vibration started here is cancelled in onDestroy.
        VibrateUtil.vibratePhone(this, -1)
        // A failed recording permission request only shows a toast, and the order screen stays
        // usable.
        lifecycleScope.launchCatch {
            val startRecordWithPermissionRequest =
                DriverServiceManager.startRecordWithPermissionRequest(this@GrabRealTimeOrderActivity)
            if (!startRecordWithPermissionRequest) {
                ToastUtil.show(com.phoebe.permissions.library.R.string.common_permission_fail_hint)
            }
        }
    }

    /**
     * Both callbacks close this screen and open home. The first one also raises the extra-cancel
     * dialog flag when the string it gets equals the EXCEEDANCE policy type.
     */
    fun abandonOrder(){
        viewModel.abandonOrder({
            if(it == CancelPolicyType.EXCEEDANCE.type.toString()){
                DriverManager.isShowMoreOneCancelDialog.value = true
            }
            finish()
            CommonHelper.instance.gotoHome(this)
        }, {
            finish()
            CommonHelper.instance.gotoHome(this)
        })
    }

    private fun setViewClickListener() {
        binding.grabBack.setOnClickListener {
            abandonOrder()
        }
        binding.btnGrabOrder.setOnClickListener {
            val fineDenied = !XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION")
            // With the non-short-circuit `or`, both permissions are always checked. If either one
            // is missing, a request is made and the grab is skipped.
            if (!XXPermissions.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION") or fineDenied) {
                CommonHelper.instance.requestLocationPermission(this)
                return@setOnClickListener
            }

            // When the view model confirms the order, it passes the order id on to open the
            // processing page.
            viewModel.confirmSaasOrder { orderId ->
                viewModel.goProcessPageWithDetail(orderId, this)
            }
        }
        binding.orderLocation.setOnClickListener {
            val fineDenied = !XXPermissions.isGranted(it.context, "android.permission.ACCESS_FINE_LOCATION")
            if (!XXPermissions.isGranted(it.context, "android.permission.ACCESS_COARSE_LOCATION") or fineDenied) {
                CommonHelper.instance.requestLocationPermission(this)
                return@setOnClickListener
            }
            val latLngBoundsBuilder = LatLngBounds.builder()

            // Fit order: the drawn route's points, then the order path's two endpoints, then the
            // driver's own map location. If none of these exists, the camera does not move.
            if (currentPolyline != null) {
                currentPolyline?.forEach {
                    latLngBoundsBuilder.include(LatLng(it.latitude, it.longitude))
                }
            } else {
                val pair = viewModel.orderPath.value
                if (pair != null) {
                    latLngBoundsBuilder
                        .include(AMapUtil.convertToLatLng(pair.first))
                        .include(AMapUtil.convertToLatLng(pair.second))
                } else {
                    val myLocation = aMap.myLocation ?: return@setOnClickListener
                    latLngBoundsBuilder.include(
                        LatLng(
                            myLocation.latitude,
                            myLocation.longitude
                        )
                    )
                }
            }

            // Padding is in pixels: 100 on the sides, 400 at the top and 1000 at the bottom. This
            // keeps the fitted area clear of the space reserved at the top and bottom.
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    latLngBoundsBuilder.build(),
                    100, // 左边距离
                    100, // 右边距离
                    400, // 顶部距离
                    1000 // 底部距离
                )
            )

        }
    }

    /**
     * The map view itself is destroyed by the lifecycle observer from mapInit.
     */
    override fun onDestroy() {
        super.onDestroy()
        grabOrderFailDlg?.closeDialog()
        grabOrderSuccessDlg?.closeDialog()
        VibrateUtil.cancelVibrate(this)
        waitCountDownTimer?.cancel()
        waitCountDownTimer = null
    }

    /**
     * 高德地图初始化
     */

    private fun mapInit(savedInstanceState: Bundle?) {
        aMap = binding.routeMap.map
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                binding.routeMap.onCreate(savedInstanceState)
                // Location permission is requested before setupLocationStyle turns on my-location,
                // which feeds registerListener.
                CommonHelper.instance.requestLocationPermission(this@GrabRealTimeOrderActivity)
                registerListener()
                setupLocationStyle()
                try {
                    // If this throws AMapException, routeSearch stays uninitialised.
                    routeSearch = RouteSearchV2(this@GrabRealTimeOrderActivity)
                } catch (e: AMapException) {
                    e.printStackTrace()
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                binding.routeMap.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                binding.routeMap.onPause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                binding.routeMap.onDestroy()
            }
        })
    }

    /**
     * The first fix stores the position and always triggers a route. Later fixes always store the
     * new position but trigger only when they moved more than 10 m from the previous fix. For
     * example, 10.9 m truncates to 10 and does not trigger, while 11.2 m does.
     */
    private fun registerListener() {
        aMap.setOnMyLocationChangeListener { location ->
            if (viewModel.currPosition.value == null) {
                viewModel.currPosition.value =
                    LatLonPoint(location.latitude, location.longitude)
                viewModel.currPositionChange.value = true
                return@setOnMyLocationChangeListener
            }
            val distance = AMapUtils.calculateLineDistance(
                AMapUtil.convertToLatLng(viewModel.currPosition.value!!),
                LatLng(location.latitude, location.longitude)
            )
            viewModel.currPosition.value =
                LatLonPoint(location.latitude, location.longitude)

            if (distance.toInt() > 10) {
                Log.d(
                    TAG,
                    " checkDistance " + distance + " " + viewModel.currPosition.value.toString()
                )
                viewModel.currPositionChange.value = true
            }
        }
    }


    private fun observerPosition() {
        // The countdown is in seconds and becomes milliseconds, so 30 gives 30000. Cancelling the
        // old timer first means a new value restarts the bar instead of running two timers.
        viewModel.orderCountdown.observe(this) {
            val duration = it * 1000L
            binding.lineProgressView.setMaxProgress(duration)
            waitCountDownTimer?.cancel()       // 停止定时器
            waitCountDownTimer = null
            // The 1 ms interval requests ticks as often as the timer can deliver them. Each tick
            // shows elapsed time, which is duration minus the remaining milliseconds.
            waitCountDownTimer = object : CountDownTimer(duration, 1) {
                // 参数分别为总时间，倒计时间隔

                override fun onTick(millisUntilFinished: Long) {
                    binding.lineProgressView.setProgress(duration - millisUntilFinished)
                }

                override fun onFinish() {
                    binding.lineProgressView.setProgress(duration)
                    // When the countdown ends without a grab, the order is abandoned and the
                    // screen leaves.
                    abandonOrder()
                }
            }
            waitCountDownTimer!!.start()
        }

        // The label gets the dark color and the tips get the blue one. A null value becomes empty
        // text, which leaves the second span with zero length.
        viewModel.naviTips.observe(this) {
            val distanceLabel = getString(R.string.distance)
            val tips = it ?: ""
            val builder = SpannableStringBuilder(distanceLabel + tips)
            val start = distanceLabel.length
            val end = start + tips.length
            builder.setSpan(
                ForegroundColorSpan(this.getColor(R.color.color_1E1E1E)),
                0,
                start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(this.getColor(R.color.color_316BFD)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.startDistance.text = builder
        }

        viewModel.currPositionChange.observe(this) {
            // The Boolean itself is unused. Any non-null value, including a repeated true, starts
            // a fresh drive route from the current position to the order's start point, once the
            // order's detail has given that start.
            if (it == null || viewModel.orderPath.value == null) return@observe
            val currPosition = viewModel.currPosition.value ?: return@observe

            // Start icon 0 and end icon R.mipmap.start, with no waypoint. The route runs from the
            // driver to viewModel.startPosition.
            searchRouteResult(
                ROUTE_TYPE_DRIVE, RouteSearchV2.DrivingStrategy.DEFAULT,
                currPosition, 0,
                viewModel.startPosition, R.mipmap.start, null
            )

        }
    }

    /**
     * Each call replaces the listener on routeSearch before it sends the query, so the listener's
     * captured start and end points are those of this call.
     */
    private fun searchRouteResult(
        routeType: Int, mode: RouteSearchV2.DrivingStrategy,
        startPoint: LatLonPoint, startResId: Int,
        endPoint: LatLonPoint, endResId: Int,
        passedByPoint: LatLonPoint? = null,
    ) {
        Log.d(TAG, "searchRouteResult")
        val fromAndTo = RouteSearchV2.FromAndTo(
            startPoint,
            endPoint
        )
        val passedByPointList = if (passedByPoint != null) {
            listOf(passedByPoint)
        } else {
            null
        }
        routeSearch.setRouteSearchListener(object : RouteSearchV2.OnRouteSearchListener {
            override fun onBusRouteSearched(p0: BusRouteResultV2?, p1: Int) {
            }

            override fun onDriveRouteSearched(result: DriveRouteResultV2?, errorCode: Int) {
                Log.d(TAG, "onDriveRouteSearched errorCode " + errorCode)
                // The map is cleared before the result is checked. A failed search therefore also
                // removes the previously drawn route.
                aMap.clear()
                // 1000 is the AMap search success code. Any other code is only logged.
                if (errorCode == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().isNotEmpty()) {
                            mDriveRouteResult = result
                            val drivePath = mDriveRouteResult!!.paths[0]
                            if (drivePath == null) {
                                return
                            }
                            // The cost's duration is used when the path has a cost object, and the
                            // path's own duration otherwise. Both are passed in seconds.
                            val tips = if (drivePath.cost != null) {
                                Log.d(
                                    TAG,
                                    "onDriveRouteSearched0---" + drivePath.cost.duration + "+++" + drivePath.distance
                                )
                                getFriendlyPathTips(drivePath.cost.duration, drivePath.distance)
                            } else {
                                Log.d(
                                    TAG,
                                    "onDriveRouteSearched1---" + drivePath.duration + "+++" + drivePath.distance
                                )
                                getFriendlyPathTips(drivePath.duration, drivePath.distance)
                            }

                            Log.d(TAG, "tips " + tips)
                            // Setting naviTips runs the observer that rebuilds the startDistance
                            // text.
                            viewModel.naviTips.value = tips
                            val drivingRouteOverlay = DrivingRouteOverlayV2.Builder(
                                this@GrabRealTimeOrderActivity
                            ).setAMap(aMap)
                                .setDrivePath(drivePath)
                                .setStartPoint(startPoint)
                                .setEndPoint(endPoint)
                                .setStartBitmapResId(startResId)
                                .setEndBitmapResId(endResId).build()
                            drivingRouteOverlay.setNodeIconVisibility(false)
                            drivingRouteOverlay.setIsColorfulline(true)
                            drivingRouteOverlay.setRouteWidth(15f)

                            // Saved so the orderLocation button can fit the camera to this route.
                            currentPolyline = drivePath.polyline

                            drivingRouteOverlay.removeFromMap()
                            drivingRouteOverlay.addToMap()
                            // After the overlay is drawn, zoomToSpan moves the camera to fit the
                            // route.
                            drivingRouteOverlay.zoomToSpan()

                        } else {
                            ToastUtil.show(R.string.route_search_fail_msg)
                        }
                    } else {
                        ToastUtil.show(R.string.route_search_fail_msg)
                    }
                } else {
                    Log.d(TAG, "searchRouteResult fail " + errorCode)
                }
            }

            override fun onRideRouteSearched(p0: RideRouteResultV2?, p1: Int) {
            }

            override fun onWalkRouteSearched(p0: WalkRouteResultV2?, p1: Int) {
            }
        })
        when (routeType) {
            ROUTE_TYPE_DRIVE -> {
                val query = RouteSearchV2.DriveRouteQuery(
                    fromAndTo, mode, passedByPointList,
                    null, ""
                )
                query.setShowFields(17)
                routeSearch.calculateDriveRouteAsyn(query)
            }
        }
    }


    /**
     * Duration is in seconds and distance in metres. For example, 5400 s and 12345 m give "1" +
     * hour + "30 " + minute + "，12.3" + km + " ". The hour part counts the rounded minutes, so 3570 s
     * shows one hour, and a duration under 30 s rounds to 0 minutes, so the minute part is omitted.
     */
    private fun getFriendlyPathTips(duration: Float, distance: Float): String {
        var value = ""

        // Adding 30 s matches the hour cutoff to the minute rounding. 3570 s gives 3600, so the
        // hour part shows 1.
        if (duration + 30 >= 3600f) {
            val hour = (duration + 30) / 3600
            value += hour.toInt().toString() + getString(R.string.hour)
        }

        // For 3570 s, 59.5 rounds to 60, and 60 % 60 is 0, so the minute part is dropped. The text
        // then shows the hour directly followed by the distance.
        val minute = (duration / 60).roundToInt() % 60
        if (minute > 0) {
            value += minute.toString() + " " + getString(R.string.minute) + "，"
        }
        // Distance rounds to the nearest 100 m and is shown in km with one decimal. 950 m gives
        // 9.5, which rounds to 10, so it shows 1.0.
        return value + (distance / 100).roundToInt() / 10.toFloat() + getString(R.string.km) + " "
    }

    /**
     * Hides the default location button and zoom controls. It draws the driver's own position with
     * the car marker and a transparent accuracy circle.
     */
    private fun setupLocationStyle() {
        aMap.uiSettings.isMyLocationButtonEnabled = false//设置默认定位按钮是否显示，非必需设置。
        aMap.uiSettings.isZoomControlsEnabled = false // 取消缩放控件
        aMap.uiSettings.logoPosition = 2 //设置地图LOGO的显示位置
        // Turning on my-location is what makes the map deliver the fixes handled in
        // registerListener.
        aMap.isMyLocationEnabled = true
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.radiusFillColor(0x00FFFFFF) //设置圆形的填充颜色
        myLocationStyle.strokeColor(0x00FFFFFF)  //设置圆形的边框颜色
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.mipmap.location_car_marker)
        )
        myLocationStyle.myLocationType(5)
        aMap.myLocationStyle = myLocationStyle

    }

    private fun showProgressDialog() {
        // Reuses an existing dialog instead of creating a second one.
        if (progDialog == null) progDialog = ProgressDialog(this)
        progDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progDialog?.isIndeterminate = false
        progDialog?.setCancelable(true)
        progDialog?.setMessage(getString(R.string.searching))
        progDialog?.show()
    }

    private fun dismissProgressDialog() {
        if (progDialog != null) {
            progDialog?.dismiss()
        }
        // The reference is cleared, so the next showProgressDialog builds a new dialog.
        progDialog = null
    }
}
