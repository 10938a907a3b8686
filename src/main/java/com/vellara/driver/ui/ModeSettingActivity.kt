/*
 * Lets a driver edit operating-mode settings: vehicle types, accepted order types, pickup
 * distance, estimated order amount, a service start and end time, and a set of districts. The
 * activity binds ModelSettingViewModel into the layout, collects its flows while STARTED to refill
 * two three-column grids and the district icon, and writes picker and grid choices back into the
 * view model. District picking runs in another activity, with the current set handed over through
 * DriverManager.selectedDistrictSetTemporaryData before launch and read back on RESULT_OK. Toolbar
 * and system back both go through backConfirm, and a confirmed save closes the screen only once
 * pageState reaches Finish.
 */
package com.vellara.driver.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.ModelSettingItemDto
import com.vellara.driver.bean.VehicleTypeDTO
import com.vellara.driver.databinding.ActivityModeSettingBinding
import com.vellara.driver.enums.MapType
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.adapter.ModelSettingItemListAdapter
import com.vellara.driver.ui.adapter.OnItemClickHandler
import com.vellara.driver.ui.adapter.VehicleTypeListAdapter
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.ui.google.DistrictSelectGoogleActivity
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.toolbar.ToolbarUtils
import com.vellara.driver.util.toolbar.toolbarImp.ToolbarBackListener
import com.vellara.driver.viewmodel.ModelSettingViewModel
import com.orhanobut.logger.Logger
import java.util.Calendar

/**
 * @FileName: com.vellara.driver.ui.ModeSettingActivity
 *
 * @Description:运营模式
 */
class ModeSettingActivity : BaseActivity() {
    private var toolBarUtils: ToolbarUtils? = null

    /**
     * One popup is shared by every tip label. It is created on first use in showPopupWindow, and
     * later calls only swap its text.
     */
    private var popupWindow: PopupWindow? = null

    private val modelSettingViewModel: ModelSettingViewModel by viewModels()
    private var vehicleTypeListAdapter: VehicleTypeListAdapter? = null
    private var acceptOrderTypeListAdapter: ModelSettingItemListAdapter? = null


    // 数据绑定xml
    lateinit var binding: ActivityModeSettingBinding
    private var mConfirmDialog: ConfirmDialog? = null
    private var toastDialog: ToastDialog? = null

    /**
     * The pickers are kept as fields so that opening a new one can dismiss the previous one, and
     * so that onDestroy can dismiss whichever is still showing.
     */
    private var pickUpDistanceSelectDialog: OptionsPickerView<ModelSettingItemDto>? = null
    private var estimatedOrderAmountSelectDialog: OptionsPickerView<ModelSettingItemDto>? = null

