/*
 * Tracks the device position through the fused location provider and stores it in DriverManager.
 * initLocation lazily creates the client and a callback. Each result becomes a LocationBean that
 * is published as the current location and also appended to the record list. Losing availability
 * either prompts to enable GPS or clears the records and publishes null. startLocationRecord
 * registers the callback once, guarded by DriverManager.isLocationStarted; stopLocationRecord
 * unregisters it, discards both objects and resets the flag so the next start rebuilds them.
 */
package com.vellara.driver.service

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.orhanobut.logger.Logger

/**
 * Google定位类
 *
 */
object GoogleLocationUtils {

    private const val TAG = "GoogleLocationUtils"

    /**
     * High-accuracy request with a 3 * 1000 = 3000 ms interval, so updates arrive about every
     * three seconds; it is public, so it can also be handed to checkLocationSettings.
     */
    val locationRequest: LocationRequest =
        LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 3 * 1000)
            .build()

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var locationCallback: LocationCallback? = null

    fun initLocation() {
        // Each object is created only when null, so repeated calls keep the existing client and
        // callback instead of replacing them.
        if (fusedLocationClient == null) {
            //初始化定位
            fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(VellaraDriverHelper.application)
        }

        if (locationCallback == null) {
            //回调定位信息
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    result.lastLocation?.let {
                        val locationBean = LocationBean().apply {
                            latitude = it.latitude.toString()
                            longitude = it.longitude.toString()
                            bearing = it.bearing.toString()
                            speed = it.speed.toString()
                            // The timestamp is the device clock when the callback runs, not the
                            // fix's own time.
                            time = System.currentTimeMillis()
                        }
                        //发出更新位置消息
                        DriverManager.currentLocation.value = locationBean
                        //留存位置
                        DriverManager.locationRecordList.add(locationBean)
                    }
                    Logger.t(TAG).d("onLocationChanged-------Google location result:" + result.lastLocation)
                }

                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    super.onLocationAvailability(locationAvailability)
                    Logger.t(TAG).d("Google LocationAvailability:" + locationAvailability.isLocationAvailable)
                    AliHelper.loge(TAG, "Google LocationAvailability", locationAvailability.isLocationAvailable.toString())
                    // Only an unavailable state triggers any action: with GPS off, the top
                    // activity is asked to turn it on; with GPS on, the stored track and current
                    // location are reset.
                    if (!locationAvailability.isLocationAvailable) {
                        if (!AppUtils.isGpsEnabled()) {
                            AppManager.instance.topActivity?.run {
                                AppUtils.checkGpsIsOpen(this as FragmentActivity)
                            }
                        } else {
                            //GPS已开启但位置不可用，清空留存并发出空位置
                            DriverManager.locationRecordList.clear()
                            DriverManager.currentLocation.tryEmit(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * 开启定位留存
     */
    fun startLocationRecord() {
        // Repeated start commands return here, so the callback stays registered once until
        // stopLocationRecord resets the flag.
        if (DriverManager.isLocationStarted) return

        if (fusedLocationClient == null) {
            initLocation()
        }
        //务必确保每次只有一个可用的监听器
        fusedLocationClient?.removeLocationUpdates(locationCallback!!)
        // Callbacks are delivered on the main looper, so DriverManager's list and current location
        // are updated on the main thread.
        fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback!!, Looper.getMainLooper())
        DriverManager.isLocationStarted = true
        Logger.t(TAG).d("startLocationRecord")
    }

    /**
     * 停止定位留存
     */
    fun stopLocationRecord() {
        fusedLocationClient?.removeLocationUpdates(locationCallback!!)
        DriverManager.locationRecordList.clear()
        // Dropping both objects forces initLocation to build a new client and callback on the next
        // start.
        locationCallback = null
        fusedLocationClient = null
        DriverManager.isLocationStarted = false
        Logger.t(TAG).d("stopLocationRecord")
    }

    /**
     * 检查定位设置
     * @param locationRequests 定位设置
     * @param isAlwaysShow 是否总是显示定位模式
     * @return 定位设置检查任务
     */
    fun checkLocationSettings(locationRequests: Array<LocationRequest>, isAlwaysShow: Boolean = false): Task<LocationSettingsResponse> {
        val settingsClient = LocationServices.getSettingsClient(VellaraDriverHelper.application)
        val builder =
            LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests.toSet())
                .setAlwaysShow(isAlwaysShow)
        // The task is returned without waiting; the caller attaches listeners to learn whether the
        // settings satisfy the requests. Duplicate requests collapse in toSet, and isAlwaysShow
        // defaults to false.
        val task = settingsClient.checkLocationSettings(builder.build())
        return task
    }

}
