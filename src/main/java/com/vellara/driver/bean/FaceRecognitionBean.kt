/*
 * Response to a face-recognition check: needFaceRecognition defaults to false but may be null,
 * faceParam's fields are all nullable, and data is publicly settable.
 */
package com.vellara.driver.bean

class FaceRecognitionBean : ResponseBean() {
    data class Data(var needFaceRecognition: Boolean? = false, val faceParam: FaceParamBean?)

    var data: Data? = null

    data class FaceParamBean(
        val faceId: String?,
        val nonce: String?,
        val orderNo: String?,
        val sign: String?,
        val userId: String?
    )
}
