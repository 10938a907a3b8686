package com.vellara.driver.bean

class UploadAudioBean : ResponseBean() {
    val data: Any? = null
}
