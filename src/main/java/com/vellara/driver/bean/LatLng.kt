package com.vellara.driver.bean

data class LatLng(val latitude: Double, val longitude: Double)
