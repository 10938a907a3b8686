package com.vellara.driver.viewmodel

import androidx.fragment.app.FragmentActivity
import com.orhanobut.logger.Logger
import com.vellara.driver.bean.CancelPolicyBean
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.PortResponseBean
import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.enums.OrderState
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.tts.TtsUtils

/**
 * 订单详情：刷新行程页的订单
 */
fun getOrderDetailObserver(
    viewModel: ProcessOrderViewModel,
    showLoading: Boolean,
    driverOrderId: Long,
    params: Map<String, Any?>
) = object : ResponseCallback<DriverOrderBean>(viewModel) {
    override fun onSuccess(result: DriverOrderBean) {
        Logger.d("getOrderDetail $params ==> $result")
        if (showLoading) viewModel.pageState.value = PageState.Success
        if (result.code == 200) {
            result.data?.let {
                DriverManager.currentOrderDetail = it
                viewModel.orderDetail.tryEmit(it)
            }
        } else {
            ToastUtil.show(result.message)
        }
    }

    override fun onFailed(msg: String) {
        AliHelper.logv("orderProcess", ProcessOrderViewModel.TAG, "driverOrderId：$driverOrderId==>getOrderDetail--onFailed：$msg")
        if (showLoading) viewModel.pageState.value = PageState.Error
        ToastUtil.show(msg)
    }
}

/**
 * 推送订单状态：成功后播报并刷新订单
 */
fun orderPushObserver(viewModel: ProcessOrderViewModel, orderId: Long, ttsMsg: String) =
    object : ResponseCallback<DriverOrderBean>(viewModel) {
        override fun onSuccess(result: DriverOrderBean) {
            AliHelper.logv("orderProcess", ProcessOrderViewModel.TAG, "driverOrderId：$orderId==>orderPush：$result")
            DriverManager.isOrderStatusPushing = false
            if (result.code == 200) {
                viewModel.pageState.value = PageState.Success
                viewModel.orderPushstartSpeaking(ttsMsg)
                result.data?.let {
                    DriverManager.currentOrderState.tryEmit(it.orderStatus)
                    viewModel.orderDetail.tryEmit(it)
                } ?: viewModel.refreshOrderDetail()
            } else {
                viewModel.pageState.value = PageState.Error
                ToastUtil.show(result.message)
                viewModel.refreshOrderDetail()
            }
        }

        override fun onFailed(msg: String) {
            AliHelper.logv("orderProcess", ProcessOrderViewModel.TAG, "driverOrderId：$orderId==>orderPush--onFailed：$msg")
            DriverManager.isOrderStatusPushing = false
            viewModel.pageState.value = PageState.Error
            ToastUtil.show(msg)
            viewModel.refreshOrderDetail()
        }
    }

/**
 * 账单确认后：记下订单的新状态，已支付时订单结束
 */
fun orderPushCompletedBlock(result: DriverOrderBean): suspend () -> Unit = {
    result.data?.let {
        DriverManager.currentOrderState.emit(it.orderStatus)
        if (OrderState.create(it.orderStatus) == OrderState.PAYED) {
            DriverManager.currentOrderId.emit(0L)
        }
    }
}

/**
 * 取消规则：交给确认页弹出
 */
fun cancelPolicyObserver(viewModel: ProcessOrderViewModel) = object : ResponseCallback<CancelPolicyBean>(viewModel) {
    override fun onSuccess(result: CancelPolicyBean) {
        if (result.code == 200) {
            viewModel.pageState.value = PageState.Success
            result.data?.let { viewModel.cancelPolicyCallback.tryEmit(Pair(it.code, it.msg)) }
        } else {
            viewModel.pageState.value = PageState.Error
            ToastUtil.show(result.message)
        }
    }

    override fun onFailed(msg: String) {
        viewModel.pageState.value = PageState.Error
        ToastUtil.show(msg)
    }
}

/**
 * 上下班：服务器确认后改变司机状态
 */
fun changeStatusObserver(
    viewModel: ProcessOrderViewModel,
    status: Boolean,
    speak: Boolean,
    activity: FragmentActivity
) = object : ResponseCallback<ResponseBean>(viewModel) {
    override fun onSuccess(result: ResponseBean) {
        if (result.code == 200) {
            DriverManager.driverWorkStatus.tryEmit(status)
            viewModel.pageState.value = PageState.Success
            if (speak) TtsUtils.speakListeningForOrders(status)
            ToastUtil.show(result.message)
        } else {
            viewModel.pageState.value = PageState.Error
            if (result.code != 7012) ToastUtil.show(result.message)
        }
    }

    override fun onFailed(msg: String) {
        viewModel.pageState.value = PageState.Error
        ToastUtil.show(msg)
    }
}

/**
 * 口岸列表
 */
fun portListObserver(viewModel: ProcessOrderViewModel) = object : ResponseCallback<PortResponseBean>(viewModel) {
    override fun onSuccess(result: PortResponseBean) {
        if (result.code == 200) viewModel.driverPortList.tryEmit(result.data) else ToastUtil.show(result.message)
    }

    override fun onFailed(msg: String) {
        ToastUtil.show(msg)
    }
}

/**
 * 导航规划上传：只记录结果
 */
fun uploadNavigationPlanObserver(viewModel: ProcessOrderViewModel) = object : ResponseCallback<ResponseBean>(viewModel) {
    override fun onSuccess(result: ResponseBean) {
        Logger.d("uploadNavigationPlan $result")
    }

    override fun onFailed(msg: String) {
        Logger.d("uploadNavigationPlan fail $msg")
    }
}
