package com.vellara.driver.ui.google

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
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
import com.amap.api.services.core.LatLonPoint
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.DisplayOptions
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.Waypoint
import com.orhanobut.logger.Logger
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.PortResponseBean
import com.vellara.driver.databinding.FragmentNaviGoogleViewBinding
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
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import com.amap.api.maps.model.LatLng as AMapLatLng

/**
 * Google twin of NaviViewFragment: it routes to the target of the current order state through the
 * Navigation SDK and drives the order on with the sliding buttons. Full view shows the route
 * overview with the order box; otherwise the navigator guides turn by turn.
 */
class NaviGoogleViewFragment : BaseNaviGoogleFragment() {

    companion object {
        val TAG: String = NaviGoogleViewFragment::class.java.simpleName
    }

    internal val processOrderViewModel: ProcessOrderViewModel by viewModels({ requireActivity() })
    private lateinit var binding: FragmentNaviGoogleViewBinding

    /** Target of the current order state; no route is planned while it is null. */
    internal var naviPositionByPoint: LatLonPoint? = null
    internal var starPositionPoint: LatLonPoint? = null
    private var passedPositionByPoint: LatLonPoint? = null
    private var startIcon: Int? = null
    private var endIcon: Int = R.mipmap.end
    private var starMarker: Marker? = null
    private var endMarker: Marker? = null

