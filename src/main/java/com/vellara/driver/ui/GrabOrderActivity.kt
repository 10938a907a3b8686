/*
 * Shows a single order's route on a map and lets the driver try to grab that order. onCreate binds
 * the layout to GrabOrderViewModel and passes the order id from the launching intent into it. It
 * then sets up the map through a lifecycle observer, which forwards lifecycle events to the
 * MapView and starts watching orderPath. Each orderPath value starts an async drive-route search;
 * its callback clears the map, draws the route, keeps the polyline for the recenter button and
 * adds labeled start and end markers. The grab button checks location permission before calling
 * startGrab, and each grabResult emission, collected while started, opens a success or failure
 * dialog.
 */
package com.vellara.driver.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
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
import com.vellara.driver.databinding.ActivityGrabOrderBinding
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.GrabOrderViewModel
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * Map, route search and markers are only touched from main-thread callbacks. The two result
 * dialogs are kept in fields so a new result can close the previous dialog and onDestroy can close
 * whichever is still open.
 */
class GrabOrderActivity: BaseActivity() {
    private lateinit var binding: ActivityGrabOrderBinding
    /**
     * Assigned in mapInit before the lifecycle observer is added, so every drawing and camera call
     * below can rely on it.
     */
    private lateinit var aMap: AMap

    var grabOrderSuccessDlg: ConfirmDialog? = null
    var grabOrderFailDlg: ToastDialog? = null

    private val grabOrderViewModel: GrabOrderViewModel by viewModels()

    // 位置搜索驱车路线
    private var progDialog: ProgressDialog? = null
    /**
     * Created in the observer's onCreate; the orderPath observer that calls searchRouteResult is
     * registered only after this assignment.
     */
    private lateinit var routeSearch: RouteSearchV2
    /**
     * Set only by a successful drive search; the recenter button prefers it over the bare order
     * endpoints.
     */
    private var currentPolyline: List<LatLonPoint>? = null
    private var mDriveRouteResult: DriveRouteResultV2? = null

    // 起点终点图标
    var startMarkerUp: Marker? = null
    var endMarkerUp: Marker? = null

    companion object {
        val TAG: String = GrabOrderActivity::class.java.simpleName
        /**
         * searchRouteResult sends a query only when routeType equals this value.
         */
        private const val ROUTE_TYPE_DRIVE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrabOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Required for the LiveData expressions in the layout to refresh when the view model
        // changes.
        binding.lifecycleOwner = this
        binding.viewModel = grabOrderViewModel

        val currentContext: Context = this

        // 返回，关闭界面
        binding.grabBack.setOnClickListener {
            finish()
        }

        // 获取userOrderId
        lifecycleScope.launchCatch {
            // emit suspends, hence the coroutine; if the intent has no "bundle" extra, nothing is
            // emitted and the view model keeps its initial id.
            intent.getBundleExtra("bundle")?.let {
                val userOrderId = it.getLong("userOrderId")
                grabOrderViewModel.userOrderId.emit(userOrderId)
            }
        }

        // 初始化高德地图
        mapInit(savedInstanceState)

        // "抢单"按钮
        binding.btnGrabOrder.setOnClickListener {
            // Both fine and coarse location must be granted; if either is missing, permission is
            // requested and the grab is not started, so the driver has to tap again after
            // granting.
            val permissionDenied =
                !XXPermissions.isGranted(currentContext, Permission.ACCESS_FINE_LOCATION) or
                        !XXPermissions.isGranted(currentContext, Permission.ACCESS_COARSE_LOCATION)
            if (permissionDenied) {
                CommonHelper.instance.requestLocationPermission(this)
            } else {
                grabOrderViewModel.startGrab(this)
            }
        }

        // 返回中心点击事件
        binding.orderLocation.setOnClickListener {
            val locationDenied =
                !XXPermissions.isGranted(it.context, Permission.ACCESS_FINE_LOCATION) or
                        !XXPermissions.isGranted(it.context, Permission.ACCESS_COARSE_LOCATION)
            if (locationDenied) {
                CommonHelper.instance.requestLocationPermission(this)
            } else {
                // Bounds priority: the drawn polyline, then the two orderPath endpoints, then the
                // device location. For example, after a successful search with a 3-point polyline,
                // the bounds cover exactly those 3 points.
                val locationBound = LatLngBounds.Builder()
                currentPolyline?.let {
                    // 构造绘制行车线路
                    for (element in it) {
                        locationBound.include(LatLng(element.latitude, element.longitude))
                    }
                } ?: grabOrderViewModel.orderPath.value?.let {
                    // 构造行车线路起点终点
                    locationBound.include(AMapUtil.convertToLatLng(it.first)).include(AMapUtil.convertToLatLng(it.second))
                } ?: run {
                    // 没有行车路线，则以自身为地图中心点
                    val myLocation = aMap.myLocation ?: return@setOnClickListener
                    locationBound.include(LatLng(myLocation.latitude, myLocation.longitude))
                }
                // newLatLngBoundsRect fits the bounds inside the map view minus the given per-side
                // pixel padding.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(locationBound.build(), 100, 100, 400, 1000))
            }
        }

        // 观察订单抢单结果
        collectGrabResult()

        // 开始记录订单
        lifecycleScope.launchCatch {
            // A false result means recording could not start, and a permission-failure toast is
            // shown.
            val result: Boolean = DriverServiceManager.startRecordWithPermissionRequest(this@GrabOrderActivity)
            if (!result) {
                ToastUtil.show(com.phoebe.permissions.library.R.string.common_permission_fail_hint)
            }
        }
    }

