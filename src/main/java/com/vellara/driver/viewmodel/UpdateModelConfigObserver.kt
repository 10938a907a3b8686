package com.vellara.driver.viewmodel

import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.ToastUtil

/**
 * 提交接单设置的结果：成功后记下服务时间并结束设置页
 */
class UpdateModelConfigObserver(
    private val viewModel: ModelSettingViewModel,
    private val params: Map<String, Any?>
) : ResponseCallback<ResponseBean>(viewModel) {
    override fun onSuccess(result: ResponseBean) {
        ToastUtil.show(result.message)
        if (result.code == 200) {
            DriverManager.serviceStartTime.tryEmit(params["reservationOrderStartTime"] as? String ?: "")
            DriverManager.serviceEndTime.tryEmit(params["reservationOrderEndTime"] as? String ?: "")
            viewModel.pageState.value = PageState.Finish
        } else {
            viewModel.pageState.value = PageState.Error
        }
    }

    override fun onFailed(msg: String) {
        viewModel.pageState.value = PageState.Error
        ToastUtil.show(msg)
    }
}
