package com.vellara.driver.service

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.orhanobut.logger.Logger
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.VellaraDriverHelper

/**
 * 高德定位类：每次定位发出当前位置并留存，供心跳上报
 */
object AmapLocationUtils {

    private const val TAG = "AmapLocationUtils"

    private var locationClient: AMapLocationClient? = null

    private val locationListener = AMapLocationListener { location ->
        if (location.errorCode == 0) {
            val locationBean = LocationBean().apply {
                latitude = location.latitude.toString()
                longitude = location.longitude.toString()
                bearing = location.bearing.toString()
                speed = location.speed.toString()
                time = System.currentTimeMillis()
            }
            DriverManager.currentLocation.value = locationBean
            DriverManager.locationRecordList.add(locationBean)
        } else {
            Logger.t(TAG).d("AMap location error ${location.errorCode} ${location.errorInfo}")
            AliHelper.loge(TAG, "AMap location error", "${location.errorCode} ${location.errorInfo}")
        }
    }

    fun initLocation() {
        if (locationClient != null) return
        locationClient = AMapLocationClient(VellaraDriverHelper.application).apply {
            setLocationOption(AMapLocationClientOption().apply {
                interval = 3 * 1000
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            })
            setLocationListener(locationListener)
        }
    }

    /**
     * 开启定位留存
     */
    fun startLocationRecord() {
        if (DriverManager.isLocationStarted) return
        initLocation()
        locationClient?.startLocation()
        DriverManager.isLocationStarted = true
        Logger.t(TAG).d("startLocationRecord")
    }

    /**
     * 停止定位留存
     */
    fun stopLocationRecord() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        DriverManager.locationRecordList.clear()
        DriverManager.isLocationStarted = false
        Logger.t(TAG).d("stopLocationRecord")
    }
}
