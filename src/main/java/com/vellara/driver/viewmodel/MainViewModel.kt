/*
 * Backs the driver home screen. It loads the driver profile, model config, statistics, orders in
 * service, activities, banners and invitation details through LoginModel and BusinessModel
 * callbacks, and exposes the results as LiveData and StateFlow fields. Service times and work
 * status flow one way: successful requests publish to DriverManager flows, and collectors started
 * in init copy those values into the local fields. The mapped order list drives a once-a-minute
 * coroutine that rewrites each waiting order's countdown text, colour, background and icon. Going
 * on duty can first pass a face verification, whose success calls back into the same on/off
 * toggle.
 */
package com.vellara.driver.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.bean.ActivityResponseBean
import com.vellara.driver.bean.ActivityV2Bean
import com.vellara.driver.bean.BannerBean
import com.vellara.driver.bean.BannerResponseBean
import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.bean.DistrictsAllResponseBean
import com.vellara.driver.bean.DriverDataStatisticsBean
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.FaceRecognitionBean
import com.vellara.driver.bean.VellaraLatLng
import com.vellara.driver.bean.InvitationActivityDetailBean
import com.vellara.driver.bean.OrderConfirmListBean
import com.vellara.driver.bean.OrderData
import com.vellara.driver.bean.UserInfoBean
import com.vellara.driver.bean.UserModelBean
import com.vellara.driver.enums.BusinessType
import com.vellara.driver.enums.IncomeType
import com.vellara.driver.enums.OrderState
import com.vellara.driver.enums.OrderTimeType
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.LoginModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.ModeSettingActivity
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DataStoreUtil
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.tts.TtsUtils
import com.vellara.driver.util.launchCatch
import com.vellara.tencentfacesdk.FaceVerifyUtils
import com.orhanobut.logger.Logger
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val TAG = "MainViewModel"
    }

    // 待确认订单列表已加载标记
    var isGetOrderConfirmList = false

    /**
     * Start of the reserved-order service window in the hour:minute text that
     * DateUtils.parseHourMinute reads. A collector in init copies it from
     * DriverManager.serviceStartTime, and updateServiceTime sends whatever value it holds at that
     * moment.
     */
    var mainServiceStartTime: MutableLiveData<String> = MutableLiveData("")
    /**
     * Connector text shown between the start and end times. init sets it to the plain string, and
     * initServiceTimeTo switches it to the next-day variant when the window wraps past midnight.
     */
    var mainServiceTimeTo: MutableLiveData<String>
    var mainServiceEndTime: MutableLiveData<String> = MutableLiveData("")

    /**
     * orderCnt, income and myOrderTips are filled only by a 200 response to
     * getDriverDataStatistics, each as the toString of the matching server field.
     */
    var orderCnt: MutableLiveData<String> = MutableLiveData("")
    var income: MutableLiveData<String> = MutableLiveData("")
    var myOrderTips: MutableLiveData<String> = MutableLiveData("0")
    /**
     * Holds the OrderData built by getOrderConfirmList. The countdown job later changes these same
     * objects in place and posts the list again.
     */
    var orderList: MutableLiveData<List<OrderData>> = MutableLiveData()
    var actDataList: MutableLiveData<List<ActivityV2Bean>> = MutableLiveData()
    var actMaximumTotalAmount: MutableLiveData<String> = MutableLiveData()
    var actTotalAmount: MutableLiveData<String> = MutableLiveData()
    /**
     * True while the order list request is in flight; both callbacks of getOrderConfirmList clear
     * it.
     */
    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Mirrors DriverManager.driverWorkStatus through the init collector. changeStatus and
     * getUserInfo write the DriverManager flow rather than this field. onRestClick reads this
     * value to decide which way to toggle.
     */
    val isDriverWorkStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts true and is replaced by getUserInfo. It becomes true when the business type list
     * contains TAXI or ORDINARY_VEHICL, and false otherwise or when the list is missing.
     */
    var isDriverRealTimeBusinessType: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Set true after a successful getOrderConfirmList and after a successful getUserInfo.
     * isGetOrderConfirmList and isGetUserInfo record which of the two loads had finished when it
     * fired.
     */
    val postCheckUpdateVersion: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Carries the result code and server message for the codes shown as a dialog instead of a
     * toast: 7013 from getUserModel when it was asked to open the settings page, and 7011 from
     * loadFaceRecognitionData.
     */
    val showUnboundVehicleDialog = MutableLiveData<Pair<Int,String>>()

    /**
     * 关闭取消弹窗
     */
    var closeCancelDialog = MutableStateFlow<Boolean>(false)

    /**
     * Becomes true on the first 200 response to getUserInfo; nothing in this class sets it back.
     */
    var isGetUserInfo = false

    // 控制页面更新热力图的显示与否
    val showHotMap = MutableStateFlow(false)

    /**
     * Raised by the failure callbacks of most requests here; nothing in this class sets it back to
     * false.
     */
    val isShowRetryBtn = MutableStateFlow(false)

    /**
     * 记录订单倒计时任务
     */
    var updateOrderTipsJob: Job? = null

    //广告列表
    val bannerList = MutableStateFlow<List<BannerBean>?>(null)

    /**
     * Interval value from the activity list response, or 0 when the response leaves it out.
     */
    val actInterval = MutableStateFlow(0L)

    init {
        // Plain connector text until both service times are known.
        mainServiceTimeTo = MutableLiveData("${application.getString(R.string.main_to)}")
        viewModelScope.launchCatch(Dispatchers.IO) {
        }

        // The three collectors run on Main for the life of viewModelScope. Every emission to these
        // DriverManager flows therefore lands in the LiveData fields, including the emissions this
        // class makes itself after a successful request.
        viewModelScope.launchCatch(Dispatchers.Main) {
            DriverManager.serviceStartTime.collect {
                // Both time collectors call initServiceTimeTo, so the connector label follows
                // whichever bound changed.
                mainServiceStartTime.value = it
                initServiceTimeTo()
            }
        }

        viewModelScope.launchCatch(Dispatchers.Main) {
            DriverManager.serviceEndTime.collect {
                mainServiceEndTime.value = it
                initServiceTimeTo()
            }
        }

        viewModelScope.launchCatch(Dispatchers.Main) {
            DriverManager.driverWorkStatus.collect {
                isDriverWorkStatus.value = it
            }
        }
    }


    // 服务时间是否跨天判断
    fun initServiceTimeTo() {
        // Decides only when both bounds are present; if either is empty the label keeps its
        // previous value. A start at or after the end means the window wraps. For example, 22:00
        // to 06:00 has start > end and gets the next-day text, and 08:00 to 08:00 counts as
        // wrapping too.
        if (!mainServiceStartTime.value.isNullOrEmpty() && !mainServiceEndTime.value.isNullOrEmpty()) {
            val startTime = DateUtils.parseHourMinute(mainServiceStartTime.value ?: "")
            val endTime = DateUtils.parseHourMinute(mainServiceEndTime.value ?: "")
            if (startTime.time >= endTime.time) {
                mainServiceTimeTo.value = VellaraDriverHelper.application.getString(R.string.main_to_tomorrow)
            } else {
                mainServiceTimeTo.value = VellaraDriverHelper.application.getString(R.string.main_to)
            }
        }
    }

    /**
     * 修改服务时间
     */
    fun updateServiceTime() {
        // With no logged-in driver id, the method returns before any request or state change.
        val driverId = DriverManager.driverInfo.value?.driver?.driverId ?: return
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["driverId"] = driverId
        map["reservationOrderStartTime"] = mainServiceStartTime.value ?: ""
        map["reservationOrderEndTime"] = mainServiceEndTime.value ?: ""

        // pageState stays Loading until a callback sets Success or Error.
        pageState.value = PageState.Loading
        LoginModel.instance.changeModelConfig(map, object : ResponseCallback<ResponseBean>(this) {
            override fun onSuccess(result: ResponseBean) {
                Logger.d("updateServiceTime success " + result)
                // Only a 200 pushes the edited times into DriverManager; the init collectors then
                // write the same strings back and recompute the label. On any other outcome the
                // local LiveData keep the edited values, while DriverManager keeps the previous
                // ones.
                if (result.code == 200) {
                    pageState.value = PageState.Success

                    ToastUtil.show(result.message)

                    //设置司机服务时间
                    DriverManager.serviceStartTime.tryEmit(mainServiceStartTime.value ?: "")
                    DriverManager.serviceEndTime.tryEmit(mainServiceEndTime.value ?: "")
                } else {
                    pageState.value = PageState.Error
                    ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                pageState.value = PageState.Error

                ToastUtil.show(msg)
                isShowRetryBtn.tryEmit(true)
            }
        })
    }

    /**
     * 查看司机数据统计
     */
    fun getDriverDataStatistics() {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["driverId"] =
            DriverManager.driverInfo.value?.driver?.driverId.toString() //driverId
        LoginModel.instance.getDriverDataStatistics(map, object :
            ResponseCallback<DriverDataStatisticsBean>(this) {
            override fun onSuccess(result: DriverDataStatisticsBean) {
                Logger.d("getDriverDataStatistics success " + result)
                // A non-200 response only shows the message, and the three statistics fields keep
                // their earlier values.
                if (result.code == 200) {
                    orderCnt.value =
                        result.data?.confirmOrderCount.toString()
                    income.value =
                        result.data?.confirmOrderFee.toString()
                    myOrderTips.value = result.data?.orderCount.toString()
                } else {
                    ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                ToastUtil.show(msg)
                isShowRetryBtn.tryEmit(true)
            }
        })
    }

    /**
     * Requests the driver's orders in service, maps each one into display-ready OrderData,
     * publishes the list, then restarts the countdown job on it.
     */
    fun getOrderConfirmList() {
        val headerMaps = LinkedHashMap<String, String>()
        // Set before the request and cleared in both callbacks.
        isRefreshing.value = true

        // A missing driver id is sent as 0.
        val driverId = DriverManager.driverInfo.value?.driver?.driverId ?: 0L
        BusinessModel.instance.orderWithServiceList(driverId, object : ResponseCallback<OrderConfirmListBean>(this) {
            override fun onSuccess(result: OrderConfirmListBean) {
                Logger.d("getOrderConfirmList success " + result)
                isRefreshing.value = false
                if (result.code == 200 ) {
                    Log.d(TAG, "" + result.data)
                    // Turns useTime into epoch milliseconds for useTimeMillis, which the countdown
                    // compares with the current clock.
                    var format = SimpleDateFormat("yyyy-MM-dd HH:mm")

                    /**
                     * 确认倒计时
                     */
                    updateOrderTipsJob?.cancel()

                    // The previous countdown job has just been cancelled, so it cannot keep
                    // writing tips onto orders from the last response while this list is built.
                    orderList.value = result.data.map { bean ->
                        OrderData().apply {
                            orderState = OrderState.create(bean.orderStatus)
                            driverOrderId = bean.driverOrderId

                            // useTime feeds three texts: this relative description, plus the
                            // separate day and time strings below.
                            useTimeText = DateUtils.descDate(bean.useTime)

                            useTimeMillis = format.parse(bean.useTime)?.time?:0
                            // Orders within one city show only the addresses; otherwise each
                            // address gets its city name joined by a bullet in front. If both city
                            // ids are null they compare equal, and the plain form is used.
                            if(bean.startAddress?.cityId == bean.endAddress?.cityId){
                                startAddress = "${bean.startAddress?.address}"
                                endAddress = "${bean.endAddress?.address}"
                            }else{
                                startAddress = "${bean?.startAddress?.cityName}•${bean?.startAddress?.address}"
                                endAddress = "${bean?.endAddress?.cityName}•${bean?.endAddress?.address}"
                            }

                            // The port name comes from CommonHelper, given both the port id and
                            // the name sent by the server.
                            clearancePortName = CommonHelper.instance.getPortName(bean.clearancePortId,bean.clearancePortName)

                            vip = bean.vip
                            passengerVirtualPhone = bean.passengerVirtualPhone
                            businessType = bean.businessType
                            vehicleType = bean.vehicleType
                            vehicleTypeDesc = bean.vehicleTypeDesc
                            subtype = bean.subtype

                            //预约时间
                            timeType = bean.timeType
                            userTimeDayText = DateUtils.getDescDayStr(bean.useTime)
                            userTimeText = DateUtils.getDescTimeStr(bean.useTime)

                            //预计距离
                            val df = DecimalFormat("0.00")
                            val df2 = DecimalFormat("#.##")
                            df2.roundingMode = RoundingMode.HALF_UP
                            // Above 1000 m the metres become a BigDecimal with scale 3, which
                            // reads as kilometres, and are formatted to at most two decimals with
                            // HALF_UP. For example, 12345 gives 12.345 and then "12.35 km", while
                            // 2500 gives "2.5 km". Exactly 1000 stays "1000 m", and a missing
                            // distance shows "0 m".
                            estimatedDistance = if (bean.estimatedDistance != null && bean.estimatedDistance!! > 1000) {
                                "${df2.format(BigDecimal.valueOf((bean.estimatedDistance ?: 0).toLong(), 3))} km"
                            } else {
                                "${bean.estimatedDistance ?: 0} m"
                            }

                            val incomeTypeResult = bean.incomeType
                            // Known income types map to localized labels; any other value,
                            // including null, shows "-".
                            incomeType = if (incomeTypeResult == IncomeType.VALUATION.type) {
                                VellaraDriverHelper.application.getString(R.string.order_income_type_valuation)
                            } else if (incomeTypeResult == IncomeType.FIXED_PRICE.type) {
                                VellaraDriverHelper.application.getString(R.string.order_income_type_fixed_price)
                            } else if (incomeTypeResult == IncomeType.TAXIMETER.type) {
                                VellaraDriverHelper.application.getString(R.string.order_income_type_taximeter)
                            } else {
                                "-"
                            }

                            // A missing fee becomes 0.0 and a missing currency an empty string, so
                            // these fields are never null.
                            driverTotalFee = bean.driverTotalFee?:.0
                            currency = bean.currency ?: ""

                            dispatchedTime = bean.dispatchedTime ?: ""

                            // A confirmed order counts as in service only when its time type is
                            // REALTIME, so a confirmed reservation does not. The set-out, arrive,
                            // driving and delivered states always count, and every other state
                            // does not.
                            isInService = when(orderState){
                                OrderState.CONFIRM -> timeType == OrderTimeType.REALTIME.type
                                OrderState.SET_OUT,
                                OrderState.ARRIVE,
                                OrderState.DRIVING,
                                OrderState.DELIVERED -> true
                                else -> false
                            }
                        }
                    }

                    // Both flags are set only after orderList holds the new list, so an observer
                    // of postCheckUpdateVersion already sees the orders.
                    isGetOrderConfirmList = true
                    postCheckUpdateVersion.value = true

                    /**
                     * 启动待确认订单倒计时
                     */
                    startOrderTipsUpdateJob()

                } else {
                    Logger.d(headerMaps)
                    ToastUtil.show(result.message)
                }
            }

            // The refresh flag is also cleared on failure, so the indicator stops on both
            // outcomes.
            override fun onFailed(msg: String) {
                isRefreshing.value = false
                ToastUtil.show(msg)
                isShowRetryBtn.tryEmit(true)
            }
        })
    }

    /**
     * 查询活动列表
     */
    fun getActivityList() {
        // driverId is sent as text together with two fixed query values.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["driverId"] = DriverManager.driverInfo.value?.driver?.driverId.toString()
        map["activityStatus"] = "1"
        map["queryType"] = "1"
        BusinessModel.instance.getActivityList(map, object : ResponseCallback<ActivityResponseBean>(this) {

            override fun onSuccess(result: ActivityResponseBean) {
                Logger.d("getActivityList success " + result)
                if (result.code == 200) {
                    // If display or displayList is missing, actDataList becomes null.
                    actDataList.value = result.data.display?.displayList
                    actInterval.tryEmit(result.data.interval ?: 0L)
                } else {
                    ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                ToastUtil.show(msg)
                isShowRetryBtn.tryEmit(true)
            }
        })
    }

    /**
     * 查询广告列表
     */
    fun getBannerList_2() {
        // A 200 response emits the data as given, so a null body clears bannerList to null.
        BusinessModel.instance.getBannerList(object : ResponseCallback<BannerResponseBean>(this) {
            override fun onSuccess(result: BannerResponseBean) {
                Logger.d("getBannerList success " + result)
                if (result.code!=200) {
                    ToastUtil.show(result.message)
                } else {
                    bannerList.tryEmit(result.data)
                }
            }

            override fun onFailed(msg: String) {
                ToastUtil.show(msg)
                isShowRetryBtn.tryEmit(true)
            }
        })
    }

    /**
     * 点击司机头像进入司机个人页
     */
    fun onDriverIconClick(view: View) {
        // Each click handler opens its page only when ClickHelper.isFastDoubleClick() returns
        // false; the View argument is not read.
        if (!ClickHelper.isFastDoubleClick()){
            H5Helper.openUser()
        }
    }

    /**
     * 点击进大厅，未确认的订单
     */
    fun onOrderHallClick(view: View) {
        if (!ClickHelper.isFastDoubleClick()){
            H5Helper.openOrderHall()
        }
    }

    /**
     * 点击进我的订单
     */
    fun onOrderClick(view: View) {
        if (!ClickHelper.isFastDoubleClick()){
            H5Helper.openOrder()
        }
    }

    /**
     * 点击进去我的活动
     */
    fun onActClick(view: View) {
        if (!ClickHelper.isFastDoubleClick()) {
            H5Helper.openActivities()
        }
    }

    /**
     * 点击进去我的钱包
     */
    fun onWalletClick(view: View) {
        if (!ClickHelper.isFastDoubleClick()) {
            H5Helper.openWallet()
        }
    }

    /**
     * 点击进去数据统计页面
     */
    fun onStatisticsClick(view: View) {
        if (!ClickHelper.isFastDoubleClick()) {
            H5Helper.openStatistics()
        }
    }

    /**
     * 启动待确认订单倒计时
     */
    fun startOrderTipsUpdateJob(){
        // Any running countdown is stopped first, so at most one job started here is writing tips
        // at a time.
        updateOrderTipsJob?.cancel()
        // With no orders, or an empty list, no job is started; the previous job stays cancelled.
        val list = orderList.value?.takeIf { it.isNotEmpty() } ?: return
        // Runs on Main, so the tips are written on the same thread that reads the orders for
        // display.
        updateOrderTipsJob = viewModelScope.launch(Dispatchers.Main){
            var isRunning = true
            // Every pass reuses the list captured above. getOrderConfirmList cancels this job
            // before replacing orderList and starts a new one afterwards, so the captured list and
            // the posted one stay the same.
            while (isRunning){

                // Only CONFIRM and SET_OUT orders get a countdown; orders in any other state are
                // skipped and keep their existing tip fields.
                orderList@for(order in list){
                    when(order.orderState){
                        OrderState.CONFIRM -> {

                        }

                        OrderState.SET_OUT -> {

                        }
                        else -> {
                            continue@orderList
                        }
                    }

                    /**
                     * 距用车时间大于1小时，展示剩余天/小时/分钟，蓝色；
                     * 1小时内展示剩余分钟，橙色；
                     * 已超时展示超时提示，红色。
                     */
                    val now = System.currentTimeMillis()
                    // This value goes negative once the use time has passed, which selects the
                    // overtime branch below.
                    val leftTime = order.useTimeMillis - now
                    val serviceTips: String
                    val bgColor: Int
                    val backgroundRes: Int
                    val icon:Int
                    when {
                        // The boundary is strict: exactly one hour left goes to the
                        // within-one-hour branch. The day prefix is shown once the time rounded up
                        // to the minute reaches 24h.
                        leftTime > 1.hours.inWholeMilliseconds -> {
                            // Rounded up to the whole minute first, so 1 h 59.5 min carries into
                            // 2 h 0 min.
                            val roundedLeftTime = (leftTime + 1.minutes.inWholeMilliseconds - 1) / 1.minutes.inWholeMilliseconds * 1.minutes.inWholeMilliseconds
                            // Example: 25 h 0 min 10 s left rounds up to 25 h 1 min, which shows 1
                            // day, 1 hour, 1 minute. With 3 h 20 min left the day part is empty.
                            val day: String = if (roundedLeftTime >= 1.days.inWholeMilliseconds) {
                                "${(roundedLeftTime / 1.days.inWholeMilliseconds)}${getApplication<Application>().getString(R.string.day)}"
                            } else ""
                            // Hours are what remains after whole days, and minutes are what
                            // remains after whole hours. Because roundedLeftTime is already a
                            // whole number of minutes, adding one minute less one millisecond does
                            // not change the minute count.
                            serviceTips = getApplication<Application>().getString(R.string.main_order_tips_above_one_hour,
                                "$day${ (roundedLeftTime % 1.days.inWholeMilliseconds) / 1.hours.inWholeMilliseconds }${getApplication<Application>().getString(R.string.hour)}${((roundedLeftTime % 1.hours.inWholeMilliseconds) + 1.minutes.inWholeMilliseconds - 1.milliseconds.inWholeMilliseconds) / 1.minutes.inWholeMilliseconds}${getApplication<Application>().getString(R.string.minute)}"
                            )

                            bgColor = getApplication<Application>().getColor(R.color.color_3067FD)
                            backgroundRes = R.drawable.bg_home_tips_blue
                            icon  = R.mipmap.icon_time_home
                        }

                        leftTime > 0 -> {
                            // Any part of a minute counts as a whole minute: 90,000 ms left shows
                            // 2, and 30,000 ms left shows 1.
                            serviceTips = getApplication<Application>().getString(R.string.main_order_tips_within_one_hour,
                                "${( (leftTime % 1.hours.inWholeMilliseconds) + 1.minutes.inWholeMilliseconds - 1.milliseconds.inWholeMilliseconds) / 1.minutes.inWholeMilliseconds}"
                            )
                            bgColor = getApplication<Application>().getColor(R.color.color_FF5E36)
                            backgroundRes = R.drawable.bg_home_tips_origin
                            icon  = R.mipmap.icon_time_home_origin
                        }

                        else -> {
                            // Zero or negative time left; this text carries no number.
                            serviceTips = getApplication<Application>().getString(R.string.main_order_tips_over_time)
                            bgColor = getApplication<Application>().getColor(R.color.color_FF273D)
                            backgroundRes = R.drawable.bg_home_tips_red
                            icon  = R.mipmap.icon_time_home_red
                        }
                    }

                    // The results are written onto the shared OrderData, so the re-post below
                    // shows them.
                    order.serviceTips = serviceTips
                    order.serviceTipsColor = bgColor
                    order.serviceTipsbg = backgroundRes
                    order.serviceTipsIcon = icon
                }

                // The orders were changed in place, so the same list reference is re-posted to
                // make observers redraw. This loop runs on the main thread, the same thread
                // that binds the orders.
                orderList.postValue(orderList.value)
                // 任务取消时结束循环
                try {
                    // Waits one minute between passes. A cancellation during the wait is caught,
                    // and the loop ends instead of rethrowing.
                    delay(60*1000)
                } catch (e: CancellationException) {
                    isRunning = false
                }
            }
        }
    }

    /**
     * Type 1 is the path used after face verification. When the driver is already working it does
     * nothing, so that path can only turn work on. Any other type toggles. For example, type 1
     * while off calls changeStatus(true, …) with speech enabled.
     */
    fun onRestClick(type:Int, faceOrderNo:String="") {
        if(type == 1 && isDriverWorkStatus.value == true) return
        changeStatus(!(isDriverWorkStatus.value ?: false), faceOrderNo, true)
    }

    /**
     * 切换司机状态
     */
    fun changeStatus(status: Boolean, faceOrderNo:String?, isSpeck:Boolean=false) {
        // Sends the wanted status, the driver id (0 when missing) and the face order number (empty
        // when null).
        val map: MutableMap<String, Any?> = LinkedHashMap()
        val driverId = DriverManager.driverInfo.value?.driver?.driverId ?: 0L
        map["driverId"] = driverId
        map["status"] = status
        map["orderNo"] = faceOrderNo?:""
        Logger.d("changeStatus："+map)

        // pageState is Loading until a callback ends it.
        pageState.value = PageState.Loading
        LoginModel.instance.changeStatus(map, object : ResponseCallback<ResponseBean>(this){
            override fun onSuccess(result: ResponseBean) {
                Logger.d("changeStatus success " + result)
                if (result.code == 200) {
                    // The new status goes to DriverManager; isDriverWorkStatus follows through the
                    // init collector rather than being set here.
                    DriverManager.driverWorkStatus.tryEmit(status)
                    // Signals observers to close the cancel dialog; nothing in this class sets it
                    // back to false.
                    closeCancelDialog.value = true
                    pageState.value = PageState.Success
                    ToastUtil.show(result.message)
                    // The spoken notice plays only when the caller asked for it; onRestClick
                    // always does.
                    if (isSpeck) TtsUtils.speakListeningForOrders(status)

                } else {
                    pageState.value = PageState.Error
                    // Code 7012 shows no toast; any other non-200 code shows the server message.
                    // Both set pageState to Error.
                    if (result.code == 7012) {
                    } else
                        ToastUtil.show(result.message)
                }

            }

            override fun onFailed(msg: String) {
                pageState.value = PageState.Error
                ToastUtil.show(msg)
            }

        })
    }

    /**
     * 查询司机车型和服务模式等信息
     * isGoModelSettingPage-是否跳转到服务模式设置页面
     */
    fun getUserModel(isGoModelSettingPage:Boolean = false){
        // A missing driver id is sent as "0". Loading, Success and Error states are shown only
        // when the call is meant to open the settings page, so a background refresh does not block
        // the screen.
        val driverId = DriverManager.driverInfo.value?.driver?.driverId ?: 0L
        if(isGoModelSettingPage){
            pageState.value = PageState.Loading
        }
        LoginModel.instance.getUserModel(driverId.toString(), object : ResponseCallback<UserModelBean>(this){
            override fun onSuccess(result: UserModelBean) {
                Logger.d("getUserModel success " + result)
                // A 200 publishes the vehicle config and the service times to DriverManager; the
                // time emissions reach mainServiceStartTime and mainServiceEndTime through the
                // init collectors.
                if(result.code == 200){
                    if(isGoModelSettingPage){
                        pageState.value = PageState.Success
                    }

                    //设置车型和编号
                    DriverManager.userModelConfig.tryEmit(result.data)
                    //设置司机服务时间
                    DriverManager.serviceStartTime.tryEmit(result.data?.reservationOrderStartTime?:"")
                    DriverManager.serviceEndTime.tryEmit(result.data?.reservationOrderEndTime?:"")

                    // The settings page is opened only after DriverManager has been updated, so it
                    // starts with the new values. With no top activity, nothing is opened.
                    if (isGoModelSettingPage) AppManager.instance.topActivity?.apply {
                        startActivity(Intent(this, ModeSettingActivity::class.java))
                    }
                }else {
                    if(isGoModelSettingPage){
                        pageState.value = PageState.Error
                    }
                    // Code 7013 opens the unbound-vehicle dialog only when the call was made to
                    // open the settings page; in a background call it is dropped without a toast.
                    if (result.code == 7013) {
                        if(isGoModelSettingPage){
                            showUnboundVehicleDialog.value = Pair(result.code, result.message?:"")
                        }
                    } else ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                if(isGoModelSettingPage){
                    pageState.value = PageState.Error
                }
                ToastUtil.show(msg)
                //开启重试
                isShowRetryBtn.tryEmit(true)
            }

        })
    }

    /**
     * 请求司机信息
     */
    fun getUserInfo() {
        // A missing driver id is sent as "0".
        val driverId = DriverManager.driverInfo.value?.driver?.driverId ?: 0L
        LoginModel.instance.getUserInfo(driverId.toString(), object : ResponseCallback<UserInfoBean>(this){
            override fun onSuccess(result: UserInfoBean) {
                Logger.d("getUserInfo success " + result)
                // A 200 response updates DriverManager's profile, service phone, work status,
                // business flag, heartbeat intervals, vehicle list, city and centre point, then
                // loads the city districts. The heartbeat intervals arrive in seconds; a missing
                // or non-positive value falls back to 10 s. For example, 0 becomes 10,000 ms and 5
                // becomes 5,000 ms.
                if(result.code == 200){
                    DriverManager.driverUserInfo.value = result.data

                    //客服电话
                    DriverManager.servicePhone.value = result.data?.twNumber?:""

                    //司机工作状态
                    DriverManager.driverWorkStatus.value = result.data?.workStatus?:false
                    // Computed once and written to both DriverManager and this view model's field.
                    val isDriverRealTimeBusinessType = result.data?.businessTypeList?.let {
                        it.contains(BusinessType.TAXI.type) || it.contains(BusinessType.ORDINARY_VEHICL.type)
                    } ?: false
                    DriverManager.isDriverRealTimeBusinessType.tryEmit(isDriverRealTimeBusinessType)
                    this@MainViewModel.isDriverRealTimeBusinessType.value = isDriverRealTimeBusinessType
                    isGetUserInfo = true
                    postCheckUpdateVersion.value = true

                    // 接单,Heartbeat时间间隔
                    DriverManager.orderHeartbeatIntervalMillis.value = (result.data?.orderHeartbeatIntervalSeconds?.takeIf { it > 0 } ?: 10) * 1000L
                    // 未接单,Heartbeat时间间隔
                    DriverManager.noOrderHeartbeatIntervalMillis.value = (result.data?.noOrderHeartbeatIntervalSeconds?.takeIf { it > 0 } ?: 10) * 1000L

                    // 显示热力图开关
                    showHotMap.tryEmit(result.data?.showHotMap ?: false)

                    // 更新vehicleTypeList的展示名字
                    result.data?.vehicleTypeList?.forEach { it.vehicleNameShow = it.vehicleName + VellaraDriverHelper.application.getString(R.string.heat_map_name_sub)}
                    // 热力图车型的list
                    DriverManager.vehicleTypeList.tryEmit(result.data?.vehicleTypeList)

                    // 司机cityId
                    DriverManager.driverCityId.tryEmit(result.data?.cityId)
                    // 城市中心点
                    val point = result.data?.centerPoint?.split(",")
                    // The centre point is used only when the comma-split text has exactly two
                    // parts; any other shape emits null. The two parts go to VellaraLatLng in
                    // reverse order, the second part first.
                    if (point != null && point.size == 2) {
                        val latLng = VellaraLatLng(point[1].toDouble(), point[0].toDouble())
                        DriverManager.driverCenterPoint.tryEmit(latLng)
                    } else {
                        DriverManager.driverCenterPoint.tryEmit(null)
                    }

                    //获取城市区域信息
                    getCityDistricts()

                } else {
                    ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                ToastUtil.show(msg)
                //开启重试
                isShowRetryBtn.tryEmit(true)
            }
        })
    }

    /**
     * @param driverOrderId 订单id
     * @param context startByOrderStatus() 里面会涉及跳转页面所以需要传一个context
     * 如果为null不会执行下一步的策略
     */
    fun goProcessPageWithDetail(driverOrderId: Long, context: Context?){
        val params: MutableMap<String, String> = LinkedHashMap()
        params["driverOrderId"] = driverOrderId.toString()
        BusinessModel.instance.getOrderDetail(params, object : ResponseCallback<DriverOrderBean>(this){
            // Failures, errors and completion are all ignored, so a failed lookup shows nothing to
            // the driver.
            override fun onFailed(msg: String) {
            }
            override fun onSuccess(result: DriverOrderBean) {
                if (result.code != 200) {
                    ToastUtil.show(result.message)
                } else {
                    // A 200 without data does nothing.
                    result.data?.let { startByOrderStatus(it, context) }
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })

    }

    /**
     * 订单的共同处理策略
     */
    internal fun startByOrderStatus(orderDetail: DriverOrderBean.Data, context: Context?) {
        // Returns when an order page is already being opened or when there is no context to start
        // it from.
        if (DriverManager.isGoProcessOrder || context == null) {
            return
        }
        // The flag is set before delegating, so a second call that arrives before the flag is
        // cleared returns early. The null-context return above leaves the flag untouched.
        DriverManager.isGoProcessOrder = true
        CommonHelper.instance.startByOrderStatus(context,orderDetail,"native")
    }

    /**
     * TX人脸识别功能
     * 请求获取sign
     */
    fun loadFaceRecognitionData() {
        // Skips the whole flow while a verification session is open, so two sessions never
        // overlap.
        if (FaceVerifyUtils.isFaceVerifyInService) return

        // pageState is Loading until the request, or the verification it starts, ends it.
        pageState.value = PageState.Loading
        LoginModel.instance.isNeedFaceRecognition(
            DriverManager.driverInfo.value?.driver?.driverId.toString(),
            object : ResponseCallback<FaceRecognitionBean>(this){
                override fun onSuccess(result: FaceRecognitionBean) {
                    Logger.d("loadFaceRecognitionData："+result)
                    AliHelper.logv("mainView",TAG, "loadFaceRecognitionData："+result)
                    if(result.code==200) {
                        result.let {
                            val data = it.data
                            // Without needFaceRecognition the toggle runs at once with no face
                            // order number. When verification is needed, the top activity hosts
                            // the SDK; if there is none, the SDK is not started.
                            if(data?.needFaceRecognition == true) {
                                AppManager.instance.topActivity?.apply {
                                    val param = data.faceParam
                                    //输入SDK开始刷脸前需要的参数
                                    val faceVerifyUploadStr = VellaraDriverHelper.application.getString(R.string.face_verify_upload)
                                    val bundle = Bundle()
                                    // Combines the per-request values from faceParam with the
                                    // fixed app settings held by FaceVerifyUtils.
                                    val inputData = WbCloudFaceVerifySdk.InputData(
                                        param?.faceId, //获取faceid接口返回的faceId
                                        param?.orderNo, //订单号
                                        FaceVerifyUtils.openApiAppId, //腾讯云慧眼分配的appId
                                        FaceVerifyUtils.openApiAppVersion, //SDK版本号
                                        param?.nonce, //随机数
                                        param?.userId, //用户id
                                        param?.sign, //获取faceid接口返回的sign，用于SDK登录
                                        FaceVerifyUtils.verifyMode, //刷脸模式
                                        FaceVerifyUtils.keyLicence
                                    )
                                    Log.d("FaceVerifyUtils", "WbCloudFaceVerifySdk inputData"+inputData)
                                    bundle.putSerializable("inputData", inputData)
                                    // These options are passed to initSdk together with inputData;
                                    // the upload tip text comes from a string resource.
                                    bundle.putString(
                                        "WBFaceVerifyLanguage",
                                        "WBFaceVerifyLanguage_zh_cn"
                                    )
                                    bundle.putString(
                                        "colorMode",
                                        "white"
                                    )
                                    bundle.putString(
                                        "customerTipsInUpload", faceVerifyUploadStr
                                    )
                                    bundle.putInt("uiType", 1)
                                    bundle.putString("compareType", "idCard") //与身份证比对
                                    bundle.putBoolean("videoUpload", false)
                                    bundle.putBoolean("videoCheck", false)
                                    bundle.putBoolean("playVoice", true)
                                    Log.d("FaceVerifyUtils", "WbCloudFaceVerifySdk initSdk"+bundle)
                                    //登录SDK
                                    FaceVerifyUtils.isFaceVerifyInService = true
                                    // The in-service flag is set just before login and cleared
                                    // after release() in both onFinish and onLoginFailed, so a new
                                    // verification can start only after the current SDK session
                                    // ends.
                                    WbCloudFaceVerifySdk.getInstance().initSdk(
                                        this,
                                        bundle,
                                        object: WbCloudFaceVerifyLoginListener {
                                            override fun onLoginSuccess() {
                                                Log.i("FaceVerifyUtils","onLoginSuccess")
                                                //调用刷脸sdk
                                                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
                                                    this@apply,object : WbCloudFaceVerifyResultListener {
                                                        override fun onFinish(result: WbFaceVerifyResult?) {
                                                            Log.d("FaceVerifyUtils", "刷脸结果"+result)
                                                            //刷脸结束，获取刷脸结果
                                                            if (result != null) {
                                                                if (result.isSuccess) {
                                                                    // The verification's order number is passed on to
                                                                    // changeStatus as orderNo.
                                                                    val faceOrderNo = data.faceParam?.orderNo?:""
                                                                    //刷脸成功
                                                                    onRestClick(1, faceOrderNo)
                                                                }else {
                                                                    // After a failed verification, pageState is set to
                                                                    // Success to clear the loading state. The SDK's
                                                                    // reason is shown, or a generic failure string when
                                                                    // it gives none.
                                                                    val errorReason = result.error.reason?:VellaraDriverHelper.application.getString(R.string.face_verify_fail)
                                                                    //刷脸失败，获取原因
                                                                    pageState.value = PageState.Success
                                                                    ToastUtil.show(errorReason)
                                                                    Log.d("FaceVerifyUtils", "刷脸失败！")
                                                                }
                                                            }
                                                            // Release and flag reset run for every onFinish,
                                                            // including a null result.
                                                            WbCloudFaceVerifySdk.getInstance().release()
                                                            FaceVerifyUtils.isFaceVerifyInService = false
                                                        }
                                                    })
                                            }

                                            override fun onLoginFailed(error: WbFaceError?) {
                                                Log.d("FaceVerifyUtils", "登录失败==>$error")
                                                WbCloudFaceVerifySdk.getInstance().release()
                                                FaceVerifyUtils.isFaceVerifyInService = false

                                                val errorReason = error?.reason?:VellaraDriverHelper.application.getString(R.string.face_verify_fail)
                                                pageState.value = PageState.Success
                                                ToastUtil.show(errorReason)
                                            }
                                        }
                                    )
                                }
                            }else{
                                onRestClick(1)
                            }
                        }
                    }else {
                        pageState.value = PageState.Error
                        // Code 7011 opens the unbound-vehicle dialog; other non-200 codes show the
                        // message. Both set pageState to Error.
                        if (result.code == 7011) {
                            showUnboundVehicleDialog.value = Pair(result.code, result.message?:"")
                        } else ToastUtil.show(result.message)
                    }

                }

                override fun onFailed(msg: String) {
                    pageState.value = PageState.Error
                    ToastUtil.show(msg)
                    AliHelper.logv("mainView",TAG, "loadFaceRecognitionData--onFailed："+msg)
                }
            }
        )
    }

    /**
     * Guards getCityDistricts against a second request while one is in flight or after the data is
     * saved.
     */
    var isLoadedCityDistricts = false
    /**
     * 获取城市区域信息
     */
    fun getCityDistricts(){
        // The flag is set before the request, so repeated calls while one is pending send nothing.
        // A non-200 response, a failed request or a failed write clears it again, so a later call
        // retries.
        if(isLoadedCityDistricts) return
        isLoadedCityDistricts = true
        // A missing city id is sent as an empty string. getUserInfo emits driverCityId just before
        // calling this, because the request reads that value.
        LoginModel.instance.getCityDistricts(DriverManager.driverCityId.value ?: "", true, object : ResponseCallback<DistrictsAllResponseBean>(this) {
            override fun onSuccess(result: DistrictsAllResponseBean) {
                if (result.code != 200) {
                    isLoadedCityDistricts = false
                    return
                }
                // 保存城市区域信息
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // The response data is stored as JSON on IO under the key from
                        // CommonHelper; a write exception is logged and clears the flag.
                        DataStoreUtil.setString(
                            VellaraDriverHelper.application,
                            CommonHelper.instance.getCityDistrictsKey(),
                            Gson().toJson(result.data)
                        )
                        isLoadedCityDistricts = true
                    } catch (e: Exception) {
                        Logger.e("getCityDistricts error " + e.message)
                        isLoadedCityDistricts = false
                    }
                }
            }

            override fun onFailed(msg: String) {
                isLoadedCityDistricts = false
            }
        })
    }

    /**
     * 司机邀请活动详情
     */
    val invitationActDetail = MutableStateFlow<InvitationActivityDetailBean.DataBean?>(null)
    /**
     * A 200 emits the detail into invitationActDetail; failures show a toast and raise the retry
     * flag.
     */
    fun getInvitationActivityDetail(){
        BusinessModel.instance.getInvitationActivityDetail(object : ResponseCallback<InvitationActivityDetailBean>(this) {
            override fun onSuccess(result: InvitationActivityDetailBean) {
                Logger.d("getInvitationActivityDetail success " + result)
                if(result.code == 200) {
                    invitationActDetail.tryEmit(result.data)
                } else {
                    ToastUtil.show(result.message)
                }
            }

            override fun onFailed(msg: String) {
                ToastUtil.show(msg)
                isShowRetryBtn.tryEmit(true)
            }
        })
    }

    /**
     * Opens the invite page only when isFastDoubleClick() returns false; the View argument is not
     * read.
     */
    fun onOpenInviteDriver(view: View) {
        if (!ClickHelper.isFastDoubleClick()) {
            H5Helper.openInviteDriver()
        }
    }
}