    private var portPickerView: OptionsPickerView<PortResponseBean.PortBean>? = null
    private var waitCountDownTimer: CountDownTimer? = null
    private var cancelOrderPolicyDialog: CancelOrderPolicyDialog? = null
    private var cancelOrderCallDialog: CancelOrderCallDialog? = null
    private var calculateRouteFailDlg: ToastDialog? = null
    private var isCalculateRouteSuccess = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNaviGoogleViewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = processOrderViewModel
        binding.orderBack.setOnClickListener { activity?.finish() }
        binding.fbtnBack.setOnClickListener { activity?.finish() }
        binding.address.text = ""
        binding.slidingButton.setOnStateChangeListener { if (it) activity?.let { processOrderViewModel.gotoNext(it) } }
        binding.slidingButtonNavi.setOnStateChangeListener { if (it) activity?.let { processOrderViewModel.gotoNext(it) } }
        binding.orderBtnLocation.setOnClickListener { locateOrder(requireActivity()) }
        binding.boxNavi.setOnClickListener { openNaviBox(requireActivity()) }
        binding.orderBtns.orderBtnDetail.setOnClickListener { if (!ClickHelper.isFastDoubleClick()) goProcessOrderDetail() }
        binding.orderBtnsNavi.orderBtnDetail.setOnClickListener { if (!ClickHelper.isFastDoubleClick()) goProcessOrderDetail() }
        binding.orderBtns.btnCancel.setOnClickListener { cancelOrder() }
        binding.orderBtnsNavi.btnCancel.setOnClickListener { cancelOrder() }
        initPortInfo()
        observeOrderState()
        processOrderViewModel.isNaviFullViewMode.observe(viewLifecycleOwner) {
            updateNaviOption(it)
            if (!it) hideContinueHereInfoWindow()
        }
        processOrderViewModel.updateNaviPath.observe(viewLifecycleOwner) {
            if (naviPositionByPoint == null || !isInitNaviSuccess) return@observe
            clearStarEndMarker()
            updatePathObserve()
        }
        processOrderViewModel.pageState.observe(viewLifecycleOwner) { state ->
            (activity as? BaseActivity)?.run { if (state == PageState.Loading) showLoading() else dismissLoading() }
        }
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectCancelOrder() }
        }
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                processOrderViewModel.unreadMsgCount.collect { count ->
                    updateUnreadMsgCountView(count, binding.orderBtns.tvUnreadMsgCount)
                    updateUnreadMsgCountView(count, binding.orderBtnsNavi.tvUnreadMsgCount)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let { contentView ->
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val bottom = bars.bottom + ScreenUtil.dp2px(binding.root.context, 20F)
                binding.orderDetailLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = bottom }
                binding.slidingButtonNavi.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = bottom }
                binding.statusBar.updateLayoutParams { height = bars.top }
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onNavigatorReady(navigator: Navigator) {
        super.onNavigatorReady(navigator)
        registerNavigationListeners()
        processOrderViewModel.updateNaviPath.value = true
    }

    override fun onResume() {
        super.onResume()
        // Re-checked only while location was off, e.g. after the driver turned GPS on in settings.
        if (!isLocationEnabled) {
            isLocationEnabled = AppUtils.isGpsEnabled() && PermissionsUtils.isGrantedLocation()
            if (isLocationEnabled) processOrderViewModel.updateNaviPath.value = true
        }
        val state = processOrderViewModel.orderUiState.value
        if ((state == ProcessOrderViewModel.OrderUiState.WAIT_CUSTOMER || state == ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS)
            && !isGrantedRecordAudio
        ) {
            isGrantedRecordAudio = PermissionsUtils.isGrantedRecordAudio()
            if (isGrantedRecordAudio) {
                DriverServiceManager.startAudioRecord(processOrderViewModel.driverOrderId.replayCache.lastOrNull() ?: 0)
            }
        }
    }

    private fun observeOrderState() {
        processOrderViewModel.recoverSlideBtn.observe(viewLifecycleOwner) {
            binding.slidingButton.changeState(false, false)
            binding.slidingButtonNavi.changeState(false, false)
        }
        // The target, pass-through point and icons are set before updateNaviPath, whose observer
        // reads them at once.
        processOrderViewModel.orderUiState.observe(viewLifecycleOwner) {
            binding.slidingButton.changeState(false, false)
            binding.slidingButtonNavi.changeState(false, false)
            processOrderViewModel.waitDownTimerVisible.value = false
            binding.orderBack.visibility = View.GONE
            binding.fbtnBack.visibility = View.GONE
            processOrderViewModel.naviTips.value = ""
            val textId = when (it) {
                ProcessOrderViewModel.OrderUiState.INIT -> R.string.order_state_init_btn_text
                ProcessOrderViewModel.OrderUiState.GOTO_START_ADDRESS -> R.string.order_state_goto_start_address_btn_text
                ProcessOrderViewModel.OrderUiState.WAIT_CUSTOMER -> R.string.order_state_wait_customer_btn_text
                ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS -> R.string.order_state_goto_end_address_btn_text
                else -> return@observe
            }
            binding.slidingButton.setText(textId)
            binding.slidingButtonNavi.setText(textId)
            val toEnd = it == ProcessOrderViewModel.OrderUiState.INIT || it == ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS
            naviPositionByPoint = if (toEnd) processOrderViewModel.endPosition else processOrderViewModel.startPosition
            passedPositionByPoint = if (toEnd) processOrderViewModel.clearancePosition else null
            starPositionPoint = if (it == ProcessOrderViewModel.OrderUiState.INIT) processOrderViewModel.startPosition else null
            startIcon = if (it == ProcessOrderViewModel.OrderUiState.INIT) R.mipmap.start else null
            endIcon = if (toEnd) R.mipmap.end else R.mipmap.start
            processOrderViewModel.addressLayoutVisibility.value = it != ProcessOrderViewModel.OrderUiState.INIT
            binding.address.text =
                (if (toEnd) processOrderViewModel.endAddress else processOrderViewModel.startAddress).value
            when (it) {
                ProcessOrderViewModel.OrderUiState.INIT -> {
                    processOrderViewModel.isNaviFullViewMode.value = true
                    binding.orderBack.visibility = View.VISIBLE
                }

                ProcessOrderViewModel.OrderUiState.WAIT_CUSTOMER -> {
                    processOrderViewModel.isNaviFullViewMode.value = true
                    // The wait countdown exists only for realtime orders.
                    if (processOrderViewModel.timeType.value == OrderTimeType.REALTIME.type) {
                        processOrderViewModel.waitDownTimerVisible.value = true
                        startWaitDownTime()
                    }
                }

                ProcessOrderViewModel.OrderUiState.GOTO_START_ADDRESS -> {
                    setOrderDetailTitle()
                    startNavi()
                }

                else -> startNavi()
            }
            processOrderViewModel.updateNaviPath.value = true
            AliHelper.logv(
                "orderProcess", TAG,
                "driverOrderId：${processOrderViewModel.driverOrderId.replayCache.lastOrNull()} observeOrderState==>$it naviPositionByPoint:$naviPositionByPoint passedPositionByPoint:$passedPositionByPoint starPositionPoint:$starPositionPoint"
            )
        }
    }

    /**
     * Routes through the start point (INIT only) and the clearance stop, if any, to endPoints. The
     * navigator always sets out from the current location.
     */
    internal fun calculateDriveRouteWithCarInfo(endPoints: Waypoint, start: AMapLatLng?) {
        val waypoints = listOfNotNull(
            start?.let { waypoint(it.latitude, it.longitude) },
            passedPositionByPoint?.let { waypoint(it.latitude, it.longitude) },
            endPoints
        )
        val displayOptions = DisplayOptions().showTrafficLights(true).showStopSigns(true)
        mNavigator?.setDestinations(waypoints, mRoutingOptions, displayOptions)?.setOnResultListener { status ->
            if (status == Navigator.RouteStatus.OK) onRouteReady() else onRouteFailure(status)
        }
    }

    private fun waypoint(latitude: Double, longitude: Double): Waypoint =
        Waypoint.builder().setLatLng(latitude, longitude).setTitle("").setPreferSameSideOfRoad(true).build()

    private fun onRouteReady() {
        Logger.t(TAG).d("onRouteReady")
        isCalculateRouteSuccess = true
        mNavigator?.startGuidance()
        updateNaviOption(processOrderViewModel.isNaviFullViewMode.value ?: true)
        addStartAndEndMarker()
        val total = mNavigator?.timeAndDistanceList?.lastOrNull()
        val coordList = mNavigator?.routeSegments?.flatMap { it.latLngs }?.map {
            mapOf("latitude" to it.latitude.toString(), "longitude" to it.longitude.toString())
        }
        processOrderViewModel.uploadNavigationPlan(total?.meters, total?.seconds, coordList)
    }

    private fun onRouteFailure(status: Navigator.RouteStatus) {
        AliHelper.logw(
            "orderProcess", TAG,
            "driverOrderId:${processOrderViewModel.driverOrderId.replayCache.lastOrNull()}==>onCalculateRouteFailure==>$status"
        )
        isCalculateRouteSuccess = false
        val activity = activity ?: return
        // Only one failure dialog is shown; OK returns the map to full view.
        calculateRouteFailDlg?.closeDialog()
        calculateRouteFailDlg = ToastDialog(
            activity,
            activity.getString(
                if (status == Navigator.RouteStatus.NO_ROUTE_FOUND) R.string.msg_calculate_no_route_found
                else R.string.msg_calculate_route_fail
            )
        )
        calculateRouteFailDlg?.setPositiveButtonListener { _ -> processOrderViewModel.isNaviFullViewMode.value = true }
        calculateRouteFailDlg?.showDialog()
    }

    override fun onRemainingTimeOrDistanceChanged() {
        val remaining = mNavigator?.timeAndDistanceList?.lastOrNull()
        processOrderViewModel.naviTips.value = remaining?.let { getFriendlyPathTips(it.seconds, it.meters) } ?: ""
    }

    override fun onArrival(arrivalEvent: ArrivalEvent?) {
        AliHelper.logv(
            "orderProcess", TAG,
            "driverOrderId:${processOrderViewModel.driverOrderId.replayCache.lastOrNull()}==>onArrival：${arrivalEvent?.waypoint?.position}"
        )
        if (arrivalEvent?.isFinalDestination == true) showContinueHereInfoWindow()
    }

    /**
     * A failed route is requested again before guidance starts; leaving full view starts guidance
     * through updateNaviOption.
     */
    private fun startNavi() {
        if (!isCalculateRouteSuccess) processOrderViewModel.updateNaviPath.value = true
        processOrderViewModel.isNaviFullViewMode.value = false
    }

    /** With no route yet a new one is requested; otherwise the whole route is shown again. */
    private fun locateOrder(activity: FragmentActivity) {
        if (!processOrderViewModel.checkAudioPermission(activity)) return
        if (!isCalculateRouteSuccess) processOrderViewModel.updateNaviPath.value = true else showRouteOverview()
    }

    private fun openNaviBox(activity: FragmentActivity) {
        if (processOrderViewModel.checkAudioPermission(activity)) startNavi()
    }

    /** Full view is the route overview with the order box; otherwise the navigator guides. */
    private fun updateNaviOption(isFullView: Boolean) {
        if (isFullView) showRouteOverview() else startGuidance()
        binding.orderBtnLocation.visibility = if (isFullView) View.VISIBLE else View.GONE
        binding.bottomBox.visibility = if (isFullView) View.VISIBLE else View.GONE
        binding.boxNavi.visibility = if (isFullView) View.VISIBLE else View.GONE
        binding.slidingButtonNavi.visibility = if (isFullView) View.GONE else View.VISIBLE
        binding.orderBtnsNavi.orderBtnsMenu.visibility = if (isFullView) View.GONE else View.VISIBLE
    }

    private fun addStartAndEndMarker() {
        naviPositionByPoint?.let {
            endMarker = mGoogleMap?.addMarker(
                MarkerOptions().position(LatLng(it.latitude, it.longitude))
                    .snippet(getString(R.string.please_continue_here))
                    .icon(BitmapDescriptorFactory.fromResource(endIcon))
            )
        }
        val start = starPositionPoint ?: return
        startIcon?.let {
            starMarker = mGoogleMap?.addMarker(
                MarkerOptions().position(LatLng(start.latitude, start.longitude))
                    .snippet(getString(R.string.please_continue_here))
                    .icon(BitmapDescriptorFactory.fromResource(it))
            )
        }
    }

    private fun clearStarEndMarker() {
        starMarker?.remove()
        starMarker = null
        endMarker?.remove()
        endMarker = null
    }

    private fun showContinueHereInfoWindow() {
        endMarker?.showInfoWindow()
        starMarker?.showInfoWindow()
    }

    private fun hideContinueHereInfoWindow() {
        endMarker?.hideInfoWindow()
        starMarker?.hideInfoWindow()
    }

    private fun startWaitDownTime() {
        val countdownTime = processOrderViewModel.countdownTime
        waitCountDownTimer?.cancel()
        waitCountDownTimer = WaitCountDownTimer(countdownTime, this)
        binding.lineProgressView.setMaxProgress(countdownTime)
        processOrderViewModel.downTimeFinished = false
        waitCountDownTimer?.start()
    }

    fun waitCountDownUpdateUI(timeLeftFormatted: String, progress: Long) {
        binding.lineProgressView.setProgress(progress)
        binding.orderDownTime.text = timeLeftFormatted
        binding.lineProgressView.visibility = View.VISIBLE
        binding.orderDownTime.visibility = View.VISIBLE
        binding.orderDownTimeout.visibility = View.GONE
    }

    /** Setting downTimeFinished lets cancelOrder skip the call dialog for realtime orders. */
    fun waitCountDownUpdateUIOnFinish(durationInMillis: Long) {
        binding.lineProgressView.setProgress(durationInMillis)
        processOrderViewModel.downTimeFinished = true
        binding.lineProgressView.visibility = View.GONE
        binding.orderDownTime.visibility = View.GONE
        binding.orderDownTimeout.visibility = View.VISIBLE
    }

    /** A booked order shows its use time highlighted in the title. */
    private fun setOrderDetailTitle() {
        if (processOrderViewModel.timeType.value == OrderTimeType.REALTIME.type) {
            processOrderViewModel.orderDetailTitle.value = getString(R.string.order_state_goto_start_title)
            return
        }
        val title = getString(R.string.order_state_goto_start_detail_title)
        val useTime = processOrderViewModel.useTime.value ?: ""
        val text = SpannableStringBuilder("$title$useTime${getString(R.string.order_state_goto)}")
        val end = title.length + useTime.length
        text.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.color_316BFD)), title.length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(AbsoluteSizeSpan(24, true), title.length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.orderDetailTitle.text = text
    }

    /** 1 to 9 gets a fixed 15dp badge, 10 and above wraps with 4dp padding, above 99 shows "99+". */
    private fun updateUnreadMsgCountView(count: Int, view: TextView) {
        if (count <= 0) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.updateLayoutParams {
            width = if (count >= 10) ViewGroup.LayoutParams.WRAP_CONTENT else ScreenUtil.dp2px(view.context, 15F)
        }
        view.text = if (count > 99) "99+" else count.toString()
        view.setBackgroundResource(R.drawable.bg_ff3400_round_corners_7)
        val padding = if (count >= 10) ScreenUtil.dp2px(view.context, 4F) else 0
        view.setPadding(padding, 0, padding, 0)
    }

    private fun goProcessOrderDetail() {
        try {
            if (getFragment(OrderPreviewGoogleMapFragment::class.java) == null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                    .add(R.id.content, OrderPreviewGoogleMapFragment(PageType.DETAIL))
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AliHelper.reportCustomException(e)
        }
    }

    private fun initPortInfo() {
        processOrderViewModel.originalClearancePortId.observe(viewLifecycleOwner) { portId ->
            val arrow = if (portId == 0) context?.getDrawable(R.mipmap.icon_arrow_right) else null
            arrow?.setBounds(0, 0, ScreenUtil.dp2px(requireContext(), 20f), ScreenUtil.dp2px(requireContext(), 20f))
            binding.tvPort.setCompoundDrawables(null, null, arrow, null)
        }
        binding.boxPortInfo.setOnClickListener {
            if (processOrderViewModel.originalClearancePortId.value == 0) {
                lifecycleScope.launchCatch(Dispatchers.Main) { showPortPicker() }
            }
        }
    }

    /**
     * Port id 0 clears the clearance stop. The stop is a waypoint only on the way to the end, so
     * the route is planned again only in the states that drive there.
     */
    private suspend fun showPortPicker() {
        val portList = processOrderViewModel.driverPortList.first() ?: return
        val ctx = context ?: return
        val selectedIndex = portList.indexOfFirst { it.portId == (DriverManager.selectedClearancePort?.portId ?: 0) }
        portPickerView?.dismiss()
        portPickerView = CommonHelper.instance.createPortSelectView(
            ctx, ctx.getString(R.string.order_change_port_dialog_title), portList, if (selectedIndex < 0) 0 else selectedIndex
        ) { bean ->
            DriverManager.selectedClearancePort = bean
            processOrderViewModel.clearancePortName.value = CommonHelper.instance.getPortName(bean.portId, bean.portName)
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
     * While checking the customer phone or driving to the end, and for a realtime order whose wait
     * has not run out, cancelling goes through the call dialog; otherwise the policy is asked.
     */
    private fun cancelOrder() {
        if (ClickHelper.isFastDoubleClick()) return
        val state = processOrderViewModel.orderUiState.value
        val mustDialog = state == ProcessOrderViewModel.OrderUiState.CUSTOMER_PHONE_CHECK ||
                state == ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS
        if (processOrderViewModel.timeType.value == OrderTimeType.REALTIME.type && !processOrderViewModel.downTimeFinished || mustDialog) {
            if (cancelOrderCallDialog == null) cancelOrderCallDialog = CancelOrderCallDialog(requireContext())
            cancelOrderCallDialog?.showDialog()
        } else {
            processOrderViewModel.cancelPolicy()
        }
    }

    private fun cancelOrderNow() {
        val ctx = requireActivity()
        ConfirmDialog.Builder(ctx)
            .setMessage(ctx.getString(R.string.msg_cancel_order))
            .setPositiveButton(R.string.ok) { _, _ -> processOrderViewModel.cancelOrder(ctx) }
            .setNegativeButton(R.string.order_cancel) { _, _ -> }
            .create().showDialog()
    }

    /** An empty policy text skips the policy dialog; the value is reset once handled. */
    private suspend fun collectCancelOrder() {
        processOrderViewModel.cancelPolicyCallback.collect { pair ->
            if (pair == null) return@collect
            val type = pair.first
            val msg = pair.second ?: ""
            if (msg.isNotEmpty()) {
                cancelOrderPolicyDialog?.closeDialog()
                cancelOrderPolicyDialog = CancelOrderPolicyDialog(requireContext(), type, msg).apply {
                    setPositiveButtonListener {
                        // For these policy types the positive button calls the service phone.
                        if (type == CancelPolicyType.TIMEOUT.type || type == CancelPolicyType.BEGIN.type ||
                            type == CancelPolicyType.BEGIN2.type
                        ) {
                            CommonHelper.instance.callPhoneWithWithPermissionRequest(requireContext(), DriverManager.servicePhone.value)
                        } else {
                            cancelOrderNow()
                        }
                        cancelOrderPolicyDialog?.closeDialog()
                    }
                }
                cancelOrderPolicyDialog?.showDialog()
            } else {
                cancelOrderNow()
            }
            processOrderViewModel.cancelPolicyCallback.tryEmit(null)
        }
    }

    override fun onDestroy() {
        clearStarEndMarker()
        waitCountDownTimer?.cancel()
        waitCountDownTimer = null
        calculateRouteFailDlg?.closeDialog()
        calculateRouteFailDlg = null
        super.onDestroy()
    }
}
