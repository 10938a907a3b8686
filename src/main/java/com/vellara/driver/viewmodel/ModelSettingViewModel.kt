/*
 * Holds the driver's order-acceptance settings for a settings screen, copying
 * DriverManager.userModelConfig into LiveData and StateFlow fields that the screen edits. The init
 * block reads the service times once, then re-copies every other field on each config emission, so
 * a new emission overwrites local edits. Screens toggle isSelected on list items and then call
 * updateSelectedModelsSet or updateSelectedAcceptOrderType to rebuild the matching sets, while
 * district edits go through methods that keep selectedDistrictStr in step. updateModelConfig
 * builds a parameter map from these fields and hands it to LoginModel, and settingChanged compares
 * the same fields against the stored config.
 */
package com.vellara.driver.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.bean.DistrictBean
import com.vellara.driver.bean.LoginBean
import com.vellara.driver.bean.ModelSettingItemDto
import com.vellara.driver.bean.UserModelBean
import com.vellara.driver.bean.VehicleTypeDTO
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.LoginModel
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DataStoreUtil
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * pageState comes from BaseViewModel and is set to Loading just before the settings are submitted.
 */
class ModelSettingViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Start and end hold hour:minute text that initServiceTimeTo parses with
     * DateUtils.parseHourMinute.
     */
    var serviceStartTime = MutableLiveData("");
    /**
     * Label shown between the two times; initServiceTimeTo swaps it for the tomorrow variant when
     * the end is not after the start.
     */
    var serviceTimeTo = MutableLiveData(application.getString(R.string.main_to));
    var serviceEndTime = MutableLiveData("");
    /**
     * These four toggles start true, the same fallback the config handler uses when the config or
     * the field is null.
     */
    var receiveLowerLevelOrdersEnabled = MutableLiveData(true);
    var receiveSpecialPriceOrdersEnabled = MutableLiveData(true);
    var reservationOrderReminderEnabled = MutableLiveData(true);
    var rideSharingEnabled = MutableLiveData(true);
    /**
     * True unless the config's carType is exactly "advanced", including when the config is null.
     */
    var isCarTypeSwitch = MutableStateFlow(true);
    /**
     * Items carry a mutable isSelected flag that the screen toggles; selectedModelsSet only
     * catches up after updateSelectedModelsSet.
     */
    var selectableModels = MutableStateFlow(emptyList<VehicleTypeDTO>());
    /**
     * Holds vehicleId values; it is sent as selectedModels on submit.
     */
    var selectedModelsSet = MutableStateFlow(emptySet<String>());
    val selectedDistrictSet = MutableStateFlow(emptySet<DistrictBean>());

    /**
     * Copied from the config on each emission, 0 when absent.
     */
    val usageCount = MutableStateFlow(0)

    /*
    国际版的逻辑
     */
    val allAcceptOrderType = MutableStateFlow(emptyList<ModelSettingItemDto>())
    val selectedAcceptOrderTypeSet = MutableStateFlow(emptySet<String>()) // 之前已经选择的acceptOrderType
    val allEstimatedOrderAmount = MutableStateFlow(emptyList<ModelSettingItemDto>())
    /**
     * Fallback with code "-1", used when no option's code matches the config's
     * estimatedOrderAmount; that code is then what gets submitted.
     */
    val selectEstimatedOrderAmount = MutableStateFlow(ModelSettingItemDto("-1", "不限（推荐"))
    val allPickUpDistance = MutableStateFlow(emptyList<ModelSettingItemDto>())
    /**
     * Same fallback rule as the amount, applied to pickUpDistance.
     */
    val selectPickUpDistance = MutableStateFlow(ModelSettingItemDto("-1", "自动"))
    /**
     * Starts false, but the config handler sets true when the config's allowPet is null.
     */
    val allowPet = MutableStateFlow(false)

    val selectedDistrictStr = MutableStateFlow("")//用于展示，多于1个显示已选 X 个，等于1个显示具体的名称，没有则为空
    /**
     * Chooses the international branch in updateModelConfig and settingChanged; otherwise the
     * domestic special-price flag is used.
     */
    val internationalTenantAndTaxi = MutableStateFlow(false)

    init {
        // Takes only the first value of each time flow, so later changes in DriverManager do not
        // reach these two fields.
        launchCatch(viewModelScope) {
            //初始化一次开始、结束时间
            serviceStartTime.value = DriverManager.serviceStartTime.first();
            serviceEndTime.value = DriverManager.serviceEndTime.first();
        }
        launchCatch(viewModelScope) {
            // Runs for the ViewModel's lifetime; every emission, including null, resets all fields
            // below, with null parts falling back to the defaults shown.
            DriverManager.userModelConfig.collect(object : FlowCollector<UserModelBean.Data?> {
                override suspend fun emit(data: UserModelBean.Data?) {
                    internationalTenantAndTaxi.tryEmit(data?.internationalTenantAndTaxi ?: false)
                    receiveLowerLevelOrdersEnabled.value = data?.receiveLowerLevelOrdersEnabled ?: true
                    receiveSpecialPriceOrdersEnabled.value = data?.receiveSpecialPriceOrdersEnabled ?: true
                    reservationOrderReminderEnabled.value = data?.reservationOrderReminderEnabled ?: true
                    rideSharingEnabled.value = data?.rideSharingEnabled ?: true
                    isCarTypeSwitch.tryEmit(data?.carType != "advanced")
                    selectedModelsSet.tryEmit(data?.selectedModels?.toSet() ?: emptySet())
                    val selectableModelList =
                        data?.selectableModels?.map { selectableItem ->
                            selectableItem.isSelected = selectedModelsSet.value.contains(selectableItem.vehicleId)
                            selectableItem
                        } ?: emptyList()
                    selectableModels.tryEmit(selectableModelList)
                    //海外版部分
                    selectedAcceptOrderTypeSet.tryEmit(data?.acceptOrderTypeList?.toSet() ?: emptySet())
                    // Same in-place marking for accept-order types, matched by code against the
                    // set just emitted.
                    val acceptOrderTypeList = data?.configOption?.acceptOrderType?.map { it.isSelected = selectedAcceptOrderTypeSet.value.contains(it.code); it } ?: emptyList()
                    allAcceptOrderType.tryEmit(acceptOrderTypeList)
                    val allEstimatedOrderAmountList = data?.configOption?.estimatedOrderAmount
                    allEstimatedOrderAmount.tryEmit(allEstimatedOrderAmountList ?: emptyList())
                    // Picks the option whose code equals the config value, e.g. options
                    // "10","20","30" and config "20" select the second; a null or unmatched value
                    // gives the "-1" fallback.
                    val selectEstimatedOrderAmountItem = allEstimatedOrderAmount.value?.firstOrNull { it.code == data?.estimatedOrderAmount } ?: ModelSettingItemDto("-1", "不限（推荐")
                    selectEstimatedOrderAmount.tryEmit(selectEstimatedOrderAmountItem)
                    val allPickUpDistanceList = data?.configOption?.pickUpDistance
                    allPickUpDistance.tryEmit(allPickUpDistanceList ?: emptyList())
                    val selectPickUpDistanceItem = allPickUpDistance.value.firstOrNull { it.code == data?.pickUpDistance } ?: ModelSettingItemDto("-1", "自动")
                    selectPickUpDistance.tryEmit(selectPickUpDistanceItem)
                    allowPet.tryEmit(data?.allowPet ?: true)
                    usageCount.tryEmit((data?.usageCount ?: 0))

                    val districtList = data?.districtList
                    // Keeps only districts flagged selected; a null list gives an empty set.
                    val adCodeList = districtList?.filter { it.selected }
                    val matchedDistrictList = if (adCodeList != null) {
                        adCodeList
                            .toSet()
                    } else emptySet()
                    // 更新选中的 districtList
                    selectedDistrictSet.tryEmit(matchedDistrictList)
                    // Rebuilds the display text so it matches the set just emitted.
                    updateSelectedDistrictStr()
                }
            })
        }
    }


    /**
     * Three cases by size: e.g. 3 selected formats the count text with "3", exactly 1 formats with
     * that district's adName, and 0 gives an empty string. Each method that changes
     * selectedDistrictSet calls this afterwards.
     */
    private fun updateSelectedDistrictStr() {
        val newValue = if (selectedDistrictSet.value.size > 1) {
            VellaraDriverHelper.application.getString(R.string.model_setting_selected_district, selectedDistrictSet.value.size.toString())
        } else if (selectedDistrictSet.value.size == 1) {
            VellaraDriverHelper.application.getString(R.string.model_setting_selected_district_name, selectedDistrictSet.value.first().adName)
        } else {
            ""
        }
        selectedDistrictStr.tryEmit(newValue)
    }


    fun initServiceTimeTo() {
        // Leaves the label unchanged when either time is null or empty.
        if (serviceStartTime.value.isNullOrEmpty() || serviceEndTime.value.isNullOrEmpty()) {
            return
        }
        val startTimeCalender = DateUtils.parseHourMinute(serviceStartTime.value ?: "");
        val endTimeCalender = DateUtils.parseHourMinute(serviceEndTime.value ?: "");
        // Equal times also count as overnight: 22:00 to 06:00 or 08:00 to 08:00 gets the tomorrow
        // label, 08:00 to 18:00 the plain one.
        if (startTimeCalender.time >= endTimeCalender.time) {// end不晚于start
            serviceTimeTo.value = VellaraDriverHelper.application.getString(R.string.main_to_tomorrow)
        } else {
            serviceTimeTo.value = VellaraDriverHelper.application.getString(R.string.main_to)
        }
    }

    /**
     * 获取用户接单设置
     */
    fun getUserModel() {
        // Falls back to 0 when no driver info is present, so the request then carries "0".
        val driverId = (DriverManager.driverInfo.value as LoginBean.DriverInfo?)?.driver?.driverId ?: 0L
        LoginModel.instance.getUserModel(driverId.toString(), UserModelObserver(this))
    }

    /**
     * 获取区县信息
     */
    fun getCityDistricts() {
        launchCatch(viewModelScope, Dispatchers.IO) {
            // Reads the cached JSON once; an empty string means nothing is cached and leads to a
            // network request for the current city id, or an empty id when none is set.
            val cityList = DataStoreUtil.getString(VellaraDriverHelper.application, CommonHelper.instance.getCityDistrictsKey(), "").first()
            if (cityList.isEmpty()) {
                // 取本地数据为空的话 从网络取
                LoginModel.instance.getCityDistricts(DriverManager.driverCityId.value as String? ?: "", true, CityDistrictsObserver(this@ModelSettingViewModel))
            } else {
                try {

                    // 从 Gson 解析 JSON 字符串获取地区信息
                    val list = Gson().fromJson(cityList, Array<DistrictBean>::class.java).toList()
                    DriverManager.allDistrictsList.tryEmit(list)
                } catch (e: Exception) {
                    Logger.e("getCityDistricts fromJson er " + e.message)
                }
            }
        }
    }

    /**
     * 根据已选中的车型更新 selectedModelsSet
     */
    fun updateSelectedModelsSet() {
        // Null vehicleIds become empty strings, so several such items collapse into one entry.
        val filtered: List<VehicleTypeDTO> = selectableModels.value?.filter { it.isSelected }.orEmpty();
        selectedModelsSet.tryEmit(filtered.map { it.vehicleId ?: "" }.toSet())
    }

    /**
     * 根据已选中的接单类型更新 selectedAcceptOrderTypeSet
     */
    fun updateSelectedAcceptOrderType() {
        // Same rule as the models: null codes become empty strings and the set removes duplicates.
        val filtered: Set<String> = allAcceptOrderType.value?.filter { it.isSelected }?.map { it.code ?: "" }?.toSet().orEmpty()
        selectedAcceptOrderTypeSet.tryEmit(filtered)
        Logger.t("selectedAcceptOrderTypeSet").d(filtered.toString())
    }

    fun saveSetting(view: View) {
        // Taps that ClickHelper treats as a fast double click are dropped without submitting.
        if (!ClickHelper.isFastDoubleClick()) {
            updateModelConfig()
        }
    }

    /**
     * 提交接单设置
     */
    fun updateModelConfig() {
        val changeModelConfigParams = mutableMapOf<String, Any?>()

        // 开启 rideSharingEnabled 时提交当前选中的区县，否则沿用配置中已选中的区县
        changeModelConfigParams["adCodeList"] = if (rideSharingEnabled.value == true) {
            // Sends adCodes of the locally edited districts; the other branch sends the districts
            // flagged selected in the stored config.
            selectedDistrictSet.value.map { it.adCode }
        } else {
            (DriverManager.userModelConfig.value as UserModelBean.Data?)?.districtList?.filter { it.selected }?.map { it.adCode } ?: emptySet<String>()
        }
        // Null toggles are submitted as false here, although the config handler defaults most of
        // them to true.
        changeModelConfigParams["rideSharingEnabled"] = rideSharingEnabled.value ?: false

        changeModelConfigParams["selectedModels"] = selectedModelsSet.value

        changeModelConfigParams["receiveLowerLevelOrdersEnabled"] = receiveLowerLevelOrdersEnabled.value ?: false
        changeModelConfigParams["reservationOrderReminderEnabled"] = reservationOrderReminderEnabled.value ?: false
        changeModelConfigParams["reservationOrderStartTime"] = serviceStartTime.value ?: ""
        changeModelConfigParams["reservationOrderEndTime"] = serviceEndTime.value ?: ""

        // 海外版相关逻辑
        if (internationalTenantAndTaxi.value) {
            // The international branch needs at least one accept-order type; otherwise a toast is
            // shown and nothing is sent, leaving pageState untouched.
            if (selectedAcceptOrderTypeSet.value.isEmpty()) {
                ToastUtil.show(VellaraDriverHelper.application.getString(R.string.model_setting_check_at_least_one_listen_type))
                return
            }
            changeModelConfigParams["acceptOrderTypeList"] = selectedAcceptOrderTypeSet.value
            changeModelConfigParams["allowPet"] = allowPet.value
            // Sends the selected option's code, which is "-1" when the fallback item is selected.
            changeModelConfigParams["pickUpDistance"] = selectPickUpDistance.value.code
            changeModelConfigParams["estimatedOrderAmount"] = selectEstimatedOrderAmount.value.code
        } else {
            // The special-price flag is only sent outside the international branch, matching how
            // settingChanged skips it there.
            changeModelConfigParams["receiveSpecialPriceOrdersEnabled"] = receiveSpecialPriceOrdersEnabled.value ?: false
        }

        val driverId = (DriverManager.driverInfo.value as LoginBean.DriverInfo?)?.driver?.driverId ?: 0L
        changeModelConfigParams["driverId"] = driverId
        Logger.d("changeModelConfig params $changeModelConfigParams")


        // Loading is set before the request; the observer receives both this ViewModel and the
        // exact map that was sent.
        pageState.value = PageState.Loading
        LoginModel.instance.changeModelConfig(changeModelConfigParams, UpdateModelConfigObserver(this, changeModelConfigParams))
    }

    /**
     * 设置之前选择的地址列表
     */
    fun setSelectedDistrictList(selectedDistrictList: Set<DistrictBean>?) {
        // A null argument clears the selection; otherwise the given districts are copied into a
        // new set.
        selectedDistrictSet.tryEmit(selectedDistrictList?.toSet() ?: emptySet())
        updateSelectedDistrictStr()
    }

    /**
     * 更新选择的地点列表
     */
    fun updateSelectedDistrictList(districtBean: DistrictBean) {
        // Works on a copy: a deselected bean is removed by matching adCode, not equality, while a
        // selected one is added by set equality.
        val toMutableSet = selectedDistrictSet.value.toMutableSet()
        if (!districtBean.selected) {//非选中状态，按 adCode 找到后remove掉
            val first = toMutableSet.firstOrNull { it.adCode == districtBean.adCode }
            if (first != null) {
                toMutableSet.remove(first)
            }
        } else {
            toMutableSet.add(districtBean)
        }

        selectedDistrictSet.tryEmit(toMutableSet)
        updateSelectedDistrictStr()
    }

    /**
     * 清除选择的地点列表
     */
    fun clearSelectedDistrict() {
        selectedDistrictSet.tryEmit(emptySet())
        updateSelectedDistrictStr()
    }

    /**
     * 判断接单设置是否有修改
     */
    fun settingChanged(): Boolean {
        // Returns true when any compared field differs from the stored config. A null config, null
        // selectedModels or null districtList always counts as changed. Model, district and
        // accept-type sets compare by size and then containment, e.g. local {A,B} against stored
        // [A,C] passes the size test but fails containsAll. International fields count only when
        // internationalTenantAndTaxi is true, and the special-price flag only when it is false.
        val value = DriverManager.userModelConfig.value as UserModelBean.Data?
        val receiveLowerLevelOrders = value?.receiveLowerLevelOrdersEnabled ?: true

        return !(receiveLowerLevelOrdersEnabled.value == receiveLowerLevelOrders
                && rideSharingEnabled.value == value?.rideSharingEnabled
                && (
                internationalTenantAndTaxi.value || // 海外版配置不需要对比
                        receiveSpecialPriceOrdersEnabled.value == value?.receiveSpecialPriceOrdersEnabled
                )
                && reservationOrderReminderEnabled.value == value?.reservationOrderReminderEnabled
                && serviceStartTime.value == value?.reservationOrderStartTime
                && serviceEndTime.value == value?.reservationOrderEndTime
                && value?.selectedModels != null && selectedModelsSet.value.size == value.selectedModels?.size && (!(value.selectedModels != null && selectedModelsSet.value.size == value.selectedModels!!.size) || value.selectedModels?.containsAll(selectedModelsSet.value) == true)
                && value.districtList != null && selectedDistrictSet.value.size == (value.districtList!!.filter { it.selected }).size
                && value.districtList?.filter { it.selected }?.map { it.adCode }?.containsAll(selectedDistrictSet.value.map { it.adCode }) == true
                && (
            ((!internationalTenantAndTaxi.value) || allowPet.value == value.allowPet)
                    && ((!internationalTenantAndTaxi.value) || (value.acceptOrderTypeList != null && selectedAcceptOrderTypeSet.value.size == value.acceptOrderTypeList?.size))
                    && ((!internationalTenantAndTaxi.value) || value.acceptOrderTypeList?.containsAll(selectedAcceptOrderTypeSet.value) == true)
                    && (!internationalTenantAndTaxi.value || (selectPickUpDistance.value.code == value.pickUpDistance))
                    && (!internationalTenantAndTaxi.value || (selectEstimatedOrderAmount.value.code == value.estimatedOrderAmount))
        ))
    }

}
