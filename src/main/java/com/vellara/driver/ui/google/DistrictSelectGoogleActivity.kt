/*
 * Lets the driver pick districts in a grid and shows each picked district's boundary as polygons
 * on a Google map. The starting selection arrives through
 * DriverManager.selectedDistrictSetTemporaryData, which is handed to the view model and then
 * cleared. On confirm, the final set is written back there and the activity finishes with
 * RESULT_OK. Tapping an unselected district either draws boundaries it already holds or asks the
 * view model to load them; loaded boundaries arrive through currentDistrictLatLngStr, where they
 * are drawn, stored on the matching item and marked selected. Drawn polygons are kept per adCode
 * in polygonMap so that deselecting can remove them.
 */
package com.vellara.driver.ui.google

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.bean.DistrictBean
import com.vellara.driver.databinding.ActivityDistrictSelectGoogleBinding
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.GridSpaceItemDecoration
import com.vellara.driver.ui.adapter.DistrictListAdapter
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.toolbar.ToolbarUtils
import com.vellara.driver.viewmodel.DistrictSelectViewModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers

class DistrictSelectGoogleActivity : BaseGoogleMapActivity() {
    companion object {
        const val SELECTED_DISTRICT_SET = "selectedDistrictSet"
    }

    lateinit var binding: ActivityDistrictSelectGoogleBinding
    lateinit var mDistrictListAdapter: DistrictListAdapter
    val TAG = "RegionSelectActivity"
    private lateinit var toolBarUtils: ToolbarUtils

    private val districtSelectViewModel: DistrictSelectViewModel by viewModels()
    /**
     * Keyed by adCode; filled by recordPolygon and emptied entry by entry by removePolygon.
     */
    private val polygonMap = mutableMapOf<String, List<Polygon>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDistrictSelectGoogleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = districtSelectViewModel

