/*
 * Wraps the AMap navigation singleton for fragments that show driving navigation. onCreate obtains
 * and configures the shared AMapNavi, registers this fragment as its listener and decodes the car,
 * start and end marker bitmaps. The lifecycle overrides forward resume, pause, save and destroy to
 * the navigation view, and onDestroy tears everything down in one pass. Routes are requested
 * through the calculateDriveRoute variants, optionally after applying car info. Every SDK call
 * uses a null-safe receiver, so when setup failed or the view was never assigned those calls do
 * nothing, and most listener callbacks here are empty or only log.
 */
package com.vellara.driver.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapException
import com.amap.api.maps.model.Marker
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.vellara.driver.R
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.ToastUtil
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

open class BaseNaviViewFragment : BaseFragment(), AMapNaviListener, AMapNaviViewListener,
    AMap.InfoWindowAdapter {
    /**
     * Null when AMapNavi.getInstance threw in onCreate, and again after onDestroy.
     */
    protected var mAMapNavi: AMapNavi? = null
    /**
     * This class never assigns it except to null in onDestroy, so the view forwarding here has
     * effect only once a subclass sets it.
     */
    protected var mAMapNaviView: AMapNaviView? = null
    /**
     * Like mAMapNaviView, this class only clears it; onDestroy also detaches the info window
     * adapter from it.
     */
    protected var aMap: AMap? = null
    /**
     * Decoded once in onCreate and recycled in onDestroy; stays null if decoding failed.
     */
    var carIconBitmap: Bitmap? = null
    var startIconBitmap: Bitmap? = null
    var endIconBitmap: Bitmap? = null
    /**
     * Both flags start false and are refreshed only in onPause.
     */
    protected var isGrantedRecordAudio: Boolean = false
    protected var isLocationEnabled = false
    protected val naviType: Int = 1
    val TAG = "BaseNaviViewFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // getInstance can throw AMapException; the catch leaves mAMapNavi null, so later calls
            // become no-ops rather than crashes.
            mAMapNavi = AMapNavi.getInstance(VellaraDriverHelper.application)?.apply {
                // Registering this fragment routes the navigator's events to the overrides further
                // down.
                addAMapNaviListener(this@BaseNaviViewFragment)
                startGPS()
                setUseInnerVoice(true, true)
                setEmulatorNaviSpeed(100)
                setConnectionTimeout(20000)
                setSoTimeout(20000)
                setListenToVoiceDuringCall(true)
            }
        } catch (e: AMapException) {
            e.printStackTrace()
        }
        // Runs even when navigation setup failed, because the marker bitmaps do not depend on the
        // navigator.
        createBitmap()
    }

    fun setAMapNaviOnlineCarHailingType(type: AMapNaviOnlineCarHailingType) {
        mAMapNavi?.setAMapNaviOnlineCarHailingType(type)
    }

    fun setAMapCarInfo(carInfo: AMapCarInfo) {
        mAMapNavi?.setCarInfo(carInfo)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the navigation view save its own state alongside the fragment's.
        mAMapNaviView?.onSaveInstanceState(outState)
    }

    fun calculateDriveRoute(
        sList: List<NaviLatLng>,
        eList: List<NaviLatLng>,
        wayPoints: List<NaviLatLng>?
    ) {
        Logger.t(TAG).d("sList：$sList---eList：$eList--wayPointList：$wayPoints")
        // The trailing 10 is the route strategy argument, passed unchanged by every variant here.
        mAMapNavi?.calculateDriveRoute(sList, eList, wayPoints, 10)
    }

    fun calculateDriveRoute(
        eList: List<NaviLatLng>,
        wayPoints: List<NaviLatLng>?
    ) {
        Logger.t(TAG).d("eList：$eList---wayPointList：$wayPoints")
        // Gives no start points and leaves the start of the route to the SDK.
        mAMapNavi?.calculateDriveRoute(eList, wayPoints, 10)
    }

    fun calculateDriveRouteWithCarInfo(
        sList: List<NaviLatLng>,
        eList: List<NaviLatLng>,
        wayPoints: List<NaviLatLng>?, carInfo: AMapCarInfo
    ) {
        Logger.t(TAG).d("sList：$sList---eList：$eList--wayPointList：$wayPoints")
        // Car info is applied first so it is in place when the calculation is requested; with no
        // navigator both steps are skipped.
        setAMapCarInfo(carInfo)
        mAMapNavi?.calculateDriveRoute(sList, eList, wayPoints, 10)
    }
    fun calculateDriveRouteWithCarInfo(
        eList: List<NaviLatLng>,
        wayPoints: List<NaviLatLng>?, carInfo: AMapCarInfo
    ) {
        Logger.t(TAG).d("eList：$eList---wayPointList：$wayPoints")
        setAMapCarInfo(carInfo)
        mAMapNavi?.calculateDriveRoute(eList, wayPoints, 10)
    }


    /**
     * Each decode sits in its own try, so one failing resource leaves only that bitmap null;
     * decodeResource can also return null without throwing.
     */
    private fun createBitmap() {
        try {
            carIconBitmap =
                BitmapFactory.decodeResource(resources, R.mipmap.location_car_marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            startIconBitmap = BitmapFactory.decodeResource(resources, getStartPointBitmapId())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            endIconBitmap = BitmapFactory.decodeResource(resources, getEndPointBitmapId())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * createBitmap reads the start and end resource ids through these two methods.
     */
    fun getStartPointBitmapId(): Int {
        return R.mipmap.start
    }

    fun getEndPointBitmapId(): Int {
        return R.mipmap.end
    }

    /**
     * Treats duration as seconds and distance as meters. Example: 1250 m and 3700 s gives
     * "<remainder> 1.3<km>  1<hour> 2<minute>". Durations from 3570 to 3629 s show one hour and no
     * minutes.
     */
    fun getFriendlyPathTips(duration: Int, distance: Int): String {
        val sb = StringBuilder("")
        val hour = getString(R.string.hour)
        val minute = getString(R.string.minute)
        val df = DecimalFormat("0.0")
        val formatter = DecimalFormat("#.#")
        formatter.roundingMode = RoundingMode.HALF_UP
        val remainder = getString(R.string.remainder)

        // Example: 1050 m becomes BigDecimal 1.050, which "#.#" with HALF_UP prints as 1.1, while
        // 2000 m prints as 2 with no decimal; below 1000 the raw count is used, e.g. 850 gives
        // remainder, 850, meter.
        if (distance >= 1000) {
            val km = getString(R.string.km)
            sb.append("$remainder ${formatter.format(BigDecimal.valueOf(distance.toLong(), 3))}$km  ")
        } else {
            val meter = getString(R.string.meter)
            sb.append("$remainder$distance$meter ")
        }

        // Adding 30 before integer division rounds seconds to the nearest minute: 89 s gives 119 /
        // 60 = 1, while 29 s gives 0 and the string then ends after the distance.
        val s = (duration + 30) / 60
        // Hours come from the rounded minutes, so they stay consistent with the minute part.
        if (s >= 60) {
            sb.append("${s / 60}$hour ")
        }

        val minute1 = s % 60
        // Whole hours with no leftover minutes, e.g. 7200 s, print only the hour part.
        if (minute1 > 0) {
            sb.append("$minute1$minute")
        }
        return sb.toString()
    }

    protected fun setFullViewMode() {
        mAMapNaviView?.setShowMode(2)
    }

    protected fun setLockedMode() {
        mAMapNaviView?.setShowMode(1)
    }

    /**
     * Pairs with startSpeak; both toggle the navigator's voice output and do nothing without a
     * navigator.
     */
    protected fun pauseSpeak() {
        mAMapNavi?.stopSpeak()
    }

    protected fun startSpeak() {
        mAMapNavi?.startSpeak()
    }

    override fun onResume() {
        super.onResume()
        mAMapNaviView?.onResume()
    }

    /**
     * Flags are captured before super.onPause, so subclasses see the GPS, location and audio state
     * as of the last pause.
     */
    override fun onPause() {
        // 判断定位权限
        isLocationEnabled = AppUtils.isGpsEnabled() && PermissionsUtils.isGrantedLocation()
        isGrantedRecordAudio = PermissionsUtils.isGrantedRecordAudio()
        super.onPause()
        mAMapNaviView?.onPause()
    }

    override fun onDestroy() {
        // Listeners are detached first so no callback reaches the fragment while navigation is
        // being stopped.
        mAMapNaviView?.setAMapNaviViewListener(null)
        aMap?.setInfoWindowAdapter(null)
        mAMapNavi?.stopSpeak()
        mAMapNavi?.stopNavi()
        mAMapNavi?.stopGPS()
        // The navigator is stopped and its static instance destroyed before the view it draws
        // into.
        AMapNavi.destroy()
        mAMapNaviView?.onDestroy()
        aMap = null
        mAMapNaviView = null
        mAMapNavi = null
        // Recycling and nulling together keeps later code from drawing a recycled bitmap through
        // these fields.
        carIconBitmap?.recycle()
        carIconBitmap = null
        startIconBitmap?.recycle()
        startIconBitmap = null
        endIconBitmap?.recycle()
        endIconBitmap = null
        super.onDestroy()
    }


    override fun onEndEmulatorNavi() {
        Logger.t(TAG).d("onEndEmulatorNavi ")
    }

    override fun onArriveDestination() {
        Logger.t(TAG).d("onArriveDestination ")
    }

    override fun onGpsOpenStatus(isOpen: Boolean) {
        // Only a change to closed is reported to the user; reopening is silent.
        if (!isOpen) {
            ToastUtil.show(R.string.msg_open_gps)
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("Logger.t(TAG).d(\"onCalculateRouteFailure \$p0\")", "com.orhanobut.logger.Logger")
    )
    override fun onCalculateRouteFailure(p0: Int) {
        Logger.t(TAG).d("onCalculateRouteFailure $p0")
    }

    /**
     * p0 may be null, in which case all three fields log as null.
     */
    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {
        Logger.t(TAG)
            .d("onCalculateRouteFailure errorCode：${p0?.errorCode} errorDetail：${p0?.errorDetail} errorDescription：${p0?.errorDescription}")
    }


    override fun getInfoWindow(marker: Marker?): View? {
        // Returns null when the fragment has no context; a null snippet becomes an empty string,
        // while a null title is passed through.
        return context?.let {
            CommonHelper.instance
                .createInfoWindowView(it, marker?.title, marker?.snippet ?: "")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {

    }

    @Deprecated("Deprecated in Java")
    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    /**
     * The remaining listener callbacks have empty bodies or fixed returns; overriding them is how
     * to react to these navigation and view events.
     */
    override fun hideCross() {

    }

    override fun hideLaneInfo() {

    }

    override fun hideModeCross() {

    }

    @Deprecated("Deprecated in Java")
    override fun notifyParallelRoad(p0: Int) {

    }

    override fun onArrivedWayPoint(p0: Int) {

    }

    /**
     * Empty here, so a successful route calculation triggers nothing in this class.
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {

    }

    @Deprecated("Deprecated in Java")
    override fun onCalculateRouteSuccess(p0: IntArray?) {

    }

    override fun onGetNavigationText(p0: Int, p1: String?) {

    }

    @Deprecated("Deprecated in Java")
    override fun onGetNavigationText(p0: String?) {

    }

    override fun onGpsSignalWeak(p0: Boolean) {

    }

    override fun onInitNaviFailure() {

    }

    override fun onInitNaviSuccess() {

    }

    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation?) {

    }

    @Deprecated("Deprecated in Java")
    override fun onLockMap(isLock: Boolean) {

    }

    override fun onMapTypeChanged(p0: Int) {

    }

    override fun onNaviBackClick(): Boolean {
        return false
    }

    override fun onNaviCancel() {

    }

    /**
     * Per-update guidance data is ignored unless a subclass overrides this.
     */
    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {
    }

    override fun onNaviMapMode(p0: Int) {

    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }

    override fun onNaviSetting() {

    }

    @Deprecated("Deprecated in Java")
    override fun onNaviTurnClick() {

    }

    override fun onNaviViewLoaded() {

    }

    override fun onNaviViewShowMode(showMode: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onNextRoadClick() {

    }

    override fun onPlayRing(p0: Int) {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onScanViewButtonClick() {

    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

    }

    override fun onStartNavi(p0: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun showCross(p0: AMapNaviCross?) {

    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {

    }

    @Deprecated("Deprecated in Java")
    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {

    }

    override fun showModeCross(p0: AMapModelCross?) {

    }

    @Deprecated("Deprecated in Java")
    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

    }

    @Deprecated("Deprecated in Java")
    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {

    }

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {

    }
}