    /**
     * The binding must be inflated before initView touches any view. The back callback is
     * registered with this activity as owner, so it is removed along with the activity's
     * lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModeSettingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = modelSettingViewModel

        initView()
        initData()
    }

    private fun initData() {
        // LiveData delivers the current value on subscribe if one is set, and then every later
        // change. So initServiceTimeTo runs both at start and after showServiceEndTimeDlg writes a
        // new end time.
        modelSettingViewModel.serviceEndTime.observe(this){
            modelSettingViewModel.initServiceTimeTo()
        }
        lifecycleScope.launchCatch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on return. The
            // icon shows the clear image while districts are selected and the arrow when the set
            // is empty, which matches the two branches of the ivTimesIcon click handler.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                modelSettingViewModel.selectedDistrictSet.collect {
                    binding.ivTimesIcon.setImageResource(if (it.isEmpty()) R.mipmap.icon_arrow_right_gray else R.mipmap.bg_clear)
                }
            }
        }

        //获取所有区
        modelSettingViewModel.getCityDistricts()

    }

    private fun initView() {
        // Toolbar back is routed to backConfirm, so it asks the same unsaved-changes question as
        // the system back button.
        toolBarUtils =
            toolbarBuilder
                .setTitle(getString(R.string.model_setting_title))
                .setIsBack(true)
                .setIsOption(true)
                .setOnBackListener(object : ToolbarBackListener {
                    override fun onBackClick() {
                        backConfirm()
                    }
                }).build()

        binding?.modelSettingContent?.let {
            // The top system-bar inset becomes a top margin and the bottom inset becomes bottom
            // padding. The insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = systemBars.top
                // Assigning layoutParams back to the view requests a new layout, so the changed
                // top margin takes effect.
                v.layoutParams = v.layoutParams
                v.setPadding(0, 0, 0, systemBars.bottom);
                insets
            }
        }

        // Finish is how a save requested from backConfirm ends the screen: loading is hidden, then
        // the activity finishes. Every other state only hides the loading indicator.
        modelSettingViewModel.pageState.observe(this) {
            when (it) {
                PageState.Loading -> showLoading()
                PageState.Finish -> {
                    dismissLoading()
                    finish()
                }

                else -> dismissLoading()
            }
        }

        binding?.apply {
            // Each label shows its own tip string in the shared popup, anchored below that label.
            tvBelow.setOnClickListener {
                showPopupWindow(
                    getString(R.string.model_setting_tips_below),
                    tvBelow
                )
            }

            tvBargainPrice.setOnClickListener {
                showPopupWindow(
                    getString(R.string.model_setting_bargain_price_tips),
                    tvBargainPrice
                )
            }

            tvAcceptOrderType.setOnClickListener {
                showPopupWindow(
                    getString(R.string.model_setting_tips_acceptOrder_type),
                    tvAcceptOrderType
                )
            }

            tvPickUpDistance.setOnClickListener {
                showPopupWindow(
                    getString(R.string.model_setting_tips_pickup_distance),
                    tvPickUpDistance
                )
            }

            tvEstimatedOrderAmount.setOnClickListener {
                showPopupWindow(
                    getString(R.string.model_setting_tips_estimated_order_amount),
                    tvEstimatedOrderAmount
                )
            }

            tvServiceTime.setOnClickListener {
                showPopupWindow(getString(R.string.model_setting_tips_time), tvServiceTime)
            }

            tvOrderTime.setOnClickListener {
                showPopupWindow(getString(R.string.model_setting_tips_new), tvOrderTime)
            }

            // Tapping the time value starts a two-step chain: the start picker runs first, and its
            // confirm opens the end picker.
            tvServiceTimeValue.setOnClickListener {
                timeClickListener()
            }

        }

        initVehicleTypeGrid()
        initAcceptOrderTypeGrid()


        //设置地区
        binding.ivTimesIcon.setOnClickListener {
            // The fast-double-click guard stops one tap burst from launching the district page or
            // the clear dialog twice.
            if (!ClickHelper.isFastDoubleClick()) {
                // The same icon has two roles. With an empty set it opens the picker; with a
                // non-empty set it asks for confirmation and then clears the set.
                if (modelSettingViewModel.selectedDistrictSet.value.isEmpty()) {
                    openDistrictSelectPage()
                } else {
                    // 删除确认框
                    showConfirmDialog(getString(R.string.district_clear)) { isConfirmed ->
                        if (isConfirmed) {
                            modelSettingViewModel.clearSelectedDistrict()
                        }
                    }
                }
            }
        }
        binding.tvSelectedDistrict.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick()) {
                openDistrictSelectPage()
            }
        }
        binding.tvTimes.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick()) {
                openDistrictSelectPage()
            }
        }

        //接单距离选择
        binding.tvPickUpDistanceValue.setOnClickListener {
           showPickUpDistanceSelectDialog()
        }

        //预估订单金额选择
        binding.tvEstimatedOrderAmountValue.setOnClickListener {
            showEstimatedOrderAmountSelectDialog()
        }
    }

    // -1 自动
    private fun showPickUpDistanceSelectDialog(){
        // The picker opens on the current selection. For example, codes ["-1","3","5"] with
        // current code "5" give index 2. A code missing from the list makes indexOfFirst return
        // -1, which is coerced to 0, so the picker opens on the first item.
        val list = modelSettingViewModel.allPickUpDistance.value
        val curSelectItem = modelSettingViewModel.selectPickUpDistance.value
        val code = curSelectItem.code
        val curSelectIndex = list.indexOfFirst { it.code == code }.coerceAtLeast(0)


        // The previous picker is dismissed before the reference is overwritten, so no older
        // instance is left showing and unreachable.
        pickUpDistanceSelectDialog?.dismiss()
        pickUpDistanceSelectDialog = CommonHelper.instance.createSelectDialogView(
            this,
            getString(R.string.please_select),
            list,
            curSelectIndex
        ) { item ->
            modelSettingViewModel.selectPickUpDistance.value = item?: ModelSettingItemDto("-1", "自动")

        }

        pickUpDistanceSelectDialog?.show()

    }

    // -1 自动
    private fun showEstimatedOrderAmountSelectDialog(){
        // This works like showPickUpDistanceSelectDialog but reads and writes the
        // estimated-order-amount state. A code that is not found falls back to index 0, and a null
        // item falls back to code "-1".
        val list = modelSettingViewModel.allEstimatedOrderAmount.value
        val curSelectItem = modelSettingViewModel.selectEstimatedOrderAmount.value
        val code = curSelectItem.code
        val curSelectIndex = list.indexOfFirst { it.code == code }.coerceAtLeast(0)


        estimatedOrderAmountSelectDialog?.dismiss()
        estimatedOrderAmountSelectDialog = CommonHelper.instance.createSelectDialogView(
            this,
            getString(R.string.please_select),
            list,
            curSelectIndex
        ) { item ->
            modelSettingViewModel.selectEstimatedOrderAmount.value = item?: ModelSettingItemDto("-1", "自动")

        }

        estimatedOrderAmountSelectDialog?.show()

    }






    /**
     * The dialog appears only when settingChanged() reports edits. OK saves through
     * updateModelConfig and leaves the activity open until pageState becomes Finish. Cancel
     * finishes at once and drops the edits, and with no edits back finishes directly.
     */
    internal fun backConfirm() {

        if(modelSettingViewModel.settingChanged()){
            showConfirmDialog(getString(R.string.model_setting_back)) { isConfirmed ->
                if (isConfirmed) {
                    modelSettingViewModel.updateModelConfig()
                } else {
                    //放弃了
                    finish()
                }
            }
        }else{
            finish()
        }
    }

