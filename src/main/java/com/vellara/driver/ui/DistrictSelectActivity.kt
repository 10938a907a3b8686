/*
 * Shows a city's districts in a three-column grid and draws each selected district as filled
 * polygons on an AMap map. The starting selection comes from
 * DriverManager.selectedDistrictSetTemporaryData, which is given to the view model and then
 * cleared. On confirm, the view model's selected set is written back to that field and the
 * activity finishes with RESULT_OK. Tapping an unselected district either draws the boundaries it
 * already holds or asks the view model to fetch them, and fetched boundaries come back through
 * currentDistrictLatLngStr. Drawn polygons are kept per adCode in polygonMap so a deselect can
 * remove them, and every lifecycle callback is forwarded to the MapView.
 */
package com.vellara.driver.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.google.gson.Gson
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.DistrictBean
import com.vellara.driver.databinding.ActivityDistrictSelectBinding
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.adapter.DistrictListAdapter
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.toolbar.ToolbarUtils
import com.vellara.driver.viewmodel.DistrictSelectViewModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DistrictSelectActivity : BaseActivity() {

    val TAG = "RegionSelectActivity"

    lateinit var binding: ActivityDistrictSelectBinding
    val districtSelectViewModel: DistrictSelectViewModel by viewModels()
    /**
     * Set in initMap and cleared in onDestroy; every use goes through ?., so drawing after
     * destruction adds nothing.
     */
    var mAMap: AMap? = null
    lateinit var mDistrictListAdapter: DistrictListAdapter
    private lateinit var toolBarUtils: ToolbarUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDistrictSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = districtSelectViewModel
        // The MapView needs its onCreate with the saved state before initMap reads
        // binding.mapview.map.
        binding.mapview.onCreate(savedInstanceState)
        // initView must run first because it creates mDistrictListAdapter, which the collectors
        // and drawDistrictNow read.
        initView()
        initData()
        initMap()
    }

    private fun initData() {
        val selectedDistrictList = DriverManager.selectedDistrictSetTemporaryData
        Logger.d("selectedDistrictSet--fffff:" + Gson().toJson(DriverManager.selectedDistrictSetTemporaryData))

        // The earlier selection is handed over before the city districts are requested, and the
        // shared field is cleared right after, so it is consumed once.
        districtSelectViewModel.setSelectedDistrictList(selectedDistrictList)
        districtSelectViewModel.getCityDistricts()
        //use data , so reset null
        DriverManager.selectedDistrictSetTemporaryData = null
        districtSelectViewModel.pageState.observe(this) {
            // Only the Loading state shows the dialog; any other state dismisses it.
            if (it == PageState.Loading) showLoading()
            else dismissLoading()
        }
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                districtSelectViewModel.selectedDistrictSet.collect {
                    // The background only signals an empty selection; the click handler separately
                    // ignores taps while the set is empty.
                    if (it.isEmpty()) {
                        binding.btnOk.setBackground(ContextCompat.getDrawable(this@DistrictSelectActivity, R.drawable.bg_btn_login_unable))
                    } else {
                        binding.btnOk.setBackground(ContextCompat.getDrawable(this@DistrictSelectActivity, R.drawable.bg_btn_login))
                    }

                }
            }
        }
    }

    private fun initView() {
        toolBarUtils = toolbarBuilder
            .setTitle(getString(R.string.model_setting_select_district_title))
            .setIsBack(true)
            .setIsOption(true).build()

        ViewCompat.setOnApplyWindowInsetsListener(binding.regionContent) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom system-bar insets become padding, and the insets are
            // returned unconsumed so child views still receive them.
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }

        initDistrictGrid()

        binding.btnOk.setOnClickListener {
            // 防止重复点击
            if (ClickHelper.isFastDoubleClick()) return@setOnClickListener
            if (districtSelectViewModel.selectedDistrictSet.value.isEmpty()) return@setOnClickListener
            val intent = Intent()
            // The selection travels back through the shared DriverManager field; the Intent extra
            // only carries the string "back".
            DriverManager.selectedDistrictSetTemporaryData = districtSelectViewModel.selectedDistrictSet.value
            intent.putExtra("selectedDistrictSetResult", "back")
            Logger.d("selectedDistrictSet:" + Gson().toJson(DriverManager.selectedDistrictSetTemporaryData))

            setResult(RESULT_OK, intent)
            finish()
        }

        binding.btnRetry.setOnClickListener {
            districtSelectViewModel.getCityDistricts()
        }
    }

    /**
     * One entry per adCode; the value is a list because a district's boundary can hold several
     * rings, and each ring becomes one Polygon.
     */
    private val polygonMap = mutableMapOf<String, List<Polygon>>()

    private fun initDistrictGrid() {
        mDistrictListAdapter = DistrictListAdapter(null, object : DistrictListAdapter.OnItemClickHandler {
            override fun onItemClick(item: DistrictBean, position: Int) {
                // An unselected district without boundaries stays unselected until the fetched
                // boundaries arrive through currentDistrictLatLngStr, which then selects it. In
                // both other branches item.selected is flipped before updateSelectedDistrictList
                // is called.
                if (!item.selected) {
                    if (item.polyLineDTOList.isNullOrEmpty()) {
                        districtSelectViewModel.getDistrictBoundaries(item.adCode)
                    } else {
                        item.selected = true
                        drawDistrictNow(item.polyLineDTOList!!, item.adCode)
                        mDistrictListAdapter.notifyItemChanged(position)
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
        binding.rvDistrict.setAdapter(mDistrictListAdapter)
        binding.rvDistrict.setLayoutManager(GridLayoutManager(this, 3))
        // The spacing is 8dp converted to pixels for this screen.
        binding.rvDistrict.addItemDecoration(GridSpaceItemDecoration(ScreenUtil.dp2px(this, 8f)))

        lifecycleScope.launchCatch {
            // 每当 Lifecycle 达到并处于 STARTED 状态时，开始收集
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 使用 .collect 来观察新的数据
                DriverManager.allDistrictsList.collect {
                    // Each emission replaces the adapter's whole list.
                    mDistrictListAdapter.updateData(it)
                }
            }
        }

        lifecycleScope.launchCatch {
            // 每当 Lifecycle 达到并处于 STARTED 状态时，开始收集
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 使用 .collect 来观察新的数据
                districtSelectViewModel.currentDistrictLatLngStr.collect {
                    // The first value of the pair is the adCode and the second is its boundary
                    // rings; an empty boundary list is ignored, so the district stays unselected.
                    if (it != null) {
                        if (!it.second.isEmpty()) {
                            drawDistrictNow(it.second, it.first)
                            var bean: DistrictBean? = null
                            var index = 0
                            val dataList = mDistrictListAdapter.getDataList()
                            // A linear scan finds the matching row. The fetched rings are stored
                            // on the bean so a later tap can draw them without another fetch.
                            for (forIndex in dataList.indices) {
                                val districtBean = dataList[forIndex]
                                if (districtBean.adCode == it.first) {
                                    bean = districtBean
                                    bean!!.polyLineDTOList = it.second
                                    index = forIndex
                                    break
                                }
                            }
                            if (bean != null) {
                                bean?.selected = true
                                mDistrictListAdapter.notifyItemChanged(index)
                                districtSelectViewModel.updateSelectedDistrictList(bean!!)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Each inner list is one ring of "longitude,latitude" strings. For example, "116.40,39.90"
     * becomes LatLng(39.90, 116.40). A point that fails to parse is logged and skipped, and the
     * rest of its ring is still drawn.
     */
    fun drawDistrictNow(
        polyLineDTOList: List<List<String>>?,
        adCode: String
    ) {
        if (polyLineDTOList.isNullOrEmpty()) return
        lifecycleScope.launchCatch(Dispatchers.Main) {
            val drawn = withContext(Dispatchers.Default) {
                var list = mutableListOf<Polygon>()
                polyLineDTOList.forEach { it ->
                    val polygonOptions = PolygonOptions()
                    it.forEach { item ->
                        try {
                            val split = item.split(",")
                            polygonOptions.add(LatLng(split[1].toDouble(), split[0].toDouble()))
                        } catch (e: Exception) {
                            Logger.t(TAG).e("drawDistrictNow: $e==item：$item")
                        }
                    }
                    polygonOptions.strokeWidth(ScreenUtil.dp2px(this@DistrictSelectActivity, 1f).toFloat())//设置线条宽度
                        .strokeColor(getColor(R.color.color_ffff6d0d))//设置线条颜色
                        .fillColor(getColor(R.color.color_4dff6d0d))//设置填充颜色
                    // With no map, no polygon is added and the result list stays empty.
                    val polygon = mAMap?.addPolygon(polygonOptions)
                    polygon?.let {
                        list.add(polygon)
                    }
                }
                list
            }
            // The check runs after the rings are built. A district deselected in the meantime has
            // its new polygons removed. If the adCode is missing from the adapter, null == false
            // is false, so the polygons are recorded.
            if (mDistrictListAdapter.getDataList().find { it.adCode == adCode }?.selected == false) {
                drawn.forEach { it.remove() }
            } else {
                // Removing the older drawing first makes a redraw replace the district's polygons
                // instead of stacking them.
                removePolygon(adCode)
                recordPolygon(drawn, adCode)
            }
        }

    }

    private fun initMap() {
        mAMap = binding.mapview.map
        mAMap?.let {
            val uiSetting: UiSettings = it.uiSettings
            // The scale bar, zoom buttons, compass and location button are all hidden, and the
            // location layer is turned off.
            uiSetting.isScaleControlsEnabled = false
            uiSetting.isZoomControlsEnabled = false
            uiSetting.isCompassEnabled = false
            uiSetting.isMyLocationButtonEnabled = false
            it.isMyLocationEnabled = false

        }

        // Old selections are drawn only once the map has loaded. Each emission redraws every
        // selected district in DriverManager.allDistrictsList, and the replace logic in
        // drawDistrictNow keeps repeated emissions from stacking polygons.
        mAMap?.setOnMapLoadedListener {
            lifecycleScope.launchCatch {
                // 每当 Lifecycle 达到并处于 STARTED 状态时，开始收集
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // 使用 .collect 来观察新的数据
                    districtSelectViewModel.drawOldSelectedDistrict.collect {
                        DriverManager.allDistrictsList.value?.forEach {
                            if (it.selected) {
                                drawDistrictNow(it.polyLineDTOList, it.adCode)
                            }
                        }

                    }
                }
            }
        }

        // When no center point is known, the camera keeps the map's default position.
        DriverManager.driverCenterPoint.value?.let {
            moveCamera(LatLng(it.latitude, it.longitude))
        }

    }

    private fun moveCamera(latLng: LatLng) {
        // Zoom level 9 is fixed.
        mAMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9f))
    }

    fun recordPolygon(polygons: List<Polygon>, adCode: String) {
        // This overwrites an existing entry without removing its polygons from the map, so callers
        // clear the adCode first.
        polygonMap[adCode] = polygons
    }

    /**
     * An adCode with no entry is a no-op.
     */
    private fun removePolygon(adCode: String) {
        val polygons = polygonMap[adCode]
        polygons?.forEach {
            it.remove()
        }
        polygonMap.remove(adCode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView saves its own state through this call.
        binding.mapview.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapview.onPause()
    }

    override fun onDestroy() {
        // The map reference is cleared before the MapView is destroyed, so any drawing coroutine
        // that finishes later adds nothing.
        mAMap = null
        binding.mapview.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val SELECTED_DISTRICT_SET = "selectedDistrictSet"
    }
}
