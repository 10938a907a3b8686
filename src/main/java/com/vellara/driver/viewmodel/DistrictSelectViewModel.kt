/*
 * Holds the state of a district-selection screen: the full district list, the set of districts the
 * user has picked, and page, toast, title and retry-button signals for the UI. getCityDistricts
 * reads the district list cached in DataStore and fetches it through LoginModel only when that
 * cache is empty. In the cached path, each district's selected flag is set from
 * selectedDistrictSet before the list goes to DriverManager.allDistrictsList and
 * drawOldSelectedDistrict fires. Because the flags are computed at load time, the picked set must
 * be in place before loading for them to match.
 */
package com.vellara.driver.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.bean.DistrictBean
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.LoginModel
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DataStoreUtil
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.launchCatch
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class DistrictSelectViewModel(application: Application) : BaseViewModel(application) {

    val currentDistrictLatLngStr: MutableStateFlow<Pair<String, List<List<String>>>?> =
        MutableStateFlow(null)
    val selectedDistrictSet: MutableStateFlow<Set<DistrictBean>> =
        MutableStateFlow(emptySet())

    /**
     * replay = 1 keeps the latest value, so a collector that subscribes after the list has loaded
     * still receives the redraw signal.
     */
    val drawOldSelectedDistrict = MutableSharedFlow<Boolean>(replay = 1)
    val isShowRetryBtn = MutableStateFlow(false)

    val updateContent = MutableLiveData<Int>()

    fun getCityDistricts() {
        viewModelScope.launchCatch(Dispatchers.IO) {
            // This coroutine runs on IO, so pageState is switched to the main thread before it is
            // written.
            withContext(Dispatchers.Main) {
                pageState.value = PageState.Loading
            }
            // Use the cached districts when present, otherwise request them from the server
            val centralDistrictStr = DataStoreUtil.getString(
                VellaraDriverHelper.application,
                CommonHelper.instance.getCityDistrictsKey(), ""
            ).first()
            // The empty default means nothing is cached, so the list is requested from the server.
            // A missing city id is sent as an empty string.
            if (centralDistrictStr.isEmpty()) {
                val cityId = DriverManager.driverCityId.value
                LoginModel.instance.getCityDistricts(
                    cityId ?: "",
                    true,
                    cityDistrictsObserver(this@DistrictSelectViewModel)
                )
            } else {
                try {
                    val districtSet = Gson().fromJson(
                        centralDistrictStr, Array<DistrictBean>::class.java
                    ).toList()
                    // Matching is by adCode, so a fresh bean from the cache counts as selected
                    // when a picked district shares its code. For example, if the picked set holds
                    // only code A1, only the bean with adCode A1 gets selected = true.
                    val selectedDistrictCodeList =
                        selectedDistrictSet.value.map { districtBean -> districtBean.adCode }
                    districtSet.forEach { districtBean ->
                        districtBean.selected = districtBean.adCode in selectedDistrictCodeList
                    }
                    DriverManager.allDistrictsList.tryEmit(districtSet)
                    drawOldSelectedDistrict.tryEmit(true)
                    withContext(Dispatchers.Main) {
                        pageState.value = PageState.Success
                    }
                    isShowRetryBtn.tryEmit(false)
                } catch (e: Exception) {
                    Logger.e("getCityDistricts fromJson er ${e.message}")
                    withContext(Dispatchers.Main) {
                        pageState.value = PageState.Error
                        toastContent.value = R.string.districts_select_load_error_toast
                    }
                    // Both branches end by setting the retry flag: false after a successful parse,
                    // true after a parse failure.
                    isShowRetryBtn.tryEmit(true)
                }
            }
        }
    }

    /**
     * Unlike getCityDistricts, this writes pageState directly with no thread switch. The
     * boundaries for adCode arrive through districtBoundariesObserver.
     */
    fun getDistrictBoundaries(adCode: String) {
        pageState.value = PageState.Loading
        LoginModel.instance.getDistrictBoundaries(
            adCode, districtBoundariesObserver(this, adCode)
        )
    }

    fun setSelectedDistrictList(selectedDistrictList: Set<DistrictBean>?) {
        // A null argument clears the selection.
        selectedDistrictSet.tryEmit(selectedDistrictList ?: emptySet())
    }

    /**
     * Adds or removes one district according to its selected flag. The stored copy has
     * polyLineDTOList cleared, so the selection set holds no boundary lines.
     */
    fun updateSelectedDistrictList(districtBean: DistrictBean) {
        val districtBeanCopy = districtBean.copy().apply {
            polyLineDTOList = null
        }
        var oldList = selectedDistrictSet.value.toMutableSet()
        // Removal matches on adCode rather than object equality, because the stored copy and the
        // incoming bean can differ in other fields. Breaking right after remove stops iteration
        // over the set that was just modified.
        if (!districtBeanCopy.selected) {
            for (district in oldList) {
                if (district.adCode == districtBeanCopy.adCode) {
                    oldList.remove(district)
                    break
                }
            }
        } else {
            oldList.add(districtBeanCopy)
        }
        // Emits the edited copy; the set previously held by the flow is not mutated in place.
        selectedDistrictSet.tryEmit(oldList)
    }
}
