package com.vellara.driver.bean

data class Destination(val location: Location)
