/*
 * Drives the screen for one driver order from acceptance to payment or cancellation, turning the
 * order detail returned by the server into LiveData and StateFlow values that the view observes.
 * Each non-null order detail emitted into orderDetail passes through the collector in init, which
 * fills addresses, prices, fee lists, the clearance port and the wait countdown, then maps the
 * server order state to an OrderUiState and sets visibility flags for that state. gotoNext is the
 * driver's step action: it checks GPS and permissions, then either pushes the next server state,
 * which is followed by a fresh order detail, or advances locally. The fee lists built by
 * initOrderPrice feed both calculateTotalCost and the completion request, so they must be filled
 * before either runs.
 */
package com.vellara.driver.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.amap.api.services.core.LatLonPoint
import com.vellara.driver.R
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.VellaraLatLng
import com.vellara.driver.bean.LocationBean
import com.vellara.driver.bean.OrderCostDetailBean
import com.vellara.driver.bean.OrderPriceDetailBean
import com.vellara.driver.bean.OrderPushCompletedRequest
import com.vellara.driver.bean.PortResponseBean
import com.vellara.driver.enums.BusinessType
import com.vellara.driver.enums.CostType
import com.vellara.driver.enums.OrderState
import com.vellara.driver.enums.OrderTimeType
import com.vellara.driver.enums.PageState
import com.vellara.driver.enums.SettlementStatus
import com.vellara.driver.enums.SubBusinessType
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.LoginModel
import com.vellara.driver.network.DisposablesImp
import com.vellara.driver.service.AudioRecordManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.CommonMapUtils
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.tts.TtsUtils
import com.vellara.tencentfacesdk.FaceVerifyUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.Pair

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * ViewModel for the in-progress order screen; network results come back through callback and
 * observer objects that receive this instance and write into its fields.
 */
class ProcessOrderViewModel(application: Application) : BaseViewModel(application), DisposablesImp {

    val isNaviFullViewMode: MutableLiveData<Boolean> = MutableLiveData(true)
    val addressLayoutVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    val orderUiState: MutableLiveData<OrderUiState?> = MutableLiveData(null)
    val recoverSlideBtn = MutableLiveData(false)


    /**
     * Has no initial value, so observers see nothing until something sets it.
     */
    var updateNaviPath = MutableLiveData<Boolean>()

    val waitDownTimerVisible = MutableLiveData(false)

    //默认起点位置
    var startPosition = LatLonPoint(31.229151, 121.472644)

    //默认终点位置
    var endPosition = LatLonPoint(31.239715, 121.499734)

    /**
     * Fed by the location collector in init; null until the first non-null location arrives, and
     * pushNextStateWithDistanceCheck and the cancel requests read it.
     */
    var currPosition: MutableLiveData<LatLonPoint?> = MutableLiveData(null)

    /**
     * Replay of one lets refreshOrderDetail and startRecordAudio read the last order id from
     * replayCache without collecting.
     */
    var driverOrderId: MutableSharedFlow<Long?> = MutableSharedFlow(replay = 1)

    var pageSource: String = ""

    /**
     * Replay of one keeps the latest detail so gotoNext can re-emit it; a null emission only hides
     * the call control in the init collector.
     */
    var orderDetail: MutableSharedFlow<DriverOrderBean.Data?> = MutableSharedFlow(replay = 1)

    // 账单页的提示：订单状态
    val billCheckTips = orderDetail.map { it?.orderStatus ?: "" }
    /**
     * Replay of one keeps the latest port list for late collectors.
     */
    var driverPortList: MutableSharedFlow<List<PortResponseBean.PortBean>?> = MutableSharedFlow(replay = 1)

    var timeType: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Raw use time as sent by the server; judgmentOrderTimeout reads this one, while useTime holds
     * the formatted text for display.
     */
    internal var useTimeOriginal: MutableLiveData<String> = MutableLiveData("")
    var useTime: MutableLiveData<String> = MutableLiveData("")
    var startAddress: MutableLiveData<String> = MutableLiveData("")
    var startAddressNoName: MutableLiveData<String> = MutableLiveData("")
    var endAddress: MutableLiveData<String> = MutableLiveData("")
    var endAddressNoName: MutableLiveData<String> = MutableLiveData("")
    var clearancePortName: MutableLiveData<String> = MutableLiveData("")
    /**
     * The port id exactly as the order carries it, kept apart from clearancePortId, which
     * setClearanceOrderPort may replace with the driver's selected port.
     */
    var originalClearancePortId: MutableLiveData<Int?> = MutableLiveData(null)
    var clearancePortId: MutableLiveData<Int?> = MutableLiveData(null)
    var lastFourDigits: MutableLiveData<String> = MutableLiveData("")
    /**
     * Set from each order detail, empty when the order has none; onPhoneCallClick does nothing
     * while it is empty.
     */
    internal var passengerVirtualPhone: String = ""
    var vip: MutableLiveData<Int> = MutableLiveData(0)
    var naviTips: MutableLiveData<String> = MutableLiveData("")
    var orderDetailTitle: MutableLiveData<String> = MutableLiveData("")
    var orderDetailTitleVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var useTimeVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    var startAddressVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    var timeRemainingVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    var timeRemainingStr = MutableLiveData<String>("")

    var fixedPriceVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    var fixedPriceStr = MutableLiveData<String>("")

    var endAddressVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    var clearancePortNameVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    var naviTitle: MutableLiveData<String> = MutableLiveData("")
    var naviTitleVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Plain field, not observable; setUpUIByOrderUiState clears it on every call and only the INIT
     * state sets it back to true.
     */
    var addressMarkerVisible = true

    /**
     * Milliseconds left for waiting at pickup, written by initWaitCountdown before orderUiState
     * changes so observers starting the countdown read the current value.
     */
    var countdownTime: Long = 0L
    var downTimeFinished = false
    var flightNumber: MutableLiveData<String?> = MutableLiveData(null)
    var flightLabel: MutableLiveData<String?> = MutableLiveData(null)


    /**
     * Currency text joined with the server's driver total fee.
     */
    var driverTotalFee: MutableLiveData<String> = MutableLiveData("")
    var totalCost: MutableLiveData<String> = MutableLiveData("")

    val realTotalFee: MutableLiveData<String> = MutableLiveData("")

    // 佣金后的司机金额
    var afterCommissionCost: BigDecimal = BigDecimal(0)

    /**
     * Base costs shown to the driver, hidden ones removed; calculateTotalCost sums only the
     * entries here that allow change.
     */
    val baseFeeList: MutableLiveData<List<OrderCostDetailBean>?> = MutableLiveData(null)
    /**
     * Every base cost including hidden ones; this copy, not baseFeeList, goes into the completion
     * request.
     */
    val baseFeeListCopy: MutableLiveData<List<OrderCostDetailBean>?> = MutableLiveData(null)
    val othersFeeList: MutableLiveData<List<OrderCostDetailBean>?> = MutableLiveData(null)
    val currOrderPriceDetail: MutableLiveData<List<OrderPriceDetailBean>?> = MutableLiveData(null)

