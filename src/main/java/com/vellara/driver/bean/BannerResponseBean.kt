package com.vellara.driver.bean

class BannerResponseBean : ResponseBean() {
    val data: List<BannerBean>? = null

    override fun toString(): String {
        return "BannerResponseBean(data=$data)"
    }
}
