/*
 * Converts a GPS-type coordinate into AMap's coordinate system with the AMap location SDK's
 * CoordinateConverter, which is built on the application context. The @Throws annotation lets
 * converter failures pass straight to the caller.
 */
package com.vellara.driver.util

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.vellara.driver.bean.VellaraLatLng

object CoordinateUtils {

    @Throws(Exception::class)
    fun transformFromWGSToGCJ(sourceLatLng: VellaraLatLng): VellaraLatLng {
        val converter = CoordinateConverter(VellaraDriverHelper.application)
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(DPoint(sourceLatLng.latitude, sourceLatLng.longitude))
        val desLatLng = converter.convert()
        return VellaraLatLng(
            desLatLng.latitude,
            desLatLng.longitude,
        )
    }
}
