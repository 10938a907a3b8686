package com.vellara.driver.enums

/** 地图类型 */
sealed class MapType {
    object AMAP : MapType()
    object GOOGLE : MapType()
}