    /**
     * Toggled between 0 and 1 by changePayoutMethods.
     */
    var payoutMethods = MutableLiveData(0)

    //金额num
    var moneyNum = MutableLiveData("")

    //金额结算
    val moneyTip = MutableLiveData("")

    //待支付收款标签
    val showWaitingPaymentLabel = MutableLiveData(false)

    //到账提示
    val paymentResult = MutableLiveData(false)

    /**
     * Set by startRecordAudio to the missing permission list when recording cannot start, so an
     * observer can ask for it.
     */
    var audioPermission = MutableLiveData<List<String>>()

    val orderTypeLabel = MutableLiveData<String>()

    val estimatedDistance = MutableLiveData<String>()
    val currentToStarDistance = MutableLiveData<String>()
    val estimatedPrice = MutableLiveData<String>()

    /**
     * Last non-null order detail; most methods read it rather than the flow, so it must be set
     * before they run in the collector.
     */
    var currDriverOrderBean: DriverOrderBean.Data? = null

    /**
     * Stays at its last value when an order has no usable port coordinates, since
     * setClearanceOrderPort only writes it in the cases that have them.
     */
    var clearancePosition: LatLonPoint? = null

    /**
     * Controls the call button; the init collector and setUpUIByOrderUiState both write it, and
     * the GOTO_END_ADDRESS state turns it off.
     */
    var isShowCallCk = MutableStateFlow(true)

    /**
     * Once true it stays true, so orderState2UIState never returns PREVIEW again for this
     * ViewModel.
     */
    var isDisplayedPreview = false

    var isShowRelayCompletePage = MutableStateFlow(false)

    /**
     * Starts null; nothing in this class writes it, so the cancel policy result must be set from
     * outside.
     */
    var cancelPolicyCallback = MutableStateFlow<Pair<Int, String?>?>(null)

    val showUnboundVehicleDialog = MutableLiveData<String>()


    val relayPassengerPhone = MutableStateFlow<String?>(null)
    val relayOrderId = MutableStateFlow<String?>(null)
    var isShowRelayCallCk = MutableStateFlow(true)

    /**
     * onOpenChatClick opens chat only while this is true, otherwise it shows a toast.
     */
    val supportIm = MutableStateFlow(true)  // 此订单是否支持im对话
    val unreadMsgCount = MutableStateFlow(0)
    /**
     * Taken from the order's initiatedByDrv flag on each detail update.
     */
    var isPayoutMethods = false
    var pricingMethodLabel = MutableStateFlow<String?>(null)

    /**
     * Digits kept when formatting prices; starts from the driver's vehicle team setting, or 2 when
     * absent, and every order detail overrides it.
     */
    var decimalScale = DriverManager.driverInfo.value?.vehicleTeam?.decimalScale ?: 2

    init {
        // Mirrors the shared driver location into currPosition; a coordinate that is missing or
        // not numeric becomes 0.0 instead of dropping the update.
        viewModelScope.launchCatch {
            DriverManager.currentLocation.collect { newLocation ->

                if (newLocation != null) {
                    currPosition.postValue(
                        LatLonPoint(
                            newLocation.latitude?.toDoubleOrNull() ?: 0.0,
                            newLocation.longitude?.toDoubleOrNull() ?: 0.0,
                        )
                    )
                }
            }

        }
        // Copies the shared unread count, turning null into 0 so the UI always has a number.
        viewModelScope.launchCatch {
            DriverManager.unreadMsgCount.collect { count ->
                unreadMsgCount.value = count ?: 0
            }
        }

        // Republishes the relay order id as a string, or null when there is none.
        viewModelScope.launchCatch {
            DriverManager.relayOrderId.collect { relayOrderId ->
                this@ProcessOrderViewModel.relayOrderId.value = relayOrderId?.toString()
            }
        }
        // Republishes the relay passenger phone used by onRelayOrderPhoneCallClick.
        viewModelScope.launchCatch {
            DriverManager.relayPassengerPhone.collect { phone ->
                relayPassengerPhone.value = phone
            }
        }

        viewModelScope.launchCatch {
            // Main pipeline for order updates; the order of steps matters because later helpers
            // read fields that earlier steps write.
            orderDetail.collect { orderDetailData ->
                if (orderDetailData == null) {
                    // A null detail only hides the call control and leaves every other field at
                    // its previous value.
                    isShowCallCk.tryEmit(false)
                } else {
                    isShowCallCk.tryEmit(true)
                }
                orderDetailData?.let {
                    // Must come first: the price strings below and initOrderPrice round with this
                    // scale.
                    decimalScale = it.decimalScale
                    pricingMethodLabel.value = it.pricingMethodLabel
                    // Assigned before setFixPrice, orderState2UIState and setUpUIByOrderUiState,
                    // which all read currDriverOrderBean.
                    currDriverOrderBean = orderDetailData
                    // A missing status is passed as an empty string to OrderState.create.
                    val orderState = OrderState.create(orderDetailData.orderStatus ?: "")
                    timeType.value = orderDetailData.timeType
                    // Must precede judgmentOrderTimeout, which reads useTimeOriginal.
                    useTimeOriginal.value = orderDetailData.useTime
                    useTime.value = if (TextUtils.isEmpty(orderDetailData.useTime)) {
                        ""
                    } else {
                        DateUtils.descDateStr2(orderDetailData.useTime)
                    }

                    setFixPrice(orderDetailData)
                    // Writes the time remaining text from the raw use time.
                    judgmentOrderTimeout()//订单超时计时

                    // The label is the title of the first module whose status equals the order's
                    // current status, or empty when none matches.
                    orderTypeLabel.value = orderDetailData.moduleList.firstOrNull { module ->
                        module.orderStatus == orderDetailData.orderStatus
                    }?.moduleTitle ?: ""

                    estimatedPrice.value =
                        "${orderDetailData.price?.currency}${orderDetailData.price?.driverTotalFee}"

                    setAddressInfo(orderDetailData)

                    vip.value = orderDetailData.passengerServices
                    // takeLast(4) returns the whole string when the phone is shorter than four
                    // characters; a null phone leaves the value null.
                    lastFourDigits.value = orderDetailData.passengerVirtualPhone?.takeLast(4)
                    passengerVirtualPhone = orderDetailData.passengerVirtualPhone ?: ""

                    initFlightNumber(orderDetailData)
                    // Reformats each price detail with the current scale, e.g. 12.345 with
                    // decimalScale 2 becomes "12.35"; a missing detail list becomes empty.
                    val currOrderPriceDetailList = orderDetailData.priceDetail?.details?.map {
                        OrderPriceDetailBean(
                            code = it.code,
                            name = it.name,
                            price = String.format("%.${decimalScale}f", it.price),
                        )
                    } ?: listOf()

                    initOrderPrice(currOrderPriceDetailList, orderDetailData)

                    isPayoutMethods = orderDetailData.initiatedByDrv?.takeIf { true } ?: false

                    setClearanceOrderPort(orderDetailData)

                    // Any recording is stopped here; setUpUIByOrderUiState below starts it again
                    // for the states that record.
                    DriverServiceManager.stopAudioRecord()

                    // A missing free distance is converted as 0.0.
                    estimatedDistance.postValue(
                        CommonHelper.instance.convertFeet2Meter(
                            orderDetailData.orderFreeDistance?.toDouble() ?: 0.0
                        )
                    )
                    // Set before the UI state, whose observers start the wait countdown from
                    // countdownTime; it reads the server state, not a preview.
                    initWaitCountdown(orderState, orderDetailData)
                    // Computed after currDriverOrderBean is set, because orderState2UIState checks
                    // its time type and dispatch time.
                    orderUiState.value = orderState2UIState(orderState)

                    setShowWaitingPaymentLabel()

                    // Applies visibility and recording rules for the state just assigned.
                    setUpUIByOrderUiState()

                    // Shares the processed detail through a global flow; emit suspends this
                    // collector until the flow accepts it.
                    VellaraDriverHelper.ordersSharedFlow.emit(orderDetailData)
                }

            }
        }

    }

