/*
 * Gates openHeatMapAct on the boolean from the record-with-permission request; false leaves the
 * screen unchanged.
 */
package com.vellara.driver.ui

import com.vellara.driver.service.DriverServiceManager

/**
 * 获得权限后打开热力图
 */
suspend fun MainFragment.openHeatMapIfPermitted() {
    val isShowHeatMap = DriverServiceManager.startRecordWithPermissionRequest(activity!!)

    if (isShowHeatMap) {
        openHeatMapAct()
    }
}
