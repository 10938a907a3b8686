/*
 * Shows a driver's order route on a map, either as a timed preview or as a detail page with a back
 * button. The fragment shares ProcessOrderViewModel with its host activity and reads the start,
 * end and clearance positions from it. Once the map has loaded, a route search starts, and the
 * result is drawn as an overlay. The camera is then fitted around the route and the driver's
 * location. Location updates write the distance to the start point and the current position back
 * into the shared view model. In preview mode, every search result starts a five second timer that
 * asks the view model to move on.
 */
package com.vellara.driver.ui

import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.map3d.library.overlay.DrivingRouteOverlayV2
import com.amap.map3d.library.util.AMapUtil
import com.vellara.driver.R
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.base.BaseMapFragment
import com.vellara.driver.databinding.FragmentOrderPreviewMapBinding
import com.vellara.driver.enums.PageType
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 订单预览地图页
 */
class OrderPreviewMapFragment(var pageType: PageType = PageType.PREVIEW): BaseMapFragment() {
    private lateinit var binding: FragmentOrderPreviewMapBinding
    /**
     * Points of the drawn route path, kept so later camera fits can frame the whole route instead
     * of only its end points.
     */
    private var currentPolyline: List<LatLonPoint>? = null
    private val TAG = BaseFragment::class.java.simpleName
    private var drivingRouteOverlay: DrivingRouteOverlayV2? = null

    private var mDriveRouteResult: DriveRouteResultV2? = null

    /**
     * 定时器，用于规定页面停留时间
     */
    private var countDownTimer: CountDownTimer? = null
    private var carMarkerBitDesc: BitmapDescriptor? = null


