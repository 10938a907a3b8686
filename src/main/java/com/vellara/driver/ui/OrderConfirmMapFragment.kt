/*
 * Shows the driving route for an order on an AMap view and lets the driver confirm the order,
 * change the clearance port or cancel the order. Once the map has loaded, computeRoutes searches a
 * route from start to end, with the view model's clearancePosition as an optional waypoint.
 * onDriveRouteSearched then draws the overlay, stores the polyline and sets
 * isComputeRoutesSuccess, which the location button reads to choose between retrying the search
 * and refitting the camera. Picking a port writes the new waypoint into the activity-scoped view
 * model and searches again. Cancelling either shows a call dialog or requests a cancel policy,
 * whose reply arrives through cancelPolicyCallback and leads to a policy dialog or a final
 * confirmation.
 */
package com.vellara.driver.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.map3d.library.overlay.DrivingRouteOverlayV2
import com.amap.map3d.library.util.AMapUtil
import com.bigkoo.pickerview.view.OptionsPickerView
import com.vellara.driver.R
import com.vellara.driver.base.BaseMapFragment
import com.vellara.driver.bean.PortResponseBean
import com.vellara.driver.databinding.FragmentOrderConfirmMapBinding
import com.vellara.driver.enums.CancelPolicyType
import com.vellara.driver.enums.OrderTimeType
import com.vellara.driver.enums.PageType
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.dialog.CancelOrderCallDialog
import com.vellara.driver.ui.dialog.CancelOrderPolicyDialog
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class OrderConfirmMapFragment : BaseMapFragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity that uses this delegate
     * shares one view model and its positions.
     */
    private val processOrderViewModel: ProcessOrderViewModel by viewModels({ requireActivity() })
    private lateinit var binding: FragmentOrderConfirmMapBinding
    private var mDriveRouteResult: DriveRouteResultV2? = null
    /**
     * Points of the first drawn path; stays null until a search succeeds, and movePosByLocationBtn
     * fits the camera to it when set.
     */
    private var currentPolyline: List<LatLonPoint>? = null
    private var cancelOrderCallDialog: CancelOrderCallDialog? = null
    internal var cancelOrderPolicyDialog: CancelOrderPolicyDialog? = null
    private var drivingRouteOverlay: DrivingRouteOverlayV2? = null
    /**
     * Reset to false at the start of each route callback and set true only after an overlay is
     * built, so a failed or empty search leaves the location button in retry mode.
     */
    private var isComputeRoutesSuccess: Boolean = false

    /**
     * Rebuilt on every click on the port box; the previous picker is dismissed first so only one
     * stays open.
     */
    internal var portPickerView: OptionsPickerView<PortResponseBean.PortBean>? = null
    /**
     * Holds the clearance position last chosen in the picker, null when the chosen port has id 0.
     */
    internal var passedPositionByPoint: LatLonPoint? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrderConfirmMapBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = processOrderViewModel
        initView()
        // The map is initialised with the inflated map view, so binding must exist first;
        // listeners are attached afterwards.
        initMap(binding.confirmAmapView, savedInstanceState)
        initCancelOrder()
        initPortInfo()
        return binding.root
    }

    override fun onMapLoaded() {
        super.onMapLoaded()
        // The search waits for the map so that the result callback has a map to draw on.
        computeRoutes()
    }

    internal fun computeRoutes() {
        searchRoute(
            processOrderViewModel.startPosition,
            processOrderViewModel.endPosition,
            processOrderViewModel.clearancePosition
        )
    }

    private fun initView() {
        binding.orderBack.setOnClickListener { activity?.finish() }
        // Sliding to the on state moves the order to its next step; a recoverSlideBtn signal or
        // any order state change slides the button back without a callback.
        binding.slidingButton.setOnStateChangeListener { if (it) activity?.let { a -> processOrderViewModel.gotoNext(a) } }
        processOrderViewModel.recoverSlideBtn.observe(viewLifecycleOwner) { binding.slidingButton.changeState(false, false) }
        processOrderViewModel.orderUiState.observe(viewLifecycleOwner) { binding.slidingButton.changeState(false, false) }
        binding.orderBtns.orderBtnDetail.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick()) {
                goProcessOrderDetail()
            }
        }
        binding.orderBtnLocation.setOnClickListener {
            // Doubles as a retry: with no drawn route it searches again, otherwise it only refits
            // the camera.
            if (!isComputeRoutesSuccess) {
                computeRoutes()
            } else
                movePosByLocationBtn()
        }
    }

    private fun initPortInfo() {
        processOrderViewModel.originalClearancePortId.observe(viewLifecycleOwner) { portId ->
            if (portId == 0) {
                val icon = context?.getDrawable(R.mipmap.icon_arrow_right)
                icon?.run {
                    // A compound drawable without bounds is not drawn, so the icon gets a 20dp
                    // square, e.g. 60 px on a 3x screen.
                    val size = ScreenUtil.dp2px(requireContext(), 20f)
                    setBounds(
                        0,
                        0,
                        size,
                        ScreenUtil.dp2px(requireContext(), 20f)//设置边界
                    ) //必须设置图片大小，否则不显示
                }

                binding.tvPort.setCompoundDrawables(null, null, icon, null) //设置右图标
            } else {
                binding.tvPort.setCompoundDrawables(null, null, null, null) //清除图标

            }
        }
        binding.boxPortInfo.setOnClickListener {

            if (processOrderViewModel.originalClearancePortId.value == 0) {
                lifecycleScope.launchCatch(Dispatchers.Main) {
                    // Takes the port list's current value once; a null list or a detached context
                    // shows nothing.
                    val list = processOrderViewModel.driverPortList.first()
                    list?.let { portList ->
                        context?.let { ctx ->
                            // 当前已选口岸在列表中的位置，未找到时为 -1
                            val selectedIndex = portList.indexOfFirst { bean ->
                                bean.portId == (DriverManager.selectedClearancePort?.portId
                                    ?: 0)
                            }
                            portPickerView?.apply {
                                dismiss()
                            }

                            // An index of -1 (selected port not in the list) becomes 0, so the
                            // picker opens on the first entry instead of an invalid one.
                            portPickerView = CommonHelper.instance.createPortSelectView(
                                ctx,
                                ctx.getString(R.string.order_change_port_dialog_title),
                                portList,
                                selectedIndex.let { if (it < 0) null else it } ?: 0) { bean ->
                                if (null != bean) {
                                    // The choice is kept globally in DriverManager and its display
                                    // name is pushed to the view model for the layout.
                                    DriverManager.selectedClearancePort = bean
                                    processOrderViewModel.clearancePortName.value =
                                        CommonHelper.instance
                                            .getPortName(bean.portId, bean.portName)
                                    if (bean.portId == 0) processOrderViewModel.clearancePosition =
                                        null else processOrderViewModel.clearancePosition =
                                        LatLonPoint(bean.departLat.toDouble(), bean.departLng.toDouble())
                                    passedPositionByPoint = processOrderViewModel.clearancePosition
                                    // The new search reaches onDriveRouteSearched, which replaces
                                    // the old overlay.
                                    computeRoutes()
                                }
                            }
                            portPickerView?.show()
                        }
                    }
                }
            }

        }

    }


    private fun goProcessOrderDetail() {
        val activity = requireActivity()
        try {
            // The detail page is added only if not already present, so repeated taps do not stack
            // copies; commitAllowingStateLoss lets the commit run even after state is saved, and
            // any failure is logged and reported instead of crashing.
            if (getFragment(OrderPreviewMapFragment::class.java) == null) {
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.frag_in_animation,
                        R.anim.frag_out_animation
                    )
                    .add(
                        R.id.content,
                        OrderPreviewMapFragment(PageType.DETAIL)
                    )
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AliHelper.reportCustomException(e)
        }
    }

    private fun initCancelOrder() {
        binding.orderBtns.btnCancel.setOnClickListener {
            cancelOrder()
        }

        lifecycleScope.launchCatch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                processOrderViewModel.cancelPolicyCallback.collect { pair ->
                    if (pair != null) {
                        val type: Int = pair.first
                        val string: String = pair.second ?: ""
                        // Null or empty policy text skips the policy dialog and goes straight to
                        // the final confirmation.
                        if (string.isNotEmpty()) {
                            // Any policy dialog still open is closed before a new one replaces the
                            // reference.
                            cancelOrderPolicyDialog?.closeDialog()

                            cancelOrderPolicyDialog = CancelOrderPolicyDialog(
                                requireContext(),
                                type,
                                string
                            )
                            cancelOrderPolicyDialog?.setPositiveButtonListener {
                                // For the TIMEOUT, BEGIN and BEGIN2 policies the positive button
                                // dials the service phone instead of cancelling; every other type
                                // proceeds to cancelOrderNow.
                                if (type == CancelPolicyType.TIMEOUT.type ||
                                    type == CancelPolicyType.BEGIN.type ||
                                    type == CancelPolicyType.BEGIN2.type
                                ) {
                                    CommonHelper.instance
                                        .callPhoneWithWithPermissionRequest(
                                            requireContext(),
                                            DriverManager.servicePhone.value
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

                        //清空数据
                        processOrderViewModel.cancelPolicyCallback.tryEmit(null)
                    }
                }
            }
        }


    }

    private fun cancelOrder() {
        if (!ClickHelper.isFastDoubleClick()) {
            // Order state is reduced to a code, e.g. CUSTOMER_PHONE_CHECK gives 1 and
            // GOTO_END_ADDRESS gives 2, a null state -1 and any other state 0; only 1 and 2 count
            // as waiting or heading to the end.
            val orderUiState: Int = when (processOrderViewModel.orderUiState.value) {
                null -> -1
                ProcessOrderViewModel.OrderUiState.CUSTOMER_PHONE_CHECK -> 1 //等待
                ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS -> 2//前往终点
                else -> 0 //其他状态
            }

            val isWaitingOrEndStatus = (orderUiState == 1 || orderUiState == 2)
            //点击取消，首先计时器时常小于0
            if (processOrderViewModel.timeType.value == OrderTimeType.REALTIME.type && !processOrderViewModel.downTimeFinished
                || isWaitingOrEndStatus
            ) {
                // Created once on first need and reused for later taps.
                if (cancelOrderCallDialog == null) {
                    cancelOrderCallDialog = CancelOrderCallDialog(requireContext())
                }
                cancelOrderCallDialog?.showDialog()
            } else {
                processOrderViewModel.cancelPolicy()
            }

        }

    }

    /**
     * Last confirmation before cancelling: the positive button asks the view model to cancel, the
     * negative button only closes the dialog.
     */
    internal fun cancelOrderNow() {
        val activity = requireActivity()
        ConfirmDialog.Builder(activity)
            .setMessage(activity.getString(R.string.msg_cancel_order))
            .setPositiveButton(R.string.ok) { _, _ ->
                processOrderViewModel.cancelOrder(requireActivity())
            }
            .setNegativeButton(R.string.order_cancel) { dialogInterface, i ->
            }
            .create()
            .showDialog()
    }

    override fun onDriveRouteSearched(result: DriveRouteResultV2?, errorCode: Int) {
        super.onDriveRouteSearched(result, errorCode) //折线规划

        Log.d(TAG, "onDriveRouteSearched")
        // The flag drops before the result is checked, so any outcome other than a drawn path
        // leaves the button in retry mode.
        isComputeRoutesSuccess = false

        if (drivingRouteOverlay != null) {
            // The old route is removed first, so a failed search leaves the map without any route.
            drivingRouteOverlay?.removeFromMap()
        }

        // Only error code 1000 leads to drawing; with that code, a null result or one without
        // paths shows a toast, and any other code is only logged.
        if (errorCode == 1000) {
            if (result != null && !result.paths.isNullOrEmpty()) {
                mDriveRouteResult = result
                // Only the first of the returned paths is drawn.
                val drivePath = result.paths?.get(0)
                if (drivePath != null) {
                    drivingRouteOverlay = DrivingRouteOverlayV2.Builder(context)
                        .setAMap(mAmap)
                        .setDrivePath(drivePath)
                        .setStartPoint(processOrderViewModel.startPosition)
                        .setEndPoint(processOrderViewModel.endPosition)
                        .setStartBitmapResId(R.mipmap.start)
                        .setEndBitmapResId(R.mipmap.end)
                        .build()
                    currentPolyline = drivePath.polyline
                    isComputeRoutesSuccess = true
                    drivingRouteOverlay?.apply {
                        setNodeIconVisibility(false) //设置节点marker是否显示
                        setIsColorfulline(true) //是否用颜色展示交通拥堵情况
                        setRouteWidth(15f)//设置路线的宽度
                        // Removing before adding keeps an overlay that is already on the map from
                        // being drawn twice.
                        removeFromMap()
                        addToMap()
                        zoomToSpan()
                    }
                    // Runs after zoomToSpan, so this second camera move also brings the driver's
                    // own location into view.
                    movePosByLocationBtn()
                }
            } else
                ToastUtil.show(R.string.route_search_fail_msg)
        } else {
            Log.d(GrabRealTimeOrderActivity.TAG, "searchRouteResult fail " + errorCode)
        }

    }

    private fun movePosByLocationBtn() {
        // Bounds cover the driver's location when known, plus either the drawn polyline or, before
        // any route exists, the clearance port, start and end points.
        val inline = LatLngBounds.builder()
        val myLocationStyle = mAmap?.myLocation
        if (myLocationStyle != null) {
            inline.include(
                LatLng(
                    myLocationStyle.latitude,
                    myLocationStyle.longitude
                )
            )
        }

        if (currentPolyline != null) {
            currentPolyline?.forEach {
                inline.include(LatLng(it.latitude, it.longitude))
            }
        } else {
            processOrderViewModel.clearancePosition?.let {
                inline.include(AMapUtil.convertToLatLng(it))
            }
            inline.include(AMapUtil.convertToLatLng(processOrderViewModel.startPosition))
                .include(AMapUtil.convertToLatLng(processOrderViewModel.endPosition))
        }

        // Padding is 100 px on the left, right and top and 1000 px at the bottom, which keeps the
        // fitted area in the upper part of the map.
        mAmap?.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                inline.build(),
                100,
                100,
                100,
                1000
            )
        );
    }


    override fun onDestroy() {
        // Drops the route data and takes the overlay off the map before the fragment is destroyed.
        currentPolyline = null
        drivingRouteOverlay?.removeFromMap()
        drivingRouteOverlay = null
        super.onDestroy()
    }
}
