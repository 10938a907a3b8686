/*
 * Hosts Google turn-by-turn navigation inside a fragment. onCreate builds a reusable marker view
 * and starts navigator initialisation, and the result arrives either in onNavigatorReady, which
 * stores the navigator, configures the embedded navigation fragment and fetches its map, or in
 * onError, which toasts, shows retry dialogs or requests location permission and may restart
 * initialisation. The public methods all act through mNavigator, mNavFragment and mGoogleMap, so
 * they have no effect until onNavigatorReady has run and none after onDestroy clears them.
 * Subclasses override the empty listener callbacks and must call registerNavigationListeners for
 * them to fire.
 */
package com.vellara.driver.ui.google

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.navigation.AlternateRoutesStrategy
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.CustomControlPosition
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.SimulationOptions
import com.google.android.libraries.navigation.SupportNavigationFragment
import com.google.maps.android.ui.IconGenerator
import com.vellara.driver.R
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

open class BaseNaviGoogleFragment : BaseFragment(), Navigator.ArrivalListener,
    NavigationApi.NavigatorListener, Navigator.RouteChangedListener,
    Navigator.RemainingTimeOrDistanceChangedListener {

    /**
     * Log tag for every Logger call in this fragment.
     */
    private val TAG = "BaseNaviGoogleFragment"
    private var mNavFragment: SupportNavigationFragment? = null
    /**
     * Set in onNavigatorReady and reset to null in onDestroy, so every use goes through a safe
     * call.
     */
    protected var mNavigator: Navigator? = null
    /**
     * Filled asynchronously by getMapAsync, so it can still be null after isInitNaviSuccess is
     * already true.
     */
    protected var mGoogleMap: GoogleMap? = null
    private lateinit var customMarkerView: View
    private lateinit var customMarkerIconGenerator: IconGenerator

    /**
     * Set this before calling startGuidance; it is attached to the navigation UI only there.
     */
    protected var naviCustomBottomEndView: View? = null

    /**
     * Becomes true once a navigator is delivered, before the map callback has necessarily run.
     */
    protected var isInitNaviSuccess = false

    /**
     * 定位权限是否为开启状态
     */
    protected var isLocationEnabled = false

    /**
     * 麦克风权限是否为开启状态
     */
    protected var isGrantedRecordAudio = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initGoogleNavigationApi()
        context?.let {
            customMarkerView =
                CommonHelper.instance.createMarkerUpWindowView(it, "", "")
            (customMarkerView.findViewById(com.vellara.driver.R.id.market_view_root) as FrameLayout).setPadding(
                0,
                0,
                0,
                ScreenUtil.dp2px(it, 45f)
            )
        }
        // The single icon generator wraps customMarkerView, so getCustomMarketIcon can reuse it
        // for every marker.
        customMarkerIconGenerator = VellaraGoogleMapUtils.createIconGenerator(customMarkerView)
    }

    /**
     * No-op hooks for subclasses; they receive events only after registerNavigationListeners.
     */
    override fun onArrival(arrivalEvent: ArrivalEvent?) {
    }

    override fun onRouteChanged() {
    }

    override fun onRemainingTimeOrDistanceChanged() {
    }

    override fun onNavigatorReady(navigator: Navigator) {
        Logger.t(TAG).d("onNavigatorReady")
        this.mNavigator = navigator
        // The layout must host a SupportNavigationFragment with this id as a child fragment.
        mNavFragment =
            childFragmentManager.findFragmentById(com.vellara.driver.R.id.naviFragment) as SupportNavigationFragment

        mNavFragment?.let {
            it.setSpeedLimitIconEnabled(true)
            it.setForceNightMode(1)
            it.setTrafficIncidentCardsEnabled(true)
            it.getMapAsync { googleMap ->
                mGoogleMap = googleMap
                googleMap?.let { map ->
                    map.setInfoWindowAdapter(
                        CustomInfoWindowAdapter(
                            WeakReference(it.context)
                        )
                    )
                    // 打开路况
                    map.isTrafficEnabled = true
                    // Re-applied in startGuidance, because the map may only be ready here, after
                    // guidance has started.
                    map.followMyLocation(0)
                }
            }
        }
        isInitNaviSuccess = true
    }

    override fun onError(errorCode: Int) {
        Logger.t(TAG).d("onInitNaviFailure $errorCode")
        // Codes other than these four are only logged.
        when (errorCode) {
            NavigationApi.ErrorCode.NOT_AUTHORIZED -> {
                ToastUtil.show(R.string.navi_init_error)
            }

            NavigationApi.ErrorCode.TERMS_NOT_ACCEPTED -> {
                // Two confirmations are needed: refusing this dialog or the privacy policy that
                // follows finishes the activity, and accepting both retries initialisation.
                showConfirmDialog(getString(R.string.google_navi_privacy_refuse)) { isAgree ->
                    activity?.also {
                        if (isAgree) {
                            VellaraGoogleMapUtils.showGooglePrivacyPolicy(it) { agree2 ->
                                if (agree2) {
                                    initGoogleNavigationApi()
                                } else {
                                    it.finish()
                                }
                            }
                        } else {
                            it.finish()
                        }
                    }
                }
            }

            NavigationApi.ErrorCode.NETWORK_ERROR -> {
                // Cancelling leaves navigation uninitialised, with no further retry.
                showConfirmDialog(getString(R.string.network_error_tetry)) { isAgree ->
                    if (isAgree) initGoogleNavigationApi()
                }
            }

            NavigationApi.ErrorCode.LOCATION_PERMISSION_MISSING -> {
                handlerPermissionMissing()
            }
        }
    }

    private fun handlerPermissionMissing() {
        // With GPS off no permission request is made; the user has to enable GPS and trigger
        // initialisation again.
        if (!AppUtils.isGpsEnabled()) {  // GPS 未打开
            ToastUtil.show(R.string.msg_open_gps)
            return
        }

        PermissionsUtils.requestPermission(requireActivity(),
            listOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION"
            ),
            "",
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant or a denial does nothing, so the navigator stays
                    // uninitialised.
                    if (allGranted) {
                        // 数据初始化
                        initGoogleNavigationApi()
                        DriverServiceManager.startLocationService()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                }
            })
    }

    fun startSpeak() {
        // Reverses the muting done by pauseSpeak.
        mNavigator?.setAudioGuidance(12)
    }

    /**
     * 静音TTS播报
     */
    fun pauseSpeak() {
        mNavigator?.setAudioGuidance(0)
    }

    /**
     * Enables the full guidance UI that showRouteOverview turns off, so calling it again returns
     * from the overview to turn-by-turn mode.
     */
    fun startGuidance() {
        // Set Custom Navigation UI
        mNavFragment?.let {
            // Attached only if a subclass has supplied the view.
            naviCustomBottomEndView?.let { customView ->
                it.setCustomControl(customView, CustomControlPosition.BOTTOM_END_BELOW)
            }

            // Enable UI elements for turn-by-turn navigation.
            it.setEtaCardEnabled(true)
            it.setSpeedometerEnabled(true)
            it.setTrafficPromptsEnabled(true)
            it.setTripProgressBarEnabled(true)
            it.setRecenterButtonEnabled(true)
            it.setHeaderEnabled(true)
        }
        // Runs even without a fragment; each step is skipped on its own if its object is still
        // null.
        mGoogleMap?.followMyLocation(0)
        startSpeak()
        mNavigator?.startGuidance()
    }

    fun showRouteOverview() {
        // Audio is muted while the overview shows and comes back only through startSpeak or
        // startGuidance.
        pauseSpeak()
        mNavFragment?.let {
            it.setTripProgressBarEnabled(false)
            it.setHeaderEnabled(false)
            it.setRecenterButtonEnabled(false)
            it.showRouteOverview()
        }
    }

    /**
     * Driving only, with no alternative routes offered.
     */
    val mRoutingOptions = RoutingOptions().also { options ->
        options.routingStrategy(0)
        options.travelMode(RoutingOptions.TravelMode.DRIVING)
        options.alternateRoutesStrategy(AlternateRoutesStrategy.SHOW_NONE)
    }

    /**
     * 开始模拟导航
     * @param speed 模拟导航速度倍数，越大速度越快
     */
    fun startSimulateNavi(speed: Float = 5f) {
        // Needs a route already set on the navigator, because it moves the simulated position
        // along the existing route.
        mNavigator?.simulator?.let { simulator ->
            simulator.showDummyTrafficPrompt()
            simulator.simulateLocationsAlongExistingRoute(
                SimulationOptions()
                    .speedMultiplier(speed)
            )
        }
    }

    /**
     * 关闭模拟导航
     */
    fun stopSimulateNavi() {
        // Called from onDestroy too, so the simulated location never outlives the fragment.
        mNavigator?.simulator?.let { simulator ->
            simulator.unsetUserLocation()
        }
    }

    /**
     * 设置进入市中心车辆限行限制
     * @param rawLicensePlateLastDigit 车牌号最后一位数字
     * @param licensePlateCountryCode 国家或者区域
     */
    fun setLicensePlateRestrictionInfo(
        rawLicensePlateLastDigit: Int?,
        licensePlateCountryCode: String = ""
    ) {
        // A null digit leaves whatever restriction the navigator already had.
        if (rawLicensePlateLastDigit == null) return
        mNavigator?.setLicensePlateRestrictionInfo(
            rawLicensePlateLastDigit,
            licensePlateCountryCode
        )
    }

    /**
     * 弹窗确认
     */
    protected fun showConfirmDialog(msg: String, callBack: (Boolean) -> Unit) {
        // requireActivity throws if the fragment is detached; a finishing or destroyed activity
        // just gets no dialog and the callback never runs.
        requireActivity().also {
            if (!it.isFinishing && !it.isDestroyed) {
                ConfirmDialog.Builder(it)
                    .setMessage(msg)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        callBack(true)
                    }
                    .setNegativeButton(R.string.order_cancel) { _, _ ->
                        callBack(false)
                    }
                    .create().showDialog()
            }
        }
    }

    /**
     * 注册监听器
     */
    fun registerNavigationListeners() {
        // Each call adds this fragment as a listener again, so repeated calls may register it more
        // than once.
        mNavigator?.addArrivalListener(this)
        mNavigator?.addRouteChangedListener(this)
        // Remaining time or distance events are reported only after a change of 60 seconds or 100
        // metres.
        mNavigator?.addRemainingTimeOrDistanceChangedListener(60 /* minTimeChangeThresholdSec */,
            100 /* minDistanceChangeThresholdMeters */,
            this)
    }

    private fun removeNavigationListeners() {
        mNavigator?.removeArrivalListener(this)
        mNavigator?.removeRouteChangedListener(this)
        mNavigator?.removeRemainingTimeOrDistanceChangedListener(this)
    }

    private fun initGoogleNavigationApi() {
        try {
            // Clearing first lets retries from onError set up the manager again from scratch.
            NavigationApi.clearForegroundServiceManager()
            NavigationApi.initForegroundServiceManagerProvider(
                VellaraDriverHelper.application,
                4744,
                null
            )
        } catch (e: Exception) {
            Logger.t(TAG).d("initGoogleNavigationApi error: ${e.message}")
            // Initialisation failures are swallowed, and the navigator is still requested.
            NavigationApi.clearForegroundServiceManager()
        }
        Logger.t(TAG).d("initGoogleNavigationApi star---")
        // The outcome is delivered to onNavigatorReady or onError on this fragment.
        NavigationApi.getNavigator(activity, this)
    }

    override fun onPause() {
        super.onPause()
        // Snapshots taken on leaving the screen so subclasses can compare them with the state when
        // the user returns.
        isLocationEnabled =
            AppUtils.isGpsEnabled() && PermissionsUtils.isGrantedLocation()
        isGrantedRecordAudio =
            PermissionsUtils.isGrantedRecordAudio()
    }

    /**
     * Mutates the one shared marker view, so icons must be built one at a time; the returned
     * bitmap is a fixed copy of the current text.
     */
    fun getCustomMarketIcon(title: String?, snippet: String): BitmapDescriptor {
        val tvTitle = customMarkerView.findViewById<TextView>(R.id.tv_title)
        val tvSnippet = customMarkerView.findViewById<TextView>(R.id.tv_snippet)
        // A null or empty title hides its row, and an empty snippet does the same, so the icon
        // shrinks to the text that is present.
        title?.takeIf { it.isNotEmpty() }?.also {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = it
        } ?: run {
            tvTitle.visibility = View.GONE
        }
        snippet.takeIf { it.isNotEmpty() }?.also {
            tvSnippet.visibility = View.VISIBLE
            tvSnippet.text = it
        } ?: run {
            tvSnippet.visibility = View.GONE
        }
        // Removes the generator's default background so only the custom view is drawn.
        customMarkerIconGenerator.setBackground(null)
        return BitmapDescriptorFactory.fromBitmap(customMarkerIconGenerator.makeIcon())
    }

    /**
     * toast tips  hour min meters ...
     */
    fun getFriendlyPathTips(
        duration: Int,
        distance: Int
    ): String {
        val tipsSb = StringBuilder("")
        val hour = getString(R.string.hour)
        val minute = getString(R.string.minute)
        val decimalFormat = DecimalFormat("0.0")
        val formatRemainderTime = DecimalFormat("#.#")
        formatRemainderTime.roundingMode = RoundingMode.HALF_UP
        val remainder = getString(R.string.remainder)
        // Kilometres get one decimal rounded half up: 1234 m becomes 1.234 and shows 1.2, 1250 m
        // shows 1.3, while 850 m is shown as 850 with the metre unit.
        if (distance >= 1000) {
            val km = getString(R.string.km)
            tipsSb.append(remainder + " " + formatRemainderTime.format(BigDecimal.valueOf(distance.toLong(), 3)) + km + "  ")
        } else {
            val meter = getString(R.string.meter)
            tipsSb.append(remainder + distance + meter + " ")
        }
        // Adding 30 seconds rounds to the nearest minute: 3570 s becomes 3600, giving 1 hour and,
        // since 60 % 60 is 0, no minutes.
        if (duration + 30 >= 3600) {
            tipsSb.append(((duration + 30) / 3600).toString() + hour + " ")
        }
        val min = (duration + 30) / 60 % 60
        // Zero minutes is left out, so 29 s produces only the distance text, while 89 s becomes
        // 119 / 60 = 1 minute.
        if (min > 0) {
            tipsSb.append(min.toString() + minute)
        }
        return tipsSb.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown order: simulation and guidance stop first, then the foreground service manager,
        // map adapter, destinations and navigator are released, and the references are nulled so
        // later calls do nothing.
        this.stopSimulateNavi()
        mNavigator?.stopGuidance()
        try {
            NavigationApi.clearForegroundServiceManager()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mGoogleMap?.setInfoWindowAdapter(null)
        this.mNavigator?.clearDestinations()
        this.mNavigator?.cleanup()
        removeNavigationListeners()
        mNavigator = null
        mGoogleMap = null
        mNavFragment = null
    }
}
