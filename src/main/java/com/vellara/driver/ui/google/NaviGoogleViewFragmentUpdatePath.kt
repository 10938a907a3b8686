/*
 * Builds a destination waypoint from the fragment's navigation target, sets the plate restriction
 * from the order's vehicle number, then requests a route there, from the stored start point when
 * present, otherwise with no start, and logs the request.
 */
package com.vellara.driver.ui.google

import com.amap.api.maps.model.LatLng
import com.google.android.libraries.navigation.Waypoint
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.StringUtils

/**
 * Throws NullPointerException if naviPositionByPoint is unset, before any route is requested.
 */
internal fun NaviGoogleViewFragment.updatePathObserve() {
    // update the final endPoint waypoint
    //当前腿最后的经度点
    val waypoint = Waypoint.builder()
        .setLatLng(naviPositionByPoint!!.latitude, naviPositionByPoint!!.longitude)
        .setTitle("")
        .setPreferSameSideOfRoad(true)
        .build()
    // Takes the last digit of the vehicle number; a missing order or number passes an empty string
    // instead.
    val carOf = StringUtils.getLastDigitAsInt(processOrderViewModel.currDriverOrderBean?.vehicleNumber?:"")
    setLicensePlateRestrictionInfo(carOf)
    if (starPositionPoint != null) {
        val startPoint =
            LatLng(starPositionPoint?.latitude ?: 0.0, starPositionPoint?.longitude ?: 0.0)
        calculateDriveRouteWithCarInfo(endPoints = waypoint, startPoint)
        AliHelper.logv(
            "orderProcess", NaviGoogleViewFragment.TAG,
            "driverOrderId：${processOrderViewModel.driverOrderId.replayCache.lastOrNull()} calculateDriveRouteWithCarInfo==>star:${startPoint} endPoints:${waypoint.position}  carInfo:carType=${processOrderViewModel.currDriverOrderBean?.energyType}carNumber=${processOrderViewModel.currDriverOrderBean?.vehicleNumber}"
        )
    }else{
        calculateDriveRouteWithCarInfo(endPoints = waypoint, null)
        AliHelper.logv("orderProcess",NaviGoogleViewFragment.TAG,"driverOrderId：${processOrderViewModel.driverOrderId.replayCache.lastOrNull()} calculateDriveRouteWithCarInfo==> endPoints:${"$"}${waypoint.position} carInfo:carType=${processOrderViewModel.currDriverOrderBean?.energyType}carNumber=${processOrderViewModel.currDriverOrderBean?.vehicleNumber}")
    }
}
