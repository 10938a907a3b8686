package com.vellara.driver.bean

class DistrictsAllResponseBean : ResponseBean() {
    val data: List<DistrictBean>? = null
}
