package com.vellara.driver.viewmodel

import com.vellara.driver.bean.UserModelBean
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.ToastUtil

/**
 * 接单设置的查询结果：保存到 DriverManager，设置页从那里收集
 */
class UserModelObserver(viewModel: ModelSettingViewModel) : ResponseCallback<UserModelBean>(viewModel) {
    override fun onSuccess(result: UserModelBean) {
        if (result.code == 200) {
            DriverManager.userModelConfig.tryEmit(result.data)
            DriverManager.serviceStartTime.tryEmit(result.data?.reservationOrderStartTime ?: "")
            DriverManager.serviceEndTime.tryEmit(result.data?.reservationOrderEndTime ?: "")
        } else {
            ToastUtil.show(result.message)
        }
    }

    override fun onFailed(msg: String) {
        ToastUtil.show(msg)
    }
}