    /**
     * The label string is chosen by the order's subtype; any subtype not listed gives a null
     * label.
     */
    internal fun initFlightNumber(order: DriverOrderBean.Data) {
        flightNumber.value = order.flightNumber
        flightLabel.value = when (order.subtype) {
            SubBusinessType.PICK_UP.type -> VellaraDriverHelper.application.getString(R.string.flinght_label_pick_up)
            SubBusinessType.DROP_OFF.type -> VellaraDriverHelper.application.getString(R.string.flinght_label_drop_off)
            SubBusinessType.STATION.type -> VellaraDriverHelper.application.getString(R.string.flinght_label_station)
            SubBusinessType.SEND_STATION.type -> VellaraDriverHelper.application.getString(R.string.flinght_label_send_station)
            SubBusinessType.POINT_TO_POINT.type -> VellaraDriverHelper.application.getString(R.string.flinght_label_point)
            else -> null
        }
    }

    /**
     * Splits the order's costs into base and other lists and derives the driver fee strings before
     * calculateTotalCost sums them.
     */
    internal fun initOrderPrice(list: List<OrderPriceDetailBean>, order: DriverOrderBean.Data) {
        currOrderPriceDetail.value = list
        // Changes each cost bean in place and returns the same objects, so the lists below and
        // order.costs share them.
        val allFeeList = order.costs?.map {
            it.count = it.defaultCount ?: 0
            if (it.addSubtract) {
                // Add or subtract costs are priced as unit price times count, e.g. perItemPrice
                // "12.5" with count 3 and scale 2 gives "37.50"; a missing price or count counts
                // as zero.
                it.driverFee = (
                        BigDecimal(it.perItemPrice ?: "0") * BigDecimal(it.count ?: 0)
                        ).setScale(decimalScale, RoundingMode.HALF_UP).toString()
            } else {
                // For other costs a missing, empty or "0" fee becomes an empty string, which
                // calculateTotalCost later reads as zero.
                it.driverFee = it.driverFee?.takeIf { !it.isNullOrEmpty() && it != "0" } ?: ""
            }
            // Keeps the starting fee so later edits can be compared with it.
            it.oldDriverFee = it.driverFee ?: ""

            it
        }
        baseFeeList.value = allFeeList?.filter { it.type == CostType.BASE.type && !it.hideStatus }

        baseFeeListCopy.value =
            allFeeList?.filter { it.type == CostType.BASE.type }

        othersFeeList.value = allFeeList?.filter { it.type != CostType.BASE.type }

        driverTotalFee.value =
            "${order.price?.currency}${order.price?.driverTotalFee}"
        realTotalFee.value =
            "${order.price?.currency}${order.price?.realTotalFee}"


        // Missing commission amount is treated as zero in the total.
        afterCommissionCost = order.afterCommissionCost ?: BigDecimal(0)

        calculateTotalCost()
    }

    /**
     * Only the ARRIVE state has a running countdown; every other state reports it as finished with
     * zero left.
     */
    internal fun initWaitCountdown(state: OrderState, order: DriverOrderBean.Data) {
        if (state == OrderState.ARRIVE) {
            val uiState = OrderUiState.WAIT_CUSTOMER
            val timeDiff = DateUtils.getTimeDiffCurrent(order.updateTime)
            // The order's countdown, 300 when absent, is multiplied by 1000 and the elapsed time
            // since the last update is subtracted; e.g. countdown 300 with 120000 elapsed leaves
            // 180000, while 320000 elapsed gives a negative result, so it is finished with zero
            // left.
            val countdownTimeRemaining =
                (order.countdown ?: 300L) * 1000L - timeDiff
            downTimeFinished = countdownTimeRemaining <= 0
            countdownTime = if (downTimeFinished) 0 else countdownTimeRemaining
        } else {
            countdownTime = 0
            downTimeFinished = true
        }
    }

    /**
     * Chooses which clearance port the order shows and where its map position is.
     */
    internal fun setClearanceOrderPort(order: DriverOrderBean.Data) {
        originalClearancePortId.value = order.clearancePortId
        val selectedClearancePort = DriverManager.selectedClearancePort
        // An order port id of 0 means the driver's own selected port is used when one exists; a
        // null id goes to the other branch.
        if (originalClearancePortId.value == 0 && selectedClearancePort != null) {
            clearancePortId.value = selectedClearancePort.portId
            clearancePortName.value = selectedClearancePort.portName
            clearancePosition = LatLonPoint(
                selectedClearancePort.departLat.toDouble(),
                selectedClearancePort.departLng.toDouble()
            )
        } else {
            clearancePortId.value = order.clearancePortId
            // The displayed name comes from CommonHelper, given both the id and the order's name.
            clearancePortName.value = CommonHelper.instance.getPortName(
                order.clearancePortId,
                order.clearancePortName
            )
            if (order.clearancePortId != null && order.clearancePortId != 0 && order.clearancePortLatitude.isNotEmpty() && order.clearancePortLongitude.isNotEmpty()) {
                clearancePosition = LatLonPoint(
                    order.clearancePortLatitude.toDouble(),
                    order.clearancePortLongitude.toDouble()
                )
            }
        }
    }