    /**
     * Only the dialogs are closed here; the MapView and progress dialog are released by the
     * lifecycle observer's onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        grabOrderFailDlg?.closeDialog()
        grabOrderSuccessDlg?.closeDialog()
    }

    private fun mapInit(savedInstanceState: Bundle?) {
        aMap = binding.routeMap.map
        // Added during Activity.onCreate; the lifecycle registry brings the new observer up to the
        // current state, so its onCreate still runs for this instance.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                binding.routeMap.onCreate(savedInstanceState)
                // Asked on every creation because the location layer enabled next needs location
                // permission to show the car.
                CommonHelper.instance.requestLocationPermission(this@GrabOrderActivity)
                setupLocationStyle()
                // 初始化路线相关
                try { routeSearch = RouteSearchV2(this@GrabOrderActivity) }
                catch (e: AMapException) { e.printStackTrace() }
                // Registered last so routeSearch exists before the first orderPath value is
                // delivered.
                addOrderPathListener()
            }
            override fun onDestroy(owner: LifecycleOwner) {
                dismissProgressDialog()
                binding.routeMap.onDestroy()
            }
            override fun onResume(owner: LifecycleOwner) {
                binding.routeMap.onResume()
            }
            override fun onPause(owner: LifecycleOwner) {
                binding.routeMap.onPause()
            }
        })
    }

    /**
     * 路径更新
     */
    private fun addOrderPathListener() {
        // LiveData delivers values only while the activity is at least started; null paths are
        // skipped. The clearance position is passed as a single via-point.
        grabOrderViewModel.orderPath.observe(this@GrabOrderActivity) {
            it?.let { pathPoint ->
                searchRouteResult(
                    ROUTE_TYPE_DRIVE,
                    RouteSearchV2.DrivingStrategy.DEFAULT,
                    pathPoint.first,
                    R.mipmap.start,
                    pathPoint.second,
                    R.mipmap.end,
                    grabOrderViewModel.getClearancePosition()
                )
            }
        }
    }

