package com.vellara.driver.bean

class UploadAudioBean : ResponseBean() {
    var data: Any? = null
}
