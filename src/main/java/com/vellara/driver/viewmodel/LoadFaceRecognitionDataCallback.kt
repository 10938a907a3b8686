package com.vellara.driver.viewmodel

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.vellara.driver.R
import com.vellara.driver.bean.FaceRecognitionBean
import com.vellara.driver.enums.PageState
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.tencentfacesdk.FaceVerifyUtils
import com.orhanobut.logger.Logger
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk

/**
 * The callback of the face recognition data request.
 * When the request is successful and face recognition is needed, it will open the face
 * recognition cloud service to do the face recognition work.
 *
 * @property viewModel ProcessOrderViewModel, the current view model.
 * @property activity FragmentActivity
 */
class LoadFaceRecognitionDataCallback(
    private val viewModel: ProcessOrderViewModel,
    private val activity: FragmentActivity
) : ResponseCallback<FaceRecognitionBean>(viewModel) {
    /**
     * This callback will be called when the request is successful.
     * If the result code is 200 and face recognition is needed, it will open
     * the face recognition cloud service to do the face recognition work.
     * If the result code is 200 and face recognition is not needed or the data is null,
     * it will call [ProcessOrderViewModel.changeStatus].
     *
     * @param result FaceRecognitionBean
     */
    override fun onSuccess(result: FaceRecognitionBean) {
        Logger.d("loadFaceRecognitionData：$result")
        if (result.code == 200) {
            val data = result.data
            // needFaceRecognition is nullable, so a null flag counts as not needed and falls
            // through to changeStatus, the same as null data.
            if (data != null && data.needFaceRecognition == true) {
                // The SDK is started on the current top activity, which may differ from the
                // activity passed in. If there is none, neither the SDK nor changeStatus is
                // called.
                val curActivity = AppManager.instance.topActivity
                if (curActivity != null) {
                    val tipsInUpload =
                        VellaraDriverHelper.application.getString(R.string.face_verify_upload)
                    val bundle = Bundle()
                    // Any faceParam field that is missing is passed to the SDK as null. The
                    // app-level id, version, mode and licence come from FaceVerifyUtils.
                    val inputData = WbCloudFaceVerifySdk.InputData(
                        data.faceParam?.faceId,
                        data.faceParam?.orderNo,
                        FaceVerifyUtils.openApiAppId,
                        FaceVerifyUtils.openApiAppVersion,
                        data.faceParam?.nonce,
                        data.faceParam?.userId,
                        data.faceParam?.sign,
                        FaceVerifyUtils.verifyMode,
                        FaceVerifyUtils.keyLicence
                    )
                    // The input data carries the licence key and the sign, so its content is not logged
                    Log.d("FaceVerifyUtils", "WbCloudFaceVerifySdk inputData")
                    // These bundle keys and values are passed to initSdk as-is, so their spelling
                    // must not change.
                    bundle.putSerializable("inputData", inputData)
                    bundle.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn")
                    bundle.putString("colorMode", "white")
                    bundle.putString("customerTipsInUpload", tipsInUpload)
                    bundle.putInt("uiType", 1)
                    bundle.putString("compareType", "idCard")
                    bundle.putBoolean("videoUpload", false)
                    bundle.putBoolean("videoCheck", false)
                    bundle.putBoolean("playVoice", true)
                    Log.d("FaceVerifyUtils", "WbCloudFaceVerifySdk initSdk")
                    // Set to true before initSdk is called, so the flag is already set by the time
                    // the SDK or its listener runs.
                    FaceVerifyUtils.isFaceVerifyInService = true
                    WbCloudFaceVerifySdk.getInstance().initSdk(
                        curActivity,
                        bundle,
                        FaceVerifyLoginListener(
                            curActivity,
                            viewModel,
                            activity,
                            data,
                            viewModel
                        )
                    )
                }
            } else {
                viewModel.changeStatus(true, activity, true, null)
            }
        } else {
            viewModel.pageState.value = PageState.Error
            // The page is in the error state for every non-200 code. Code 7011 shows its message
            // in the unbound-vehicle dialog instead of a toast.
            if (result.code == 7011) {
                viewModel.showUnboundVehicleDialog.value = result.message
            } else {
                ToastUtil.show(result.message)
            }
        }
    }

    /**
     * This callback will be called when the request is failed.
     * It will set the [ProcessOrderViewModel.pageState] to [PageState.Error]
     * and show the error message.
     *
     * @param msg String
     */
    override fun onFailed(msg: String) {
        viewModel.pageState.value = PageState.Error
        ToastUtil.show(msg)
    }
}
