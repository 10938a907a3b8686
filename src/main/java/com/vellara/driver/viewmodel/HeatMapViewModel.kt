/*
 * Holds heat map screen state in StateFlows and fills it from two BusinessModel requests. intData
 * sets a default vehicle type and then calls loadHeatmapList, which needs a non-null
 * currentVehicleType. That request is built from the driver's city, the tenant and the vehicle id,
 * and it moves pageState through Loading to Success or Error. loadOrderCountWithLatLng queries the
 * order count at one point with the same filters and writes the result as text into orderCount.
 * Both callbacks treat code 200 as success and show a toast otherwise.
 */
package com.vellara.driver.viewmodel

import android.app.Application

import com.amap.api.maps.model.LatLng
import com.vellara.driver.R
import com.vellara.driver.bean.HeatmapsResponse
import com.vellara.driver.bean.HeatMapOrderCount
import com.vellara.driver.bean.VellaraLatLng
import com.vellara.driver.bean.VehicleTypeBean
import com.vellara.driver.config.Constants
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.DisposablesImp
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil

import com.orhanobut.logger.Logger

import kotlinx.coroutines.flow.MutableStateFlow

class HeatMapViewModel(application: Application) : BaseViewModel(application), DisposablesImp {

    companion object {
        val TAG: String = HeatMapViewModel::class.java.simpleName
    }

    var vehicleTypeList = MutableStateFlow<LatLng?>(null)

    var currentLocationLatLng = MutableStateFlow<VellaraLatLng?>(null)

    val currentVehicleType = MutableStateFlow<VehicleTypeBean?>(null)

    val heatmapList = MutableStateFlow(listOf<HeatmapsResponse.HeatmapsBean>())

    val vehicleName = MutableStateFlow("")

    val currentLatLng = MutableStateFlow<VellaraLatLng?>(null)
    val addressText = MutableStateFlow("")
    val orderCount = MutableStateFlow("")

    val messageInfo = MutableStateFlow("")

    fun intData() {
        // Seeds the type with vehicleId "-1" so that loadHeatmapList passes its null check; this
        // replaces any type chosen earlier.
        currentVehicleType.tryEmit(VehicleTypeBean("-1", "所有", "所有", false))

        loadHeatmapList()
    }

    fun loadHeatmapList() {
        // With no type selected, a toast is shown and no request is sent, so pageState keeps its
        // previous value.
        if (currentVehicleType.value == null) {
            ToastUtil.show(
                VellaraDriverHelper.application.getString(R.string.heat_map_type_select_type_title)
            )
            return
        }

        val map: MutableMap<String, Any> = LinkedHashMap()
        // A missing city id is sent as an empty string rather than being left out of the map.
        map["cityId"] = DriverManager.driverCityId.value ?: ""
        map["tenantId"] = Constants.TENANT_ID
        map["vehicleId"] = currentVehicleType.value?.vehicleId ?: ""
        map["formatType"] = "0"
        // Loading is set before the call, and every callback path then sets Success or Error.
        pageState.value = PageState.Loading
        BusinessModel.instance.loadHeatmapList(map,
            object : ResponseCallback<HeatmapsResponse>(this@HeatMapViewModel) {
                override fun onSuccess(result: HeatmapsResponse) {
                    if (result.code == 200) {
                        // Null data still counts as success and yields an empty list and an empty
                        // message.
                        heatmapList.tryEmit(result.data?.hotMapList ?: emptyList())
                        messageInfo.tryEmit(result.data?.messageInfo ?: "")
                        pageState.value = PageState.Success
                    } else {
                        // The request parameters are logged only when the server answers with a
                        // non-200 code.
                        Logger.d(map)
                        ToastUtil.show(result.message)
                        pageState.value = PageState.Error
                    }
                }

                override fun onFailed(msg: String) {
                    ToastUtil.show(msg)
                    pageState.value = PageState.Error
                }
            })
    }

    /**
     * Unlike loadHeatmapList, this neither checks for a null type nor changes pageState, and a
     * failure leaves the previous orderCount in place.
     */
    fun loadOrderCountWithLatLng(lat: Double, lng: Double) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["cityId"] = DriverManager.driverCityId.value ?: ""
        map["tenantId"] = Constants.TENANT_ID
        map["vehicleId"] = currentVehicleType.value?.vehicleId ?: ""
        map["lng"] = lng
        map["lat"] = lat
        BusinessModel.instance.loadOrderCountWithLatLng(map,
            object : ResponseCallback<HeatMapOrderCount>(this@HeatMapViewModel) {
                override fun onSuccess(result: HeatMapOrderCount) {
                    Logger.d("getOrderHallDetail success $result")
                    if (result.code == 200) {
                        // The text keeps a leading space, so a count of 12 becomes " 12" and null
                        // data becomes " 0".
                        orderCount.tryEmit(" ${result.data?.orderCount ?: 0L}")
                    } else {
                        Logger.d(map)
                        ToastUtil.show(result.message)
                    }
                }

                override fun onFailed(msg: String) {
                    ToastUtil.show(msg)
                }
            })
    }
}
