/*
 * Shows a full-screen Google Navigation SDK driving session to one destination passed in the
 * launching intent. Creation inflates a custom bottom control and asks NavigationApi for a
 * Navigator, and readiness arrives through onNavigatorReady. That callback configures the
 * navigation fragment, waits for its map, then decodes the destination and requests a route, and
 * only a successful route registers the listeners and starts guidance. Initialization errors lead
 * to dialogs, a privacy policy prompt or a permission request, and several of them call
 * initGoogleNavigationApi again. mNavigator and mNavFragment stay null until readiness, so the
 * public guidance, audio and simulation methods do nothing before it.
 */
package com.vellara.driver.ui.google

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.CustomControlPosition
import com.google.android.libraries.navigation.DisplayOptions
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.SimulationOptions
import com.google.android.libraries.navigation.SupportNavigationFragment
import com.google.android.libraries.navigation.Waypoint
import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.VellaraLatLng
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.orhanobut.logger.Logger

/**
 * The activity passes itself as the navigator listener and as each route listener, but its
 * arrival, route-change and remaining-time callbacks are empty.
 */
class CommonGoogleNaviActivity : BaseActivity(), NavigationApi.NavigatorListener,Navigator.ArrivalListener,Navigator.RouteChangedListener, Navigator.RemainingTimeOrDistanceChangedListener {

