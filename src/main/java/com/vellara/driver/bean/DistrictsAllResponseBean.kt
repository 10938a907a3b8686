package com.vellara.driver.bean

class DistrictsAllResponseBean : ResponseBean() {
    var data: List<DistrictBean>? = null
}