    /**
     * 路线绘制
     * @param routeType 路径规划类型
     * @param mode 导航策略
     * @param startPoint 路径起点
     * @param startID 起点 marker
     * @param endPoint 路径终点
     * @param endID 终点 marker
     * @param passByPoint 经过点
     */
    private fun searchRouteResult(
        routeType: Int,
        mode: RouteSearchV2.DrivingStrategy,
        startPoint: LatLonPoint,
        @DrawableRes startID: Int,
        endPoint: LatLonPoint,
        @DrawableRes endID: Int,
        passByPoint: LatLonPoint? = null
    ) {
        // Dismissed in the drive callback or by the observer's onDestroy; other callbacks never
        // dismiss it.
        showProgressDialog()
        val fromAndTo = RouteSearchV2.FromAndTo(startPoint, endPoint)
        // A null list means the query carries no via-points.
        val passByPointList = if (passByPoint != null) listOf(passByPoint) else null

        // The listener is replaced on every call, so the callback captures this call's endpoints
        // and marker icons.
        routeSearch.setRouteSearchListener(object : RouteSearchV2.OnRouteSearchListener {
            override fun onWalkRouteSearched(walkRouteResult: WalkRouteResultV2?, errorCode: Int) {
                // 不支持步行模式图路线规划
            }

            override fun onDriveRouteSearched(driveRouteResult: DriveRouteResultV2?, errorCode: Int) {
                dismissProgressDialog()
                // Clearing happens before the result is checked, so a failed search leaves the map
                // with no route or markers.
                aMap.clear() //清理地图上的所有覆盖物
                errorCode.let {
                    // Only code 1000 is treated as success; any other code is only logged.
                    if (it == 1000) {
                        if (driveRouteResult?.paths.isNullOrEmpty()) {
                            ToastUtil.show(R.string.route_search_fail_msg)
                            return
                        }
                        mDriveRouteResult = driveRouteResult

                        // Only the first returned path is drawn.
                        val drivePath = mDriveRouteResult!!.paths[0]?: return
                        val startLatLng = LatLng(startPoint.latitude, startPoint.longitude)
                        val endLatLng = LatLng(endPoint.latitude, endPoint.longitude)

                        val drivingRouteOverlay = DrivingRouteOverlayV2.Builder(this@GrabOrderActivity)
                            .setAMap(aMap)
                            .setDrivePath(drivePath)
                            .setStartPoint(startPoint)
                            .setEndPoint(endPoint)
                            .setStartBitmapResId(startID)
                            .setEndBitmapResId(endID).build().apply {
                                setNodeIconVisibility(false)
                                setIsColorfulline(true)
                                setRouteWidth(15f)
                                // Recorded inside apply, so the recenter button uses the polyline
                                // from the most recently drawn route.
                                currentPolyline = drivePath.polyline
                            }
                        // 将路线和起点、终点添加到地图上
                        drivingRouteOverlay.removeFromMap()
                        // zoomToSpan then moves the camera to fit the route just added.
                        drivingRouteOverlay.addToMap()
                        drivingRouteOverlay.zoomToSpan()
                        // The labeled address markers are added in addition to the overlay's own
                        // start and end bitmaps.
                        addStartAndEndMarker(startLatLng, endLatLng)
                    } else {
                        Log.d(TAG, "searchRouteResult fail $it")
                    }
                }
            }

            override fun onBusRouteSearched(result: BusRouteResultV2?, errorCode: Int) {
                // 不支持公交模式图路线规划
            }

            override fun onRideRouteSearched(result: RideRouteResultV2?, errorCode: Int) {
                // 不支持骑行模式路线规划
            }

        })
        // For any other route type the listener is set and the spinner shown, but no query is
        // sent.
        if (routeType == ROUTE_TYPE_DRIVE) {
            RouteSearchV2.DriveRouteQuery(
                fromAndTo,
                mode,
                passByPointList,
                null,
                ""
            ).apply {
                setShowFields(16)
            }.let {
                routeSearch.calculateDriveRouteAsyn(it)
            }
        }
    }

