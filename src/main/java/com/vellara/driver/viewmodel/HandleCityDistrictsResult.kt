/*
 * Applies a fetched city district list to a DistrictSelectViewModel. It caches the raw list in
 * DataStore under the key that getCityDistricts reads, and marks each district selected when its
 * adCode is in the view model's picked set. It then publishes the list to DriverManager and
 * signals a redraw. Finally it sets the success state, the secondary title and a hidden retry
 * button. Any exception along the way yields the error state, the error title and a visible retry
 * button instead.
 */
package com.vellara.driver.viewmodel

import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.bean.DistrictBean
import com.vellara.driver.bean.DistrictsAllResponseBean
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DataStoreUtil
import com.vellara.driver.util.VellaraDriverHelper
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleCityDistrictsResult(
    bean: DistrictsAllResponseBean, viewModel: DistrictSelectViewModel
) {
    try {
        // Null data publishes an empty list and still reports success.
        val districtSet: List<DistrictBean> = bean.data ?: emptyList()
        DataStoreUtil.setString(
            VellaraDriverHelper.application,
            CommonHelper.instance.getCityDistrictsKey(), Gson().toJson(bean.data)
        )
        val selectedDistrictCodeList = viewModel.selectedDistrictSet.value.map { districtBean ->
            districtBean.adCode
        }
        districtSet.forEach { districtBean ->
            districtBean.selected = districtBean.adCode in selectedDistrictCodeList
        }
        DriverManager.allDistrictsList.tryEmit(districtSet)
        viewModel.drawOldSelectedDistrict.tryEmit(true)
        // The UI-facing values are written on the main thread, because the caller's dispatcher is
        // not fixed here.
        withContext(Dispatchers.Main) {
            viewModel.pageState.value = PageState.Success
            viewModel.updateContent.value = R.string.districts_select_secondary_title
        }
        viewModel.isShowRetryBtn.tryEmit(false)
    } catch (e: Exception) {
        Logger.e("getCityDistricts error ${e.message}")
        withContext(Dispatchers.Main) {
            viewModel.pageState.value = PageState.Error
            viewModel.updateContent.value = R.string.districts_select_load_error_title
        }
        viewModel.isShowRetryBtn.tryEmit(true)
    }
}