        // The grid and its collectors are set up before loading starts, and the map comes last.
        // Drawing needs mGoogleMap, so a draw that runs before the map is ready adds no polygons
        // and records an empty list.
        initView()
        initData()
        initMap(R.id.map_view_content)
    }

    private fun initData() {
        // Pending selection handed over through the shared DriverManager holder rather than
        // through the intent.
        val selectedDistrictSetTemporaryData =
            DriverManager.selectedDistrictSetTemporaryData
        Logger.d("selectedDistrictSet--fffff:" + Gson().toJson(DriverManager.selectedDistrictSetTemporaryData))
        districtSelectViewModel.setSelectedDistrictList(selectedDistrictSetTemporaryData)

        districtSelectViewModel.getCityDistricts()

        // Cleared once it has been passed to the view model, so this screen reads it only at
        // creation.
        DriverManager.selectedDistrictSetTemporaryData = null

        // pageState
        districtSelectViewModel.pageState.observe(this) { pageState ->
            if (pageState == PageState.Loading) {
                // Only PageState.Loading shows the loading view; every other state dismisses it.
                showLoading()
            } else {
                dismissLoading()
            }
        }

        // selectedDistrictSet
        lifecycleScope.launchCatch {
            // Collection is cancelled when the activity stops and restarts from the current value
            // each time it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                districtSelectViewModel.selectedDistrictSet.collect { selectedSet ->
                    if (selectedSet.isEmpty()) {
                        // An empty set gets the disabled-looking background. The OK click handler
                        // applies the same rule by ignoring taps while the set is empty.
                        binding.btnOk.background =
                            ContextCompat.getDrawable(
                                this@DistrictSelectGoogleActivity,
                                R.drawable.bg_btn_login_unable
                            )
                    } else {
                        binding.btnOk.background =
                            ContextCompat.getDrawable(
                                this@DistrictSelectGoogleActivity,
                                R.drawable.bg_btn_login
                            )
                    }
                }
            }
        }
    }

    private fun initView() {
        toolBarUtils = toolbarBuilder.setTitle(getString(R.string.model_setting_select_district_title))
            .setIsBack(true)
            .setIsOption(true)
            .build()

        // The top margin follows the status bar height and the bottom padding follows the
        // navigation bar. Returning CONSUMED stops these insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.regionContent) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = bars.top
            }
            v.setPadding(0, 0, 0, bars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        initDistrictGrid()

        binding.btnOk.setOnClickListener {
            // Rapid repeated taps are ignored, so the result is not set and finish is not called
            // twice.
            if (!ClickHelper.isFastDoubleClick()) {
                if (districtSelectViewModel.selectedDistrictSet.value.isNotEmpty()) {
                    // The chosen set travels back through DriverManager; the intent carries only
                    // the "back" marker extra.
                    DriverManager.selectedDistrictSetTemporaryData =
                        districtSelectViewModel.selectedDistrictSet.value
                    val intent = Intent()
                    intent.putExtra("selectedDistrictSetResult", "back")
                    Logger.d("selectedDistrictSet:" + Gson().toJson(DriverManager.selectedDistrictSetTemporaryData))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        binding.btnRetry.setOnClickListener {
            districtSelectViewModel.getCityDistricts()
        }
    }

    private fun initDistrictGrid() {
        // The adapter starts with no data; the allDistrictsList collector below fills it.
        mDistrictListAdapter = DistrictListAdapter(
            null,
            object : DistrictListAdapter.OnItemClickHandler {
                override fun onItemClick(item: DistrictBean, position: Int) {
                    if (!item.selected) {
                        // With no boundaries cached, the item is not marked here; the
                        // currentDistrictLatLngStr collector completes the selection once they
                        // load. A failed or empty load leaves the item unselected.
                        if (item.polyLineDTOList.isNullOrEmpty()) {
                            districtSelectViewModel.getDistrictBoundaries(item.adCode)
                        } else {
                            item.selected = true
                            drawDistrictNow(item.polyLineDTOList, item.adCode)
                            mDistrictListAdapter.notifyItemChanged(position)
                            // The same view-model call serves both selecting and deselecting and
                            // runs after the selected flag has been changed.
                            districtSelectViewModel.updateSelectedDistrictList(item)
                        }
                    } else {
                        item.selected = false
                        removePolygon(item.adCode)
                        mDistrictListAdapter.notifyItemChanged(position)
                        districtSelectViewModel.updateSelectedDistrictList(item)
                    }
                }

            })
        binding.rvDistrict.adapter = mDistrictListAdapter
        // Three columns with 8dp spacing between cells.
        binding.rvDistrict.layoutManager = GridLayoutManager(this, 3)
        binding.rvDistrict.addItemDecoration(GridSpaceItemDecoration(ScreenUtil.dp2px(this, 8f)))

        // Refresh the grid whenever the district list changes
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DriverManager.allDistrictsList.collect { districtList ->
                    mDistrictListAdapter.updateData(districtList)
                }
            }
        }

        // Boundaries of a district were loaded: draw them and mark the district selected
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                districtSelectViewModel.currentDistrictLatLngStr.collect { result ->
                    if ((result != null) && (result.second.isNotEmpty())) {
                        drawDistrictNow(result.second, result.first)

                        val districtList = mDistrictListAdapter.getDataList()
                        var tmpDistrictBean: DistrictBean? = null
                        var index = 0
                        // Linear search for the first item with the same adCode. Caching the rings
                        // on it lets a later reselect draw without another load. If no item
                        // matches, the polygons are still drawn but nothing is marked selected.
                        for ((idx, district) in districtList.withIndex()) {
                            if (district.adCode == result.first) {
                                district.polyLineDTOList = result.second
                                tmpDistrictBean = district
                                index = idx
                                break
                            }
                        }
                        if (tmpDistrictBean != null) {
                            tmpDistrictBean.selected = true
                            mDistrictListAdapter.notifyItemChanged(index)
                            districtSelectViewModel.updateSelectedDistrictList(tmpDistrictBean)
                        }
                    }
                }
            }
        }
    }

    // Draws the boundary polygons of a district on the map
    fun drawDistrictNow(districtCoordinateStringList: List<List<String>>?, adCode: String) {
        // A null or empty list draws nothing and records nothing for the adCode.
        if (!districtCoordinateStringList.isNullOrEmpty()) {
            // Runs on Main because map polygons are created through the GoogleMap object on the UI
            // thread.
            lifecycleScope.launchCatch(Dispatchers.Main) {
                val polygonList = ArrayList<Polygon>()
                for (polyline in districtCoordinateStringList) {
                    val mPolygon = PolygonOptions()
                    // Each point is "longitude,latitude"
                    for (item in polyline) {
                        try {
                            val itemValList = item.split(",")
                            // For "113.26,23.13", the split gives ["113.26","23.13"] and the point
                            // is LatLng(23.13, 113.26). A point with no comma or a non-numeric
                            // part throws, is logged and skipped, and the rest of the ring is
                            // still drawn.
                            val latLng = LatLng(itemValList[1].toDouble(), itemValList[0].toDouble())
                            mPolygon.add(latLng)
                        } catch (e: Exception) {
                            Logger.t(TAG).e("drawDistrictNow: $e==item：$item")
                        }
                    }
                    // 1dp orange outline with a translucent fill of the same hue.
                    mPolygon.strokeWidth(ScreenUtil.dp2px(this@DistrictSelectGoogleActivity, 1f).toFloat())
                        .strokeColor(getColor(R.color.color_ffff6d0d))
                        .fillColor(getColor(R.color.color_4dff6d0d))

                    //draw polygon
                    mGoogleMap?.let {
                        // Each ring becomes its own polygon. If the map is not ready yet, the ring
                        // is dropped.
                        val polygon1 = it.addPolygon(mPolygon)
                        polygonList.add(polygon1)
                    }
                }
                // Recorded only after every ring of the district has been added, so removePolygon
                // clears the whole district at once.
                recordPolygon(polygonList, adCode)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        super.onMapReady(googleMap)
        //Do not show traffic condition
        mGoogleMap?.isTrafficEnabled = false
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Redraw the districts that are already selected
                districtSelectViewModel.drawOldSelectedDistrict.collect {
                    // Each emission redraws every item flagged selected in the shared district
                    // list. Items without cached rings are skipped by drawDistrictNow's empty
                    // check.
                    DriverManager.allDistrictsList.value?.let {
                        for (item in it) {
                            if (item.selected) {
                                drawDistrictNow(item.polyLineDTOList, item.adCode)
                            }
                        }
                    }
                }
            }
        }

        // Centres on the driver's point when one is known; otherwise the camera is left where it
        // is.
        DriverManager.driverCenterPoint.value?.let {
            val centerLatLng = LatLng(it.latitude, it.longitude)
            moveCamera(centerLatLng)
        }

    }

    private fun moveCamera(latLng: LatLng) {
        mGoogleMap?.let {
            // Animates to zoom level 9 around the given point; does nothing while the map is null.
            it.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    9f
                )
            )
        }
    }

    fun recordPolygon(polygonList: List<Polygon>, adCode: String) {
        // Replaces any list already stored for this adCode.
        polygonMap[adCode] = polygonList
    }

    // Removes a district's polygons from the map
    private fun removePolygon(adCode: String) {
        // Does nothing when no polygons are recorded for the adCode. Otherwise each polygon is
        // taken off the map before the entry is dropped.
        polygonMap[adCode]?.let { polygons ->
            polygons.forEach {
                it.remove()
            }
            polygonMap.remove(adCode)
        }
    }

}
