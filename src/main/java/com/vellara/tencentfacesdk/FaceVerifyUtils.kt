package com.vellara.tencentfacesdk

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk

/**
 * 人脸核身的应用级参数（appId、licence）和核身进行中的标记
 */
object FaceVerifyUtils {
    var openApiAppId = ""
        private set
    var keyLicence = ""
        private set
    const val openApiAppVersion = "1.0.0"
    const val verifyMode = "GRADE"

    /** 正在核身，避免同时发起第二次 */
    var isFaceVerifyInService = false

    fun init(appId: String, license: String) {
        openApiAppId = appId
        keyLicence = license
    }

    fun release() {
        WbCloudFaceVerifySdk.getInstance().release()
        isFaceVerifyInService = false
    }
}
