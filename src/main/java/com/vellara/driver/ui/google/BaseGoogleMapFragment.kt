/*
 * Gives fragments that show a Google map a shared base, mirroring the activity base. The map
 * fragment is looked up through childFragmentManager, so it must be nested inside this fragment.
 * initMap requests the map, and onMapReady stores it, installs an info window adapter built on the
 * fragment's context and turns traffic off. The marker helpers draw a title, snippet and icon
 * through one reused view, and computeRoutes reports the first route's encoded polyline, or
 * "fail", to a callback. Location and marker-icon calls use activity!! and context!!, so they
 * throw if made while the fragment is not attached.
 */
package com.vellara.driver.ui.google

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.maps.android.ui.IconGenerator
import com.vellara.driver.R
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.bean.GoogleRoutesRequest
import com.vellara.driver.bean.GoogleRoutesResponse
import com.vellara.driver.model.GoogleModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * 描述：the base class of Map Fragment
 */
open class BaseGoogleMapFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Null until onMapReady delivers the map. Every helper reaches it through a safe call, so
     * calls made before then do nothing.
     */
    protected var mGoogleMap: GoogleMap? = null

    /**
     * 获取当前位置的客户端
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Google地图
     */
    protected var mGoogleMapFragment: SupportMapFragment? = null

    /**
     * Subscription of the latest computeRoutes request. Each new request overwrites it, and
     * onDestroy disposes only the one held at that moment.
     */
    private var computeRoutesDisposable: Disposable? = null

    /**
     * Inflated on the first getCustomMarketIcon call with the fragment's context, then refilled on
     * each later call, so every marker icon comes from this one view.
     */
    private var customMarkerView: View? = null
    /**
     * Built in the same step as customMarkerView, so makeIcon draws whatever that view currently
     * shows.
     */
    private var customMarkerIconGenerator: IconGenerator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化地图（设置地图准备好的监听）
     *
     * @param mapId 地图组件的id
     */
    protected fun initMap(mapId: Int) {
        // Looks in childFragmentManager, so the map fragment must be a child of this fragment. The
        // non-null cast throws if it is missing or of another type.
        mGoogleMapFragment = childFragmentManager.findFragmentById(mapId) as SupportMapFragment
        mGoogleMapFragment?.getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.mGoogleMap = googleMap
        // The adapter gets a weak reference to the fragment's context, which is null if this runs
        // while detached. onDestroy removes the adapter from the map.
        mGoogleMap?.setInfoWindowAdapter(CustomInfoWindowAdapter(WeakReference(this.context)))
        mGoogleMap?.isTrafficEnabled = false

    }

    /**
     * 获取当前设备的位置
     */
    protected fun getDeviceLocation(): Task<Location>? {
        try {
            if (fusedLocationProviderClient == null) {
                // The client is created on the first call and reused afterwards. activity!! throws
                // if the fragment is detached at that first call.
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity!!)
            }
            // This returns a task, not a location; its result can be null when the provider has no
            // last known location.
            return fusedLocationProviderClient?.lastLocation
        } catch (e: SecurityException) {
            // A missing location permission surfaces here as a SecurityException, which is logged
            // before the method falls through to return null.
            Logger.t(TAG).e("Exception: %s", e.message, e)
        }
        return null
    }

    /**
     * Every visible field is reset on each call, so the icon reflects only these arguments. For
     * example, a null title and snippet "B" hide the title row and show the snippet, even if the
     * previous call set a title.
     */
    protected fun getCustomMarketIcon(title: String?, snippet: String?, iconId: Int): BitmapDescriptor? {
        if (customMarkerView == null) {
            customMarkerView =
                CommonHelper.instance.createMarkerWithInfoWindowView(context!!)
            this.customMarkerIconGenerator = VellaraGoogleMapUtils.createIconGenerator(customMarkerView!!)
        }
        customMarkerView?.run {
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            val tvSnippet = findViewById<TextView>(R.id.tv_snippet)
            val ivIcon = findViewById<ImageView>(R.id.iv_icon)
            title?.takeIf { it.isNotEmpty() }?.let {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            } ?: kotlin.run {
                tvTitle.visibility = View.GONE
            }

            snippet?.takeIf { it.isNotEmpty() }?.let {
                tvSnippet.visibility = View.VISIBLE
                tvSnippet.text = snippet
            } ?: kotlin.run {
                tvSnippet.visibility = View.GONE
            }

            // Clearing the background makes the bitmap contain only the inflated layout, without
            // IconGenerator's default bubble.
            customMarkerIconGenerator?.setBackground(null)
            ivIcon.setImageResource(iconId)
            // makeIcon renders the view as filled above, so every view change must come before
            // this line.
            return BitmapDescriptorFactory.fromBitmap(customMarkerIconGenerator?.makeIcon())
        }

        return null
    }

    /**
     * Adds a visible marker above other map objects. While the map is not ready, it adds nothing
     * and returns null.
     */
    protected fun createMarker(latLng: LatLng, customMarketIcon: BitmapDescriptor?): Marker? {
        return mGoogleMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(customMarketIcon)
                .zIndex(Float.MAX_VALUE) //use highest level of z-index for all markers
                .visible(true)
        )
    }

    /**
     * The callback gets the first route's encoded polyline, or null if that route has none. It
     * gets the literal "fail" on a response error, on an empty or missing route list, or on
     * request failure.
     */
    protected fun computeRoutes(googleRoutesRequest: GoogleRoutesRequest, callback: (String?) -> Unit) {
        GoogleModel.instance.computeRoutes(googleRoutesRequest, object : ResponseCallback<GoogleRoutesResponse>(null) {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Kept so onDestroy can cancel the request. A second call made before the first
                // finishes replaces this reference.
                computeRoutesDisposable = d
            }
            override fun onSuccess(result: GoogleRoutesResponse) {
                Logger.t(ProcessOrderViewModel.TAG).d("computeRoutes==>onSuccess: $result")
                // An error object takes precedence over any routes in the same response: the toast
                // is shown and the callback gets "fail".
                result.error?.run {
                    ToastUtil.show(VellaraDriverHelper.application.getString(R.string.route_search_fail_msg))
                    callback.invoke("fail")
                    // Non-local return out of onSuccess, which skips the route handling below.
                    return
                }

                // With routes [A, B], only A's polyline is passed on. A null or empty list yields
                // "fail". A null polyline is passed on as null, because invoke returns Unit and
                // the elvis branch is not taken.
                result.routes?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val encodedPolyLine = it[0].polyline?.encodedPolyline
                        callback.invoke(encodedPolyLine)
                    } ?: kotlin.run {
                    callback.invoke("fail")
                }
            }

            override fun onFailed(msg: String) {
                Logger.t(ProcessOrderViewModel.TAG).d("computeRoutes==>onFailed: $msg")
                // Unlike the error path in onSuccess, the toast here shows the failure message
                // itself, after the callback has run.
                callback.invoke("fail")
                ToastUtil.show(msg)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the adapter that holds the context reference, and cancels any pending route
        // request so its callbacks are not delivered after the fragment is destroyed.
        mGoogleMap?.setInfoWindowAdapter(null)
        computeRoutesDisposable?.dispose()
        computeRoutesDisposable = null
    }

    companion object {
        val TAG: String = BaseGoogleMapFragment::class.java.simpleName
    }
}
