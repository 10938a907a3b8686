/*
 * Shows a Google map with a heatmap overlay of order activity around a fixed center marker, and
 * reverse-geocodes the address under that marker. onCreate sets up insets and buttons, then asks
 * for the map asynchronously. onMapReady starts collecting the view model's heatmap list, pads the
 * map and moves the camera to the device. Every time the camera comes to rest, onCameraIdle runs
 * updateCenter, which publishes the new center, geocodes it and requests order counts. The
 * resulting heatmap list comes back through setHeatMapOverlay, which keeps a single tile provider
 * and overlay pair and updates it in place.
 */
package com.vellara.driver.ui.google

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.gson.Gson
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.google.maps.android.heatmaps.WeightedLatLng
import com.vellara.driver.R
import com.vellara.driver.bean.GoogleGeocodeResponse
import com.vellara.driver.bean.HeatmapsResponse
import com.vellara.driver.bean.VellaraLatLng
import com.vellara.driver.databinding.ActivityHeatMapGoogleBinding
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.GoogleModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.dialog.HeatMapTypeSelectDialog
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.HeatMapViewModel
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Registers itself as the camera-idle listener, so each pan or zoom that settles triggers a fresh
 * address lookup and heatmap load.
 */
class HeatMapGoogleActivity : BaseGoogleMapActivity(), GoogleMap.OnCameraIdleListener {

    val TAG = "HeatMapActivity"

    lateinit var binding: ActivityHeatMapGoogleBinding

    private val heatMapViewModel: HeatMapViewModel by viewModels()

    /**
     * mProvider and heatMapLayer are kept together: the provider is built once and then updated in
     * place, and both are cleared when an empty list arrives.
     */
    private var mProvider: HeatmapTileProvider? = null
    private var heatMapLayer: TileOverlay? = null
    private var heatMapTypeSelectDialog: HeatMapTypeSelectDialog? = null