    /**
     * Hides the default location button and zoom controls, then shows the location layer with a
     * car icon. The accuracy fill and stroke use zero-alpha colors, so no accuracy circle is
     * visible.
     */
    private fun setupLocationStyle() {
        aMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
            setZoomControlsEnabled(false) //隐藏地图缩放控件
            setLogoPosition(2) //设置LOGO位置
        }
        aMap.isMyLocationEnabled = true //显示定位图层
        val myLocationStyle = MyLocationStyle().apply {
            radiusFillColor(0x00FFFFFF) //定位精度范围
            strokeColor(0x00FFFFFF) //定位精度范围边界
            myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_car_marker))
            myLocationType(5)
        }
        aMap.setMyLocationStyle(myLocationStyle) //设置定位蓝点样式
    }

    /**
     * 地图上添加起点和终点的 Marker
     */
    private fun addStartAndEndMarker(startPoint: LatLng, endPoint: LatLng) {
        // The old markers are removed before new ones are added, so each route result leaves
        // exactly one start/end pair.
        startMarkerUp?.remove()
        startMarkerUp = null
        endMarkerUp?.remove()
        endMarkerUp = null

        // The address text is rendered into a view and snapshotted as the marker icon; an empty
        // string is used while the LiveData has no value.
        val startBitmapView = CommonHelper.instance.createMarkerUpWindowView(this, null, grabOrderViewModel.startAddressNoName.value?: "")
        startMarkerUp = aMap.addMarker(MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromView(startBitmapView)))
        val endBitmapView = CommonHelper.instance
            .createMarkerUpWindowView(this, null, grabOrderViewModel.endAddressNoName.value?: "")
        endMarkerUp = aMap.addMarker(MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromView(endBitmapView)))
    }

    /**
     * Reuses the existing dialog if there is one and re-applies all settings before showing it;
     * cancelable, so the driver can close it while the search runs.
     */
    private fun showProgressDialog() {
        if (progDialog == null) {
            progDialog = ProgressDialog(this)
        }
        progDialog?.let {
            it.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            it.isIndeterminate = false
            it.setCancelable(true)
            it.setMessage(getString(R.string.searching))
            it.show()
        }
    }

    /**
     * Nulling the field makes the next showProgressDialog create a fresh dialog.
     */
    private fun dismissProgressDialog() {
        if (progDialog != null) {
            progDialog!!.dismiss()
            progDialog = null
        }
    }

    /**
     * 处理抢单结果
     */
    private fun collectGrabResult() {
       lifecycleScope.launchCatch {
           // repeatOnLifecycle cancels the collection when the activity stops and starts a new one
           // each time it is started again.
           repeatOnLifecycle(Lifecycle.State.STARTED) {
               grabOrderViewModel.grabResult.collect {
                   // first is the success flag and second is the message, shown as an empty string
                   // when null.
                   if (it.first) {
                       grabOrderSuccessDlg?.closeDialog()
                       // Any earlier success dialog is closed first, so only one is on screen.
                       grabOrderSuccessDlg = ConfirmDialog.Builder(this@GrabOrderActivity)
                           .setMessage(it.second?: "")
                           .setPositiveButton(R.string.grab_order_success_dlg_ok)
                               { _, _ ->
                                   H5Helper.openOrder()
                                   // Both buttons open an H5 page and then finish the other
                                   // activities; they differ only in which page opens.
                                   AppManager.instance.finishOthersActivity()
                               }
                           .setNegativeButton(R.string.grab_order_success_dlg_cancel)
                               { _, _ ->
                                   H5Helper.openOrderHall()
                                   AppManager.instance.finishOthersActivity()
                               }.setCancelOnTouchOutSide(false)
                           .create()
                       grabOrderSuccessDlg?.showDialog()
                       grabOrderSuccessDlg?.setOnDismissListener { }
                   } else {
                       grabOrderFailDlg?.closeDialog()
                       // A failure replaces any previous failure dialog in the same
                       // close-then-create way.
                       grabOrderFailDlg = ToastDialog(this@GrabOrderActivity, it.second?: "")
                       grabOrderFailDlg?.setPositiveButtonListener { }
                       grabOrderFailDlg?.showDialog()
                   }
               }
           }
       }
    } /* 订单抢单结果 END */
 }