    /**
     * Fills both address texts and the map start and end points from the order.
     */
    internal fun setAddressInfo(orderData: DriverOrderBean.Data) {
        // Two null city ids compare equal, so an order with no cities uses the address-only form.
        if (orderData.startAddress?.cityId == orderData.endAddress?.cityId) {
            startAddress.value = "${orderData.startAddress?.address}"
            endAddress.value = "${orderData.endAddress?.address}"
        } else {
            startAddress.value =
                "${orderData.startAddress?.cityName}${('\u2022')}${orderData.startAddress?.address}"
            endAddress.value =
                "${orderData.endAddress?.cityName}${('\u2022')}${orderData.endAddress?.address}"
        }
        // These variants never carry the city name, whichever branch ran above.
        startAddressNoName.value = "${orderData.startAddress?.address}"
        endAddressNoName.value = "${orderData.endAddress?.address}"
        startPosition = LatLonPoint(
            orderData.startAddress?.latitude?.toDouble() ?: 0.0,
            orderData.startAddress?.longitude?.toDouble() ?: 0.0
        )
        endPosition = LatLonPoint(
            orderData.endAddress?.latitude?.toDouble() ?: 0.0,
            orderData.endAddress?.longitude?.toDouble() ?: 0.0
        )
    }

    /**
     * Builds the text telling how long until the order starts.
     */
    internal fun judgmentOrderTimeout() {
        val availableCountdown = DateUtils.calculateTimeDifference(
            useTimeOriginal.value ?: ""
        )
        // "-1" from DateUtils marks a use time already past, shown as the over-time text instead
        // of a number.
        if (availableCountdown == "-1") {
            timeRemainingStr.value = VellaraDriverHelper.application.getString(
                R.string.main_order_tips_over_time
            )
        } else {
            timeRemainingStr.value = "$availableCountdown${
                VellaraDriverHelper.application.getString(
                    R.string.order_start
                )
            }"

        }
    }


    /**
     * Fixed-price orders show the fixed amount instead of the time remaining; a missing amount is
     * shown as 0.
     */
    internal fun setFixPrice(order: DriverOrderBean.Data) {
        if (order.subtype == SubBusinessType.ORDINARY_VEHICL_FIXED_PRICE.type) {
            timeRemainingVisible.value = false
            fixedPriceVisible.value = true
            fixedPriceStr.value = "${
                VellaraDriverHelper.application
                    .getString(R.string.order_fixed_price_tips)
            }${order.price?.currency}${order.fixPriceAmount ?: 0}"

            //用于行程中
            estimatedPrice.value = "${order.price?.currency}${order.fixPriceAmount ?: 0}"
        } else {
            fixedPriceVisible.value = false
            timeRemainingVisible.value = true
            //用于行程中
            estimatedPrice.value =
                "${order.price?.currency}${order.price?.driverTotalFee}"
        }
    }

    /**
     * Resets the shared flags, then sets titles, visibility and audio recording for the current
     * orderUiState.
     */
    internal fun setUpUIByOrderUiState() {
        // These three are reset on every call so a flag from the previous state does not carry
        // over; each branch then turns on what it needs.
        naviTitleVisible.value = false
        addressMarkerVisible = false
        isShowCallCk.tryEmit(true)
        when (orderUiState.value) {
            OrderUiState.INIT -> {
                orderDetailTitle.value =
                    getApplication<Application>().getString(R.string.order_state_goto_start_title)
                // The title shows for realtime orders only in the INIT state.
                orderDetailTitleVisible.value = timeType.value == OrderTimeType.REALTIME.type

                useTimeVisible.value = true
                startAddressVisible.value = true
                // Hidden for fixed-price orders, matching setFixPrice, which shows the fixed price
                // there instead.
                timeRemainingVisible.value =
                    currDriverOrderBean?.subtype != SubBusinessType.ORDINARY_VEHICL_FIXED_PRICE.type
                endAddressVisible.value = true
                // The port name shows only when a port id is set; 0 still counts as set here.
                clearancePortNameVisible.value = clearancePortId.value != null
                addressMarkerVisible = true
            }

            OrderUiState.GOTO_START_ADDRESS -> {
                naviTitle.value = getApplication<Application>().getString(R.string.order_state_go_start)
                naviTitleVisible.value = true
                orderDetailTitleVisible.value = true
                useTimeVisible.value = false
                timeRemainingVisible.value = false
                startAddressVisible.value = true
                endAddressVisible.value = false
                clearancePortNameVisible.value = clearancePortId.value != null
                // Recording needs the microphone permission; startRecordAudio requests it through
                // audioPermission when missing.
                startRecordAudio()

            }


            OrderUiState.WAIT_CUSTOMER -> {
                naviTitle.value = getApplication<Application>().getString(R.string.order_state_go_start)
                naviTitleVisible.value = true

                orderDetailTitle.value = getApplication<Application>().getString(R.string.order_state_wait_customer)
                orderDetailTitleVisible.value = true
                useTimeVisible.value = false
                timeRemainingVisible.value = false
                startAddressVisible.value = true
                endAddressVisible.value = false
                clearancePortNameVisible.value = clearancePortId.value != null
                startRecordAudio()
            }

            OrderUiState.CUSTOMER_PHONE_CHECK -> {
                startRecordAudio()
            }

            OrderUiState.GOTO_END_ADDRESS -> {
                naviTitleVisible.value = true
                naviTitle.value = getApplication<Application>().getString(R.string.order_state_go_end)

                orderDetailTitle.value =
                    getApplication<Application>().getString(R.string.order_state_goto_end_title)
                orderDetailTitleVisible.value = true
                useTimeVisible.value = false
                timeRemainingVisible.value = false
                startAddressVisible.value = false
                endAddressVisible.value = true
                clearancePortNameVisible.value = clearancePortId.value != null
                startRecordAudio()
                // Placed after the reset at the top, so the call control stays hidden while
                // driving to the destination.
                isShowCallCk.tryEmit(false)
            }

            OrderUiState.BILL_CHECK -> {
                startRecordAudio()
            }

            OrderUiState.SERVICE_COMPLETE -> {
                // Amount and payment tips are recomputed each time this state is entered.
                moneyNum.value = getMoneyNumber()
                getMoneyTips(
                    currDriverOrderBean?.payStatus ?: 0,
                    currDriverOrderBean?.settlementStatus ?: 0
                )
                // Starts the recorder's countdown rather than new recording.
                AudioRecordManager.instance.startAudioRecordCountDown()
            }

            OrderUiState.BILL_PAID -> {
                moneyNum.value = getMoneyNumber()
                getMoneyTips(
                    currDriverOrderBean?.payStatus ?: 0,
                    currDriverOrderBean?.settlementStatus ?: 0
                )
                (AudioRecordManager.instance).startAudioRecordCountDown()
            }

            OrderUiState.CANCEL_BY_DRIVER, OrderUiState.CANCEL_BY_CS, OrderUiState.CANCEL_BY_USER -> {
                // Any cancel state stops recording at once.
                DriverServiceManager.stopAudioRecord()
            }

            else -> {}
        }

        // Realtime orders never show the use time, overriding whatever the branch above set.
        if (timeType.value == OrderTimeType.REALTIME.type) {
            useTimeVisible.value = false
        }
    }


    /**
     * Places the minus sign before the currency for negative totals, e.g. -12.30 gives "-",
     * currency, space, "12.30"; a missing total is compared as 0.0 and takes the second branch.
     */
    private fun getMoneyNumber(): String {
        return if (currDriverOrderBean?.price?.realTotalFee?.toDouble() ?: 0.0 < 0.0) {
            "-${currDriverOrderBean?.price?.currency} ${
                currDriverOrderBean?.price?.realTotalFee?.abs()
            }"
        } else {
            "${currDriverOrderBean?.price?.currency} ${currDriverOrderBean?.price?.realTotalFee}"
        }
    }

    /**
     * Joins the payment text chosen by payStatus with the settlement text chosen by
     * settlementStatus into moneyTip.
     */
    internal fun getMoneyTips(payStatus: Int, settlementStatus: Int) {
        var tips = when (payStatus) {
            1 -> {
                // The pending text takes the freeze time, 4 when the order gives none.
                VellaraDriverHelper.application.getString(
                    R.string.order_service_complete_money_pending_entry_taxi,
                    (currDriverOrderBean?.freezeTime ?: 4).toString()
                )
            }
            2 -> {
                VellaraDriverHelper.application.getString(R.string.order_service_complete_bill_checked_taxi)

            }
            else -> {
                ""
            }

        }

        var settlementStatusTips = ""

        settlementStatusTips = when (settlementStatus) {
            SettlementStatus.WALLET.type -> {
                getApplication<Application>().getString(R.string.order_settlement_status_purse)
            }
            SettlementStatus.FLEET.type -> {
                getApplication<Application>().getString(R.string.order_settlement_status_team)
            }
            else -> {
                ""
            }
        }

        // Either part may be empty; both empty gives an empty tip.
        moneyTip.value = tips + settlementStatusTips

    }


    /**
     * Handles the driver's step action for the current UI state; any failed check sets
     * recoverSlideBtn so the view can reset its control, and a later attempt repeats the checks.
     */
    fun gotoNext(context: FragmentActivity) {
        when (orderUiState.value) {
            OrderUiState.PREVIEW -> {
                // Marks the preview as seen, then re-emits the cached detail so the init collector
                // runs again and maps the state without the preview.
                isDisplayedPreview = true
                orderState2UIState(OrderState.create(currDriverOrderBean?.orderStatus ?: ""))
                orderDetail.tryEmit(orderDetail.replayCache.lastOrNull())
            }

            // Both billing states finish the trip with a completion request carrying the fee
            // lists, rather than a normal state push.
            OrderUiState.BILL_CHECK, OrderUiState.SWITCH_PAY_METHODS -> {
                if (!checkGpsIsOpen(context)) {
                    recoverSlideBtn.value = true
                    return
                }

                // Passing true also requires the microphone permission, not only location.
                if (!checkAudioPermission(context, true)) {
                    recoverSlideBtn.value = true
                    return
                }

                val orderId = currDriverOrderBean?.driverOrderId ?: 0L
                // An order with no id is not submitted.
                if (orderId > 0) {
                    orderPushCompleted(orderId)
                }
            }

            // Leaving INIT pushes the server to SET_OUT and announces the trip to the start point.
            OrderUiState.INIT -> {

                if (!checkGpsIsOpen(context)) {
                    recoverSlideBtn.value = true
                    return
                }

                if (!checkAudioPermission(context)) {
                    recoverSlideBtn.value = true
                    return
                }

                // Hour and minutes come from the end of the use time, e.g. a value ending in
                // "08:30" gives "08" and "30"; shorter text gives shorter pieces without an error.
                val hour = currDriverOrderBean?.useTime?.takeLast(5)?.take(2) ?: ""
                val mins = currDriverOrderBean?.useTime?.takeLast(2) ?: ""
                // The city is spoken only when start and end cities differ; otherwise it is empty
                // and the address follows a space.
                val cityName =
                    if (currDriverOrderBean?.startAddress?.cityId == currDriverOrderBean?.endAddress?.cityId) {
                        ""
                    } else {
                        currDriverOrderBean?.startAddress?.cityName
                    }

                var ttsMsg = getApplication<Application>().getString(
                    R.string.tts_goto_start_address,
                    hour,
                    mins,
                    "$cityName ${currDriverOrderBean?.startAddress?.address}"
                )
                // A vip value of 2 appends the extra tip to the spoken message.
                if (vip.value == 2) {
                    ttsMsg += getApplication<Application>().getString(
                        R.string.tts_vip_tips
                    )
                }
                pushNextState(
                    orderUiState.value,
                    ttsMsg
                )
            }

            OrderUiState.GOTO_START_ADDRESS -> {

                if (!checkGpsIsOpen(context)) {
                    recoverSlideBtn.value = true
                    return
                }

                if (!checkAudioPermission(context)) {
                    recoverSlideBtn.value = true
                    return
                }

                // The string passed here is a key that orderPushstartSpeaking matches, not the
                // spoken text.
                pushNextState(orderUiState.value, "arrivedAtThePickup")
            }

            OrderUiState.WAIT_CUSTOMER -> {

                if (!checkGpsIsOpen(context)) {
                    recoverSlideBtn.value = true
                    return
                }

                if (!checkAudioPermission(context, true)) {
                    recoverSlideBtn.value = true
                    return
                }

                // Leaving WAIT_CUSTOMER only changes the local UI to CUSTOMER_PHONE_CHECK with no
                // server push, because both states map to ARRIVE in orderUIState2State.
                orderUiState.value = getNextUiState(orderUiState.value ?: return)
                setUpUIByOrderUiState()
            }

            OrderUiState.CUSTOMER_PHONE_CHECK -> {

                if (!checkGpsIsOpen(context)) {
                    recoverSlideBtn.value = true
                    return
                }

                if (!checkAudioPermission(context, true)) {
                    recoverSlideBtn.value = true
                    return
                }

                // Moves the server to DRIVING, since CUSTOMER_PHONE_CHECK is followed by
                // GOTO_END_ADDRESS.
                pushNextState(orderUiState.value, "passengerIsAdvisedToSitIn")
            }

            OrderUiState.GOTO_END_ADDRESS -> {

                if (!checkGpsIsOpen(context)) {
                    recoverSlideBtn.value = true
                    return
                }

                if (!checkAudioPermission(context, true)) {
                    recoverSlideBtn.value = true
                    return
                }

                // Ending the trip is checked against the distance to the destination before the
                // push.
                pushNextStateWithDistanceCheck(context)
            }

            // Nothing happens before the first order detail has set a state.
            null -> {}

            else -> {
                Log.d(TAG, "gotoNext error ${orderUiState.value}")
            }
        }
    }

    /**
     * Sends the server state that matches the UI state after the given one; a null state sends
     * nothing.
     */
    private fun pushNextState(orderUiState: OrderUiState?, ttsMsg: String) {
        if (orderUiState == null) {
            return
        }

        val nextUIState = getNextUiState(orderUiState)
        val nextState = orderUIState2State(nextUIState)

        Log.d(TAG, "nextUIState ${nextUIState.name} nextState ${nextState.name}")

        // A missing order id is sent as 0.
        orderPush(currDriverOrderBean?.driverOrderId ?: 0L, nextState, ttsMsg)
    }

    /**
     * Advances INIT through GOTO_END_ADDRESS by one step; every other state maps to itself.
     */
    private fun getNextUiState(currUiState: OrderUiState): OrderUiState {
        return when (currUiState) {
            OrderUiState.INIT -> {
                OrderUiState.GOTO_START_ADDRESS
            }

            OrderUiState.GOTO_START_ADDRESS -> {
                OrderUiState.WAIT_CUSTOMER
            }

            OrderUiState.WAIT_CUSTOMER -> {
                OrderUiState.CUSTOMER_PHONE_CHECK
            }

            OrderUiState.CUSTOMER_PHONE_CHECK -> {
                OrderUiState.GOTO_END_ADDRESS
            }

            OrderUiState.GOTO_END_ADDRESS -> {
                OrderUiState.BILL_CHECK
            }

            else -> {
                currUiState
            }
        }
    }

    /**
     * 订单状态转成ui状态
     */
    internal fun orderState2UIState(orderState: OrderState): OrderUiState {

        // Time since dispatch is compared with three heartbeat intervals; the two values must
        // share a unit for the test to hold.
        val timeDiff = DateUtils.getTimeDiffCurrent(currDriverOrderBean?.dispatchedTime)
        if (!isDisplayedPreview) {
            // Shows the preview only for realtime orders just set out and dispatched recently,
            // e.g. with a 10000 interval a difference of 25000 gives PREVIEW and 31000 does not.
            if ((currDriverOrderBean?.timeType == OrderTimeType.REALTIME.type)
                && (orderState == OrderState.SET_OUT)
                && (timeDiff < DriverManager.orderHeartbeatIntervalMillis.value * 3)
            ) {
                Logger.d(TAG, "orderState2UIState is show preview page  true")
                return OrderUiState.PREVIEW
            }
        }
        Logger.d(
            TAG,
            "orderState2UIState is show preview page  false time:${timeDiff < (DriverManager.orderHeartbeatIntervalMillis.value * 3)}"
        )
        // This when has no else, so every OrderState value needs a branch here.
        return when (orderState) {
            OrderState.CONFIRM -> {
                OrderUiState.INIT
            }

            OrderState.SET_OUT -> {
                OrderUiState.GOTO_START_ADDRESS
            }

            OrderState.ARRIVE -> {
                OrderUiState.WAIT_CUSTOMER
            }

            OrderState.DRIVING -> {
                OrderUiState.GOTO_END_ADDRESS
            }

            OrderState.DELIVERED -> {
                OrderUiState.BILL_CHECK
            }

            OrderState.WAIT_PAY -> {
                // Waiting for payment offers the payment method switch only for taxi orders that
                // accept cash; all others show the service complete state.
                if (currDriverOrderBean?.businessType == BusinessType.TAXI.type && currDriverOrderBean?.cashAble == true) {
                    OrderUiState.SWITCH_PAY_METHODS
                } else {
                    OrderUiState.SERVICE_COMPLETE
                }
            }

            OrderState.PAYED -> {
                OrderUiState.BILL_PAID
            }

            OrderState.CANCEL_BY_DRIVER -> {
                OrderUiState.CANCEL_BY_DRIVER
            }

            OrderState.CANCEL_BY_CS -> {
                OrderUiState.CANCEL_BY_CS
            }

            OrderState.CANCEL_BY_USER -> {
                OrderUiState.CANCEL_BY_USER
            }

            // A submitted order is shown in the same INIT state as a confirmed one.
            OrderState.SUBMIT -> {
                OrderUiState.INIT
            }

        }
    }

    /**
     * ui订单状态转成订单状态
     */
    private fun orderUIState2State(uiState: OrderUiState): OrderState {
        // Both WAIT_CUSTOMER and CUSTOMER_PHONE_CHECK map to ARRIVE; states not listed fall back
        // to CONFIRM.
        return when (uiState) {
            OrderUiState.INIT -> {
                OrderState.CONFIRM
            }

            OrderUiState.GOTO_START_ADDRESS -> {
                OrderState.SET_OUT
            }

            OrderUiState.WAIT_CUSTOMER -> {
                OrderState.ARRIVE
            }

            OrderUiState.CUSTOMER_PHONE_CHECK -> {
                OrderState.ARRIVE
            }

            OrderUiState.GOTO_END_ADDRESS -> {
                OrderState.DRIVING
            }

            OrderUiState.BILL_CHECK -> {
                OrderState.DELIVERED
            }

            else -> {
                OrderState.CONFIRM
            }
        }
    }

    /**
     * Uses the last replayed order id, or 0 when none has been emitted.
     */
    fun refreshOrderDetail() {
        getOrderDetail(driverOrderId.replayCache.lastOrNull() ?: 0)
    }

    fun getOrderDetail(driverOrderId: Long, showLoading: Boolean = false) {

        // LinkedHashMap keeps the parameters in insertion order.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["driverOrderId"] = driverOrderId.toString()
        // The loading state is set only on request; the observer also receives the flag along with
        // the id and parameters.
        if (showLoading) {
            pageState.value = PageState.Loading
        }
        BusinessModel.instance.getOrderDetail(params, getOrderDetailObserver(this, showLoading, driverOrderId, params))
    }

    fun onPhoneCallClick(view: View) {
        // Ignores a fast second tap so only one call starts.
        if (ClickHelper.isFastDoubleClick()) return

        if (passengerVirtualPhone.isNotEmpty()) {
            CommonHelper.instance.callPhoneWithWithPermissionRequest(view.context, passengerVirtualPhone)
        }
    }

    /**
     * 中转回调拨打电话按钮点击事件
     * @param view View
     */
    fun onRelayOrderPhoneCallClick(view: View) {
        if (ClickHelper.isFastDoubleClick()) return
        val phone = relayPassengerPhone.value
        if (!phone.isNullOrEmpty()) {
            CommonHelper.instance.callPhoneWithWithPermissionRequest(view.context, phone)
        }
    }

    fun onServiceCallClick(view: View) {
        if (ClickHelper.isFastDoubleClick()) return

        // Calls the service number with no empty check, unlike the passenger call buttons.
        CommonHelper.instance.callPhoneWithWithPermissionRequest(view.context, DriverManager.servicePhone.value)
    }

    /**
     * Runs the state push with a 30000 ms timeout on the global scope; on timeout it reloads the
     * order and clears the shared pushing flag.
     */
    private fun orderPush(orderId: Long, orderStatus: OrderState, ttsMsg: String) {
        Log.d(GrabOrderViewModel.TAG, "orderPush start---")
        appGlobalScope.launch(Dispatchers.Main) {
            val result = withTimeoutOrNull(30000) {
                OrderPushResult(orderId, orderStatus, this@ProcessOrderViewModel, ttsMsg).run()
            }
            if (result == null) {
                Log.d(TAG, "Time out")
                refreshOrderDetail()
                // Cleared here because the timed-out push may not have cleared the flag itself.
                DriverManager.isOrderStatusPushing = false
            }
        }
    }

    /**
     * Only the three listed keys produce speech; any other string, such as the message built for
     * INIT, is ignored here.
     */
    internal fun orderPushstartSpeaking(ttsMsg: String?) {
        ttsMsg ?: return
        when (ttsMsg) {
            "passengerIsAdvisedToSitIn" -> {
                TtsUtils.speakPassengerIsAdvisedToSitIn()
            }
            "arrivedAtThePickup" -> {
                TtsUtils.speakYouHaveArrivedAtThePickupLocationPleaseContactThePassenger()
            }
            "speakEndOfTrip" -> {
                TtsUtils.speakEndOfTrip()
            }
        }
    }

    /**
     * Sends the trip completion with location and fees, marking a status push as running and
     * showing loading until the callback responds.
     */
    private fun orderPushCompleted(orderId: Long) {

        val currentLocation = DriverManager.currentLocation.value
        Log.d(TAG, "$currentLocation")

        val request = getOrderPushCompletedRequest(orderId, currentLocation)
        Log.d(TAG, "$request")
        pageState.postValue(PageState.Loading)
        DriverManager.isOrderStatusPushing = true
        BusinessModel.instance.orderPushCompleted(request, OrderPushCompletedCallback(this, orderId))
    }

    private fun getOrderPushCompletedRequest(
        orderId: Long,
        bean: LocationBean?
    ): OrderPushCompletedRequest {
        val request = OrderPushCompletedRequest()
        request.orderId = orderId
        // A missing location is sent as empty coordinate strings.
        request.longitude = bean?.longitude ?: ""
        request.latitude = bean?.latitude ?: ""
        request.businessType = currDriverOrderBean?.businessType ?: 0
        // Uses the copy so hidden base fees are sent as well; base fees are added before other
        // fees.
        val baseFeeList = baseFeeListCopy.value
        val otherFeeList = othersFeeList.value
        if (baseFeeList != null && baseFeeList.isNotEmpty()) {
            request.priceModal.priceDetail.addAll(
                baseFeeList
            )
        }
        if (otherFeeList != null && otherFeeList.isNotEmpty()) {
            request.priceModal.priceDetail.addAll(
                otherFeeList
            )
        }
        return request
    }

    /**
     * Ends the trip at once when close to the destination, otherwise asks the driver first.
     */
    private fun pushNextStateWithDistanceCheck(activity: FragmentActivity) {
        // With no current position the distance is measured from 0.0, 0.0.
        val checkDistance = CommonMapUtils.calculateLineDistance(
            VellaraLatLng(
                currPosition.value?.latitude ?: 0.0,
                currPosition.value?.longitude ?: 0.0
            ),
            VellaraLatLng(
                endPosition.latitude,
                endPosition.longitude
            )
        )
        Log.d(TAG, " checkDistance $checkDistance")
        // Under 500 after truncation to Int, e.g. 499.9 passes, ends the trip without asking.
        if (checkDistance.toInt() < 500) {
            pushNextState(orderUiState.value, "speakEndOfTrip")
        } else {
            val builder = ConfirmDialog.Builder(activity)
            val confirmDialog = builder.setMessage(R.string.order_distance_check)
                .setNegativeButton(R.string.order_distance_check_left) { dialog, _ ->
                    dialog.dismiss()
                    // This button of the dialog still ends the trip; the other one only closes it.
                    pushNextState(orderUiState.value, "speakEndOfTrip")
                }
                .setPositiveButton(R.string.order_distance_check_right) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelOnTouchOutSide(false)
                .exchangeButtonBg(true)
                .create()
            confirmDialog.showDialog()
            // Any dismissal, whether or not the trip was ended, posts recoverSlideBtn so the
            // control resets.
            confirmDialog.setOnDismissListener {
                recoverSlideBtn.postValue(true)
            }
        }
    }


    /**
     * Returns true only when the whole list is already granted; otherwise it starts an async
     * request and returns false, so the caller stops and lets the driver try again.
     */
    fun checkAudioPermission(activity: FragmentActivity, withRecordAudio: Boolean = false): Boolean {
        val permissions = if (withRecordAudio) {
            listOf(
                Permission.RECORD_AUDIO,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            listOf(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION
            )
        }
        if (XXPermissions.isGranted(activity, permissions)) {
            return true
        }
        // 0: 麦克风和定位均未授权 1: 定位未授权 2: 麦克风未授权
        val permissionType: String
        // The message is picked by testing the microphone on its own, even when the list being
        // requested has no microphone entry.
        val message = if (!PermissionsUtils.isGranted(Permission.RECORD_AUDIO) && !PermissionsUtils.isGranted(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION
            )
        ) {
            TtsUtils.speakPleaseAllowAccessToMicrophoneAndLocation()
            permissionType = "0"
            activity.getString(com.phoebe.permissions.library.R.string.common_permission_location_message2)
        } else if (!PermissionsUtils.isGranted(Permission.RECORD_AUDIO)) {
            TtsUtils.speakPleaseAllowMicrophoneAccess()
            permissionType = "2"
            activity.getString(com.phoebe.permissions.library.R.string.common_permission_location_message_audio)
        } else {
            TtsUtils.speakPleaseAuthorizeThePositioning()
            permissionType = "1"
            activity.getString(com.phoebe.permissions.library.R.string.common_permission_location_message)
        }
        PermissionsUtils.requestPermission(
            activity,
            permissions,
            message,
            AudioPermissionCallback(withRecordAudio, this, permissionType)
        )
        // The result of the request arrives later in AudioPermissionCallback, never through this
        // return value.
        return false
    }

    /**
     * When GPS is off it shows a dialog and returns false; the OK button opens settings and the
     * check repeats on the next attempt.
     */
    private fun checkGpsIsOpen(activity: FragmentActivity): Boolean {
        return if (AppUtils.isGpsEnabled()) {
            true
        } else {
            val builder = ConfirmDialog.Builder(activity)
            val message = activity.getString(R.string.msg_open_gps)
            val confirmDialog = builder.setMessage(message)

                .setPositiveButton(R.string.ok) { _, _ ->
                    AppUtils.navigateToSettings(activity)
                }

                .setNegativeButton(
                    R.string.order_cancel
                ) { _, _ ->
                }
                .create()
            confirmDialog.showDialog()
            false
        }
    }

    /**
     * Starts recording for the last replayed order id, or 0, only with microphone permission;
     * without it the missing list is published for the view.
     */
    private fun startRecordAudio() {
        val permissions = listOf(
            Permission.RECORD_AUDIO
        )
        if (XXPermissions.isGranted(getApplication<Application>(), permissions)) {
            DriverServiceManager.startAudioRecord(driverOrderId.replayCache.lastOrNull() ?: 0)
        } else {
            Log.d(TAG, "startRecordAudio permission fail ")
            audioPermission.value = permissions
        }
    }

    /**
     * Every value is sent through toString, so a missing value becomes the string "null".
     */
    fun cancelOrder(activity: FragmentActivity) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["businessType"] = currDriverOrderBean?.businessType.toString()
        params["driverId"] = DriverManager.driverInfo.value?.driver?.driverId.toString()
        params["latitude"] = currPosition.value?.latitude.toString()
        params["longitude"] = currPosition.value?.longitude.toString()
        params["orderId"] = currDriverOrderBean?.driverOrderId.toString()
        params["orderStatus"] = currDriverOrderBean?.orderStatus.toString()
        // Loading is shown until CancelOrderCallback handles the response.
        pageState.value = PageState.Loading
        BusinessModel.instance.cancelOrder(params, CancelOrderCallback(this, activity))
    }

    /**
     * Sends the same location and order fields as cancelOrder, without business type or driver id;
     * the observer handles the result.
     */
    fun cancelPolicy() {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["latitude"] = currPosition.value?.latitude.toString()
        params["longitude"] = currPosition.value?.longitude.toString()
        params["orderId"] = currDriverOrderBean?.driverOrderId.toString()
        params["orderStatus"] = currDriverOrderBean?.orderStatus.toString()
        pageState.value = PageState.Loading
        BusinessModel.instance.cancelPolicy(params, cancelPolicyObserver(this))
    }

    /**
     * Any value other than 0 becomes 0, and 0 becomes 1.
     */
    fun changePayoutMethods() {
        if (payoutMethods.value != 0) {
            payoutMethods.value = 0
        } else {
            payoutMethods.value = 1
        }

    }


    /** 检查是否需要人脸识别*/
    fun loadFaceRecognitionData(activity: FragmentActivity) {
        // Nothing is sent while a face verification is already running.
        if (FaceVerifyUtils.isFaceVerifyInService) return
        pageState.value = PageState.Loading
        LoginModel.instance.isNeedFaceRecognition(
            DriverManager.driverInfo.value?.driver?.driverId.toString(),
            LoadFaceRecognitionDataCallback(this@ProcessOrderViewModel, activity)
        )
    }

    /**
     * 改变上班状态
     * @param status Boolean
     * @param activity FragmentActivity
     * @param speak Boolean
     * @param faceOrderNo String?
     */
    fun changeStatus(
        status: Boolean,
        activity: FragmentActivity,
        speak: Boolean,
        faceOrderNo: String?,
    ) {
        // A missing driver id is sent as 0 and a missing face order number as an empty string.
        val driverId = DriverManager.driverInfo.value?.driver?.driverId ?: 0L
        val params = mutableMapOf<String, Any>()
        params["driverId"] = driverId
        params["status"] = status
        params["orderNo"] = faceOrderNo ?: ""
        Logger.d("changeStatus：$params")
        pageState.value = PageState.Loading
        LoginModel.instance.changeStatus(params, changeStatusObserver(this, status, speak, activity))
    }

    fun requestPaymentResult() {
        // Without an order id no request is sent and paymentResult keeps its value.
        if (currDriverOrderBean?.driverOrderId == null) {
            return
        }
        BusinessModel.instance.getPaymentResult(
            currDriverOrderBean?.driverOrderId.toString(),
            RequestPaymentResultCallback(this)
        )
    }

    internal fun setShowWaitingPaymentLabel() {
        // A null paymentResult counts as unpaid, so the label shows.
        showWaitingPaymentLabel.value = (paymentResult.value != true)
    }

    fun getPortList() {
        LoginModel.instance.getUserPorts(portListObserver(this))
    }

    /**
     * Total is the changeable base fees, plus afterCommissionCost, plus all other fees, rounded
     * half up to decimalScale; e.g. base fees "10" and "5", commission 20 and other "3" give 38,
     * shown as the currency, a space and "38.00".
     */
    fun calculateTotalCost() {
        // Base fees without allowChange set to true are not added; an empty fee string counts as
        // 0.
        val baseFee = baseFeeList.value?.filter { it.allowChange == true }?.fold(
            BigDecimal.ZERO,
            { acc: BigDecimal, field: OrderCostDetailBean ->
                acc.add(
                    BigDecimal(
                        field.driverFee?.takeIf { it.isNotEmpty() } ?: "0"
                    )
                )
            }) ?: BigDecimal(0)

        val realTotalFee = baseFee.add(afterCommissionCost)

        // Every other fee is added whatever its allowChange value.
        val othersFee =
            othersFeeList.value?.fold(BigDecimal.ZERO, { acc: BigDecimal, field ->
                acc.add(
                    BigDecimal(
                        field.driverFee?.takeIf { it.isNotEmpty() } ?: "0"
                    )
                )
            }) ?: BigDecimal(0)

        totalCost.value = "${currDriverOrderBean?.price?.currency} ${realTotalFee.add(othersFee).setScale(decimalScale, RoundingMode.HALF_UP)}"

    }


    /**
     * Sends the navigation route for the current order; missing distance and duration become 0 and
     * a missing point list becomes empty.
     */
    fun uploadNavigationPlan(
        distance: Int?,
        duration: Int?,
        latLngLIst: List<Map<String, String>>?
    ) {
        val params = mutableMapOf<String, Any>()
        val driverId = DriverManager.driverInfo.value?.driver?.driverId ?: 0L
        params["driverId"] = driverId
        params["orderId"] = currDriverOrderBean?.driverOrderId ?: 0L
        params["distance"] = distance ?: 0
        params["duration"] = duration ?: 0
        params["navigationPlanModelList"] = latLngLIst ?: emptyList<Map<String, String>>()
        LoginModel.instance.uploadNavigationPlan(params, uploadNavigationPlanObserver(this))
    }
    /**
     * Opens chat with the order id and passenger phone, each empty when missing.
     */
    fun onOpenChatClick(view: View) {
        if (ClickHelper.isFastDoubleClick()) return
        if (supportIm.value) {
            H5Helper.openChatClick(
                currDriverOrderBean?.driverOrderId?.toString() ?: "",
                currDriverOrderBean?.passengerVirtualPhone ?: ""
            )
        } else {
            ToastUtil.show(VellaraDriverHelper.application.getString(R.string.support_im_tip))
        }
    }

    companion object {

        val TAG = ProcessOrderViewModel::class.java.simpleName


    }

    /**
     * The states the screen moves through; getNextUiState only steps from INIT through
     * GOTO_END_ADDRESS, while the other states come only from orderState2UIState.
     */
    enum class OrderUiState {
        PREVIEW,
        INIT,
        GOTO_START_ADDRESS,
        WAIT_CUSTOMER,
        CUSTOMER_PHONE_CHECK,
        GOTO_END_ADDRESS,
        BILL_CHECK,
        SWITCH_PAY_METHODS,
        SERVICE_COMPLETE,
        BILL_PAID,
        CANCEL_BY_DRIVER,
        CANCEL_BY_CS,
        CANCEL_BY_USER
    }
}
