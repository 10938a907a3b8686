/*
 * Continues face verification after the SDK login step. A successful login starts the verification
 * flow on the given activity and hands its outcome to FaceVerifyResultListener. A failed login
 * releases the SDK, clears the in-service flag and shows the SDK's reason or a default message.
 */
package com.vellara.driver.viewmodel

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.vellara.driver.R
import com.vellara.driver.bean.FaceRecognitionBean
import com.vellara.driver.enums.PageState
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.tencentfacesdk.FaceVerifyUtils
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError

class FaceVerifyLoginListener(
    private val activity: Activity,
    private val viewModel: ProcessOrderViewModel,
    private val fragmentActivity: FragmentActivity,
    private val data: FaceRecognitionBean.Data,
    viewModel1: ProcessOrderViewModel
) : WbCloudFaceVerifyLoginListener {
    override fun onLoginSuccess() {
        Log.i("FaceVerifyUtils", "onLoginSuccess")
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
            activity,
            FaceVerifyResultListener(viewModel, fragmentActivity, data, viewModel)
        )
    }

    override fun onLoginFailed(error: WbFaceError?) {
        Log.d("FaceVerifyUtils", "登录失败==>$error")

        // This is the same cleanup that FaceVerifyResultListener.onFinish performs, so both end
        // paths leave the SDK released and isFaceVerifyInService false.
        WbCloudFaceVerifySdk.getInstance().release()
        FaceVerifyUtils.isFaceVerifyInService = false
        val msg = error?.reason ?: VellaraDriverHelper.application.getString(R.string.face_verify_fail)
        // On a failed login the page state goes back to Success, not Error; the toast carries the
        // failure.
        viewModel.pageState.value = PageState.Success
        ToastUtil.show(msg)
    }
}
