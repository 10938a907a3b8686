package com.vellara.driver.bean

data class ModifyDestinationModel(val destinationChangeCount: Int = 0)
