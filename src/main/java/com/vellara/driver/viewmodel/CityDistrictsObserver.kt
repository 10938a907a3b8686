package com.vellara.driver.viewmodel

import androidx.lifecycle.viewModelScope
import com.vellara.driver.bean.DistrictsAllResponseBean
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch

/**
 * 城市区县的查询结果：成功时缓存并发布（cityDistrictsOnSuccess）
 */
class CityDistrictsObserver(private val viewModel: ModelSettingViewModel) : ResponseCallback<DistrictsAllResponseBean>(viewModel) {
    override fun onSuccess(result: DistrictsAllResponseBean) {
        if (result.code == 200) {
            viewModel.viewModelScope.launchCatch { cityDistrictsOnSuccess(result) }
        } else {
            ToastUtil.show(result.message)
        }
    }

    override fun onFailed(msg: String) {
        ToastUtil.show(msg)
    }
}