    /**
     * The callback is created enabled and is never disabled here, so every system back press goes
     * through backConfirm.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backConfirm()
            }
        }
    }

    //显示确认框
    private fun showConfirmDialog(msg: String, callback: (isConfirmed: Boolean) -> Unit) {
        // Each call builds a new dialog and overwrites mConfirmDialog, so onDestroy closes only
        // the most recently created one.
        mConfirmDialog = ConfirmDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(R.string.ok) { _, _ ->
                callback(true)
            }
            .setNegativeButton(R.string.order_cancel) { _, _ ->
                callback(false)
            }
            .create()

        mConfirmDialog?.showDialog()
    }

    /**
     * The launcher is registered as a field initializer, so registration happens before the
     * activity starts, as the Activity Result API requires. On RESULT_OK, a non-empty shared set
     * replaces the selection and a null or empty one clears it. The shared field is then reset to
     * null. For other result codes, nothing is read and the field keeps the value written in
     * startDistrictSelectAct.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //ViewModel 更新地址信息

                val selectedDistricts = DriverManager.selectedDistrictSetTemporaryData
                if (!selectedDistricts.isNullOrEmpty()) {
                    modelSettingViewModel.setSelectedDistrictList(selectedDistricts)
                } else {
                    modelSettingViewModel.clearSelectedDistrict()
                }
                DriverManager.selectedDistrictSetTemporaryData = null
            }
        }


    private fun openDistrictSelectPage() {
        // usageCount is converted with toInt(). Zero or a negative value shows a ToastDialog and
        // returns without launching the picker.
        val useCount = modelSettingViewModel.usageCount.value

        //地区选择前检查剩余次数，为0时提示
        if (useCount.toInt() <= 0) {
            toastDialog = ToastDialog(
                this,
                getString(R.string.district_remaining_no_times),
                getString(R.string.ok_know)
            )
            toastDialog?.showDialog()
            return
        }

        startDistrictSelectAct()
    }


    private fun startDistrictSelectAct() {
        val intent: Intent
        // The map type decides which picker activity opens. Both picker activities receive the
        // same "selectedDistrictSet" extra.
        if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
            intent = Intent(this, DistrictSelectGoogleActivity::class.java)
            intent.putExtra("selectedDistrictSet", "send")
        } else {
            intent = Intent(this, DistrictSelectActivity::class.java)
            intent.putExtra("selectedDistrictSet", "send")
        }
        // The current selection is written to the shared DriverManager field before launch. The
        // picker reads it from there, and the result callback reads it back from the same field.
        DriverManager.selectedDistrictSetTemporaryData = modelSettingViewModel.selectedDistrictSet.value
        activityResultLauncher.launch(intent)
    }


    private fun initVehicleTypeGrid() {
        // The adapter starts with no data and is filled by the selectableModels collector below. A
        // click flips isSelected on the item object itself, redraws only that position, and then
        // asks the view model to rebuild the selected set from the flags.
        vehicleTypeListAdapter =
            VehicleTypeListAdapter(null, object : OnItemClickHandler {
                override fun onItemClick(item: VehicleTypeDTO, position: Int) {
                    item.isSelected = !item.isSelected
                    vehicleTypeListAdapter?.notifyItemChanged(position)
                    modelSettingViewModel.updateSelectedModelsSet()
                }
            })

        binding?.apply {
            rvVehicleType.adapter = vehicleTypeListAdapter
            // The grid has three columns, and GridSpaceItemDecoration adds 8dp spacing converted
            // to pixels for this screen.
            rvVehicleType.layoutManager = GridLayoutManager(this@ModeSettingActivity, 3)
            rvVehicleType.addItemDecoration(
                GridSpaceItemDecoration(
                    ScreenUtil.dp2px(
                        this@ModeSettingActivity,
                        8f
                    )
                )
            )
        }

        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                modelSettingViewModel.selectableModels.collect {
                    vehicleTypeListAdapter?.updateData(it)
                }
            }
        }

    }


    private fun initAcceptOrderTypeGrid() {
        // This follows the vehicle-type grid pattern. The list comes from allAcceptOrderType, and
        // each item carries its own isSelected flag, which updateSelectedAcceptOrderType then
        // reads.
        acceptOrderTypeListAdapter = ModelSettingItemListAdapter(
            null,
            object : ModelSettingItemListAdapter.OnItemClickHandler {
                override fun onItemClick(item: ModelSettingItemDto, position: Int) {
                    item.isSelected = !item.isSelected
                    acceptOrderTypeListAdapter?.notifyItemChanged(position)
                    modelSettingViewModel.updateSelectedAcceptOrderType()
                }
            })

        binding?.apply {
            rvAcceptOrderType.adapter = acceptOrderTypeListAdapter
            rvAcceptOrderType.layoutManager = GridLayoutManager(this@ModeSettingActivity, 3)
            rvAcceptOrderType.addItemDecoration(
                GridSpaceItemDecoration(
                    ScreenUtil.dp2px(
                        this@ModeSettingActivity,
                        8f
                    )
                )
            )
        }

        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                modelSettingViewModel.allAcceptOrderType.collect {
                    acceptOrderTypeListAdapter?.updateData(it)
                }
            }
        }

    }

    private fun timeClickListener() {
        // pvCustomTime is declared before it is assigned so the confirm lambda can dismiss the
        // picker it belongs to. The picker starts at the stored start time when there is one,
        // otherwise at the current time.
        var pvCustomTime: TimePickerView? = null
        val serviceTimeCal = Calendar.getInstance()
        val startTime = modelSettingViewModel.serviceStartTime.value
        if (startTime?.isNotEmpty() == true) {
            serviceTimeCal.time = DateUtils.parseHourMinute(startTime)
        }
        pvCustomTime = CommonHelper.instance.createCustomTimePicker(
            this,
            getString(R.string.main_service_time_begin),
            serviceTimeCal,
            getString(R.string.next)
        ) { date, v2 ->
            Logger.t("MainViewModel").d(DateUtils.getTime(date))
            pvCustomTime?.dismiss()
            // The start time is stored before the end picker opens, so the second step always sees
            // the new start value.
            modelSettingViewModel.serviceStartTime.value = DateUtils.getHourMinute(date)
            showServiceEndTimeDlg(this)
        }
        pvCustomTime?.show()


    }

    /**
     * 服务时间结束
     */
    private fun showServiceEndTimeDlg(context: Context) {
        // This mirrors timeClickListener for the end time. Writing serviceEndTime triggers the
        // observer set up in initData.
        var pvCustomTime: TimePickerView? = null
        val serviceTimeCal = Calendar.getInstance()
        val endTime = modelSettingViewModel.serviceEndTime.value
        if (endTime?.isNotEmpty() == true) {
            serviceTimeCal.time = DateUtils.parseHourMinute(endTime)
        }
        pvCustomTime = CommonHelper.instance.createCustomTimePicker(
            context,
            context.resources.getString(R.string.main_service_time_end),
            serviceTimeCal,
            context.resources.getString(R.string.next)
        ) { date, v2 ->
            Logger.t("MainViewModel").d(DateUtils.getTime(date))
            pvCustomTime?.dismiss()
            modelSettingViewModel.serviceEndTime.value = DateUtils.getHourMinute(date)
        }
        pvCustomTime?.show()
    }


