/*
 * Hosts the order-processing screens for one driver order. It loads the order id, and a detail
 * cached in DriverManager if there is one, from the launching intent into ProcessOrderViewModel.
 * It then observes orderUiState and swaps the fragment in R.id.content to match, picking
 * Google-map variants when VellaraDriverHelper.mapType is GOOGLE. Separately, it watches
 * DriverManager.targetDeviceOrderStatus and leaves for the home screen when a cancel status
 * arrives. It keeps DriverManager.targetDeviceOrderId pointing at the current order and clears
 * that and selectedClearancePort on destroy.
 */
package com.vellara.driver.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.databinding.ActivityProcessOrderBinding
import com.vellara.driver.enums.MapType
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.ui.google.NaviGoogleViewFragment
import com.vellara.driver.ui.google.OrderConfirmGoogleMapFragment
import com.vellara.driver.ui.google.OrderPreviewGoogleMapFragment
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import com.vellara.driver.viewmodel.ProcessOrderViewModel.OrderUiState
import com.orhanobut.logger.Logger

class ProcessOrderActivity : BaseActivity() {

    companion object {
        const val TAG = "ProcessOrderActivity"
    }

    private lateinit var binding: ActivityProcessOrderBinding
    /**
     * Holds at most one cancel dialog; showDlgWhenOrderCancel closes the previous one before
     * replacing it, and onDestroy closes whatever is still open.
     */
    private var orderCancelDlg: ToastDialog? = null

