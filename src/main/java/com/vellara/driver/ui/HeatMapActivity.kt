/*
 * Shows a heat map from HeatMapViewModel on an AMap map, follows the driver's location, and
 * reports the address and order count at the map centre back to the view model. Setup runs
 * initView, which binds the map view and buttons, and then initMap, which sets location styling
 * and listeners. Once the map has loaded, initData collects heatmapList and rebuilds the layer on
 * each emission. Camera moves call updateCenter, which reverse-geocodes the centre and counts the
 * heat items under it. The MapView gets each lifecycle callback forwarded from this activity.
 */
package com.vellara.driver.ui

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Gradient
import com.amap.api.maps.model.HeatMapGridLayerOptions
import com.amap.api.maps.model.HeatMapLayer
import com.amap.api.maps.model.HeatMapLayerOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Poi
import com.amap.api.maps.model.WeightedLatLng
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.services.core.LatLonPoint
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.HeatmapsResponse
import com.vellara.driver.bean.VellaraLatLng
import com.vellara.driver.databinding.ActivityHeatMapBinding
import com.vellara.driver.enums.PageState
import com.vellara.driver.ui.dialog.HeatMapTypeSelectDialog
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.HeatMapViewModel
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HeatMapActivity : BaseActivity() {
    lateinit var binding: ActivityHeatMapBinding
    val TAG: String = "HeatMapActivity"
    private val heatMapViewModel: HeatMapViewModel by viewModels()
    private var heatMapTypeSelectDialog: HeatMapTypeSelectDialog? = null
    private var carMarkerBitmapDesc: BitmapDescriptor? = null
    private var mAMap: AMap? = null
    /**
     * Stays true until the first non-null location fix, so the camera centres on the driver only
     * once and later fixes leave the driver's panning alone.
     */
    private var isFistLocation: Boolean = true
    /**
     * Incremented by every updateCenter call, so that only the newest call emits its address and
     * count.
     */
    private var centerRequestId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHeatMapBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = heatMapViewModel
        setContentView(binding.root)
        // Must follow initView, which assigns mAMap from the map view; initMap reads it through
        // mAMap?.apply, so reversing the order would skip all map setup.
        initView(savedInstanceState)
        initMap()
    }

    /**
     * Called only from the map-loaded listener, so heat data is never drawn before the map is
     * ready; repeatOnLifecycle restarts collection each time the activity returns to STARTED.
     */
    private fun initData() {
        heatMapViewModel.intData()
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted list replaces the whole layer, then a separate coroutine recomputes
                // the centre from the current camera target.
                heatMapViewModel.heatmapList.collect { data ->
                    setHeatMapOverlay(data)
                    lifecycleScope.launchCatch {
                        // 等待一秒后刷新中心点信息
                        withContext(Dispatchers.Default) {
                            delay(1000)
                        }
                        // The centre comes from the camera target, so each data update keeps
                        // the reported centre on the map centre the driver sees. The one-second
                        // wait means the count is read from the layer just built.
                        mAMap?.cameraPosition?.target?.let { updateCenter(it) }
                    }
                }
            }
        }
    }

    private fun initView(savedInstanceState: Bundle?) {
        // Pushes the back button below the status bar and pads the content above the navigation
        // bar, then returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.heatContent) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.btnBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
            }
            // 添加底部内边距
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        //状态栏
        windowInsetsController.isAppearanceLightStatusBars = true
        //底部导航栏
        windowInsetsController.isAppearanceLightNavigationBars = true

        // Any state other than Loading dismisses the loading indicator.
        heatMapViewModel.pageState.observe(this) { state ->
            if (state == PageState.Loading) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        binding.btnBack.setOnClickListener {
            finish()
        }

        // The MapView needs onCreate with the saved state before its map is read.
        binding.mapview.onCreate(savedInstanceState)
        mAMap = binding.mapview.map
        // Fast double clicks are ignored. With both location permissions granted it recentres at
        // once; otherwise it asks through PermissionsUtils and recentres only if that returns
        // true. Recentring does nothing until a location fix exists.
        binding.orderBtnLocation.setOnClickListener { view ->
            if (!ClickHelper.isFastDoubleClick()) {
                lifecycleScope.launchCatch {
                    if (XXPermissions.isGranted(view.context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                        XXPermissions.isGranted(view.context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    ) {
                        changeMapCamera()
                        return@launchCatch
                    }
                    if (PermissionsUtils.requestLocationPermissionWithResult(this@HeatMapActivity)) {
                        changeMapCamera()
                    }
                }
            }
        }
        binding.ivNavi.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick()) {
                startNavi()
            }
        }
    }

    /**
     * The destination is the map centre set by updateCenter, not the driver's position, and it is
     * labelled with the geocoded address; nothing happens before a centre exists.
     */
    private fun startNavi() {
        if (heatMapViewModel.currentLatLng.value != null) {
            val latLng = LatLng(
                heatMapViewModel.currentLatLng.value!!.latitude,
                heatMapViewModel.currentLatLng.value!!.longitude,
            )
            val poi = Poi(heatMapViewModel.addressText.value, latLng, "")
            val navToPoiParams = AmapNaviParams(
                null,
                null,
                poi,
                AmapNaviType.DRIVER,
                AmapPageType.ROUTE
            )
            navToPoiParams.isUseInnerVoice = true
            AmapNaviPage.getInstance().showRouteActivity(applicationContext, navToPoiParams, null)
        }
    }

    private fun initMap() {
        if (null == carMarkerBitmapDesc) {
            carMarkerBitmapDesc =
                BitmapDescriptorFactory.fromResource(R.mipmap.location_car_marker)
        }
        mAMap?.apply {
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.radiusFillColor(STROKE_COLOR)
            myLocationStyle.strokeColor(FILL_COLOR)
            myLocationStyle.myLocationIcon(carMarkerBitmapDesc)
            myLocationStyle.myLocationType(5)
            myLocationStyle.showMyLocation(true)
            setMyLocationStyle(myLocationStyle)
            val uiSettings = uiSettings
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.logoPosition = 0
            // Posted so it runs after layout, when infoBox and llLegend have measured heights.
            // Example: info box 300px, legend 60px and 40dp at density 3 (120px) give a logo
            // margin of 480px.
            binding.infoBox.post {
                this@HeatMapActivity.mAMap?.uiSettings?.logoBottomMargin =
                    binding.infoBox.height + ScreenUtil.dp2px(
                        this@HeatMapActivity,
                        40f
                    ) + binding.llLegend.height
            }
            isMyLocationEnabled = true
            setOnMapLoadedListener {
                initData()
            }
            // Each non-null fix updates currentLocationLatLng; the first one also moves the
            // camera.
            setOnMyLocationChangeListener { location ->
                Logger.d(TAG, "onMyLocationChange: $location")
                location?.let {
                    heatMapViewModel.currentLocationLatLng.tryEmit(
                        VellaraLatLng(
                            it.latitude,
                            it.longitude
                        )
                    )
                    if (isFistLocation) {
                        changeMapCamera()
                        isFistLocation = false
                    }
                }
            }
            // Only the finished camera move updates the centre, so the geocoding and count run
            // once per pan or zoom rather than on every frame.
            setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChangeFinish(position: CameraPosition?) {
                    Logger.t(TAG).d("onCameraChangeFinish======>$position")
                    position?.target?.let {
                        updateCenter(it)
                    }
                }

                override fun onCameraChange(p0: CameraPosition?) {
                }
            })
        }
    }

    /**
     * Publishes the centre at once, then geocodes it asynchronously and reads the heat item under
     * it; the address and order count are emitted together after the geocode returns.
     */
    private fun updateCenter(lanLng: LatLng) {
        heatMapViewModel.currentLatLng.tryEmit(VellaraLatLng(lanLng.latitude, lanLng.longitude))
        val requestId = ++centerRequestId
        lifecycleScope.launchCatch {
            val address = CommonHelper.instance
                .getAddress(
                    LatLonPoint(lanLng.latitude, lanLng.longitude),
                    this@HeatMapActivity
                )
            // Drops stale results. Example: a pan to A takes id 3 and a pan to B takes id 4; if
            // A's geocode finishes last, 3 != 4, so A cannot overwrite B's address and count.
            if (requestId != centerRequestId) return@launchCatch
            heatMapViewModel.addressText.tryEmit(address?.formatAddress ?: "")
            // The count is the number of indexes in the item at this point; with no layer or no
            // item it becomes "0". A missing address becomes an empty string.
            val heatMapItem = heatMapLayer?.getHeatMapItem(lanLng)
            Logger.t(TAG)
                .d(
                    "updateCenter===>indexes: ${heatMapItem?.indexes?.toString()} count：${heatMapItem?.indexes?.size} intensity：${heatMapItem?.intensity} center：${heatMapItem?.center}"
                )
            heatMapViewModel.orderCount.tryEmit(heatMapItem?.indexes?.size?.toString() ?: "0")
        }
    }

    /**
     * Jumps to the last known fix at zoom 15 and updates the centre directly.
     */
    private fun changeMapCamera() {
        heatMapViewModel.currentLocationLatLng.value?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            //默认为15F
            mAMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            updateCenter(latLng)
        }
    }

    /**
     * The current heat layer, replaced on each data emission and destroyed in onDestroy;
     * updateCenter reads it for the count.
     */
    var heatMapLayer: HeatMapLayer? = null

    private fun setHeatMapOverlay(heatmapsBeans: List<HeatmapsResponse.HeatmapsBean>) {
        // Clearing the reference after destroying the old layer means a null map leaves no
        // destroyed layer behind for updateCenter to read.
        mAMap?.clear()
        heatMapLayer?.destroy()
        heatMapLayer = null
        // Only the first bean's radius sets the cell size. An empty list, a null radius or a
        // failed conversion falls back to 1000; for example, a radius of 500 gives a size of 500f.
        val gridSize = try {
            if (heatmapsBeans.isNotEmpty()) heatmapsBeans[0].radius?.toFloat()
                ?: 1000f else 1000f
        } catch (e: Exception) {
            1000f
        }
        // A missing coordinate becomes 0.0, and each bean's color value becomes the point's
        // weight, with 0.0 when it is null.
        val weightLatInfo = heatmapsBeans.map {
            WeightedLatLng(
                LatLng(
                    it.centerLat ?: 0.0,
                    it.centerLng ?: 0.0
                ), it.color ?: 0.0
            )
        }
        // 颜色设置
        val colors =
            intArrayOf(android.graphics.Color.parseColor("#4DFF6D0D"),
                android.graphics.Color.parseColor("#99FF6D0D"), android.graphics.Color.parseColor("#CCFF6D0D"))

        // 构建Gradient的时候，传入颜色数组和分割比例数组
        val startPoints = floatArrayOf(0.0f, 0.30f, 0.50f)
        // Three shades of one orange with rising alpha, starting at 0, 0.30 and 0.50 of the
        // gradient range.
        val gradient = Gradient(colors, startPoints)
        val heatMapLayerOptions = HeatMapLayerOptions()
        heatMapLayerOptions.weightedData(weightLatInfo)
        heatMapLayerOptions.gradient(gradient)
        heatMapLayerOptions.size(gridSize)
        heatMapLayerOptions.gap(0F)
        heatMapLayerOptions.type(2)
        heatMapLayerOptions.zIndex(1f)     // 设置图层显示的层级
        heatMapLayerOptions.maxIntensity(20.0)
        heatMapLayerOptions.opacity(1f)    // 设置图层的透明度
        heatMapLayer = mAMap?.addHeatMapLayer(heatMapLayerOptions)

        mAMap?.addHeatMapGridLayer(HeatMapGridLayerOptions())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapview.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
    }

    /**
     * The map view is paused before super, mirroring onResume, where it resumes after super.
     */
    override fun onPause() {
        binding.mapview.onPause()
        super.onPause()
    }


    /**
     * Releases the heat layer, marker bitmap, map view and dialog, and closes any route page
     * opened by startNavi.
     */
    override fun onDestroy() {
        heatMapLayer?.destroy()
        heatMapLayer = null
        carMarkerBitmapDesc?.recycle()
        carMarkerBitmapDesc = null
        binding.mapview.onDestroy()
        heatMapTypeSelectDialog?.closeDialog()
        heatMapTypeSelectDialog = null
        AmapNaviPage.getInstance().exitRouteActivity()
        super.onDestroy()
    }

    /**
     * Both colours have alpha 00, so the location accuracy circle set up in initMap is fully
     * transparent.
     */
    private val STROKE_COLOR = Color.parseColor("#00FFFFFF")
    private val FILL_COLOR = Color.parseColor("#00FFFFFF")
}
