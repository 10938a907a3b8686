/*
 * Runs the driving map for an order in progress, using the AMap navigation view. Each order UI
 * state sets the route target, an optional clearance waypoint, an optional fixed start point and
 * marker icons in this fragment's fields, then fires the updateNaviPath trigger. Its observer
 * plans a route only after the order has set a target and the navigator has reported a successful
 * init. The success callback starts guidance, places markers and uploads the chosen path. The
 * isNaviFullViewMode flag switches between a whole-route overview, with guidance speech paused,
 * and turn-by-turn guidance.
 */
package com.vellara.driver.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.enums.MapStyle
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.RouteOverlayOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.map3d.library.TransparentCoreRoutePassLineColor
import com.amap.map3d.library.util.AMapUtil
import com.autonavi.ae.maps.CoreRoutePassLineColor
import com.bigkoo.pickerview.view.OptionsPickerView
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.base.BaseNaviViewFragment
import com.vellara.driver.bean.PortResponseBean
import com.vellara.driver.databinding.FragmentNaviViewBinding
import com.vellara.driver.enums.CancelPolicyType
import com.vellara.driver.enums.OrderTimeType
import com.vellara.driver.enums.PageState
import com.vellara.driver.enums.PageType
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.CancelOrderCallDialog
import com.vellara.driver.ui.dialog.CancelOrderPolicyDialog
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.tts.TtsUtils
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class NaviViewFragment : BaseNaviViewFragment() {

    companion object {
        val TAG = NaviViewFragment::class.java.simpleName
    }

    /**
     * The view model is scoped to the host activity, so other fragments of that activity share the
     * same order state and triggers.
     */
    private val processOrderViewModel: ProcessOrderViewModel by viewModels({ requireActivity() })
    private lateinit var binding: FragmentNaviViewBinding
    /**
     * The current route target. It stays null until an order state sets it, and route requests are
     * dropped while it is null.
     */
    private var naviPositionByPoint: LatLonPoint? = null

    /**
     * An explicit route start, set only in the INIT state. When it is null, drawNaviPath lets the
     * navigator start from the current location.
     */
    private var starPositionPoint: LatLonPoint? = null
    private var startIcon: Bitmap? = null
    private var endIcon: Bitmap? = null

    /**
     * Pin markers for the start and the target. Their snippet text feeds the info window shown on
     * arrival or cancel.
     */
    private var starMarker: Marker? = null
    private var endMarker: Marker? = null

    /**
     * Address label markers drawn from views above the pins. They exist only when a start point is
     * set.
     */
    private var startMarkerUp: Marker? = null
    private var endMarkerUp: Marker? = null

    private var portPickerView: OptionsPickerView<PortResponseBean.PortBean>? = null
    /**
     * The waypoint for the clearance port. It is null when no port is selected and in the states
     * that drive to the pickup.
     */
    private var passedPositionByPoint: LatLonPoint? = null
    /**
     * When true, updateNaviOption turns off automatic route drawing and the traffic line. Each
     * order state change resets it to false, and only WAIT_CUSTOMER sets it again.
     */
    private var isHindRouterPath = false
    private var waitCountDownTimer: CountDownTimer? = null

    private var cancelOrderPolicyDialog: CancelOrderPolicyDialog? = null
    private var cancelOrderCallDialog: CancelOrderCallDialog? = null
    private var calculateRouteFailDlg: ToastDialog? = null

    /**
     * Set by the navigator init callbacks. Route requests are ignored until it is true.
     */
    private var isInitNaviSuccess: Boolean = false
    /**
     * Set true when a route is planned and false when planning fails. startNavi and locateOrder
     * use it to decide whether to ask for a new route.
     */
    private var isCalculateRouteSuccess: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNaviViewBinding.inflate(inflater)
        // Binding to the view lifecycle stops bound LiveData updates once the view is destroyed,
        // even if the fragment lives on.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = processOrderViewModel
        // Runs before the observers below are registered, so the navi view and aMap exist before
        // any route or option update can reach them.
        mapNaviInit(savedInstanceState)
        binding.orderBack.setOnClickListener {
            (activity)?.let {
                it.finish()
            }
        }
        binding.fbtnBack.setOnClickListener {
            (activity)?.let {
                it.finish()
            }
        }
        // The address stays blank until an order state that shows the address layout fills it in.
        binding.address.text = ""
        observeOrderState()
        // The slider reports true when it is slid to the end. Only then does the order advance one
        // step. A false value is ignored.
        binding.slidingButton.setOnStateChangeListener {
            if (it) {
                activity?.let {
                    processOrderViewModel.gotoNext(it)
                }
            }
        }
        binding.slidingButtonNavi.setOnStateChangeListener {
            if (it) {
                activity?.let {
                    processOrderViewModel.gotoNext(it)
                }
            }
        }
        binding.orderBtnLocation.setOnClickListener {
            lifecycleScope.launchCatch(Dispatchers.Main) {
                locateOrder(requireActivity())
            }
        }
        binding.boxNavi.setOnClickListener {
            lifecycleScope.launchCatch(Dispatchers.Main) {
                openNaviBox(requireActivity())
            }
        }

        binding.orderBtnsNavi.orderBtnDetail.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick())
                goProcessOrderDetail()
        }

        binding.orderBtns.orderBtnDetail.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick())
                goProcessOrderDetail()
        }

        initCancelOrder()
        initPortInfo()

        // Any page state other than Loading hides the loading indicator, so an error or success
        // state always clears it.
        processOrderViewModel.pageState.observe(viewLifecycleOwner) { state ->
            (activity)?.let {
                val activity = it as BaseActivity
                if (state == PageState.Loading) {
                    activity.showLoading()
                } else {
                    activity.dismissLoading()
                }
            }
        }
        setUpdatePathObserve()

        observeUnreadCount()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Location is checked again only while it was unavailable. Once GPS and permission are
        // both present, GPS starts, any running guidance stops and a new route is requested.
        // Speech resumes only outside full-view mode.
        if (!isLocationEnabled) {
            isLocationEnabled = AppUtils.isGpsEnabled() && PermissionsUtils.isGrantedLocation()
            if (isLocationEnabled) {
                mAMapNavi?.startGPS()
                mAMapNavi?.stopNavi()
                pauseSpeak()
                if (processOrderViewModel.isNaviFullViewMode.value != true) {
                    startSpeak()
                }
                processOrderViewModel.updateNaviPath.value = true
            }
        }

        // Audio recording is started only in the states from waiting for the customer through bill
        // check. It starts once, the first time the permission is found to be granted. With no
        // order id cached yet, 0 is passed.
        if (processOrderViewModel.orderUiState.value == ProcessOrderViewModel.OrderUiState.WAIT_CUSTOMER
            || processOrderViewModel.orderUiState.value == ProcessOrderViewModel.OrderUiState.CUSTOMER_PHONE_CHECK
            || processOrderViewModel.orderUiState.value == ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS
            || processOrderViewModel.orderUiState.value == ProcessOrderViewModel.OrderUiState.BILL_CHECK
        ) {
            if (!isGrantedRecordAudio) {
                isGrantedRecordAudio = PermissionsUtils.isGrantedRecordAudio()
                if (isGrantedRecordAudio) {
                    DriverServiceManager.startAudioRecord(processOrderViewModel.driverOrderId.replayCache.lastOrNull() ?: 0)
                }
            }
        }

    }

    /**
     * Switches to turn-by-turn guidance. If no route has been planned yet, a new one is requested
     * first. The full-view observer then applies the guidance layout through
     * updateNaviOption(false).
     */
    private fun startNavi() {
        if (!isCalculateRouteSuccess) {
            processOrderViewModel.updateNaviPath.value = true
        }
        processOrderViewModel.isNaviFullViewMode.value = false
        // Any guidance already running is stopped first, so startNavi restarts guidance with the
        // current naviType.
        mAMapNavi?.stopNavi()
        startSpeak()
        mAMapNavi?.startNavi(naviType)
    }

    /**
     * With no route yet a new one is requested; otherwise the map shows the whole route again.
     */
    private fun locateOrder(activity: FragmentActivity) {
        // Nothing happens until the audio permission check passes.
        if (!processOrderViewModel.checkAudioPermission(activity)) return
        if (!isCalculateRouteSuccess) {
            processOrderViewModel.updateNaviPath.value = true
        } else {
            setFullViewMode()
        }
    }

    private fun openNaviBox(activity: FragmentActivity) {
        // Guidance starts only after the audio permission check passes.
        if (processOrderViewModel.checkAudioPermission(activity)) startNavi()
    }

    private fun goProcessOrderDetail() {
        val activity = requireActivity()
        try {
            val orderPreviewMapFragment =
                getFragment(OrderPreviewMapFragment::class.java)
            // Adds the detail page on top of the content container only when none is present, so
            // fast repeat taps cannot stack copies. commitAllowingStateLoss lets the add go
            // through even after state is saved.
            if (orderPreviewMapFragment == null)
                activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.frag_in_animation, R.anim
                            .frag_out_animation
                    )
                    .add(
                        R.id.content,
                        OrderPreviewMapFragment(
                            PageType.DETAIL
                        )
                    )
                    .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are printed and reported, never rethrown, so a failed page open leaves the
            // map screen as it was.
            AliHelper.reportCustomException(e)
        }
    }

    private fun initCancelOrder() {
        binding.orderBtns.btnCancel.setOnClickListener {
            cancelOrder()
        }
        binding.orderBtnsNavi.btnCancel.setOnClickListener {
            cancelOrder()
        }
        // repeatOnLifecycle collects only while the fragment is at least STARTED. Collection
        // restarts each time the fragment starts again.
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCancelOrder()
            }
        }
    }

    /**
     * An empty policy text skips the policy dialog and asks for the cancel confirmation at once.
     * The value is reset after handling, so each policy answer is shown once.
     */
    private suspend fun collectCancelOrder() {
        processOrderViewModel.cancelPolicyCallback.collect { pair ->
            if (pair == null) return@collect
            val type = pair.first
            val msg = pair.second ?: ""
            if (msg.isNotEmpty()) {
                cancelOrderPolicyDialog?.closeDialog()
                cancelOrderPolicyDialog = CancelOrderPolicyDialog(requireContext(), type, msg)
                cancelOrderPolicyDialog?.setPositiveButtonListener {
                    // For the timeout and begin policy types, the positive button calls the
                    // service phone. Every other type goes on to the cancel confirmation.
                    if (type == CancelPolicyType.TIMEOUT.type ||
                        type == CancelPolicyType.BEGIN.type ||
                        type == CancelPolicyType.BEGIN2.type
                    ) {
                        CommonHelper.instance.callPhoneWithWithPermissionRequest(
                            requireContext(), DriverManager.servicePhone.value
                        )
                    } else {
                        cancelOrderNow()
                    }
                    cancelOrderPolicyDialog?.closeDialog()
                }
                cancelOrderPolicyDialog?.showDialog()
            } else {
                cancelOrderNow()
            }
            processOrderViewModel.cancelPolicyCallback.tryEmit(null)
        }
    }

    /**
     * Guards against double taps, then picks between the call dialog and a server policy lookup
     * whose answer arrives through collectCancelOrder.
     */
    private fun cancelOrder() {
        if (!ClickHelper.isFastDoubleClick()) {
            val orderState = processOrderViewModel.orderUiState.value
            val mustDialog =
                orderState == ProcessOrderViewModel.OrderUiState.CUSTOMER_PHONE_CHECK ||
                        orderState == ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS
            // Because && binds tighter than ||, the call dialog shows for a realtime order whose
            // wait countdown is still running, or in the phone check and to-destination states.
            // For example, a realtime order with its countdown finished, heading to pickup, goes
            // to cancelPolicy.
            if (processOrderViewModel.timeType.value == OrderTimeType.REALTIME.type && !processOrderViewModel.downTimeFinished || mustDialog) {
                // The call dialog is created once and reused for later taps.
                if (cancelOrderCallDialog == null) {
                    cancelOrderCallDialog = CancelOrderCallDialog(context!!)
                }
                cancelOrderCallDialog?.showDialog()
            } else {
                processOrderViewModel.cancelPolicy()
            }
        }
    }

    /**
     * Asks for confirmation before cancelling. Only the positive button calls cancelOrder on the
     * view model. The negative handler is empty.
     */
    fun cancelOrderNow() {
        requireActivity().let { ctx ->
            ConfirmDialog.Builder(ctx)
                .setMessage(ctx.getString(R.string.msg_cancel_order))
                .setPositiveButton(R.string.ok) { _, _ ->
                    processOrderViewModel.cancelOrder(requireActivity())
                }.setNegativeButton(R.string.order_cancel) { _, _ ->

                }.create()
                .showDialog()
        }
    }

    private fun initPortInfo() {
        processOrderViewModel.originalClearancePortId.observe(viewLifecycleOwner) { originalClearancePortId ->
            if (originalClearancePortId != null && originalClearancePortId == 0) {
                var portArrowRight = context?.getDrawable(R.mipmap.icon_arrow_right)
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to 20 dp square here.
                portArrowRight?.setBounds(
                    0,
                    0,
                    ScreenUtil.dp2px(context!!, 20f),
                    ScreenUtil.dp2px(context!!, 20f)
                )
                binding.tvPort.setCompoundDrawables(null, null, portArrowRight, null)
            } else {
                binding.tvPort.setCompoundDrawables(null, null, null, null)
            }
        }
        binding.boxPortInfo.setOnClickListener {
            val originalClearancePortId = processOrderViewModel.originalClearancePortId.value
            // The click reads the current id again, so a port fixed after the view was set up
            // cannot be changed.
            if (originalClearancePortId != null && originalClearancePortId == 0) {
                lifecycleScope.launchCatch(Dispatchers.Main) {
                    showPortPicker()
                }
            }
        }
    }

    /**
     * Port id 0 clears the clearance stop. The stop is a waypoint only on the way to the end, so
     * the route is planned again only in the states that drive there.
     */
    private suspend fun showPortPicker() {
        // first() suspends until the port list emits. A null list or a detached fragment ends the
        // call without showing anything.
        val portList = processOrderViewModel.driverPortList.first() ?: return
        val ctx = context ?: return
        // Matches the globally selected port, or id 0 when none is selected. A missing match opens
        // the picker at index 0.
        val selectedIndex = portList.indexOfFirst {
            it.portId == (DriverManager.selectedClearancePort?.portId ?: 0)
        }
        // Dismisses any earlier picker, so only one is ever open.
        portPickerView?.dismiss()
        portPickerView = CommonHelper.instance.createPortSelectView(
            ctx,
            ctx.getString(R.string.order_change_port_dialog_title),
            portList,
            if (selectedIndex < 0) 0 else selectedIndex
        ) { bean ->
            DriverManager.selectedClearancePort = bean
            processOrderViewModel.clearancePortName.value =
                CommonHelper.instance.getPortName(bean.portId, bean.portName)
            // Any port other than id 0 becomes a waypoint at its depart coordinates, parsed from
            // its latitude and longitude fields.
            processOrderViewModel.clearancePosition = if (bean.portId == 0) null
            else LatLonPoint(bean.departLat.toDouble(), bean.departLng.toDouble())
            val state = processOrderViewModel.orderUiState.value
            if (state == ProcessOrderViewModel.OrderUiState.INIT || state == ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS) {
                passedPositionByPoint = processOrderViewModel.clearancePosition
                processOrderViewModel.updateNaviPath.value = true
            }
        }
        portPickerView?.show()
    }

    /**
     * Each state change resets both sliders, the countdown visibility, the back buttons, the
     * navigation tips and the route-hiding flag, and then applies the per-state setup.
     */
    private fun observeOrderState() {
        // Resets both sliders to their start position without changing the order state, so the
        // driver can slide again.
        processOrderViewModel.recoverSlideBtn.observe(viewLifecycleOwner) {
            binding.slidingButton.changeState(false, false)
            binding.slidingButtonNavi.changeState(false, false)
        }
        processOrderViewModel.orderUiState.observe(viewLifecycleOwner) {
            binding.slidingButton.changeState(false, false)
            binding.slidingButtonNavi.changeState(false, false)
            Log.d(TAG, "observeOrderState $it")
            processOrderViewModel.waitDownTimerVisible.value = false
            binding.orderBack.visibility = View.GONE
            binding.fbtnBack.visibility = View.GONE
            processOrderViewModel.naviTips.value = ""
            isHindRouterPath = false
            // Any state not listed only gets the reset above. It keeps the previous target,
            // waypoint, start point and icons, so a later route request reuses them.
            when (it) {
                ProcessOrderViewModel.OrderUiState.INIT -> {
                    // INIT previews the whole trip, from the order start to the end, through any
                    // clearance port, with both start and end icons.
                    processOrderViewModel.isNaviFullViewMode.value = true
                    binding.slidingButton.setText(R.string.order_state_init_btn_text)
                    binding.slidingButtonNavi.setText(R.string.order_state_init_btn_text)
                    processOrderViewModel.addressLayoutVisibility.value = false
                    binding.orderBack.visibility = View.VISIBLE
                    binding.fbtnBack.visibility = View.GONE
                    naviPositionByPoint = processOrderViewModel.endPosition
                    passedPositionByPoint = processOrderViewModel.clearancePosition
                    starPositionPoint = processOrderViewModel.startPosition
                    startIcon = startIconBitmap
                    endIcon = endIconBitmap
                    processOrderViewModel.updateNaviPath.value = true
                }

                ProcessOrderViewModel.OrderUiState.WAIT_CUSTOMER -> {
                    // Set before full-view mode changes, so the updateNaviOption run that follows
                    // already hides the route line while the driver waits at the pickup.
                    isHindRouterPath = true
                    processOrderViewModel.isNaviFullViewMode.value = true
                    binding.slidingButton.setText(R.string.order_state_wait_customer_btn_text)
                    binding.slidingButtonNavi.setText(R.string.order_state_wait_customer_btn_text)
                    processOrderViewModel.addressLayoutVisibility.value = true
                    binding.address.text = processOrderViewModel.startAddress.value
                    // The pickup becomes the target and is drawn with the start icon. No fixed
                    // start is set, so the route begins at the car.
                    naviPositionByPoint = processOrderViewModel.startPosition
                    passedPositionByPoint = null
                    starPositionPoint = null
                    startIcon = null
                    endIcon = startIconBitmap
                    // The wait countdown runs only for realtime orders. Its state feeds the cancel
                    // choice in cancelOrder.
                    if (processOrderViewModel.timeType.value == OrderTimeType.REALTIME.type) {
                        processOrderViewModel.waitDownTimerVisible.value = true
                        startWaitDownTime()
                    }
                    processOrderViewModel.updateNaviPath.value = true
                }

                ProcessOrderViewModel.OrderUiState.GOTO_START_ADDRESS -> {
                    binding.slidingButton.setText(R.string.order_state_goto_start_address_btn_text)
                    binding.slidingButtonNavi.setText(R.string.order_state_goto_start_address_btn_text)
                    processOrderViewModel.addressLayoutVisibility.value = true
                    binding.address.text = processOrderViewModel.startAddress.value
                    naviPositionByPoint = processOrderViewModel.startPosition
                    passedPositionByPoint = null
                    starPositionPoint = null
                    startIcon = null
                    endIcon = startIconBitmap
                    // Sets the title before guidance starts. For reservation orders the title
                    // carries the use time.
                    setOrderDetailTitle()
                    startNavi()
                    processOrderViewModel.updateNaviPath.value = true
                }

                ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS -> {
                    binding.slidingButton.setText(R.string.order_state_goto_end_address_btn_text)
                    binding.slidingButtonNavi.setText(R.string.order_state_goto_end_address_btn_text)
                    binding.address.text =
                        processOrderViewModel.endAddress.value
                    processOrderViewModel.addressLayoutVisibility.value = true
                    naviPositionByPoint = processOrderViewModel.endPosition
                    // On the way to the destination, the selected clearance port, if any, is
                    // passed as a waypoint.
                    passedPositionByPoint = processOrderViewModel.clearancePosition
                    starPositionPoint = null
                    startIcon = null
                    endIcon = endIconBitmap
                    startNavi()
                    processOrderViewModel.updateNaviPath.value = true
                }

                else -> {
                }
            }
            AliHelper.logv(
                "orderProcess",
                TAG,
                "driverOrderId：${processOrderViewModel.driverOrderId.replayCache.lastOrNull()} observeOrderState==>it==>naviPositionByPoint:$naviPositionByPoint passedPositionByPoint:$passedPositionByPoint starPositionPoint:$starPositionPoint isHindRouterPath:$isHindRouterPath"
            )
        }
    }

    private fun mapNaviInit(savedInstanceState: Bundle?) {
        mAMapNaviView = binding.naviView
        // The view must get onCreate with the saved state before it is used. The fragment serves
        // as both the navi view listener and the info window adapter.
        mAMapNaviView?.apply {
            onCreate(savedInstanceState)
            setAMapNaviViewListener(this@NaviViewFragment)
            aMap = map
            aMap?.setInfoWindowAdapter(this@NaviViewFragment)
            val viewOptions = binding.naviView.viewOptions
            viewOptions.isLayoutVisible = false
            viewOptions.isAutoLockCar = false
            // The custom car icon is applied only when the base class provides one. Otherwise the
            // view keeps its default car.
            val carAddStyle = carIconBitmap
            if (carAddStyle != null) {
                viewOptions.carBitmap = (carAddStyle)
            }
            viewOptions.isCompassEnabled = false
            viewOptions.setMapStyle(MapStyle.DAY, null)
            setViewOptions(viewOptions)
        }

        // Each mode change applies the matching layout. Leaving full view also hides the "continue
        // here" info windows.
        processOrderViewModel.isNaviFullViewMode.observe(this) {
            updateNaviOption(it)
            if (!it) {
                hideContinueHereInfoWindow()
            }
        }

    }

    private fun setUpdatePathObserve() {
        processOrderViewModel.updateNaviPath.observe(viewLifecycleOwner) {
            Logger.t(TAG).d("updateNaviPath>>>>")
            // Route requests that come before an order state has set a target are dropped.
            // onInitNaviSuccess and later state changes fire the trigger again.
            if (naviPositionByPoint == null) {
                Logger.t(TAG).d("updateNaviPath>>>>订单未初始化")
                return@observe
            }

            if (!isInitNaviSuccess) {
                Logger.t(TAG).d("updateNaviPath>>>>导航未初始化")
                return@observe
            }

            // The current view mode is applied first, so options such as hidden route drawing are
            // in place before the new route arrives.
            updateNaviOption(processOrderViewModel.isNaviFullViewMode.value ?: false)
            val naviLatLngInterme: List<NaviLatLng> = listOf(
                NaviLatLng(
                    naviPositionByPoint?.latitude ?: 0.0,
                    naviPositionByPoint?.longitude ?: 0.0
                )
            )
            // Old pins and labels are removed before planning. onCalculateRouteSuccess adds them
            // back for the new target.
            clearStarEndMarker()

            lifecycleScope.launchCatch(Dispatchers.Main) {
                drawNaviPath(naviLatLngInterme)
            }
        }
    }

    /**
     * Plans the route to the target through the clearance stop, if any, with the vehicle's plate
     * as car info. Without a start point the navigator starts from the current location.
     */
    private fun drawNaviPath(endList: List<NaviLatLng>) {
        val carInfo = AMapCarInfo().apply {
            // With no order bean loaded, the car number is an empty string.
            carNumber = processOrderViewModel.currDriverOrderBean?.vehicleNumber ?: ""
        }
        // wayPoints stays null when there is no clearance port, so the route has no intermediate
        // stop.
        val wayPoints = passedPositionByPoint?.let { listOf(NaviLatLng(it.latitude, it.longitude)) }
        val start = starPositionPoint
        if (start != null) {
            calculateDriveRouteWithCarInfo(listOf(NaviLatLng(start.latitude, start.longitude)), endList, wayPoints, carInfo)
        } else {
            calculateDriveRouteWithCarInfo(endList, wayPoints, carInfo)
        }
        AliHelper.logv(
            "orderProcess",
            TAG,
            "driverOrderId：${processOrderViewModel.driverOrderId.replayCache.lastOrNull()} calculateDriveRouteWithCarInfo==>star:$start endPoints:$endList wayPoints:$wayPoints carNumber=${carInfo.carNumber}"
        )
    }

    /**
     * Each marker is removed from the map and its field cleared, so calling this again or from
     * onDestroy does nothing more.
     */
    private fun clearStarEndMarker() {
        starMarker?.remove()
        starMarker = null
        endMarker?.remove()
        endMarker = null

        startMarkerUp?.remove()
        startMarkerUp = null
        endMarkerUp?.remove()
        endMarkerUp = null
    }

    private fun addStartAndEndMarker() {
        // The target pin always uses endIcon. The start pin is added only when an explicit start
        // point exists, which is only in INIT.
        naviPositionByPoint?.let {
            endMarker = aMap?.addMarker(
                MarkerOptions()
                    .position(AMapUtil.convertToLatLng(it))
                    .snippet(getString(R.string.please_continue_here))
                    .icon(BitmapDescriptorFactory.fromBitmap(endIcon))
            )
        }

        starPositionPoint?.let {
            starMarker = aMap?.addMarker(
                MarkerOptions()
                    .position(AMapUtil.convertToLatLng(it))
                    .snippet(getString(R.string.please_continue_here))
                    .icon(BitmapDescriptorFactory.fromBitmap(startIcon))
            )
        }
    }

    private fun showContinueHereInfoWindow() {
        endMarker?.showInfoWindow()
        starMarker?.showInfoWindow()
    }

    private fun hideContinueHereInfoWindow() {
        endMarker?.hideInfoWindow()
        starMarker?.hideInfoWindow()
    }

    /**
     * Applies one of two view setups. Full view shows the whole route above a 120 dp bottom panel
     * with speech paused. Guidance view locks the car, shows traffic, the compass and turn arrows,
     * uses a 54 dp margin and resumes speech.
     */
    private fun updateNaviOption(isFullView: Boolean) {
        val viewOptions = binding.naviView.viewOptions
        viewOptions.isAutoChangeZoom = true
        // The start bitmap is set only when a start icon exists, which is only in the INIT
        // preview.
        if (startIcon != null) {
            viewOptions.setStartPointBitmap(startIcon)
        }
        val params: ViewGroup.MarginLayoutParams =
            binding.naviView.layoutParams as ViewGroup.MarginLayoutParams
        if (isFullView) {
            mAMapNaviView?.apply {
                setCarOverlayVisible(true)
                setTrafficLightsVisible(false)
                // Route markers are narrowed in full view through the library's five visibility
                // flags, and all five are turned on in guidance view.
                setRouteMarkerVisible(false, false, false, true, true)
            }
            viewOptions.isLayoutVisible = false
            // Camera mode and speech are changed together with the options, so the overview never
            // speaks guidance.
            setFullViewMode()
            pauseSpeak()
            viewOptions.isAutoLockCar = false
            viewOptions.isCompassEnabled = false
            viewOptions.isTrafficLayerEnabled = (false)
            viewOptions.isNaviArrowVisible = false

            //路线扩展绑定样式
            val routeOverlayOptions = viewOptions.routeOverlayOptions
            routeOverlayOptions.isTurnArrowIs3D = (false)
            routeOverlayOptions.isOnRouteCameShow = (false)
            routeOverlayOptions.rect = Rect(150, 500, 250, 450);
            // The passed part of the route is drawn in the transparent color, so the overview does
            // not grey it out.
            routeOverlayOptions.routeGreyColor = TransparentCoreRoutePassLineColor(context?.getColor(R.color.transparent)?.toLong() ?: -1, context?.getColor(R.color.transparent)?.toLong() ?: -1)
            viewOptions.routeOverlayOptions = (routeOverlayOptions)

            params.bottomMargin = ScreenUtil.dp2px(context!!, 120f)

        } else {

            mAMapNaviView?.apply {
                setCarOverlayVisible(true)
                setTrafficLightsVisible(true)
                setRouteMarkerVisible(true, true, true, true, true)
            }
            setLockedMode()

            viewOptions.isLayoutVisible = (true)
            viewOptions.isAutoLockCar = true
            viewOptions.isCompassEnabled = true
            viewOptions.isTrafficLayerEnabled = true
            viewOptions.isNaviArrowVisible = true
            params.bottomMargin = ScreenUtil.dp2px(context!!, 54f)
            //路线扩展绑定样式
            val routeOverlayOptions = RouteOverlayOptions()
            routeOverlayOptions.isTurnArrowIs3D = (true)
            routeOverlayOptions.routeGreyColor = CoreRoutePassLineColor()
            routeOverlayOptions.isOnRouteCameShow = (true)
            viewOptions.routeOverlayOptions = (routeOverlayOptions)
            startSpeak()
        }
        showFloatingView(isFullView)
        // Route drawing depends on the waiting-for-customer flag in both modes, so switching modes
        // never brings the route back while it is hidden.
        if (isHindRouterPath) {
            viewOptions.isAutoDrawRoute = (false)
            viewOptions.isTrafficLine = false
        } else {
            viewOptions.isAutoDrawRoute = (true)
            viewOptions.isTrafficLine = true
        }
        mAMapNaviView?.setViewOptions(viewOptions)
        // The new margins are applied only after the view options are set.
        binding.naviView.layoutParams = params
        AliHelper.logv(
            "orderProcess",
            TAG,
            "driverOrderId：${processOrderViewModel.driverOrderId.replayCache.lastOrNull()} updateNaviOption==>isFullView:$isFullView isHindRouterPath:$isHindRouterPath "
        )
    }

    /**
     * Full view shows the locate button, the bottom panel and the start-guidance box. Guidance
     * view shows its own slider and order menu instead. One flag always switches the two sets in
     * opposite directions.
     */
    private fun showFloatingView(isShow: Boolean) {
        binding.orderBtnLocation.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.bottomBox.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.boxNavi.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.slidingButtonNavi.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.orderBtnsNavi.orderBtnsMenu.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun onInitNaviSuccess() {
        super.onInitNaviSuccess()
        Logger.t(TAG).d("onInitNaviSuccess")
        isInitNaviSuccess = true
        // Fires the trigger again, so a route request dropped before init finished is now carried
        // out.
        processOrderViewModel.updateNaviPath.value = true
    }

    override fun onInitNaviFailure() {
        super.onInitNaviFailure()
        Logger.t(TAG).d("onInitNaviFailure")
        AliHelper.logw(
            "orderProcess",
            TAG,
            "driverOrderId:${processOrderViewModel.driverOrderId.replayCache.lastOrNull()}==>onInitNaviFailure"
        )
        // The flag stays false, so every later route request is ignored. The dialog is shown only
        // while the activity is not finishing or destroyed, and its positive button opens the
        // settings.
        isInitNaviSuccess = false
        requireActivity().let { ctx ->
            if (!ctx.isFinishing && !ctx.isDestroyed) {
                ConfirmDialog.Builder(ctx)
                    .setMessage(ctx.getString(R.string.msg_map_init_fail))
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        AppUtils.navigateToSettings(ctx)
                    }.setNegativeButton(R.string.order_cancel) { dialog, which ->

                    }.create()
                    .showDialog()
            }
        }
    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult)
        val naviPaths = mAMapNavi?.getNaviPaths()
        val currentPath = mAMapNavi?.getNaviPath()
        Logger.t(TAG)
            .d(
                "onCalculateRouteSuccess==>naviPaths:${naviPaths?.values?.map { "pathid:${it.pathid}---allTime:${it.allTime}---allLength:${it.allLength}" }}" +
                        "currentPath:pathid:${currentPath?.pathid}---allTim：${currentPath?.allTime}---allLength：${currentPath?.allLength}"
            )
        AliHelper.logv(
            "orderProcess",
            TAG,
            "driverOrderId:${processOrderViewModel.driverOrderId.replayCache.lastOrNull()}==>onCalculateRouteSuccess==>naviPaths:${naviPaths?.values?.map { "pathid:${it.pathid}---allTime:${it.allTime}---allLength:${it.allLength}" }}" +
                    "currentPath:pathid:${currentPath?.pathid}---allTim：${currentPath?.allTime}---allLength：${currentPath?.allLength}"
        )
        // Guidance starts as soon as any route is planned, even in full view. There, speech is
        // paused right after.
        mAMapNavi?.startNavi(naviType)
        if (processOrderViewModel.isNaviFullViewMode.value == true) {
            pauseSpeak()
        }
        // The car is locked first, then full view is set again when that mode is active. The final
        // camera follows the flag.
        setLockedMode()
        if (processOrderViewModel.isNaviFullViewMode.value == true) {
            setFullViewMode()
        }
        addStartAndEndMarker()
        addStartAndEndWindowMarker()
        isCalculateRouteSuccess = true
        // The path the navigator currently has selected is the one reported.
        uploadNavigationPath(currentPath)
    }

    private fun uploadNavigationPath(currentPath: AMapNaviPath?) {
        // Each route point becomes a map of latitude and longitude strings. If mapping fails, the
        // list becomes null, while the length and time are still uploaded. A null path sends only
        // nulls.
        val coordList: List<Map<String, String>>? = try {
            currentPath?.coordList?.map {
                mutableMapOf(
                    "latitude" to it.latitude.toString(),
                    "longitude" to it.longitude.toString(),
                )
            }
        } catch (e: Exception) {
            null
        }
        processOrderViewModel.uploadNavigationPlan(
            currentPath?.allLength, currentPath?.allTime, coordList
        )
    }

    override fun onGetNavigationText(type: Int, text: String?) {
        super.onGetNavigationText(type, text)
        // Navigation speech yields to the player while it is playing. Otherwise speech resumes
        // only in guidance view.
        if (TtsUtils.isExoPlaying()) {
            pauseSpeak()
        } else if (processOrderViewModel.isNaviFullViewMode.value != true) {
            startSpeak()
        }
    }

    private fun findShortestPath(naviPaths: Collection<AMapNaviPath>): AMapNaviPath? {
        var shortestPath: AMapNaviPath? = null
        for (path in naviPaths) {
            if (shortestPath == null || path.allTime < shortestPath.allTime ||
                path.allTime == shortestPath.allTime && path.allLength < shortestPath.allLength
            ) {
                shortestPath = path
            }
        }
        return shortestPath
    }

    override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult?) {
        super.onCalculateRouteFailure(aMapCalcRouteResult)
        AliHelper.logw(
            "orderProcess",
            TAG,
            "driverOrderId:${processOrderViewModel.driverOrderId.replayCache.lastOrNull()}==>onCalculateRouteFailure==>errorCode：${aMapCalcRouteResult?.errorCode}errorDetail:${aMapCalcRouteResult?.errorDetail}"
        )
        // Clearing the flag makes the next locate or start-guidance tap ask for a new route.
        isCalculateRouteSuccess = false
        val activity = requireActivity()
        // Any earlier failure dialog is closed, so repeated failures show just one. Confirming it
        // returns the map to full view.
        calculateRouteFailDlg?.closeDialog()
        calculateRouteFailDlg = ToastDialog(
            activity,
            activity.getString(R.string.msg_calculate_route_fail)
        )
        calculateRouteFailDlg?.setPositiveButtonListener { _ ->
            processOrderViewModel.isNaviFullViewMode.value = true
        }
        calculateRouteFailDlg?.showDialog()
    }

    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation?) {
        super.onLocationChange(aMapNaviLocation)
        Logger.t(TAG).d("onLocationChange:${aMapNaviLocation?.coord}")
        // Fixes without coordinates are ignored, so the last known position stays.
        aMapNaviLocation?.let {
            if (it.coord != null) {
                processOrderViewModel.currPosition.value = LatLonPoint(
                    it.coord.latitude, it.coord.longitude
                )
            }
        }
    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {
        super.onNaviInfoUpdate(naviInfo)
        // The tips are cleared first. A null update leaves them empty. Otherwise the base class
        // formats them from the remaining time and distance.
        processOrderViewModel.naviTips.value = ""
        naviInfo?.let {
            processOrderViewModel.naviTips.value =
                getFriendlyPathTips(naviInfo.pathRetainTime, naviInfo.pathRetainDistance)
        }
    }

    override fun onEndEmulatorNavi() {
        super.onEndEmulatorNavi()
        // When simulated guidance ends, the "continue here" info windows open on the pins, as on
        // arrival or cancel.
        showContinueHereInfoWindow()
    }

    override fun onArriveDestination() {
        super.onArriveDestination()
        Logger.t(TAG)
            .d(
                "orderProcess",
                "driverOrderId:${processOrderViewModel.driverOrderId.replayCache.lastOrNull()}==>onArriveDestination：${processOrderViewModel.currPosition.value?.latitude},${processOrderViewModel.currPosition.value?.longitude}"
            )
        AliHelper.logv(
            "orderProcess",
            TAG,
            "driverOrderId:${processOrderViewModel.driverOrderId.replayCache.lastOrNull()}==>onArriveDestination：${processOrderViewModel.currPosition.value?.latitude},${processOrderViewModel.currPosition.value?.longitude}"
        )
        showContinueHereInfoWindow()
    }

    override fun onNaviCancel() {
        super.onNaviCancel()
        AliHelper.logv(
            "orderProcess",
            TAG,
            "driverOrderId:${processOrderViewModel.driverOrderId.replayCache.lastOrNull()}==>onNaviCancel：司机手动取消导航"
        )
        // Cleared before full view is set, so the overview the driver returns to draws the route
        // again.
        isHindRouterPath = false
        processOrderViewModel.isNaviFullViewMode.value = true
        showContinueHereInfoWindow()
    }

    private fun addStartAndEndWindowMarker() {
        // Old labels are always removed first. New ones are added only when address markers are
        // enabled, a start point exists and the map is ready.
        startMarkerUp?.remove()
        startMarkerUp = null
        endMarkerUp?.remove()
        endMarkerUp = null
        if (!processOrderViewModel.addressMarkerVisible) return
        if (starPositionPoint == null) return
        if (aMap == null) return
        context?.let {
            var startLatLng = starPositionPoint?.let { LatLng(it.latitude, it.longitude) }
            var endLatLng = naviPositionByPoint?.let { LatLng(it.latitude, it.longitude) }

            // The address views are rendered into bitmap icons with fromView. A missing address
            // gives an empty label.
            val startWindowView = CommonHelper.instance.createMarkerUpWindowView(
                it, null, processOrderViewModel.startAddressNoName.value ?: ""
            )
            startMarkerUp = aMap?.addMarker(
                MarkerOptions().position(startLatLng).icon(
                    BitmapDescriptorFactory.fromView(startWindowView)
                )
            )

            val endWindowView = CommonHelper.instance.createMarkerUpWindowView(
                it, null, processOrderViewModel.endAddressNoName.value ?: ""
            )
            endMarkerUp = aMap?.addMarker(
                MarkerOptions().position(endLatLng).icon(
                    BitmapDescriptorFactory.fromView(endWindowView)
                )
            )
        }
    }

    /**
     * Any running timer is cancelled first, so only one countdown runs. The progress maximum
     * equals the countdown length. downTimeFinished is cleared so cancelOrder uses the call dialog
     * until the timer ends.
     */
    private fun startWaitDownTime() {
        val countdownTime = processOrderViewModel.countdownTime
        waitCountDownTimer?.cancel()
        waitCountDownTimer = null
        waitCountDownTimer = WaitDownTimer(countdownTime, this)
        binding.lineProgressView.setMaxProgress(countdownTime)
        processOrderViewModel.downTimeFinished = false
        waitCountDownTimer?.start()
    }

    /**
     * Takes the formatted time and progress from the timer, which is given this fragment. It shows
     * the countdown and hides the timeout label.
     */
    fun waitCountDownUpdateUI(timeLeftFormatted: String, progress: Double) {
        binding.lineProgressView.setProgress(progress)
        binding.orderDownTime.text = timeLeftFormatted
        binding.lineProgressView.visibility = View.VISIBLE
        binding.orderDownTime.visibility = View.VISIBLE
        binding.orderDownTimeout.visibility = View.GONE
    }

    /**
     * Fills the bar to the full duration and marks the wait finished, which lets a realtime cancel
     * go through the policy lookup. The countdown is swapped for the timeout label.
     */
    fun waitCountDownUpdateUIOnFinish(durationInMillis: Long) {
        binding.lineProgressView.setProgress(durationInMillis)
        processOrderViewModel.downTimeFinished = true
        binding.lineProgressView.visibility = View.GONE
        binding.orderDownTime.visibility = View.GONE
        binding.orderDownTimeout.visibility = View.VISIBLE
    }

    private fun setOrderDetailTitle() {
        // Realtime orders get a plain title through the view model. Reservation orders get a
        // styled title written straight to the view.
        if (processOrderViewModel.timeType.value == OrderTimeType.REALTIME.type) {
            processOrderViewModel.orderDetailTitle.value =
                context?.getString(R.string.order_state_goto_start_title)
        } else {
            var titleContent: String =
                binding.root.context.getString(R.string.order_state_goto_start_detail_title)
            var useTime: String = processOrderViewModel.useTime.value ?: ""
            val endContent: String =
                binding.root.context.getString(R.string.order_state_goto)
            var warningText = "$titleContent${useTime}$endContent"
            val spannableString = SpannableStringBuilder(warningText)
            // The span covers only the use time. For example, a 5-character title followed by
            // "10:30" colors and enlarges characters 5 to 10, at 24 dp.
            val start: Int = titleContent.length
            val end: Int = start + useTime.length
            val color = binding.root.context.getColor(R.color.color_316BFD)
            spannableString.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(24, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.orderDetailTitle.text = spannableString
        }
    }

    private fun observeUnreadCount() {
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the fragment is started, so both badges update together.
                collectUnreadCount()
            }
        }
    }

    private suspend fun collectUnreadCount() {
        processOrderViewModel.unreadMsgCount.collect { count ->
            updateUnreadMsgCountView(count, binding.orderBtns.tvUnreadMsgCount)
            updateUnreadMsgCountView(count, binding.orderBtnsNavi.tvUnreadMsgCount)
        }
    }

    fun updateUnreadMsgCountView(count: Int, view: TextView) {
        // A count of zero or less hides the badge. Counts 1 to 9 use a fixed 15 dp width with no
        // padding. Counts from 10 use wrap-content width with 4 dp side padding, and counts over
        // 99 show "99+". For example, 120 shows "99+" with wrap-content width.
        if (count > 0) {
            view.visibility = View.VISIBLE
            view.updateLayoutParams {
                val newWidth = if (count >= 10) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    ScreenUtil.dp2px(binding.root.context, 15F)
                }
                width = newWidth
            }
            view.text = if (count > 99) "99+" else count.toString()
            if (count >= 10) {
                view.setBackgroundResource(R.drawable.bg_ff3400_round_corners_7)
                view.setPadding(
                    ScreenUtil.dp2px(binding.root.context, 4F), 0, ScreenUtil.dp2px(binding.root.context, 4F), 0
                )
            } else {
                view.setBackgroundResource(R.drawable.bg_ff3400_round_corners_7)
                view.setPadding(0, 0, 0, 0)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the activity's content view. Both bottom panels get the system bar bottom
        // inset plus 20 dp, and the status bar spacer takes the top inset.
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let { contentView ->
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.orderDetailLayout.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin =
                        systemBarsInsets.bottom + ScreenUtil.dp2px(binding.root.context, 20F)
                    layoutParams = params
                }

                binding.slidingButtonNavi.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin =
                        systemBarsInsets.bottom + ScreenUtil.dp2px(binding.root.context, 20F)
                    layoutParams = params
                }
                binding.statusBar.apply {
                    var layoutParams = layoutParams
                    layoutParams.height = systemBarsInsets.top
                    binding.statusBar.layoutParams = layoutParams
                }

                // Returning CONSUMED stops these insets from being passed on to the content view's
                // children.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Markers, the wait timer and the failure dialog are cleaned up, and the navigation listener
     * is removed before the base class tears down.
     */
    override fun onDestroy() {
        clearStarEndMarker()
        waitCountDownTimer?.cancel()
        waitCountDownTimer = null
        calculateRouteFailDlg?.closeDialog()
        calculateRouteFailDlg = null

        mAMapNavi?.removeAMapNaviListener(this)
        super.onDestroy()
    }

}
