/*
 * Turns the face-verification SDK's finish callback into either the success lambda or the failure
 * lambda with the error reason. It then releases the SDK and clears
 * FaceVerifyUtils.isFaceVerifyInService.
 */
package com.vellara.tencentfacesdk

import android.util.Log

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

class FaceVerifyResultListener(private val callback: () -> Unit, private val callbackFail: (error: String) -> Unit) : WbCloudFaceVerifyResultListener {

    override fun onFinish(result: WbFaceVerifyResult?) {
        Log.d("FaceVerifyUtils", "刷脸结果$result")
        // A null result invokes neither lambda, yet the release and flag reset below still run.
        if (null != result) {
            if (result.isSuccess) {
                callback()
            } else {
                callbackFail(result.error.reason)
                Log.d("FaceVerifyUtils", "刷脸失败！")
            }
        }
        // Runs the same way for success, failure and null results.
        WbCloudFaceVerifySdk.getInstance().release()
        FaceVerifyUtils.isFaceVerifyInService = false
    }
}