    /**
     * Activity-scoped ViewModel, internal so other code in the same module can read the order
     * state through this activity.
     */
    internal val processOrderViewModel by viewModels<ProcessOrderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        initOrderData()
        registerOrderListener()
        registerAudioPermissionListener()
        onBackPressedDispatcher.addCallback(
            this, backPressedCallback
        )
        // The collector runs only while the activity is STARTED and restarts on each start; only
        // the three cancel strings act, and any other status value is ignored.
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DriverManager.targetDeviceOrderStatus.collect {
                    if (it == "CANCEL_BY_USER" || it == "CANCEL_BY_CS" || it == "CANCEL_BY_DRIVER") {
                        // Recording is stopped before finishing so it does not outlive the order
                        // screen.
                        DriverServiceManager.stopAudioRecord()
                        finish()
                        CommonHelper.instance.gotoHome(this@ProcessOrderActivity)
                    }
                }
            }
        }
    }

    /**
     * 初始化订单数据
     */
    private fun initOrderData() {
        // Launched in a coroutine because the flow emits suspend; the log call further down runs
        // right after launch, so it reads whatever the replay caches held at that moment.
        lifecycleScope.launchCatch {
            // Without a "bundle" extra nothing is loaded and pageSource keeps its previous value.
            val bundle = intent.getBundleExtra("bundle") ?: return@launchCatch
            // getLong gives 0 when the key is absent, and the takeIf below skips the fetch for 0
            // or negative ids.
            val driverOrderId = bundle.getLong("driverOrderId")
            Logger.t(TAG)
                .d("initOrderData orderId---" + driverOrderId + " currentOrderDetail:" + DriverManager.currentOrderDetail)
            // A detail cached in DriverManager is preferred over a network fetch; it is emitted
            // once and then cleared, so a later entry fetches fresh data.
            if (DriverManager.currentOrderDetail == null) {
                driverOrderId.takeIf { it > 0 }?.let {
                    processOrderViewModel.getOrderDetail(driverOrderId)
                }
            } else {
                processOrderViewModel.orderDetail.emit(DriverManager.currentOrderDetail)
                DriverManager.currentOrderDetail = null
            }
            // The id is emitted even when it is 0, so onNewIntent can later compare against it.
            processOrderViewModel.driverOrderId.emit(driverOrderId)
            processOrderViewModel.getPortList()
            // Defaults to an empty string; the back handler only treats the value "H5" specially.
            processOrderViewModel.pageSource = bundle.getString("pageSource", "")
        }
        AliHelper.logv(
            "orderProcess", "ProcessOrderActivity", "start ProcessOrderActivity：" +
                    processOrderViewModel.driverOrderId.replayCache.lastOrNull()
                        .toString() + "==>orderDetail：" + processOrderViewModel.orderDetail.replayCache.lastOrNull()
                .toString()
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.t(TAG).d("initOrderData onNewIntent----")
        val bundle = intent.getBundleExtra("bundle") ?: return
        val driverOrderId = bundle.getLong("driverOrderId")
        // getInt gives 0 when absent; only the value 1 forces a reload on its own.
        val startType = bundle.getInt("startType")
        val oldOrderId = processOrderViewModel.driverOrderId.replayCache.lastOrNull()
        val oldOrderDetail = processOrderViewModel.orderDetail.replayCache.lastOrNull()
        // Reloads when nothing was loaded yet, the id changed, no detail arrived, or startType is
        // 1; for example, the same id 42 with a detail present and startType 0 keeps the current
        // state.
        if (oldOrderId == null || oldOrderId != driverOrderId
            || oldOrderDetail == null || startType == 1
        ) {
            initOrderData()
        }
    }

    /**
     * Returns the base context's resources in place of the activity's own.
     */
    override fun getResources(): Resources {
        return baseContext.resources
    }

    override fun onDestroy() {
        super.onDestroy()
        orderCancelDlg?.closeDialog()
        // These DriverManager fields are shared outside this activity, so they are reset here to
        // stop the finished order from lingering.
        DriverManager.targetDeviceOrderId = 0
        DriverManager.selectedClearancePort = null
        backPressedCallback.remove()
    }

    /**
     * Lazy so it is built on first use in onCreate; it is enabled from the start, so the default
     * back action never runs and back does nothing outside the cases below.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (processOrderViewModel.pageSource == "H5" && (processOrderViewModel.orderUiState.value == OrderUiState.SERVICE_COMPLETE || processOrderViewModel.orderUiState.value == OrderUiState.BILL_PAID)) {
                    CommonHelper.instance.gotoHome(this@ProcessOrderActivity)
                } else {
                    val currDriverOrderBean = processOrderViewModel.currDriverOrderBean
                    // Because && binds tighter than ||, this reads as (timeType 1 and INIT) or
                    // CUSTOMER_PHONE_CHECK; the bean check only guards the first half.
                    if (currDriverOrderBean != null && currDriverOrderBean.timeType == 1 && processOrderViewModel.orderUiState.value == OrderUiState.INIT ||
                        processOrderViewModel.orderUiState.value == OrderUiState.CUSTOMER_PHONE_CHECK
                    ) {
                        finish()
                    }
                }

            }
        }
    }

    /**
     * 注册指令监听
     */
    private fun registerOrderListener() {
        lifecycleScope.launchCatch {
            // Each new order detail while STARTED refreshes targetDeviceOrderId from
            // currDriverOrderBean; the emitted value itself is not read.
            processOrderViewModel.orderDetail.flowWithLifecycle(
                lifecycle, Lifecycle.State.STARTED
            ).collect {
                updateTargetDeviceOrderId(processOrderViewModel.orderUiState.value)
            }
        }
        // For each state, getFragment is asked for an existing instance, and a replace is
        // committed only when it returns null, so repeated emissions of the same state do not
        // rebuild the screen; commitAllowingStateLoss lets the swap happen even after state has
        // been saved.
        processOrderViewModel.orderUiState.observe(this) {
            Logger.t(TAG).d("registerOrderListener orderUiState:$it")
            updateTargetDeviceOrderId(it)
            when (it) {
                OrderUiState.PREVIEW -> {
                    if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
                        getFragment(OrderPreviewGoogleMapFragment::class.java)
                            ?: supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.frag_in_animation,
                                    R.anim.frag_out_animation
                                )
                                .replace(R.id.content, OrderPreviewGoogleMapFragment())
                                .commitAllowingStateLoss()
                    } else {
                        getFragment(OrderPreviewMapFragment::class.java) ?: supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                            .replace(R.id.content, OrderPreviewMapFragment())
                            .commitAllowingStateLoss()
                    }

                }

                OrderUiState.INIT -> {
                    if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
                        getFragment(OrderConfirmGoogleMapFragment::class.java)
                            ?: supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.frag_in_animation,
                                    R.anim.frag_out_animation
                                )
                                .replace(R.id.content, OrderConfirmGoogleMapFragment())
                                .commitAllowingStateLoss()
                    } else {
                        getFragment(OrderConfirmMapFragment::class.java) ?: supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                            .replace(R.id.content, OrderConfirmMapFragment())
                            .commitAllowingStateLoss()
                    }
                }

                // The three travel and waiting states share one navigation fragment, so moving
                // between them keeps the same instance.
                OrderUiState.GOTO_START_ADDRESS, OrderUiState.GOTO_END_ADDRESS, OrderUiState.WAIT_CUSTOMER -> {
                    if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
                        getFragment(NaviGoogleViewFragment::class.java) ?: supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                            .replace(R.id.content, NaviGoogleViewFragment())
                            .commitAllowingStateLoss()
                    } else {
                        getFragment(NaviViewFragment::class.java) ?: supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                            .replace(R.id.content, NaviViewFragment())
                            .commitAllowingStateLoss()
                    }
                }

                OrderUiState.CUSTOMER_PHONE_CHECK -> {
                    getFragment(OrderPhoneNumCheckFragment::class.java)
                        ?: supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                            .replace(R.id.content, OrderPhoneNumCheckFragment())
                            .commitAllowingStateLoss()
                }

                OrderUiState.BILL_CHECK -> {
                    getFragment(OrderBillCheckFragment::class.java) ?: supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                        .replace(R.id.content, OrderBillCheckFragment())
                        .commitAllowingStateLoss()
                }
                OrderUiState.SWITCH_PAY_METHODS -> {
                    getFragment(PayoutMethodsFragment::class.java) ?: supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                        .replace(R.id.content, PayoutMethodsFragment())
                        .commitAllowingStateLoss()
                }
                // Paid and completed orders both end on the completion screen, which the back
                // handler treats as a route home when pageSource is "H5".
                OrderUiState.BILL_PAID, OrderUiState.SERVICE_COMPLETE -> {
                    getFragment(OrderServiceCompleteFragment::class.java)
                        ?: supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.frag_in_animation, R.anim.frag_out_animation)
                            .replace(R.id.content, OrderServiceCompleteFragment())
                            .commitAllowingStateLoss()
                }

                OrderUiState.CANCEL_BY_DRIVER, OrderUiState.CANCEL_BY_USER, OrderUiState.CANCEL_BY_CS -> {
                    // Clears the shared current-order flows to 0 before leaving, so other screens
                    // see no active order.
                    DriverManager.currentOrderId.tryEmit(0)
                    DriverManager.currentOrderDestinationChangeCount.tryEmit(0)
                    // Publishes the bean's status, or an empty string when there is no bean; if it
                    // is one of the cancel strings, the collector in onCreate also stops recording
                    // and finishes this activity.
                    DriverManager.targetDeviceOrderStatus.tryEmit(processOrderViewModel.currDriverOrderBean?.orderStatus.orEmpty())
                    CommonHelper.instance.gotoHome(this)
                }


                else -> {}
            }
        }
    }

    /**
     * Takes driverOrderId from the current bean, falling back to 0 when there is none; the passed
     * state is not consulted.
     */
    internal fun updateTargetDeviceOrderId(orderUiState: OrderUiState?) {
        DriverManager.targetDeviceOrderId = processOrderViewModel.currDriverOrderBean?.driverOrderId ?: 0L
    }

    private fun showDlgWhenOrderCancel(@StringRes strId: Int) {
        // Closes any earlier dialog first, so only one is ever shown and referenced.
        orderCancelDlg?.closeDialog()
        val str = getString(strId)
        orderCancelDlg = ToastDialog(
            this, str
        )
        // Confirming the dialog finishes the activity.
        orderCancelDlg?.setPositiveButtonListener {
            finish()
        }
        orderCancelDlg?.showDialog()
    }

    /**
     * 注册录音权限监听
     */
    private fun registerAudioPermissionListener() {
        // Only a non-empty value triggers the permission check; null or empty emissions are
        // ignored.
        processOrderViewModel.audioPermission.observe(this) { location ->
            if (!location.isNullOrEmpty()) processOrderViewModel.checkAudioPermission(this, true)
        }
    }

}
