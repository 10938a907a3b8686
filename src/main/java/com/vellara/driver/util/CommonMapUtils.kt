/*
 * Computes the great-circle distance between two coordinates on a sphere. A null point prints a
 * stack trace and returns 0f. Otherwise both points become unit-sphere vectors, and the chord
 * length between them gives half the central angle. Any error thrown during the calculation also
 * gives 0f.
 */
package com.vellara.driver.util

import com.amap.api.maps.AMapException
import com.vellara.driver.bean.VellaraLatLng

object CommonMapUtils {

    fun calculateLineDistance(latlng1: VellaraLatLng?, latlng2: VellaraLatLng?): Float {
        if (latlng1 == null || latlng2 == null) {
            try {
                throw AMapException("非法坐标值")
            } catch (e: AMapException) {
                e.printStackTrace()
            }
            return 0f
        }
        val distance: Double
        try {
            val lat1: Double = latlng1.latitude
            val lng1: Double = latlng1.longitude
            val lat2: Double = latlng2.latitude
            val lng2: Double = latlng2.longitude
            // The factor is π/180, which converts degrees to radians.
            val radLat1: Double = lat1 * 0.01745329251994329
            val radLng1: Double = lng1 * 0.01745329251994329
            val radLat2: Double = lat2 * 0.01745329251994329
            val radLng2: Double = lng2 * 0.01745329251994329
            val sinLng1: Double = Math.sin(radLng1)
            val sinLat1: Double = Math.sin(radLat1)
            val cosLng1: Double = Math.cos(radLng1)
            val cosLat1: Double = Math.cos(radLat1)
            val sinLng2: Double = Math.sin(radLng2)
            val sinLat2: Double = Math.sin(radLat2)
            val cosLng2: Double = Math.cos(radLng2)
            val cosLat2: Double = Math.cos(radLat2)
            // 两点在单位球上的直角坐标
            val point1 = doubleArrayOf(cosLng1 * cosLat1, sinLng1 * cosLat1, sinLat1)
            val point2 = doubleArrayOf(cosLng2 * cosLat2, sinLng2 * cosLat2, sinLat2)
            // A chord c between unit vectors satisfies c/2 = sin(θ/2), so asin gives half the
            // central angle θ; e.g. identical points give c = 0 and a distance of 0, while
            // antipodal points give c = 2 and a halfAngle of π/2.
            val halfAngle = Math.asin(
                Math
                    .sqrt(
                        (point1[0] - point2[0]) * (point1[0] - point2[0]) + (point1[1] - point2[1]) * (point1[1] - point2[1]) + (point1[2] - point2[2]) * (point1[2] - point2[2])
                    ) / 2
            )
            // Arc length is radius × θ, which equals (2 × radius) × halfAngle, so this constant
            // acts as twice the sphere's radius.
            distance = halfAngle * 1.27420015798544E7
        } catch (t: Throwable) {
            t.printStackTrace()
            return 0f
        }
        return distance.toFloat()
    }
}