    private fun showPopupWindow(content: String, view: View) {
        // Size and outside-touch settings are applied once, when the popup is first created. Later
        // calls only replace the tv_content text.
        if (popupWindow == null) {
            popupWindow = PopupWindow()
            val contentView =
                layoutInflater.inflate(R.layout.tips_popup_layout, null)
            popupWindow?.contentView = contentView
            popupWindow?.width = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow?.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow?.isOutsideTouchable = true
        }

        popupWindow?.contentView?.findViewById<TextView>(R.id.tv_content)?.text = content

        // The -10dp vertical offset raises the popup so that it overlaps the bottom edge of the
        // anchor label.
        popupWindow?.showAsDropDown(view, 0, ScreenUtil.dp2px(this, -10f))
    }

    override fun onDestroy() {
        super.onDestroy()
        // tryEmit(null) resets the shared DriverManager district list when this screen is
        // destroyed. The dialogs, pickers and popup are then dismissed and their references set to
        // null.
        DriverManager.allDistrictsList.tryEmit(null)

        mConfirmDialog?.closeDialog()
        toastDialog?.closeDialog()
        mConfirmDialog = null
        toastDialog = null

        estimatedOrderAmountSelectDialog?.dismiss()
        estimatedOrderAmountSelectDialog = null

        pickUpDistanceSelectDialog?.dismiss()
        pickUpDistanceSelectDialog = null

        popupWindow?.dismiss()
        popupWindow = null

    }

    companion object {

        const val SELECTED_DISTRICT_SET_RESULT = "selectedDistrictSetResult"
    }
}
