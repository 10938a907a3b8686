/*
 * Shows an order's route on a Google map, from the shared process-order view model's start
 * position to its end position. onCreateView binds the layout, sets up the back button for the
 * page type, calls initMap and, in PREVIEW mode only, starts a five-second countdown that moves
 * the flow on. When the map is ready, onMapReady sets up the map and pads it, then computeRoutes
 * sends a routes request; collectComputeRoutes decodes the returned polyline, draws it, adds start
 * and end markers and fits the camera to the route. pageType is kept across recreation under the
 * saved-state key "detail_page", and onDestroy cancels the timer.
 */
package com.vellara.driver.ui.google

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.vellara.driver.R
import com.vellara.driver.bean.GoogleRoutesRequest
import com.vellara.driver.databinding.FragmentOrderPreviewGoogleMapBinding
import com.vellara.driver.enums.PageType
import com.vellara.driver.ui.OrderPreviewMapFragment
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 订单选择之后，中间距离页面
 *
 */
class OrderPreviewGoogleMapFragment(var pageType: PageType = PageType.PREVIEW) : BaseGoogleMapFragment() {
    private val TAG = OrderPreviewGoogleMapFragment::class.java.simpleName

    private lateinit var binding: FragmentOrderPreviewGoogleMapBinding
    /**
     * 复用流程viewModel
     */
    private val processOrderViewModel: ProcessOrderViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )
    private var computeRoutesDisposable: Disposable? = null
    /**
     * Kept so the countdown can be cancelled in onDestroy and before a restart.
     */
    private var countDownTimer: CountDownTimer? = null
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so DETAIL is restored before the view is built. A
        // recreated fragment otherwise gets the default PREVIEW, which would hide the back button
        // and start the countdown again.
        if (savedInstanceState?.getBoolean("detail_page") == true) pageType = PageType.DETAIL
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only DETAIL is stored as true; any other type comes back as the constructor default.
        outState.putBoolean("detail_page", pageType == PageType.DETAIL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderPreviewGoogleMapBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = processOrderViewModel
        // The back button appears only on the detail page; the preview page leaves on its own
        // through the countdown.
        if (pageType == PageType.DETAIL) {
            binding.preview.prvBtnBack.visibility = View.VISIBLE
        } else {
            binding.preview.prvBtnBack.visibility = View.GONE
        }
        binding.preview.prvBtnBack.setOnClickListener {
            activity?.run {
                try {
                    val orderPreviewMapFragment =
                        getFragment(OrderPreviewMapFragment::class.java)
                    // This fragment removes itself only when getFragment finds no
                    // OrderPreviewMapFragment. Any exception is printed and not passed on.
                    if (orderPreviewMapFragment == null) {
                        supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                            .remove(this@OrderPreviewGoogleMapFragment)
                            .commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The map loads asynchronously; drawing starts later in onMapReady.
        initMap(R.id.google_mapFragment)
        if (pageType == PageType.PREVIEW) {
            // Only the preview page counts down; the detail page stays open until the user presses
            // back.
            starCountDown()
        }
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        super.onMapReady(googleMap)
        mGoogleMap?.run {
            isTrafficEnabled = true
            isMyLocationEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            mGoogleMap?.isMyLocationEnabled = false
            mGoogleMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))
            // 布局完成后processPreviewInfoContent高度可计算，然后计算地图padding边距
            binding.preview.processPreviewInfoContent.post {
                // The height is read after layout. A height of 200 or less, such as 0 before
                // measuring, gives a bottom padding of 1000; a height of 600 gives 600. The top
                // padding keeps the route clear of the status bar.
                val safeAreaHeight = binding.preview.processPreviewInfoContent.height
                mGoogleMap?.setPadding(
                    0,
                    ScreenUtil.getStatusBarHeight(binding.root.context),
                    0,
                    if (safeAreaHeight > 200) safeAreaHeight else 1000
                )
            }
            // Returning true consumes marker taps, so the map's default marker-click handling does
            // not run.
            setOnMarkerClickListener {true}
        }
        // The route is requested only after the map has been set up, so the polyline is drawn on a
        // ready map.
        computeRoutes()
    }

    private fun computeRoutes() {
        // The coroutine is tied to the fragment's lifecycle and runs on the main thread.
        lifecycleScope.launchCatch(Dispatchers.Main) {
            val startPosition = processOrderViewModel.startPosition
            val endPosition = processOrderViewModel.endPosition
            val request = GoogleRoutesRequest.Builder()
                .origin(startPosition.latitude, startPosition.longitude)
                .destination(endPosition.latitude, endPosition.longitude)
                .routeModifiers(processOrderViewModel.currDriverOrderBean?.energyType)
                .build()
            computeRoutes(request) { result ->
                collectComputeRoutes(result)
            }
        }
    }

    private fun collectComputeRoutes(result: String?) {
        // On null, empty or "fail", nothing is drawn and the camera stays at zoom 15.
        if (result.isNullOrEmpty() || result == "fail") return
        lifecycleScope.launchCatch(Dispatchers.Main) {
            val routes =
                withContext(Dispatchers.IO) {
                    // PolyUtil.decode turns the encoded polyline into a list of LatLng points; it
                    // runs on IO to keep the main thread free.
                    PolyUtil.decode(result)
                }
            mGoogleMap?.run {
                val lineOptions = PolylineOptions()
                lineOptions.addAll(routes)
                lineOptions.color(Color.BLUE)
                lineOptions.jointType(JointType.ROUND)
                lineOptions.width(15F)
                addPolyline(lineOptions)
            }
            // The markers sit at the view model's positions, not at the first and last route
            // points.
            startMarker = createMarker(
                LatLng(
                    processOrderViewModel.startPosition.latitude,
                    processOrderViewModel.startPosition.longitude
                ),
                BitmapDescriptorFactory.fromResource(R.mipmap.start)
            )
            endMarker = createMarker(
                LatLng(
                    processOrderViewModel.endPosition.latitude,
                    processOrderViewModel.endPosition.longitude
                ),
                BitmapDescriptorFactory.fromResource(R.mipmap.end)
            )
            val builder = LatLngBounds.Builder()
            // Bounds cover only the route points; LatLngBounds.Builder.build throws if the decoded
            // list is empty.
            for (latLng in routes) {
                builder.include(latLng)
            }
            val bounds = builder.build()
            // The 100 px edge is added inside the padding set in onMapReady.
            mGoogleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 100)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener sits on the activity's content view, not on this fragment's view, so it
        // stays registered after this page is gone.
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            ?.let { contentView ->
                ViewCompat.setOnApplyWindowInsetsListener(contentView) { v, windowInsets ->
                    // Once this page's view is gone, the insets pass on to the page shown after it.
                    if (this@OrderPreviewGoogleMapFragment.view == null) return@setOnApplyWindowInsetsListener windowInsets
                    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // For example, a 48 px navigation bar plus 20 dp at density 3 (60 px) gives
                    // 108 px of bottom padding.
                    binding.preview.processPreviewInfoContent.setPadding(0, 0, 0, insets.bottom + ScreenUtil.dp2px(v.context, 20f))
                    // Consuming the insets stops them from reaching the content view's children.
                    WindowInsetsCompat.CONSUMED
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        computeRoutesDisposable?.dispose()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun starCountDown() {
        // Cancelling first means repeated calls never leave two timers running.
        countDownTimer?.cancel()
        countDownTimer = null
        // A 5000 ms total with 1000 ms ticks; the ticks do nothing and only onFinish acts.
        countDownTimer = object :CountDownTimer(5000, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                Log.d(TAG, "starCountDown--倒计时：onFinish")
                // If the fragment has been detached from its activity, the flow does not move on.
                activity?.run {
                    // The flag is set before gotoNext so the view model knows the preview has been
                    // shown when it picks the next page.
                    processOrderViewModel.isDisplayedPreview = true
                    processOrderViewModel.gotoNext(this)
                }
            }
        }.start()
    }


}
