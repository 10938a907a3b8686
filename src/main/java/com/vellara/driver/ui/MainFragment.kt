/*
 * Runs the driver home screen, binding FragmentMainBinding to the activity-scoped MainViewModel
 * and reloading home data on each resume while logged in. Most work happens through observers and
 * lifecycle-bound coroutines, so onCreateView must create the binding before onViewCreated
 * registers them. The first orderList emission starts the heartbeat and may open the trip page for
 * the first order, guarded by isInit and DriverManager.isGoProcessOrder. A start-time picker leads
 * into an end-time picker, and that second picker sends the service time to the server. A
 * java.util.Timer polls the activity list and is cancelled on pause and destroy, while onDestroy
 * also resets the shared DriverManager flags and closes the held dialogs.
 */
package com.vellara.driver.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.view.TimePickerView
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.bean.BannerBean
import com.vellara.driver.config.Constants
import com.vellara.driver.databinding.FragmentMainBinding
import com.vellara.driver.enums.MapType
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.service.HeartbeatManager
import com.vellara.driver.ui.adapter.ActiveListAdapter
import com.vellara.driver.ui.adapter.CurrentServiceOrderListAdapter
import com.vellara.driver.ui.dialog.CancelOrderDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.ui.google.HeatMapGoogleActivity
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.GlideUtils
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.SystemBarUtils
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.MainViewModel
import com.vellara.tencentfacesdk.FaceVerifyUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers

class MainFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; internal, so module code handed this fragment as mainFragment can
     * reach the views.
     */
    internal lateinit var binding: FragmentMainBinding
    /**
     * Scoped to the host activity, so the same instance is shared with the activity and outlives
     * this fragment's view.
     */
    internal val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Becomes true only after startServiceAndLocation runs with an activity attached; it stops
     * later orderList emissions from repeating the start-up and the trip-page jump.
     */
    private var isInit: Boolean = false //是否已经启动过服务

    /**
     * Both dialogs are kept so onDestroy can close them and drop the references.
     */
    internal var canceledOtherDialog: ToastDialog? = null
    internal var cancelOrderDialog: CancelOrderDialog? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainBinding.inflate(inflater)
        // Ties the layout's data bindings to the view lifecycle, so they stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mainViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // 适配状态栏的高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.driverIcon) { v, insets ->
            val statusBars =  insets.getInsets(WindowInsetsCompat.Type.systemBars())

            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Inset values are pixels, so the 20 is pixels too; a 63px system bar top inset
                // gives a topMargin of 83px.
                topMargin = statusBars.top + 20
            }.also {
                v.layoutParams = it
            }

            // The listener is set on driverIcon but also adjusts content, so both margins follow
            // the same inset pass; content's bottom margin keeps it clear of the bottom system
            // bar.
            binding.content.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = statusBars.bottom
                }.also {
                    layoutParams = it
                }
            }

            SystemBarUtils.isAppearanceLightStatusBars(requireActivity().window, false)

            // Returning CONSUMED stops these insets from being passed on to driverIcon's children.
            WindowInsetsCompat.CONSUMED
        }

        // Cleared on each new view so goProcessPage may open the trip page again.
        DriverManager.isGoProcessOrder = false

        initView()

        // 显示订单取消弹窗
        showCanceledDialog()

        collectCancelMoreDialog()

        // 进入页面先申请权限
        fistGetPermission()

        // 检测版本更新
        checkAppVersion()

        showUnboundVehicleDialog()

        initActPolling()

        setInviteActCollect()
    }

    /**
     * Uses the fragment lifecycle, so collectInviteActivity is cancelled on every pause and
     * relaunched on every resume.
     */
    private fun setInviteActCollect() {
        lifecycleScope.launchCatch() {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectInviteActivity()
            }
        }
    }

    private fun showUnboundVehicleDialog() {
        mainViewModel.showUnboundVehicleDialog.observe(viewLifecycleOwner) {
            // The value is reset to null after showing, so a re-attached observer, which LiveData
            // hands the last value, does not show the dialog twice; that null write re-enters this
            // observer and exits here.
            it ?: return@observe
            // The fourth argument is the work_error string only when the pair's first value is
            // 7011, and an empty string for any other code.
            activity?.let { act ->
                ToastDialog(
                    act,
                    it.second,
                    act.getString(R.string.ok_know),
                    if (it.first == 7011) act.getString(R.string.work_error) else ""
                ).showDialog()
            }

            mainViewModel.showUnboundVehicleDialog.value = null
        }
    }

    /**
     * 申请权限
     */
    private fun fistGetPermission() {
        // Runs in the activity's lifecycleScope on the main dispatcher, so the request is tied to
        // the activity rather than to this fragment.
        activity?.let { act ->
            act.lifecycleScope.launchCatch(Dispatchers.Main) {
                requestFirstPermission(act)
            }
        }
    }

    /**
     * 请求发通知权限
     */
    internal fun requestPostNotificationPermission() {
        // The result is not handled here, because request gets a null callback.
        XXPermissions.with(this)
            .permission(Permission.POST_NOTIFICATIONS)
            .request(null)
    }

    /**
     * Home data loads before super.onResume; delayedDataSyncStart is launched on every resume,
     * logged in or not.
     */
    override fun onResume() {
        if (DriverManager.loginState.value == true) {
            loadHomeDate()
        }

        super.onResume()

        lifecycleScope.launchCatch() {
            delayedDataSyncStart()
        }
    }

    private fun loadHomeDate() {
        // Shared by onResume, pull-to-refresh and the retry button; it resets the retry flag, then
        // fires seven view-model requests with no ordering between them.
        mainViewModel.isShowRetryBtn.tryEmit(false)

        mainViewModel.getDriverDataStatistics()
        mainViewModel.getOrderConfirmList()
        mainViewModel.getActivityList()
        mainViewModel.getUserModel();
        mainViewModel.getUserInfo();
        mainViewModel.getBannerList_2()
        mainViewModel.getInvitationActivityDetail()
    }

    private fun initView() {
        // Loading shows the activity's loading view, and any other state dismisses it.
        mainViewModel.pageState.observe(viewLifecycleOwner) { state ->
            activity?.let {
                val baseActivity = it as BaseActivity
                if (state == PageState.Loading) {
                    baseActivity.showLoading()
                } else {
                    baseActivity.dismissLoading()
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            loadHomeDate()
        }

        binding.btnRetry.setOnClickListener {
            loadHomeDate()
        }

        // Keeps the pull-to-refresh spinner in step with the view model.
        mainViewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // 进行中订单显示区
        initCurrentServiceOrderList()
        initActiveList()
        initBannerList()

        // 监听服务时间
        binding.mainServiceTimeNormal.mainServiceTimeContainer.setOnClickListener { timeClickListener() }
        // Both service-time containers open the same start-then-end picker chain.
        binding.mainServiceTime.mainServiceTimeContainer.setOnClickListener { timeClickListener() }


        // 监听司机进入服务状态切换
        binding.mainStateBtn.setOnClickListener {
            // 已在接单状态则不处理
            if (mainViewModel.isDriverWorkStatus.value == true) {
                return@setOnClickListener
            }
            // A tap is ignored while already working or on a fast double click; otherwise face
            // recognition runs in a coroutine.
            if (ClickHelper.isFastDoubleClick()) return@setOnClickListener

            if (mainViewModel.isDriverWorkStatus.value != true) {
                lifecycleScope.launchCatch() {
                    loadFaceRecognitionIfPermitted()
                }
            }
        }

        // 监听休息按钮
        binding.mainRestBtn.setOnClickListener {
            if (ClickHelper.isFastDoubleClick()) return@setOnClickListener

            // Throttled the same way as the start button before calling onRestClick(0).
            mainViewModel.onRestClick(0)
        }

        // 监听服务结束时间
        mainViewModel.mainServiceEndTime.observe(viewLifecycleOwner) {
            // Also runs when the end picker writes a new end time, because that write is observed
            // here.
            mainViewModel.initServiceTimeTo()
        }

        // 监听模式点击
        binding.mainServiceMode.setOnClickListener {
            if (ClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Passes true here, while loadHomeDate calls getUserModel with no argument.
            mainViewModel.getUserModel(true)
        }

        lifecycleScope.launchCatch() {
            // Started from the fragment scope but bound to the view lifecycle, so collectViewState
            // runs only while the view is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectViewState(mainFragment = this@MainFragment)
            }
        }

        binding.heatmap.setOnClickListener {
            // The missing-vehicle toast is checked before the double-click guard, so it is not
            // throttled; a driver who is already working skips openHeatMapIfPermitted and opens
            // the map directly.
            if (DriverManager.vehicleTypeList.value.isNullOrEmpty()) {
                ToastUtil.show(getString(R.string.warn_bind_the_vehicle))
            } else if (ClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            } else {
                if (mainViewModel.isDriverWorkStatus.value != true) {
                    lifecycleScope.launchCatch() {
                        openHeatMapIfPermitted()
                    }
                } else {
                    openHeatMapAct()
                }
            }
        }
    }

    fun openHeatMapAct(){
        // MapType.GOOGLE opens HeatMapGoogleActivity, and every other map type opens
        // HeatMapActivity.
        if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
            // 启动谷歌地图
            startActivity(Intent(activity, HeatMapGoogleActivity::class.java))
        }else{
            startActivity(Intent(activity, HeatMapActivity::class.java))
        }
    }

    /**
     * 监听Banner图轮播
     */
    private fun initBannerList() {
        // 按宽高比343:75设置Banner高度
        binding.homeBanner.viewTreeObserver.addOnGlobalLayoutListener {
            // Integer division keeps the 343:75 ratio; a 686px width gives 686*75/343 = 150px.
            val height = binding.homeBanner.width * 75 / 343
            val layoutParams = binding.homeBanner.layoutParams
            // Setting the same height again would request another layout pass, and so on forever.
            if (layoutParams.height == height) return@addOnGlobalLayoutListener
            layoutParams.height = height
            binding.homeBanner.layoutParams = layoutParams
        }
        // The adapter is set up before collecting starts, so collectBannerList finds a configured
        // banner.
        configBannerView()

        lifecycleScope.launchCatch() {
            // Bound to the fragment lifecycle, so collection stops on stop and restarts on start.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                collectBannerList(mainFragment = this@MainFragment)
            }
        }
    }

    /**
     * 配置Banner图
     */
    private fun configBannerView() {
        context?.run {
            @Suppress("UNCHECKED_CAST")
            val banner: Banner<BannerBean, BannerImageAdapter<BannerBean>> =
                binding.homeBanner.addBannerLifecycleObserver(this@MainFragment) as Banner<BannerBean, BannerImageAdapter<BannerBean>>
            banner.also {
                // Seeded with the current bannerList value, which may still be null at this point.
                val bannerAdapter = object : BannerImageAdapter<BannerBean>(mainViewModel.bannerList.value) {
                    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
                        // FIT_XY stretches every image to the 343:75 box whatever its own aspect
                        // ratio.
                        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                        GlideUtils.loadImg(
                            this@MainFragment,
                            data.bannerUrl,
                            holder.imageView,
                            error = R.mipmap.icon_default_banner,
                            loadImgError = R.mipmap.icon_default_banner,
                            clearImgError = R.mipmap.icon_default_banner
                        )
                    }
                }
                // Slides advance every 4000 ms; indicator sizes are converted from dp, so 4dp dots
                // widen to 16dp when selected.
                it.setAdapter(bannerAdapter, true).apply {
                    setOnBannerListener { data, position ->
                        (data as? BannerBean)?.let { bannerBean ->
                            bannerBean.h5link?.takeIf { it.isNotEmpty() }?.let {
                                // urlType "1" opens the link externally; any other value appends
                                // h5link to Constants.H5_MAIN_URL and opens it through H5Helper.
                                if (bannerBean.urlType == "1") {
                                    activity
                                        ?.let { act ->
                                            try {
                                                // startActivity throws if no installed app can
                                                // handle the URI; the catch turns that into a toast
                                                // instead of a crash.
                                                val webIntent = Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(bannerBean.h5link)
                                                )
                                                act.startActivity(webIntent)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                ToastUtil.show(act.getString(R.string.failed_to_jump_to_external_link))
                                            }
                                        }
                                } else {
                                    H5Helper.openUrl(Constants.H5_MAIN_URL+bannerBean.h5link)
                                }
                            }
                        }
                    }
                }
                    .isAutoLoop(true)
                    .setLoopTime(4000L)
                    //  添加细节装饰，指示器
                    .setIndicator(RectangleIndicator(this))
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    .setIndicatorSelectedColorRes(R.color.color_ff333c55)
                    .setIndicatorNormalColorRes(R.color.color_ff372B4D1)
                    .setIndicatorSpace(ScreenUtil.dp2px(this, 4.0f))
                    .setIndicatorRadius(ScreenUtil.dp2px(this, 4.0f))
                    .setIndicatorWidth(ScreenUtil.dp2px(this, 4.0f), ScreenUtil.dp2px(this, 16.0f))
                    .setBannerRound(ScreenUtil.dp2px(this, 12.0f).toFloat())
            }
        }
    }

    /**
     * 多个弹框逻辑
     */
    private fun collectCancelMoreDialog() {
        // Two separate collectors with different active states: this one only while resumed, the
        // one below while started.
        lifecycleScope.launchCatch() {
            DriverManager.isShowMoreOneCancelDialog
                .flowWithLifecycle(lifecycle, minActiveState = Lifecycle.State.RESUMED)
                .collect(cancelMoreCollector(mainFragment = this@MainFragment))
        }

        lifecycleScope.launchCatch() {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                collectCancelMoreState(mainFragment = this@MainFragment)
            }
        }
    }

    // 订单取消弹框显示
    private fun showCanceledDialog() {
        // CREATED keeps this collector running while the fragment is stopped, until it is
        // destroyed.
        lifecycleScope.launchCatch() {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectCanceledDialog(mainFragment = this@MainFragment)
            }
        }
    }


    /**
     * 启动服务
     */
    private fun startServiceAndLocation() {
        // With no activity, isInit stays false, so the next orderList emission tries again.
        if (activity != null) {
            DriverServiceManager.stopDataSyncService()
            // 开启心跳
            HeartbeatManager.instance.startHeartbeat()

            // 有进行中订单时进入行程页面
            mainViewModel.orderList.value?.takeIf { it.isNotEmpty() }?.let {
                // Called before isInit is set, so goProcessPage's !isInit check passes on this
                // first pass only.
                goProcessPage(it[0].driverOrderId)
            }
            isInit = true
        }
    }

    /**
     * 初始化进行中订单列表
     */
    private fun initCurrentServiceOrderList() {
        binding.currentServiceOrders.layoutManager = LinearLayoutManager(context)
        // Created with null data; the cast in the observer below depends on this adapter type.
        binding.currentServiceOrders.adapter = CurrentServiceOrderListAdapter(null)
        mainViewModel.orderList.observe(viewLifecycleOwner) {
            (binding.currentServiceOrders.adapter as CurrentServiceOrderListAdapter)
                .updateData(it)

            // 避免列表数据更新导致，重复启动前台服务
            if (!isInit) {
                // Runs on the first emission even when the list is null or empty; the heartbeat
                // then starts with no trip jump.
                startServiceAndLocation()
            }
        }
    }

    private fun initActiveList() {
        binding.activeRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = ActiveListAdapter(null)
        binding.activeRecyclerView.adapter = adapter

        mainViewModel.actDataList.observe(viewLifecycleOwner) {
            adapter.updateData(it)
        }
    }

    /**
     * 跳转到行程页面
     */
    private fun goProcessPage(driverOrderId: Long) {
        // Needs a positive id, a first start-up pass and no trip page already opened through
        // DriverManager.
        if (driverOrderId > 0 && !isInit && DriverManager.isGoProcessOrder == false) {
            //先判断是否有定位权限
            try {
                // isGranted is true only when all three location permissions, background included,
                // are held; otherwise the trip page is skipped and no permission is requested.
                // requireActivity throws if the fragment is detached, and the catch absorbs that.
                if (XXPermissions.isGranted(
                        requireActivity(),
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    mainViewModel.goProcessPageWithDetail(driverOrderId = driverOrderId,context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 点击时分显示时间选择器
     */
    private fun timeClickListener() {
        // Does nothing when the fragment has no context.
        context?.run {
            // Declared before creation so the callback, which captures the variable, can dismiss
            // the picker it belongs to.
            var pickerView: TimePickerView? = null
            pickerView = CommonHelper.instance.createCustomTimePicker(
                this,
                resources.getString(R.string.main_service_time_begin),
                Calendar.getInstance().apply {
                    // 显示服务时间
                    mainViewModel.mainServiceStartTime.value?.takeIf { it.isNotEmpty() }?.let {
                        // Starts the picker at the saved start time when one is set, and at the
                        // current time otherwise.
                        time = DateUtils.parseHourMinute(it)
                    }
                },
                resources.getString(R.string.next)
            ) { date, view ->
                Logger.t("MainViewModel").d(DateUtils.getTime(date))
                pickerView?.dismiss()

                // 显示服务时间
                mainViewModel.mainServiceStartTime.value = DateUtils.getHourMinute(date)

                // The new start time is only stored locally; it reaches the server when the end
                // picker is confirmed and calls updateServiceTime.
                showServiceEndTimeDlg(this)
            }
            pickerView.show()
        }
    }

    /**
     * 显示服务结束时间
     */
    private fun showServiceEndTimeDlg(context: Context) {
        var pickerView: TimePickerView? = null
        pickerView = CommonHelper.instance.createCustomTimePicker(
            context,
            context.resources.getString(R.string.main_service_time_end),
            Calendar.getInstance().apply {
                // 显示服务结束时间
                mainViewModel.mainServiceEndTime.value?.takeIf { it.isNotEmpty() }?.let {
                    time = DateUtils.parseHourMinute(it)
                }
            },
            context.resources.getString(R.string.next)
        ) { date, view ->
            Logger.t("MainViewModel").d(DateUtils.getTime(date))
            // The end-time write below runs the mainServiceEndTime observer in initView
            // synchronously, so initServiceTimeTo runs before updateServiceTime.
            pickerView?.dismiss()

            // 显示服务结束时间
            mainViewModel.mainServiceEndTime.value = DateUtils.getHourMinute(date)

            // 更新到服务器
            mainViewModel.updateServiceTime()
        }
        pickerView.show()
    }

    /**
     * 检查版本更新
     */
    private fun checkAppVersion() {
        // Waits until both load flags are true, then clears them, so the check runs once for each
        // pair of completed loads.
        mainViewModel.postCheckUpdateVersion.observe(viewLifecycleOwner) { response ->
            if (!mainViewModel.isGetOrderConfirmList) {
                return@observe
            }
            if (!mainViewModel.isGetUserInfo) {
                return@observe
            }

            // A null or empty order list counts as not in service; for example, a first order with
            // isInService true passes isNotShow = true to checkVersion.
            val isOrderConfirm: Boolean = mainViewModel.orderList.value?.takeIf { it.isNotEmpty() }?.get(0)?.isInService ?: false

            mainViewModel.isGetOrderConfirmList = false
            mainViewModel.isGetUserInfo = false

            (activity as? MainActivity)?.checkVersion(manualUpdate = false, isNotShow = isOrderConfirm || DriverManager.driverWorkStatus.value)
        }
    }

    /**
     * Held so each start can cancel the previous timer and onPause and onDestroy can cancel the
     * current one.
     */
    private var actTimer: Timer? = null

    // 在onViewCreated中调用
    private fun initActPolling() {
        lifecycleScope.launchCatch() {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // pollActivities runs while the fragment is started and gets this fragment to
                // drive the timer.
                pollActivities(mainFragment = this@MainFragment)
            }
        }
    }

    // 启动/重启轮询
    internal fun startActPolling() {
        // actInterval is in seconds, so 30 becomes 30000 ms; zero or a negative value only cancels
        // the timer and leaves polling off.
        val intervalMillis = mainViewModel.actInterval.value * 1000L
        // 取消现有定时器
        actTimer?.cancel()
        actTimer = null
        if (intervalMillis <= 0){
            return
        }

        // A delay of 0 runs the first request at once, then one per interval, on the Timer's own
        // background thread rather than the main thread.
        actTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    mainViewModel.getActivityList()
                    Logger.t(TAG).d("活动轮询---")
                }
            }, 0, intervalMillis)
        }
    }

    // 停止轮询
    internal fun stopActPolling() {
        actTimer?.cancel()
        actTimer = null
    }

    override fun onPause() {
        super.onPause()
        // Cancels the timer on every pause.
        stopActPolling()
    }

    // 生命周期结束时清理
    override fun onDestroy() {
        // Resets the shared DriverManager flags and clears orderList so the next MainFragment
        // starts fresh, then closes the dialogs, releases face verification and cancels the timer.
        super.onDestroy()
        DriverManager.isGoProcessOrder = false
        DriverManager.isShowMoreOneCancelDialog.value = false
        mainViewModel.orderList.value = null
        mainViewModel.orderList.removeObservers(this)
        canceledOtherDialog?.closeDialog()
        canceledOtherDialog = null
        cancelOrderDialog?.closeDialog()
        cancelOrderDialog = null

        FaceVerifyUtils.release()

        stopActPolling()
    }
}
