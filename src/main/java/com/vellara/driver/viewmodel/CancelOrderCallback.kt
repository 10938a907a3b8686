/*
 * Handles the server reply to an order cancellation. A 200 code marks the page successful, clears
 * the current order id and destination change count shared through DriverManager, and may raise
 * the excess-cancellation dialog flag. It then stops recording and returns to the home screen. Any
 * other code, or a transport failure, sets the page to Error and shows the message.
 */
package com.vellara.driver.viewmodel

import androidx.fragment.app.FragmentActivity
import com.vellara.driver.R
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.enums.CancelPolicyType
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.orhanobut.logger.Logger

class CancelOrderCallback(
    private val viewModel: ProcessOrderViewModel,
    private val activity: FragmentActivity
) : ResponseCallback<DriverOrderBean>(viewModel) {
    override fun onSuccess(result: DriverOrderBean) {
        Logger.d("cancelOrder success $result")
        AliHelper.logv("orderProcess", ProcessOrderViewModel.TAG, "driverOrderId：${viewModel.driverOrderId}==>cancelOrder：$result")
        if (result.code == 200) {
            viewModel.pageState.value = PageState.Success
            DriverManager.currentOrderId.tryEmit(0L)
            DriverManager.currentOrderDestinationChangeCount.tryEmit(0)
            ToastUtil.show(VellaraDriverHelper.application.getString(R.string.success))

            // riskControlStatus arrives as a string, so the enum's numeric type is turned into
            // text before comparing; a null data or status leaves the dialog flag untouched.
            if (result.data?.riskControlStatus == CancelPolicyType.EXCEEDANCE.type.toString()) {
                DriverManager.isShowMoreOneCancelDialog.value = true
            }
            // Recording stops before leaving, and finish() follows gotoHome so this screen closes
            // once home is opened.
            DriverServiceManager.stopAudioRecord()
            CommonHelper.instance.gotoHome(activity)
            activity.finish()
        } else {
            viewModel.pageState.value = PageState.Error
            ToastUtil.show(result.message)
        }
    }

    override fun onFailed(msg: String) {
        viewModel.pageState.value = PageState.Error
        AliHelper.logv("orderProcess", ProcessOrderViewModel.TAG, "driverOrderId：${viewModel.driverOrderId}==>cancelOrder--onFailed：$msg")
        ToastUtil.show(msg)
    }
}
