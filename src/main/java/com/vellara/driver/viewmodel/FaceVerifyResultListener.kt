/*
 * Receives the final face verification result. A successful check calls changeStatus on the view
 * model with the verification order number. A failed one restores the page state and shows the
 * reason. In every case, including a null result, the SDK is released and the in-service flag is
 * cleared.
 */
package com.vellara.driver.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.vellara.driver.R
import com.vellara.driver.bean.FaceRecognitionBean
import com.vellara.driver.enums.PageState
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.tencentfacesdk.FaceVerifyUtils
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

class FaceVerifyResultListener(
    private val viewModel: ProcessOrderViewModel,
    private val activity: FragmentActivity,
    private val data: FaceRecognitionBean.Data,
    viewModel1: ProcessOrderViewModel
) : WbCloudFaceVerifyResultListener {
    override fun onFinish(result: WbFaceVerifyResult?) {
        Log.d("FaceVerifyUtils", "刷脸结果$result")
        if (result != null) {
            if (result.isSuccess) {
                // orderNo may be null when faceParam is absent; it is passed on unchanged.
                viewModel.changeStatus(true, activity, true, data.faceParam?.orderNo)
            } else {
                val error = result.error.reason ?: VellaraDriverHelper.application.getString(R.string.face_verify_fail)
                viewModel.pageState.value = PageState.Success
                ToastUtil.show(error)
                Log.d("FaceVerifyUtils", "刷脸失败！")
            }
        }
        // Runs after the branches on every call, including a null result.
        WbCloudFaceVerifySdk.getInstance()
            .release()
        FaceVerifyUtils.isFaceVerifyInService = false
    }
}
