/*
 * Base fragment for screens with an AMap map view and driving route search. A subclass hands its
 * MapView to initMap, which forwards the saved state, registers for map-load callbacks and styles
 * the location marker. The lifecycle overrides then forward resume, pause, low-memory, save-state
 * and destroy to that view. searchRoute builds a driving query and starts it asynchronously, and
 * the result arrives in onDriveRouteSearched, which, like the other callbacks, is empty here for
 * subclasses to override. onDestroy detaches the search listener and drops the map references.
 */
package com.vellara.driver.base

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResultV2
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.api.services.route.RideRouteResultV2
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.services.route.WalkRouteResultV2
import com.vellara.driver.R
import com.vellara.driver.util.launchCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***
 *
 * 地图 BaseFragment 类
 *
 */
open class BaseMapFragment : BaseFragment(), RouteSearchV2.OnRouteSearchListener,
    AMap.OnMapLoadedListener {
    companion object {
        val TAG: String = BaseMapFragment::class.java.simpleName
    }

    /**
     * All three stay null until initMap or initRouteSearch sets them, and onDestroy returns them
     * to null, which is why every use goes through a safe call.
     */
    protected var mAmapView: MapView? = null
    protected var mAmap: AMap? = null
    protected var mRouteSearch: RouteSearchV2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected fun initMap(amapView: MapView, savedInstanceState: Bundle?) {
        mAmapView = amapView
        // The view receives the saved bundle here, and the overrides below forward the rest of its
        // lifecycle. If initMap runs after onResume, the view misses that resume call.
        mAmapView?.onCreate(savedInstanceState)
        mAmap = amapView.map
        mAmap?.setOnMapLoadedListener(this)

        setupLocationStyle()
    }

    protected fun initRouteSearch() {
        // The search object is created at most once. If the constructor throws AMapException, the
        // trace is printed and mRouteSearch stays null, so a later searchRoute starts no search.
        if (mRouteSearch == null) {
            try {
                mRouteSearch = RouteSearchV2(context)
                mRouteSearch?.setRouteSearchListener(this)
            } catch (e: AMapException) {
                e.printStackTrace()
            }
        }
    }

    protected fun searchRoute(
        startPoint: LatLonPoint, endPoint: LatLonPoint,
        passedByPoint: LatLonPoint? = null
    ) {
        Log.d(TAG, "searchRouteResult")
        val fromAndTo = RouteSearchV2.FromAndTo(startPoint, endPoint)
        // A single optional waypoint becomes a one-item list, or null when none is given. For
        // example, passing only start and end yields a query with no waypoints.
        val passedByPoints = passedByPoint?.let { listOf(it) }
        initRouteSearch()
        val query = RouteSearchV2.DriveRouteQuery(
            fromAndTo, RouteSearchV2.DrivingStrategy.DEFAULT,
            passedByPoints, null, ""
        )
        query.setShowFields(17)
        mRouteSearch?.calculateDriveRouteAsyn(query)
    }

    fun setupLocationStyle() {
        // This runs in the fragment's lifecycleScope. The marker icon is loaded on
        // Dispatchers.Default before the finished style is applied to the map.
        lifecycleScope.launchCatch {
            var myLocationStyle: MyLocationStyle
            var locationMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.location_car_marker)

            mAmap?.run {
                uiSettings.apply {
                    isMyLocationButtonEnabled = false
                    isZoomControlsEnabled = false
                    logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_RIGHT
                }
                isMyLocationEnabled = true //设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            }
            myLocationStyle = MyLocationStyle()

            //设置定位蓝点的Style
            myLocationStyle.run {
                // 透明的白色
                radiusFillColor(0x00FFFFFF)
                strokeColor(0x00FFFFFF)
                withContext(Dispatchers.Default) {
                    myLocationIcon(
                        BitmapDescriptorFactory
                            .fromResource(R.mipmap.location_car_marker)
                    )
                }
                //连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转，并且蓝点会跟随设备移动。
                myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
            }
            mAmap?.setMyLocationStyle(myLocationStyle) //设置定位蓝点的Style
        }
    }

    //在activity执行onResume时执行mAmapView.onResume()，实现地图生命周期管理
    override fun onResume() {
        super.onResume()
        mAmapView?.onResume()
    }

    //在activity执行onPause时执行mAmapView.onPause()，实现地图生命周期管理
    override fun onPause() {
        super.onPause()
        mAmapView?.onPause()
    }

    //在activity执行onLowMemory时执行mAmapView.onLowMemory()，实现地图生命周期管理
    override fun onLowMemory() {
        super.onLowMemory()
        mAmapView?.onLowMemory()
    }

    //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState)，实现地图生命周期管理
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mAmapView?.onSaveInstanceState(outState)
    }

    //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached from this fragment before the search reference is dropped.
        mRouteSearch?.setRouteSearchListener(null)
        mRouteSearch = null
        mAmap = null
        mAmapView?.onDestroy()
        mAmapView = null
    }

    override fun onMapLoaded() {
    }

    override fun onBusRouteSearched(p0: BusRouteResultV2?, p1: Int) {
    }

    /**
     * Receives the result of the calculateDriveRouteAsyn call made in searchRoute. It is empty
     * here, so a subclass overrides it to use the route.
     */
    override fun onDriveRouteSearched(p0: DriveRouteResultV2?, p1: Int) {
    }

    override fun onWalkRouteSearched(p0: WalkRouteResultV2?, p1: Int) {
    }

    override fun onRideRouteSearched(p0: RideRouteResultV2?, p1: Int) {
    }
}
