package com.vellara.driver.ui

import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class HeatMapActivityTest : OnDutyTest() {

    @Test
    fun heatMapCountsOpenOrdersAroundTheDriverAndNavigatesThere() {
        val main = onDuty(22.5312, 114.0437)
        val near = listOf(order(22.5313, 114.0438, 2), order(22.5310, 114.0436, 1))
        val far = order(22.5412, 114.0537, 2)
        tap(main.findViewById(com.vellara.driver.R.id.heatmap))
        val heat = Robolectric.buildActivity(HeatMapActivity::class.java, started(HeatMapActivity::class.java)).setup().get()

        idleUntil { heat.binding.tvOrderNum.text == "2" }
        val points = heat.heatMapLayer!!.options.weightedData.map { it.latLng }
        assertTrue(points.containsAll(listOf(LatLng(22.5313, 114.0438), LatLng(22.5310, 114.0436), LatLng(22.5412, 114.0537))))
        assertTrue(heat.binding.tvTips.text.endsWith("open orders in the city"))
        assertTrue(heat.binding.tvAddress.text.isNotEmpty())

        tap(heat.binding.ivNavi)
        val end = AmapNaviPage.getInstance().shownParams.end
        assertEquals(LatLng(22.5312, 114.0437), end.coordinate)
        assertEquals(heat.binding.tvAddress.text.toString(), end.name)
        (near + far).forEach { control("cancel", """{"userOrderId":$it}""") }
    }
}