    /**
     * 与宿主Activity共享同一个ViewModel实例
     */
    private val processOrderViewModel: ProcessOrderViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        // A recreated fragment is built with the default PREVIEW type, so the saved flag restores
        // DETAIL before the base class runs.
        if (savedInstanceState?.getBoolean("detail_page") == true) pageType = PageType.DETAIL
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("detail_page", pageType == PageType.DETAIL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderPreviewMapBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = processOrderViewModel

        // Only the detail page offers a back button; the preview page leaves by itself when its
        // timer ends.
        if (pageType == PageType.DETAIL) {
            binding.preview.prvBtnBack.visibility = View.VISIBLE
        } else {
            binding.preview.prvBtnBack.visibility = View.GONE
        }
        binding.preview.prvBtnBack.setOnClickListener {
            activity?.let {
                try {
                    if (getFragment(OrderPreviewMapFragment::class.java) == null) {
                        it
                            .supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                R.anim.frag_in_animation,
                                R.anim.frag_out_animation
                            ).remove(this@OrderPreviewMapFragment)
                            .commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        initMap(binding.routeMap, savedInstanceState)
        registerListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener sits on the activity's content view, not on this fragment's view, so it
        // must check whether this page still exists.
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let { contentView ->
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { v, windowInsets ->
                // Once this page's view is gone, the insets pass on to the page shown after it.
                if (this@OrderPreviewMapFragment.view == null) return@setOnApplyWindowInsetsListener windowInsets
                // The info panel's bottom padding is the system bar height plus 20dp, which keeps
                // the panel clear of the navigation bar.
                val barInsets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.preview.processPreviewInfoContent.setPadding(
                    0,
                    0,
                    0,
                    barInsets.bottom + ScreenUtil.dp2px(v.context, 20f)
                )
                // The insets are consumed here, so views inside the content view do not apply them
                // a second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onMapLoaded() {
        super.onMapLoaded()
        searchRoute(
            processOrderViewModel.startPosition,
            processOrderViewModel.endPosition,
            processOrderViewModel.clearancePosition
        )
    }

    /**
     * 对AMap进行监听器注册
     */
    private fun registerListener() {
        mAmap?.setOnMyLocationChangeListener { location: Location ->
            Logger.d(TAG, "onMyLocationChange: $location")
            // The straight-line distance is truncated to whole metres. For example, 1534 m becomes
            // BigDecimal 1.534, which "#.#" with HALF_UP shows as "1.5 km". Exactly 1000 m fails
            // the > 1000 test and shows as "1000 m".
            val currentToStarDistanceLong = AMapUtils.calculateLineDistance(
                AMapUtil.convertToLatLng(processOrderViewModel.startPosition),LatLng(location.latitude, location.longitude)
            ).toInt()
            val df = DecimalFormat("#.#");
            df.roundingMode = RoundingMode.HALF_UP
            processOrderViewModel.currentToStarDistance.value = if (currentToStarDistanceLong > 1000) {
                "${df.format(BigDecimal.valueOf(currentToStarDistanceLong.toLong(), 3))} km"
            } else {
                "$currentToStarDistanceLong m"
            }

            // The first location fix always reframes the camera.
            if (processOrderViewModel.currPosition.value == null) {
                processOrderViewModel.currPosition.value = LatLonPoint(location.latitude, location.longitude)
                movePosByLocationBtn()
            } else {
                val oldDistance = AMapUtils.calculateLineDistance(
                    AMapUtil.convertToLatLng(processOrderViewModel.currPosition.value),
                    LatLng(
                        location.latitude,
                        location.longitude
                    )
                ).toInt()
                processOrderViewModel.currPosition.value = LatLonPoint(location.latitude, location.longitude)
                // After the first fix, the camera only reframes when the position has moved more
                // than 10 m since the last update, which avoids constant camera jumps from small
                // GPS jitter.
                if(oldDistance > 10){
                    movePosByLocationBtn()
                }
            }
        }
    }

    /**
     * 地图中点位置重置
     */
    private fun movePosByLocationBtn(){
        // The bounds always take in the map's own location when there is one. They then add either
        // every route point or, before any route exists, the clearance, start and end positions.
        val boundsBuilder = LatLngBounds.builder()
        mAmap?.myLocation?.apply { boundsBuilder.include(LatLng(latitude, longitude)) }
        currentPolyline?.apply {
            this.forEach{
                boundsBuilder.include(LatLng(it.latitude, it.longitude))
            }
        }?:run {
            if (processOrderViewModel.clearancePosition != null) {
                boundsBuilder.include(AMapUtil.convertToLatLng(processOrderViewModel.clearancePosition))
            }
            //起终点纳入中心位置计算
            boundsBuilder.include(AMapUtil.convertToLatLng(processOrderViewModel.startPosition))
                .include(AMapUtil.convertToLatLng(processOrderViewModel.endPosition))
        }
        //视图上移，落于正中
        binding.preview.processPreviewInfoContent.post {
            // The last margin is the panel height plus 200. For example, a 600 px panel gives 800.
            // A height of 200 or less means the panel height was 0 or less, and a fixed 1200 is
            // used instead.
            var height = binding.preview.processPreviewInfoContent.height + 200
            mAmap?.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    boundsBuilder.build(),
                    // 四边留白像素
                    100, 100, 200, if (height <= 200) 1200 else height
                )
            )
        }
    }

    override fun onDriveRouteSearched(
        result: DriveRouteResultV2?,
        errorCode: Int
    ) {
        super.onDriveRouteSearched(result, errorCode)
        Log.d(TAG, "onDriveRouteSearched")
        // The timer starts on every search callback, including failed ones, so a preview page
        // moves on even when no route is found.
        if(pageType == PageType.PREVIEW){
            starCountDown()
        }
        // The previous overlay is cleared first, so a new search never leaves an old route on the
        // map.
        drivingRouteOverlay?.removeFromMap()
        when (errorCode) {
            // Only error code 1000 with at least one path draws a route. Code 1000 with no paths
            // shows a failure toast, and any other code is only logged.
            1000 -> if (!result?.paths.isNullOrEmpty()) {
                mDriveRouteResult = result
                // Only the first path is drawn; a null first path ends the method here.
                val drivePath = mDriveRouteResult!!.paths[0] ?: return
                currentPolyline = drivePath.polyline
                drivingRouteOverlay = DrivingRouteOverlayV2.Builder(context)
                    .setAMap(mAmap)
                    .setDrivePath(drivePath)
                    .setStartPoint(processOrderViewModel.startPosition)
                    .setEndPoint(processOrderViewModel.endPosition)
                    .setStartBitmapResId(R.mipmap.start)
                    .setEndBitmapResId(R.mipmap.end)
                    .build()
                drivingRouteOverlay?.apply {
                    setNodeIconVisibility(false) //设置节点marker是否显示
                    setIsColorfulline(true) //是否用颜色展示交通拥堵情况
                    setRouteWidth(25f)
                    // removeFromMap before addToMap keeps a rebuilt overlay from drawing its route
                    // twice.
                    removeFromMap()
                    addToMap()
                    zoomToSpan()
                }
                // zoomToSpan frames only the route; this second fit also takes in the current
                // location and leaves room for the info panel.
                movePosByLocationBtn()
            } else {
                ToastUtil.show(R.string.route_search_fail_msg)
            }
            else -> Log.d(TAG, "searchRouteResult fail $errorCode")
        }
    }

    private fun starCountDown() {
        // A running timer is cancelled first, so repeated search results restart the five seconds
        // instead of stacking several onFinish calls.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(5 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                Log.d(TAG, "starCountDown--倒计时：onFinish")
                // If the fragment is no longer attached to an activity when the timer ends,
                // nothing happens and the preview flag stays unchanged.
                activity?.let {
                    processOrderViewModel.isDisplayedPreview = true
                    processOrderViewModel.gotoNext(it)
                }
            }
        }
        countDownTimer?.start()
    }

}