    private var simulatorBtn: View? = null
    private var mNavigator: Navigator? = null
    private var mGoogleMap: GoogleMap? = null
    private var mNavFragment: SupportNavigationFragment? = null
    private var customBottomEndView: View?=null
    private var simulateText: TextView?=null
    private var calculateRouteFailDlg: ToastDialog? = null
    /**
     * Built once in init and shared by every setDestination call, so all routes here use the same
     * strategy and driving travel mode.
     */
    val mRoutingOptions= RoutingOptions()
    init {
        mRoutingOptions.routingStrategy(0)
            .travelMode(RoutingOptions.TravelMode.DRIVING)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_common_google_navi)
        initCustomNaviView()
        initGoogleNavigationApi()
        // Back presses never close the screen directly; finish runs only when the user confirms
        // the quit dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showConfirmDialog(getString(R.string.confirm_quit_navi)) {
                    if(it){
                        finish()
                    }
                }
            }
        })
    }

    /**
     * The fragment must already be in the layout under this id, because the cast throws if the
     * lookup returns null or another type.
     */
    override fun onNavigatorReady(navigator: Navigator?) {
        Logger.t(TAG).d("onNavigatorReady")

        mNavigator = navigator
        mNavFragment = supportFragmentManager.findFragmentById(R.id.common_navi_fragment) as SupportNavigationFragment
        mNavFragment?.apply {
            setSpeedLimitIconEnabled(true)
            setForceNightMode(1)
            setTrafficIncidentCardsEnabled(true)
            // Routing waits for the map callback, so traffic and the tilted follow camera are set
            // before startNavi asks for a route.
            getMapAsync { googleMap ->
                mGoogleMap = googleMap
                googleMap?.apply {
                    isTrafficEnabled = true
                    followMyLocation(GoogleMap.CameraPerspective.TILTED)
                }
                mNavigator?.setAudioGuidance(12)
                startNavi()
            }
        }

    }

    private fun startNavi(){
        // The extra holds a VellaraLatLng as JSON; when it is absent no route is requested and the
        // screen shows the map without guidance.
        val params = intent.getStringExtra(TAG_PARAMS)
        if(params!=null){
            val vellaraLatLng = Gson().fromJson(params, VellaraLatLng::class.java)
            val destWaypoint = Waypoint.builder().setLatLng(vellaraLatLng.latitude, vellaraLatLng.longitude).setTitle("").setPreferSameSideOfRoad(true).build()
            calculateDriveRoute(destWaypoint)
        }
    }

    /**
     * Error codes not listed in the when are only logged, leaving the screen open with no
     * navigator.
     */
    override fun onError(errorCode: Int) {
        Logger.t(TAG).d("onInitNaviFailure $errorCode")
        when (errorCode) {
            // Terms refusal needs two approvals, the quit-or-continue dialog and then the privacy
            // policy, and only when both succeed is initialization retried; refusing either one
            // finishes the activity.
            NavigationApi.ErrorCode.TERMS_NOT_ACCEPTED -> showConfirmDialog(getString(R.string.google_navi_privacy_refuse)) {
                if (it) {
                    VellaraGoogleMapUtils.showGooglePrivacyPolicy(this) {
                        if (it) {
                            initGoogleNavigationApi()
                        } else {
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            }

            // Authorization failure shows a toast only, with no retry and no finish.
            NavigationApi.ErrorCode.NOT_AUTHORIZED -> ToastUtil.show(R.string.navi_init_error)
            NavigationApi.ErrorCode.NETWORK_ERROR -> showConfirmDialog(getString(R.string.network_error_tetry)) {
                if (it) {
                    initGoogleNavigationApi()
                }
            }

            NavigationApi.ErrorCode.LOCATION_PERMISSION_MISSING -> handlerPermissionMissing()
        }
    }

    /**
     * The route result comes back asynchronously, so guidance and listener registration happen
     * inside the listener rather than after setDestination returns.
     */
    private fun calculateDriveRoute(ends:Waypoint){
        val displayOptions: DisplayOptions = DisplayOptions().showTrafficLights(true).showStopSigns(true)
        mNavigator?.apply {
            setDestination(ends, mRoutingOptions,displayOptions)?.setOnResultListener { code ->
                when (code) {
                    Navigator.RouteStatus.OK -> {
                        Logger.t(TAG).d("NavigateToPlace success starting navigation")

                        // Register listeners with the Navigator.
                       registerNavigationListeners()
                        this@CommonGoogleNaviActivity.startGuidance()
                    }

                    Navigator.RouteStatus.NO_ROUTE_FOUND -> {
                        Logger.t(NaviGoogleViewFragment.TAG).d(NaviGoogleViewFragment.TAG, "NavigateToPlace Error starting navigation: No route found.")
                        // Closing the previous dialog before building a new one keeps at most one
                        // failure dialog open; its positive button ends the activity because no
                        // route exists to guide along.
                        calculateRouteFailDlg?.closeDialog()
                        calculateRouteFailDlg = ToastDialog(this@CommonGoogleNaviActivity, getString(R.string.msg_calculate_no_route_found))
                        calculateRouteFailDlg?.cancelOnTouchOutSide = false
                        calculateRouteFailDlg?.setPositiveButtonListener{
                            finish()
                        }
                        calculateRouteFailDlg?.showDialog()
                    }

                    else -> {
                        Logger.t(TAG).d("NavigateToPlace Error starting navigation: $code")
                        calculateRouteFailDlg?.closeDialog()
                        calculateRouteFailDlg=ToastDialog(this@CommonGoogleNaviActivity, getString(R.string.msg_calculate_route_fail2))
                        calculateRouteFailDlg?.cancelOnTouchOutSide = false
                        calculateRouteFailDlg?.setPositiveButtonListener{
                            finish()
                        }
                        calculateRouteFailDlg?.showDialog()
                    }
                }
            }
        }
    }

    /**
     * Clearing first means a retry from the error or permission paths replaces any earlier
     * foreground service manager instead of adding another.
     */
    private fun initGoogleNavigationApi(){
        try {
            NavigationApi.clearForegroundServiceManager()
            NavigationApi.initForegroundServiceManagerProvider(VellaraDriverHelper.application, 4745,null)
        } catch (ex: Exception) {
            Logger.t(TAG).d("initGoogleNavigationApi error: ${ex.message}")
            // The manager is cleared again after a failure, and getNavigator is still called
            // whichever branch ran.
            NavigationApi.clearForegroundServiceManager()
        }
        NavigationApi.getNavigator(this,this)
    }


    /**
     * Hides the header, progress bar and recenter button and silences audio; startGuidance turns
     * those controls and the audio back on.
     */
    fun showRouteOverview() {
        pauseSpeak()
        mNavFragment?.apply {
            setTripProgressBarEnabled(false)
            setHeaderEnabled(false)
            setRecenterButtonEnabled(false)
            showRouteOverview()
        }

    }

    /**
     * The custom bottom control from initCustomNaviView is attached here, so it only appears once
     * a route has succeeded.
     */
    fun startGuidance(){
        mNavFragment?.apply {
            customBottomEndView?.let {
                setCustomControl(it, CustomControlPosition.BOTTOM_END_BELOW)
            }
            setEtaCardEnabled(true)
            setSpeedometerEnabled(true)
            setTrafficPromptsEnabled(true)
            setTripProgressBarEnabled(true)
            setRecenterButtonEnabled(true)
            setHeaderEnabled(true)
        }
        startSpeak()
        mNavigator?.startGuidance()
    }

    fun startSpeak(){
        // Uses the same audio guidance value as onNavigatorReady, so resuming restores the level
        // set at startup.
        mNavigator?.setAudioGuidance(12)
    }

    fun pauseSpeak(){
        mNavigator?.setAudioGuidance(Navigator.AudioGuidance.SILENT)
    }

    /**
     * Simulates movement along the route already set, so it has an effect only after
     * calculateDriveRoute succeeded; the default speed multiplier is 5.
     */
    fun startSimulateNavi(speed:Float=5f){
        val simulator = mNavigator?.simulator
        simulator?.showDummyTrafficPrompt()
        val simulationOptions = SimulationOptions().speedMultiplier(speed)
        simulator?.simulateLocationsAlongExistingRoute(simulationOptions)
    }

    fun stopSimulateNavi(){
        val simulator = mNavigator?.simulator
        simulator?.unsetUserLocation()
    }

    /**
     * The SDK calls back after remaining time changes by 60 seconds or remaining distance by 100
     * meters.
     */
    fun registerNavigationListeners(){
        mNavigator?.apply {
            addArrivalListener(this@CommonGoogleNaviActivity)
            addRouteChangedListener(this@CommonGoogleNaviActivity)
            addRemainingTimeOrDistanceChangedListener(60,100,this@CommonGoogleNaviActivity)
        }
    }
    private fun removeNavigationListeners(){
        mNavigator?.apply {
            removeArrivalListener(this@CommonGoogleNaviActivity)
            removeRouteChangedListener(this@CommonGoogleNaviActivity)
            removeRemainingTimeOrDistanceChangedListener(this@CommonGoogleNaviActivity)
        }
    }

    override fun onArrival(event: ArrivalEvent?) {

    }

    override fun onRouteChanged() {

    }
    override fun onRemainingTimeOrDistanceChanged() {

    }
    /**
     * With GPS off the user only gets a toast and no permission request is made.
     */
    private fun handlerPermissionMissing(){
        if(!AppUtils.isGpsEnabled()){
            ToastUtil.show(R.string.msg_open_gps)
        }else{
            // Coarse, fine and background location are all requested, and only when all are
            // granted is navigation reinitialized and the location service started; a partial
            // grant or a denial does nothing.
            PermissionsUtils.requestPermission(this, listOf("android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_BACKGROUND_LOCATION"),"",object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        initGoogleNavigationApi()
                        DriverServiceManager.startLocationService()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                }

            })
        }
    }


    /**
     * While the activity is finishing or destroyed no dialog is shown, so the callback never runs
     * and any finish or retry it would trigger is skipped.
     */
    private fun showConfirmDialog(msg: String, callBack: (Boolean) -> Unit) {
        if(!isFinishing&&!isDestroyed){
            ConfirmDialog.Builder(this@CommonGoogleNaviActivity)
                .setMessage(msg)
                .setPositiveButton(R.string.ok) { _, _ ->
                    callBack.invoke(true)
                }
                .setNegativeButton(R.string.order_cancel) { _, _ ->
                    callBack.invoke(false)
                }.create().showDialog()
        }
    }

    private fun initCustomNaviView() {
        // Inflated with no parent because startGuidance later hands it to the fragment as a custom
        // control.
        customBottomEndView =layoutInflater.inflate(R.layout.navi_google_custom_bottom_end,null)
        customBottomEndView?.apply {
            findViewById<View>(R.id.stopNavi).setOnClickListener {
                showConfirmDialog(getString(R.string.confirm_quit_navi)) {
                    if (it) {
                        finish()
                    }
                }
            }

            simulatorBtn =findViewById<View>(R.id.simulateBtn)
            simulateText =  findViewById<TextView>(R.id.simulate_text)
            if(VellaraDriverHelper.isDebug){
                simulatorBtn?.visibility=View.VISIBLE
                // This also stores false in the button tag, which must happen before the first
                // click because the click handler casts the tag to Boolean.
                changeSimulateBtnText(false)
                simulatorBtn?.setOnClickListener {
                    // The tag holds the current simulation state; for example a tag of false
                    // becomes true, the label switches to stop and simulation starts.
                    val status = !(simulatorBtn?.tag as Boolean)
                    simulatorBtn?.tag = status
                    changeSimulateBtnText(status)
                    if (status) {
                        startSimulateNavi()
                    } else {
                        stopSimulateNavi()
                    }
                }
            }else{
                simulatorBtn?.visibility=View.GONE
            }

        }

    }

    /**
     * Writes the tag even when debug is off, keeping the tag and the label in step whenever the
     * label changes.
     */
    private fun changeSimulateBtnText(status: Boolean) {
        simulatorBtn?.tag = status
        if(VellaraDriverHelper.isDebug){
            if (status) {
                simulateText?.text = getString(R.string.btn_stop_simulate)
            } else {
                simulateText?.text = getString(R.string.btn_simulate)
            }
        }
    }

    /**
     * Guidance is stopped and listeners removed before cleanup, so that no callbacks reach this
     * activity once the navigator is released; the references are then nulled.
     */
    override fun onDestroy() {
        calculateRouteFailDlg?.closeDialog()
        calculateRouteFailDlg=null
        mNavigator?.stopGuidance()
        NavigationApi.clearForegroundServiceManager()
        removeNavigationListeners()
        mNavigator?.clearDestinations()
        mNavigator?.cleanup()
        mNavigator=null
        mGoogleMap = null
        mNavFragment = null
        super.onDestroy()
    }

    companion object{
        /**
         * Callers put the destination JSON under this key.
         */
        const val TAG_PARAMS="CommonGoogleNaviActivity_params"
        const val TAG="CommonGoogleNaviActivity"
    }
}
