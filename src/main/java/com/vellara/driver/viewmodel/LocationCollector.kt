/*
 * Copies each emitted location into the view model's currPosition as a LatLonPoint; a null
 * emission clears the position to null.
 */
package com.vellara.driver.viewmodel

import com.amap.api.services.core.LatLonPoint
import com.vellara.driver.bean.LocationBean
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(private val viewModel: ProcessOrderViewModel) : FlowCollector<LocationBean?> {
    override suspend fun emit(value: LocationBean?) {
        viewModel.currPosition.value =
            if (value == null) null else LatLonPoint(value.latitude.toDouble(), value.longitude.toDouble())
    }
}
