/*
 * Shows an order-confirmation screen on a Google map: it draws the driving route from the order's
 * start to its end, optionally through a clearance port, and handles order advance, port choice
 * and cancellation. Route data flows from the activity-scoped ProcessOrderViewModel positions into
 * a GoogleRoutesRequest, through the base class computeRoutes callback as an encoded polyline
 * string, then is decoded into a polyline, two markers and a camera bounds. The fields
 * isComputeRoutesSuccess and latLngBounds are written by that route path and read by the location
 * button. Map drawing waits for onMapReady, while the view listeners and collectors are wired in
 * onCreateView once the binding exists.
 */
package com.vellara.driver.ui.google

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.amap.api.services.core.LatLonPoint
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.vellara.driver.R
import com.vellara.driver.bean.GoogleRoutesRequest
import com.vellara.driver.bean.VellaraLatLng
import com.vellara.driver.bean.PortResponseBean
import com.vellara.driver.databinding.FragmentOrderConfirmGoogleMapBinding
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
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class OrderConfirmGoogleMapFragment : BaseGoogleMapFragment() {
    /**
     * Scoped to the hosting activity, so positions, port and order state are shared with anything
     * else that obtains this view model from the same activity.
     */
    private val processOrderViewModel: ProcessOrderViewModel by viewModels({ requireActivity() })
    private lateinit var binding: FragmentOrderConfirmGoogleMapBinding

    private var portPickerView: OptionsPickerView<PortResponseBean.PortBean>? = null
    private var cancelOrderPolicyDialog: CancelOrderPolicyDialog? = null
    private var cancelOrderCallDialog: CancelOrderCallDialog? = null
    private var passedPositionByPoint: LatLonPoint? = null


    /**
     * Markers and the route polyline are kept so that a redraw can remove the previous ones before
     * adding new ones.
     */
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    private var routePolyline: Polyline? = null
    /**
     * Set by collectComputeRoutes; false makes the location button retry the route request instead
     * of re-fitting the camera.
     */
    private var isComputeRoutesSuccess = false
    /**
     * Null until the first route has been decoded; built from every decoded route point.
     */
    private var latLngBounds: LatLngBounds? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Setting the lifecycle owner lets LiveData-backed data-binding expressions in the layout
        // update while the view is alive.
        binding = FragmentOrderConfirmGoogleMapBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = processOrderViewModel
        }
        // The binding must be assigned before these run, since each one attaches listeners or
        // observers to its views.
        initView()
        initMap(R.id.mapFragment_confirm)
        initCancelOrder()
        initPortInfo()
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        super.onMapReady(googleMap)
        mGoogleMap?.apply {
            // Traffic is shown, and the built-in my-location button is hidden so the layout's own
            // location button is the only control.
            isTrafficEnabled = true
            isMyLocationEnabled = true
            uiSettings.isMyLocationButtonEnabled = false
        }
        mGoogleMap?.isMyLocationEnabled = false
        //全局设置四个方向的内边距
        mGoogleMap?.setPadding(100, 100, 100, 1000)

        // Padding of 100 px on three sides and 1000 px at the bottom shifts every camera target
        // and bounds fit upward, so the route is framed within the area left above that bottom
        // inset.
        mGoogleMap?.moveCamera(CameraUpdateFactory.zoomTo(15F))
        //拦截标记点击事件,自己处理。
        mGoogleMap?.setOnMarkerClickListener { true }
        // Both calls animate the camera asynchronously, so whichever finishes later (device
        // location or route bounds) decides the final view.
        setCurrentLocation()
        computeRoutes()
    }

    private fun initView() {
        binding.orderBack.setOnClickListener {
            activity?.finish()
        }
        binding.slidingButton.setText(R.string.order_state_init_btn_text)
        // Sliding to the on state advances the order; the view model's recoverSlideBtn event puts
        // the button back to off, e.g. when the step does not go through.
        binding.slidingButton.setOnStateChangeListener { if (it) activity?.let { a -> processOrderViewModel.gotoNext(a) } }
        processOrderViewModel.recoverSlideBtn.observe(viewLifecycleOwner) { binding.slidingButton.changeState(false, false) }
        binding.orderBtns.orderBtnDetail.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick()) {
                goProcessOrderDetail()
            }
        }
        // If no route has been drawn yet, the button retries the request; otherwise it re-fits the
        // camera to the stored route bounds.
        binding.orderBtnLocation.setOnClickListener {
            if (!isComputeRoutesSuccess) computeRoutes()
            else moveRoutesToCenter()
        }
    }

    /**
     * 规划路线
     */
    private fun computeRoutes() {
        lifecycleScope.launchCatch(Dispatchers.Main) {
            // Without a clearance position the intermediates argument is null, so the route goes
            // directly from start to end; with one, that point becomes the single waypoint.
            val sp = processOrderViewModel.startPosition
            val ep = processOrderViewModel.endPosition
            val cp = processOrderViewModel.clearancePosition
            val request = GoogleRoutesRequest.Builder()
                .origin(sp.latitude, sp.longitude)
                .destination(ep.latitude, ep.longitude)
                .intermediates(cp?.let { listOf(it.latitude to it.longitude) })
                .routeModifiers(
                    processOrderViewModel.currDriverOrderBean?.energyType
                )
                .build()

            // The base class overload sends the request and hands back an encoded polyline string,
            // or "fail" on failure.
            computeRoutes(request) {
                collectComputeRoutes(it)
            }
        }
    }

    private fun collectComputeRoutes(polyline: String?) {
        // A null, empty or "fail" result only clears the success flag; any route and markers
        // already on the map stay as they were.
        if (polyline.isNullOrEmpty() || polyline == "fail") {
            isComputeRoutesSuccess = false
            return
        }
        isComputeRoutesSuccess = true
        lifecycleScope.launchCatch(Dispatchers.Main) {
            // The polyline is decoded off the main thread; drawing then resumes on Main because
            // map objects must be touched there.
            val latLngList = withContext(Dispatchers.IO) {
                PolyUtil.decode(polyline)
            }
            // Removing the old route and markers first keeps a recompute, such as after a port
            // change, from stacking duplicates.
            routePolyline?.remove()
            startMarker?.remove()
            endMarker?.remove()
            routePolyline = mGoogleMap?.addPolyline(PolylineOptions().apply {
                addAll(latLngList)
                color(Color.BLUE)
                jointType(JointType.ROUND) //设置连接处样式是圆形链接。
                width(15f)
            })
            //添加起点标记
            val startPosition =
                LatLng(
                    processOrderViewModel.startPosition.latitude,
                    processOrderViewModel.startPosition.longitude
                )
            startMarker = createMarker(
                startPosition, getCustomMarketIcon(
                    processOrderViewModel.startAddressNoName.value as String?, "",
                    R.mipmap.start
                )
            )
            //添加终点标记
            val endPosition =
                LatLng(
                    processOrderViewModel.endPosition.latitude,
                    processOrderViewModel.endPosition.longitude
                )
            endMarker = createMarker(
                endPosition, getCustomMarketIcon(
                    processOrderViewModel.endAddressNoName.value as String?, "",
                    R.mipmap.end
                )
            )


            // Bounds cover the decoded route points only, e.g. a route from (22.5, 114.0) to
            // (22.6, 114.2) gives a box with those corners when they are its extreme points.
            val builder = LatLngBounds.Builder()
            latLngList.forEach { builder.include(it) }//把所有点都include进去（LatLng类型）
            latLngBounds = builder.build()

            moveRoutesToCenter()
        }

    }

    private fun moveRoutesToCenter() {
        // The 100 px margin is applied inside the map padding set in onMapReady.
        mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100))
    }


    //根据经纬度改变Camera视角
    private fun changeMapCamera(vellaraLatLng: VellaraLatLng?) {
        // A null argument falls back to the driver's last stored location; if that is also null
        // the camera is left untouched.
        val latLng = if (vellaraLatLng != null) {
            LatLng(vellaraLatLng.latitude, vellaraLatLng.longitude)
        } else {
            (DriverManager.currentLocation.value)?.run {
                LatLng(latitude.toDouble(), longitude.toDouble())
            }

        }
        latLng?.run { mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(this, 15f)) }
    }


    /**
     *初始化报关地显示
     */
    private fun initPortInfo() {
        processOrderViewModel.originalClearancePortId.observe(viewLifecycleOwner) {
            var drawableRight: Drawable? = null
            // The arrow appears only when the original port id is exactly 0, the case in which the
            // port can be chosen; null or any other id shows no arrow.
            if (it == null || it != 0) {
                drawableRight = null
            } else {
                drawableRight = context?.getDrawable(R.mipmap.icon_arrow_right)
                // setCompoundDrawables draws a drawable with the bounds it already has, so a 20 dp
                // square is set here first.
                drawableRight?.setBounds(
                    0,
                    0,
                    ScreenUtil.dp2px(context!!, 20f),
                    ScreenUtil.dp2px(context!!, 20f)
                )
            }
            binding.tvPort.setCompoundDrawables(null, null, drawableRight, null)
        }
        //portId is 0 that can select port in list
        binding.boxPortInfo.setOnClickListener {
            // Null also returns here, because null != 0 holds.
            if (processOrderViewModel.originalClearancePortId.value != 0) {
                return@setOnClickListener
            }
            lifecycleScope.launchCatch(Dispatchers.Main) {
                // first() suspends until the port list flow yields a value, then uses only that
                // value.
                val portList: List<PortResponseBean.PortBean>? = processOrderViewModel.driverPortList.first()
                if (portList == null) {
                    return@launchCatch
                }
                val context = context ?: return@launchCatch
                // The index of the current selection, where no selection is matched against portId
                // 0; a miss gives -1, which is shown as index 0.
                val currentSelectIndex: Int = portList.indexOfFirst {
                    it.portId == (DriverManager.selectedClearancePort?.portId ?: 0)
                }

                // Any earlier picker is dismissed so that only one is open at a time.
                portPickerView?.dismiss()
                CommonHelper.instance.apply {
                    portPickerView = createPortSelectView(
                        context,
                        context.getString(R.string.order_change_port_dialog_title),
                        portList,
                        if (currentSelectIndex < 0) 0 else currentSelectIndex
                    ) {
                        // A null pick is ignored; otherwise the port becomes the selection, its
                        // name is shown, and the route is recomputed.
                        if (it != null) {
                            DriverManager.selectedClearancePort = it
                            processOrderViewModel.clearancePortName.value =
                                CommonHelper.instance.getPortName(it.portId, it.portName)

                            // Port id 0 removes the waypoint; any other port adds its departure
                            // coordinates as the route's intermediate point.
                            if (it.portId == 0) {
                                processOrderViewModel.clearancePosition = null
                            } else {
                                processOrderViewModel.clearancePosition =
                                    LatLonPoint(
                                        it.departLat.toDouble(),
                                        it.departLng.toDouble()
                                    )
                            }
                            passedPositionByPoint = processOrderViewModel.clearancePosition
                            computeRoutes()
                        }
                    }
                    portPickerView?.show()
                }

            }
        }
    }


    private fun goProcessOrderDetail() {
        val activity = requireActivity()

        try {
            // The detail page is added only when it is not already present, so repeated taps do
            // not stack copies.
            val fragment = getFragment(OrderPreviewGoogleMapFragment::class.java)
            if (fragment == null) {
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // has saved its state, instead of throwing.
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.frag_in_animation,
                        R.anim.frag_out_animation
                    )
                    .add(
                        R.id.content,
                        OrderPreviewGoogleMapFragment(PageType.DETAIL)
                    )
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Any failure while adding the page is logged and reported rather than crashing the
            // screen.
            e.printStackTrace()
            AliHelper.reportCustomException(e)
        }

    }


    /**初始化取消订单信息监听
     *
     */
    private fun initCancelOrder() {
        // The cancel button starts cancelOrder, whose policy request is answered through
        // cancelPolicyCallback collected below.
        binding.orderBtns.btnCancel.setOnClickListener {
            cancelOrder()
        }
        lifecycleScope.launchCatch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                processOrderViewModel.cancelPolicyCallback.collect {
                    if (it != null) {
                        // The pair holds the policy type and an optional tip text; an empty or
                        // missing tip skips the policy dialog and goes straight to confirmation.
                        val cancelPolicyCallback: Int = it.first
                        val cancelOrderTips: String = it.second ?: ""
                        if (cancelOrderTips.isNotEmpty()) {
                            // Any earlier policy dialog is closed before a new one replaces it.
                            cancelOrderPolicyDialog?.closeDialog()
                            cancelOrderPolicyDialog =
                                CancelOrderPolicyDialog(context!!, cancelPolicyCallback, cancelOrderTips)
                                    .apply {
                                        setPositiveButtonListener {
                                            // For the TIMEOUT, BEGIN and BEGIN2 policies the
                                            // positive button phones the service line; for other
                                            // types it proceeds to cancel.
                                            if (cancelPolicyCallback == CancelPolicyType.TIMEOUT.type ||
                                                cancelPolicyCallback == CancelPolicyType.BEGIN.type ||
                                                cancelPolicyCallback == CancelPolicyType.BEGIN2.type
                                            ) {
                                                CommonHelper.instance
                                                    .callPhoneWithWithPermissionRequest(
                                                        this@OrderConfirmGoogleMapFragment.context!!,
                                                        DriverManager.servicePhone.value
                                                    )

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
                        //reset so the callback is handled only once
                        processOrderViewModel.cancelPolicyCallback.tryEmit(null)
                    }
                }
            }
        }
    }

    private fun cancelOrder() {
        if (!ClickHelper.isFastDoubleClick()) {
            // Calling instead of cancelling is required in the phone-check and
            // going-to-end-address states.
            var needToCall = when (processOrderViewModel.orderUiState.value) {
                ProcessOrderViewModel.OrderUiState.CUSTOMER_PHONE_CHECK -> true
                ProcessOrderViewModel.OrderUiState.GOTO_END_ADDRESS -> true
                else -> false
            }
            // The call dialog is also shown for a realtime order whose countdown has not finished;
            // in every other case the policy is requested from the view model.
            if ((
                        processOrderViewModel.timeType.value == OrderTimeType.REALTIME.type &&
                                !processOrderViewModel.downTimeFinished
                        )
                || needToCall
            ) {
                // Created once and reused on later taps.
                if (null == cancelOrderCallDialog) {
                    cancelOrderCallDialog = CancelOrderCallDialog(context!!)
                }
                cancelOrderCallDialog?.showDialog()
            } else {
                processOrderViewModel.cancelPolicy()
            }
        }
    }

    /**立即取消订单
     */
    private fun cancelOrderNow() {
        val mActivity = requireActivity()
        // Only the positive button cancels the order; the negative button's handler is empty.
        ConfirmDialog.Builder(mActivity)
            .setMessage(mActivity.getString(R.string.msg_cancel_order))
            .setPositiveButton(R.string.ok) { _, _ ->
                processOrderViewModel.cancelOrder(requireActivity())
            }
            .setNegativeButton(R.string.order_cancel) { _, _ -> }
            .create().showDialog()
    }

    /**
     * 设置当前位置为中心点
     */
    private fun setCurrentLocation() {
        // When no task is returned, the camera is not moved here at all.
        val gmsTask = getDeviceLocation()
        gmsTask?.addOnCompleteListener {
            // A failed task or a null result falls back to the stored driver location via
            // changeMapCamera(null).
            if (it.isSuccessful) {
                val lastKnowLatLng = it.result
                if (lastKnowLatLng != null) {
                    changeMapCamera(VellaraLatLng(lastKnowLatLng.latitude, lastKnowLatLng.longitude))
                } else {
                    changeMapCamera(null)
                }
            } else {
                changeMapCamera(null)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Markers are removed from the map and their references cleared when the fragment is
        // destroyed.
        startMarker?.remove()
        startMarker = null
        endMarker?.remove()
        endMarker = null
    }

}
