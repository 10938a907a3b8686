package com.vellara.driver.viewmodel

import androidx.lifecycle.viewModelScope
import com.vellara.driver.R
import com.vellara.driver.bean.DistrictsAllResponseBean
import com.vellara.driver.bean.DistrictsPolyLineResponseBean
import com.vellara.driver.enums.PageState
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch

/**
 * 城市区县列表：交给 handleCityDistrictsResult 缓存、恢复选中并发布
 */
fun cityDistrictsObserver(viewModel: DistrictSelectViewModel) =
    object : ResponseCallback<DistrictsAllResponseBean>(viewModel) {
        override fun onSuccess(result: DistrictsAllResponseBean) {
            if (result.code == 200) {
                viewModel.viewModelScope.launchCatch { handleCityDistrictsResult(result, viewModel) }
            } else {
                onFailed(result.message ?: "")
            }
        }

        override fun onFailed(msg: String) {
            viewModel.pageState.value = PageState.Error
            viewModel.updateContent.value = R.string.districts_select_load_error_title
            viewModel.isShowRetryBtn.tryEmit(true)
            ToastUtil.show(msg)
        }
    }

/**
 * 一个区县的边界：交给地图画出并选中
 */
fun districtBoundariesObserver(viewModel: DistrictSelectViewModel, adCode: String) =
    object : ResponseCallback<DistrictsPolyLineResponseBean>(viewModel) {
        override fun onSuccess(result: DistrictsPolyLineResponseBean) {
            viewModel.pageState.value = PageState.Success
            if (result.code == 200) {
                viewModel.currentDistrictLatLngStr.tryEmit(Pair(adCode, result.data?.polyLineDTOList ?: emptyList()))
            } else {
                ToastUtil.show(result.message)
            }
        }

        override fun onFailed(msg: String) {
            viewModel.pageState.value = PageState.Error
            ToastUtil.show(msg)
        }
    }
