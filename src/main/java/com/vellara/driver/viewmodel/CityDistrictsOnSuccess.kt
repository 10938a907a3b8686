/*
 * Saves the fetched district list as JSON in DataStore under the city-districts key, then pushes
 * the same list into DriverManager.allDistrictsList; an exception from either step is logged and
 * swallowed, so callers never see it.
 */
package com.vellara.driver.viewmodel

import com.google.gson.Gson
import com.vellara.driver.bean.DistrictsAllResponseBean
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DataStoreUtil
import com.vellara.driver.util.VellaraDriverHelper
import com.orhanobut.logger.Logger

suspend fun cityDistrictsOnSuccess(result: DistrictsAllResponseBean) {

    try {
        //1.存在datastore里面
        DataStoreUtil.setString(VellaraDriverHelper.application, CommonHelper.instance.getCityDistrictsKey(), Gson().toJson(result.data));
        //2.更新Manager里面的信息
        DriverManager.allDistrictsList.tryEmit(result.data)
    } catch (e: Exception) {
        Logger.e("getCityDistricts error " + e.message);
    }
}