    // Create the gradient.
    val colors =
        intArrayOf(Color.parseColor("#4DFF6D0D"), Color.parseColor("#FFFF6D0D"))
    /**
     * Both colors share the same RGB value and differ only in alpha. Intensity at 0.2 of the
     * maximum gets the translucent color, and full intensity gets the opaque one.
     */
    val startPoints = floatArrayOf(0.2f, 1.0f)
    /**
     * This single gradient is used both when the provider is built and when it is updated, so the
     * look stays the same across reloads.
     */
    val gradient = Gradient(colors, startPoints)

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Holds only the latest geocode subscription, which is disposed in onDestroy.
     */
    private var getAddressDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHeatMapGoogleBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = heatMapViewModel
        setContentView(binding.root)

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        initView()
        initMap()

    }

    /**
     * Called from onMapReady rather than onCreate, so setHeatMapOverlay always has a map to add
     * the overlay to. Collection is launched before intData() asks for data.
     */
    private fun initData() {
        lifecycleScope.launchCatch {
            heatMapViewModel.heatmapList.collect {
                setHeatMapOverlay(it)
            }
        }
        heatMapViewModel.intData()
    }


    private fun initView() {
        // Moves the back button below the status bar and pads the content above the navigation
        // bar. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.heatContentGoogle) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.btnBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
            }
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }

        // Light bars mean dark icons, which suits the light map background under the edge-to-edge
        // layout.
        WindowInsetsControllerCompat(window, window.decorView).let { controller ->
            controller.isAppearanceLightStatusBars = true
            controller.isAppearanceLightNavigationBars = true
        }

        // Only Loading shows the spinner, and any other state hides it. Geocode success and
        // failure therefore both clear it.
        heatMapViewModel.pageState.observe(this) {
            if (it == PageState.Loading) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        binding.btnBack.setOnClickListener {

            finish()
        }

        binding.orderBtnLocation.setOnClickListener { view ->

            if (!ClickHelper.isFastDoubleClick()) {
                lifecycleScope.launchCatch {
                    // `and` here is the non-short-circuit boolean infix, so both checks always
                    // run. Fine and coarse location must both be granted, otherwise permission is
                    // requested and the location fetch runs only if the request succeeds.
                    if (XXPermissions.isGranted(
                            view.context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) and
                        XXPermissions.isGranted(
                            view.context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        getDeviceLocationNow()
                    } else {
                        val authorizationResult =
                            PermissionsUtils.requestLocationPermissionWithResult(this@HeatMapGoogleActivity)
                        if (authorizationResult) {
                            getDeviceLocationNow()
                        }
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

    private fun startNavi() {

        // currentLatLng is the map center set by updateCenter, not the device position. Before the
        // first camera idle it is empty, and the button does nothing.
        heatMapViewModel.currentLatLng.value?.let {

            val intent = Intent(this, CommonGoogleNaviActivity::class.java)
            // The center is passed to the navigation screen as a JSON string under this extra key.
            Gson().toJson(it).let { json ->
                intent.putExtra("CommonGoogleNaviActivity_params", json)
            }
            startActivity(intent)
        }

    }

    private fun initMap() {
        // The cast throws if the layout has no SupportMapFragment with this id.
        mGoogleMapFragment = supportFragmentManager.findFragmentById(R.id.map_view_content)
                as SupportMapFragment
        mGoogleMapFragment?.getMapAsync(this)
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    override fun onMapReady(googleMap: GoogleMap?) {

        mGoogleMap = googleMap
        initData()
        mGoogleMap?.apply {
            setOnCameraIdleListener(this@HeatMapGoogleActivity)
            try {
                // Setting isMyLocationEnabled throws SecurityException without location
                // permission. The error is logged and the map keeps working without the location
                // layer.
                isMyLocationEnabled = true
            } catch (e: SecurityException) {
                Logger.t(TAG).e("Exception: %s", e.message, e)
            }
            // The built-in button is hidden because orderBtnLocation does the same job through
            // getDeviceLocationNow.
            uiSettings.isMyLocationButtonEnabled = false
            // Posted so the heights are read after layout. The bottom padding shifts the map's
            // logical center above the info box and legend. For example, 300 px + 60 px + 40 dp at
            // density 2 (80 px) gives 440 px of padding.
            binding.infoBox.post {
                setPadding(
                    0,
                    0,
                    0,
                    binding.infoBox.height + binding.llLegend.height + ScreenUtil.dp2px(
                        this@HeatMapGoogleActivity,
                        40f
                    )
                )
            }


            // Uses the same sum as the map padding so the fixed marker sits over the padded camera
            // target that onCameraIdle reads.
            binding.fixedMarker.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin =
                    binding.infoBox.height + binding.llLegend.height + ScreenUtil.dp2px(
                        this@HeatMapGoogleActivity,
                        40f
                    )
            }

        }


        // First camera move. The resulting idle event triggers the first heatmap load.
        getDeviceLocationNow()
    }

    override fun onCameraIdle() {
        val cameraPosition = mGoogleMap?.getCameraPosition()
        Logger.t(TAG).d("onCameraChangeFinish======>$cameraPosition")
        if (cameraPosition != null && cameraPosition.target != null) {
            // A latitude of exactly 0.0 is treated as no position yet, such as the default camera
            // before moveCamera. No lookup is made for it.
            if (cameraPosition.target.latitude == 0.0) {
                return
            }
            updateCenter(cameraPosition.target)
        }
    }

    /**
     * A successful task with a location emits it and moves the camera. A failed task falls back to
     * DriverManager's last location if there is one. A successful task with a null result does
     * nothing.
     */
    fun getDeviceLocationNow() {
        try {
            val locationResult = getDeviceLocation()
            if (locationResult != null) {
                // The activity-scoped listener overload is used, so the callback is dropped once
                // the activity stops.
                locationResult.addOnCompleteListener(
                    this
                ) { task ->
                    if (task.isSuccessful) {
                        val currentLocation = task.result
                        if (currentLocation != null) {
                            heatMapViewModel.currentLocationLatLng.tryEmit(
                                VellaraLatLng(
                                    currentLocation.latitude,
                                    currentLocation.longitude,
                                    currentLocation.bearing
                                )
                            )
                            // changeMapCamera reads currentLocationLatLng.value, so it relies on
                            // the emit above having just set it.
                            changeMapCamera()
                        }
                    } else {
                        // Fall back to the last location known to the driver manager
                        DriverManager.currentLocation.value?.let {
                            heatMapViewModel.currentLocationLatLng.tryEmit(
                                VellaraLatLng(
                                    it.latitude.toDouble(),
                                    it.longitude.toDouble(),
                                    it.bearing.toFloat()
                                )
                            )
                            changeMapCamera()
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            Logger.t(TAG).e("Exception: %s", e.message, e)
        }
    }


    /**
     * Runs on every camera idle. The address and the order counts both use this same center.
     */
    private fun updateCenter(lanLng: LatLng) {

        heatMapViewModel.currentLatLng.tryEmit(
            VellaraLatLng(
                lanLng.latitude,
                lanLng.longitude
            )
        )
        getAddress(lanLng)
        heatMapViewModel.loadOrderCountWithLatLng(lanLng.latitude, lanLng.longitude)
    }

    private fun getAddress(lanLng: LatLng) {
        val params = LinkedHashMap<String, String>()

        // The Geocoding API expects "lat,lng", for example "1.5,103.8".
        params["latlng"] = "${lanLng.latitude},${lanLng.longitude}"
        // Loading is set before the request. onSuccess or onFailed replaces it, which hides the
        // spinner through the pageState observer.
        heatMapViewModel.pageState.value = PageState.Loading
        GoogleModel.instance.googleGeocode(params, object :
            ResponseCallback<GoogleGeocodeResponse>(null) {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                getAddressDisposable = d
            }

            override fun onSuccess(t: GoogleGeocodeResponse) {
                heatMapViewModel.pageState.value = PageState.Success
                Logger.t(HeatMapViewModel.TAG).d("loadHeatmapList success $t")

                // A status other than "OK" is shown raw as a toast, and the previous address text
                // stays as it was.
                if (t.status == "OK") {
                    val results = t.results
                    // Only the first, most specific result is shown. An empty string clears the
                    // address when there are no results.
                    if (!results.isNullOrEmpty()) {
                        heatMapViewModel.addressText.tryEmit(results[0].formatted_address)
                    } else {
                        heatMapViewModel.addressText.tryEmit("")
                    }
                } else {
                    ToastUtil.show(t.status)
                }

            }

            override fun onFailed(msg: String) {
                heatMapViewModel.pageState.value = PageState.Error
                ToastUtil.show(msg)
            }

        })
    }

    private fun changeMapCamera() {
        heatMapViewModel.currentLocationLatLng.value?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            // Zoom 15 is applied together with the move, so the device button always resets the
            // zoom too.
            mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }


    fun setHeatMapOverlay(heatmapsBeans: List<HeatmapsResponse.HeatmapsBean>) {
        Logger.d("setHeatMapOverlay===>$heatmapsBeans")
        // The color field is used as the heat weight, and null coordinates or weights become 0.0.
        val list = heatmapsBeans.map {
            WeightedLatLng(
                LatLng(
                    it.centerLat ?: 0.0,
                    it.centerLng ?: 0.0
                ), it.color ?: 0.0
            )
        }
        // An empty list removes the overlay and drops the provider, so the next non-empty list
        // builds a fresh pair.
        if (list.isEmpty()) {
            heatMapLayer?.remove()
            heatMapLayer = null
            mProvider = null
            return
        }

        if (mProvider == null) {
            mProvider = HeatmapTileProvider.Builder()
                .weightedData(list)
                .radius(50) // Set optional heatmap radius
                .maxIntensity(10.0)
                .gradient(gradient)
                .build()
            heatMapLayer =
                mGoogleMap?.addTileOverlay(TileOverlayOptions().tileProvider(mProvider))

        } else {
            // Updating in place keeps the same overlay. clearTileCache makes the map request the
            // tiles again with the new data.
            mProvider!!.setWeightedData(list)
            mProvider!!.setRadius(50)
            mProvider!!.setGradient(gradient)
            mProvider!!.setMaxIntensity(10.0)
            heatMapLayer?.clearTileCache()
        }

    }


    /**
     * Disposing the pending geocode keeps its callbacks from touching the view model after
     * destruction. The overlay and dialog are released before the superclass call.
     */
    override fun onDestroy() {
        getAddressDisposable?.dispose()
        heatMapLayer?.remove()
        heatMapLayer = null
        heatMapTypeSelectDialog?.closeDialog()
        heatMapTypeSelectDialog = null
        super.onDestroy()
    }
}
