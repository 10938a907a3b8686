package com.vellara.driver.bean

data class Origin(val location: Location)
