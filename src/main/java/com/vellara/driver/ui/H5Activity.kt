/*
 * Hosts the app's web pages in a WebView activity, registers the native plugins the pages call,
 * and restyles the container background and status bar whenever the loaded URL changes. When the
 * page loaded at creation is the order hall, it collects accepted appointment order ids from
 * DriverManager while resumed and queues them in insertion order. It then fetches one order's
 * detail at a time and shows it in an AppointmentOrderDialog. The ignore, grab-success and
 * grab-failure outcomes lead to showNextDialog, which waits three seconds and fetches the next
 * queued id. Pausing, leaving the hall or pressing leave empties the queue and drops any answer
 * still in flight.
 */
package com.vellara.driver.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vellara.driver.R
import com.vellara.driver.bean.OrderHallBean
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.dialog.AppointmentOrderDialog
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.SystemBarUtils
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.webview.plugin.CheckOrderPositionPlugin
import com.vellara.driver.util.webview.plugin.GetDriverInfoPlugin
import com.vellara.driver.util.webview.plugin.GetTokenPlugin
import com.vellara.driver.util.webview.plugin.GetUpdateMenuStatePlugin
import com.vellara.driver.util.webview.plugin.GetVersionNamePlugin
import com.vellara.driver.util.webview.plugin.GotoHomePlugin
import com.vellara.driver.util.webview.plugin.LocationPlugin
import com.vellara.driver.util.webview.plugin.LogoutPlugin
import com.vellara.driver.util.webview.plugin.OpenOderPagePlugin
import com.vellara.driver.util.webview.plugin.ProcessForbiddenPlugin
import com.vellara.driver.util.webview.plugin.RequestLocationPermissionsPlugin
import com.vellara.driver.util.webview.plugin.SharePlugin
import com.vellara.driver.util.webview.plugin.StartManualUpdatePlugin
import com.vellara.driver.util.webview.plugin.TtsPlugin
import com.vellara.driver.webview.WebViewActivity
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class H5Activity : WebViewActivity() {

    /**
     * Kept so that an earlier result dialog can be closed before a new one replaces it, and again
     * in showNextDialog and onDestroy.
     */
    var grabOrderSuccessDlg: ConfirmDialog? = null
    var grabOrderFailDlg: ToastDialog? = null

    /**
     * Pending delayed fetch from showNextDialog; it is cancelled before each new launch, so at
     * most one timer waits.
     */
    private var dialogJob: Job? = null

    companion object{
        val TAG = H5Activity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(
                Color.WHITE,
                Color.WHITE
            )
        )
        // The callback is always enabled, so a back press never reaches default handling. The
        // activity finishes only when DriverManager.isWebViewCantBack is false; otherwise the
        // press is swallowed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (DriverManager.isWebViewCantBack.not()) {
                    finish()
                }
            }
        })
        initPlugins()

        // Runs for each URL the page reports. Any URL outside the hall clears the queue, so queued
        // orders are never shown over other pages.
        setOnH5UrlListener {
            if (it?.contains("/order/hall")== true){
                isOrderHall = true
            }else{
                clearAcceptedAppointmentOrderIds()
                isOrderHall = false
            }
            // The checks run in order, so a URL containing both "/user/" and "fee-detail/" takes
            // the first branch. A "user/policy" URL or a null URL falls through to white.
            if (it?.contains("/user/") == true && !it.contains("user/policy")) {
                binding.webviewContener.setBackgroundResource(R.color.color_333C56)
                SystemBarUtils.isAppearanceLightStatusBars(window, false)
            } else if (it?.contains("fee-detail/") == true) {
                binding.webviewContener.setBackgroundResource(R.color.color_ff3f6eff)
                SystemBarUtils.isAppearanceLightStatusBars(window, false)
            } else {
                binding.webviewContener.setBackgroundResource(R.color.white)
                SystemBarUtils.isAppearanceLightStatusBars(window, true)
            }

        }

        // The accepted-order observer is started only here, when the URL at creation contains
        // "/order/hall". Later navigation to the hall sets isOrderHall but starts no observer.
        getWebView().webView.url?.apply {
            if (this.contains("/order/hall")){
                isOrderHall = true
                observeAcceptedOrder()
            }
        }
    }

    /**
     * Every plugin receives the same WebView; this activity is passed only to those whose
     * constructors take it.
     */
    private fun initPlugins() {
        addPlugin(GetTokenPlugin(getWebView()))
        addPlugin(GetDriverInfoPlugin(getWebView()))
        addPlugin(LogoutPlugin(this, getWebView()))
        addPlugin(GetUpdateMenuStatePlugin(getWebView()))
        addPlugin(StartManualUpdatePlugin(this, getWebView()))
        addPlugin(GotoHomePlugin(this, getWebView()))
        addPlugin(LocationPlugin(this, getWebView()))
        addPlugin(CheckOrderPositionPlugin(this, getWebView()))
        addPlugin(OpenOderPagePlugin(this, getWebView()))
        addPlugin(RequestLocationPermissionsPlugin(this, getWebView()))
        addPlugin(GetVersionNamePlugin(getWebView()))
        addPlugin(TtsPlugin(getWebView()))
        addPlugin(ProcessForbiddenPlugin(getWebView()))
        addPlugin(SharePlugin(this, getWebView()))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing empties the queue, and the collector runs only while resumed, so no order dialog
        // survives or appears off-screen.
        clearAcceptedAppointmentOrderIds()
    }

    /**
     * Resets all queue state. Nulling fetchingOrderId makes any response still in flight fail the
     * id check in onSuccess, so it shows nothing.
     */
    private fun clearAcceptedAppointmentOrderIds() {
        orderDialog?.closeDialog()
        orderDialog = null
        fetchingOrderId = null
        acceptedAppointmentOrderIds.clear()
    }

    private var isOrderHall = false

    private var orderDialog: AppointmentOrderDialog? = null
    /**
     * mutableSetOf keeps insertion order and ignores duplicates, so first() is the oldest queued
     * id and an id sits in the queue at most once.
     */
    private val acceptedAppointmentOrderIds = mutableSetOf<Long>()
    /**
     * Id of the request in flight, or null. It stops the collector from starting a second fetch
     * and lets stale callbacks be told apart.
     */
    private var fetchingOrderId: String? = null

    private fun observeAcceptedOrder() {
        lifecycleScope.launchCatch {
            // Both repeatOnLifecycle and flowWithLifecycle limit collection to RESUMED, so
            // emissions are handled only while the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                DriverManager.acceptedAppointmentOrderId.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.RESUMED
                ).collect {
                    Logger.d("acceptedAppointmentOrderId----$it")
                    if (!isOrderHall) return@collect
                    // Ids of zero or below are only logged. Example: ids 12 and 15 arrive while no
                    // dialog is open and no fetch is running. 12 is fetched at once, and 15 waits
                    // in the set until showNextDialog.
                    if (it > 0) {
                        // 将新的 ID 添加到集合中
                        acceptedAppointmentOrderIds.add(it)

                        if (orderDialog?.isDialogShowing() != true && fetchingOrderId == null) {
                            getOrderHallDetail(acceptedAppointmentOrderIds.first().toString())
                        }

                    }
                    Logger.d("acceptedAppointmentOrderId-+++${acceptedAppointmentOrderIds.toString()}")
                }
            }
        }
    }

    // 获取订单详情
    private fun getOrderHallDetail(userOrderId: String) {
        val argsMap = mutableMapOf<String, String>()
        argsMap["userOrderId"] = userOrderId
        // Set before the request starts, so the collector sees a fetch is running and does not
        // start another for the same queue head.
        fetchingOrderId = userOrderId
        BusinessModel.instance.getOrderHallDetail(argsMap,
            object : ResponseCallback<OrderHallBean>(null) {
                override fun onSuccess(result: OrderHallBean) {
                    Logger.d("getOrderDetail success $result")
                    // onPause and leaving the hall clear fetchingOrderId, so a late answer stops here.
                    if (fetchingOrderId != userOrderId) return
                    fetchingOrderId = null
                    if (result.code == 200) {
                        if (result.data != null) {
                            // The fetched id is removed only once its detail arrives with data. After
                            // a non-200 code, null data or a failure it stays queued, and the next
                            // showNextDialog retries it.
                            acceptedAppointmentOrderIds.remove(userOrderId.toLong())
                            showAppointmentOrderDialog(result.data!!)
                        } else {
                            ToastUtil.show(R.string.json_exception)
                        }
                    } else {
                        Logger.d(result)
                        ToastUtil.show(result.message)
                    }
                }

                override fun onFailed(msg: String) {
                    // Clears the marker only if no newer fetch has replaced it, so a stale failure
                    // cannot unblock a request that is still running.
                    if (fetchingOrderId == userOrderId) fetchingOrderId = null
                    ToastUtil.show(msg)
                }
            }
        )
    }

    private fun showAppointmentOrderDialog(orderData: OrderHallBean.Data) {
        // Only one order dialog is kept at a time; the previous one is closed before it is
        // replaced.
        orderDialog?.closeDialog()
        orderDialog = AppointmentOrderDialog.Builder(this)
            .setOrderData(orderData)
            .setBtnClickListener { listenerType: String, msg: String ->
                if (listenerType == AppointmentOrderDialog.Companion.LISTENER_TYPE_LEAVE) {
                    // 离开按钮被点击
                    clearAcceptedAppointmentOrderIds()
                } else if (listenerType == AppointmentOrderDialog.Companion.LISTENER_TYPE_IGNORE) {
                    // 忽略按钮被点击
                    showNextDialog()
                } else if (listenerType == AppointmentOrderDialog.Companion.LISTENER_TYPE_SUCCESS) {
                    // 抢单按钮被点击 且 返回成功
                    getWebView().webView.reload()
                    // On success the page reloads, the result dialog shows, and the next order is
                    // fetched three seconds later; showNextDialog closes this result dialog first.
                    showSuccessDialog(msg)
                    showNextDialog()
                } else if (listenerType == AppointmentOrderDialog.Companion.LISTENER_TYPE_FAIL) {
                    // 抢单按钮被点击 且 返回失败
                    showFailDialog(msg)
                }
            }
            .create()
        orderDialog?.showDialog()
    }

    // 显示抢单成功弹框
    private fun showSuccessDialog(msg: String) {
        grabOrderSuccessDlg?.closeDialog()
        grabOrderSuccessDlg = ConfirmDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(R.string.grab_order_success_dlg_ok) { dialog: DialogInterface?, witch: Int ->
                H5Helper.openOrder()
                // Once the activity is finishing, a pending showNextDialog stops at its
                // isFinishing check and fetches nothing.
                finish()
            }
            .setNegativeButton(R.string.grab_order_success_dlg_cancel) { dialog: DialogInterface?, witch: Int ->
                getWebView().webView.reload()
            }
            .setCancelOnTouchOutSide(false)
            .create()
        grabOrderSuccessDlg?.showDialog()

        grabOrderSuccessDlg?.setOnDismissListener {
        }
    }

    private fun showFailDialog(msg: String) {
        grabOrderFailDlg?.closeDialog()
        grabOrderFailDlg = ToastDialog(this, msg)
        // After a failed grab, the next order is requested only once this dialog's button is
        // pressed, unlike the success path.
        grabOrderFailDlg?.setPositiveButtonListener {
            showNextDialog()
        }
        grabOrderFailDlg?.showDialog()
    }

    fun showNextDialog() {
        dialogJob?.cancel()
        dialogJob = lifecycleScope.launch(Dispatchers.Main) {
            if (isFinishing) return@launch
            // The three-second wait runs on the IO dispatcher and resumes on Main. isFinishing is
            // checked before and after because the activity may start finishing during the wait.
            withContext(Dispatchers.IO) {
                delay(3000)
            }

            if (isFinishing) return@launch

            // This fetch does not check fetchingOrderId and overwrites it. An earlier request
            // still running then has its answer dropped by the id comparison in onSuccess.
            if (acceptedAppointmentOrderIds.isNotEmpty()) {
                grabOrderSuccessDlg?.closeDialog()
                grabOrderFailDlg?.closeDialog()
                getOrderHallDetail(acceptedAppointmentOrderIds.first().toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        grabOrderFailDlg?.closeDialog()
        grabOrderFailDlg = null
        grabOrderSuccessDlg?.closeDialog()
        grabOrderSuccessDlg = null
        // Cancelling the pending job keeps a delayed fetch from running once the result dialogs
        // have been closed here.
        dialogJob?.cancel()
        ToastUtil.cancel()
    }
}
