/*
 * Shows the screen that follows a finished order, with one of two button sets chosen from the view
 * model's relay flag and the driver's real-time business type. The back-home button either resumes
 * a pending relay order or returns home. The other buttons rest the driver or start the next
 * service. Once order detail arrives, a Timer polls the payment result every five seconds until
 * the view model reports success. A collector on DriverManager.relayOrderCancelStatus switches the
 * relay screen back to the normal buttons when the relay order is cancelled. onDestroy stops
 * polling and resets the shared relay flags.
 */
package com.vellara.driver.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.databinding.FragmentOrderSeriverCompleteBinding
import com.vellara.driver.enums.PageState
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.DataStoreUtil
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.SystemBarUtils
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import com.vellara.tencentfacesdk.FaceVerifyUtils
import com.orhanobut.logger.Logger
import java.util.Timer
import java.util.TimerTask

class OrderServiceCompleteFragment : BaseFragment() {

    lateinit var binding: FragmentOrderSeriverCompleteBinding
    internal val processOrderViewModel: ProcessOrderViewModel by activityViewModels()
    /**
     * Created once and reused; each showOrderCancelDialog call replaces its dismiss listener, and
     * onDestroy closes it and clears the reference.
     */
    private var canceledOtherDialog: ToastDialog? = null

    private var payStateTimer: Timer? = null
    /**
     * Keeps startPayStateListener from starting a second timer while one runs; only
     * cancelPayStateListener or a failed schedule set it back to false.
     */
    private var payStateTimerStarting = false

    companion object {
        val TAG: String = OrderServiceCompleteFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrderSeriverCompleteBinding.inflate(inflater)
        // Lets the data-bound layout observe LiveData from the view model for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = processOrderViewModel
        //点击完成按钮
        binding.backHomeBtn.setOnClickListener {
            if (ClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Hides the keyboard using the clicked button's window token.
            context?.let { context ->
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }

            // On the relay screen, a positive current order id means the relay order is still
            // live: recording stops, the id is emitted and its detail fetched, and the stored
            // relay id is removed. With an id of 0 the dialog is shown with isBack true, so
            // dismissing it finishes the activity.
            if (DriverManager.isRelayOrderCompletePage) {//true 点击接下单 判断订单状态
                if (DriverManager.currentOrderId.value > 0) {//0 => 取消
                    DriverServiceManager.stopAudioRecord()

                    processOrderViewModel.driverOrderId.tryEmit(DriverManager.currentOrderId.value)
                    processOrderViewModel.getOrderDetail(DriverManager.currentOrderId.value, true)
                    removeRelayOrderRecord()
                } else {//取消弹框
                    val string = resources.getString(R.string.main_relay_order_canceled_other)
                    showOrderCancelDialog(true, string)
                }
            } else {
                // Not on the relay screen, so this activity closes and the home page opens from
                // the button's context.
                activity?.finish()
                CommonHelper.instance.gotoHome(it.context)
            }
        }

        //点击休息按钮
        binding.restBtn.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick()) {
                // Runs only when the click is not a fast repeat; the arguments are passed to the
                // view model as they stand.
                processOrderViewModel.changeStatus(
                    false, requireActivity(), true, null
                )
            }
        }

        binding.finishContinueBtn.setOnClickListener {
            if (!ClickHelper.isFastDoubleClick()) {//完成订单
                lifecycleScope.launchCatch {
                    requireActivity().apply {
                        // Face recognition data loads only when recording starts with the
                        // permission it needs.
                        if (DriverServiceManager.startRecordWithPermissionRequest(this)) {
                            processOrderViewModel.loadFaceRecognitionData(this)
                        }
                    }
                }
            }
        }

        binding.moneyNumber.setOnClickListener {
            // Uses the most recently emitted driver order id, or an empty string when none has
            // been emitted yet.
            H5Helper.openFeeDetail(
                (processOrderViewModel.driverOrderId.replayCache.lastOrNull() ?: "").toString()
            )
        }


        // The three-button set appears only when the relay screen is off and the driver is in
        // real-time business. Otherwise only back-home shows. Its label and tag depend on the
        // relay flag, which also sets DriverManager.isRelayOrderCompletePage for the click handler
        // and the cancel collector.
        if (!processOrderViewModel.isShowRelayCompletePage.value && DriverManager.isDriverRealTimeBusinessType.value) {
            binding.backHomeBtn.isVisible = false
            binding.restBtn.isVisible = true
            binding.finishContinueBtn.isVisible = true
        } else {
            binding.backHomeBtn.isVisible = true
            binding.restBtn.isVisible = false
            binding.finishContinueBtn.isVisible = false

            if (processOrderViewModel.isShowRelayCompletePage.value) {
                binding.backHomeBtn.text = getString(R.string.continue_service_relay)
                binding.backHomeBtn.tag = "relay"

                DriverManager.isRelayOrderCompletePage = true
                Logger.d("isOrderCompletePage==>fffffff ${DriverManager.isRelayOrderCompletePage}")
            } else {
                binding.backHomeBtn.text = getString(R.string.back_home)
                binding.backHomeBtn.tag = "back_home"
            }
        }


        val pageState = processOrderViewModel.pageState
        // Shows the hosting activity's loading indicator while the page state is Loading and hides
        // it for any other state.
        pageState.observe(viewLifecycleOwner) { state ->
            if (state == PageState.Loading) {
                (activity as BaseActivity?)?.showLoading()
            } else {
                (activity as BaseActivity?)?.dismissLoading()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchCatch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                DriverManager.relayOrderCancelStatus.collect {
                    Logger.d("relayOrderCancelStatus===>${it}")
                    // Handles only the two cancel codes, and only while the relay screen is
                    // active. The dialog does not finish the activity, the normal buttons return,
                    // and the flag and status are reset so the same cancel is not handled twice.
                    if ((it == "CANCEL_BY_CS" || it == "CANCEL_BY_USER") && DriverManager.isRelayOrderCompletePage) {
                        val string = resources.getString(R.string.main_relay_order_canceled_other)
                        showOrderCancelDialog(false, string)

                        binding.backHomeBtn.isVisible = false
                        binding.restBtn.isVisible = true
                        binding.finishContinueBtn.isVisible = true

                        DriverManager.isRelayOrderCompletePage = false
                        DriverManager.relayOrderCancelStatus.tryEmit(null)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchCatch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Payment polling begins only after order detail has been emitted. Each emission
                // goes through registerPayStateListener.
                processOrderViewModel.orderDetail.collect {
                    registerPayStateListener()
                }
            }
        }

        return binding.root
    }

    private fun registerPayStateListener() {
        // A false result starts polling, which does nothing if a timer already runs. A true result
        // stops it.
        processOrderViewModel.paymentResult.observe(viewLifecycleOwner) {
            if (it) {
                cancelPayStateListener()
            } else {
                startPayStateListener()
            }
        }
    }


    /**
     * Clears the stored relay id first, then shows the dialog on the app's top activity, which may
     * not be this fragment's host. With no top activity nothing is shown. Because the dialog is
     * built once, later calls keep the first message.
     */
    internal fun showOrderCancelDialog(isBack: Boolean, msg: String) {
        removeRelayOrderRecord()
        val topActivity = AppManager.instance.topActivity
        topActivity?.let { currentActivity ->
            if (canceledOtherDialog == null) {
                canceledOtherDialog =
                    ToastDialog(currentActivity, msg, currentActivity.getString(R.string.ok_know))
            }
            canceledOtherDialog?.cancelOnTouchOutSide = false
            canceledOtherDialog?.setOnDismissListener {
                if (isBack) {
                    currentActivity.finish()
                }
            }
            canceledOtherDialog?.showDialog()
        }
    }

    private fun startPayStateListener() {
        if (payStateTimerStarting) return
        try {
            // Cancels any leftover timer before replacing it.
            payStateTimer?.cancel()
            payStateTimer = Timer()
            payStateTimerStarting = true
            // Delay 0 and period 5000 ms request the payment result at 0 s, 5 s, 10 s and so on,
            // on the Timer's own thread.
            payStateTimer?.schedule(object : TimerTask() {
                override fun run() {
                    processOrderViewModel.requestPaymentResult()
                }
            }, 0, 5000)
        } catch (e: Exception) {
            // Resets the guard after a scheduling failure so that a later false result can try
            // again.
            payStateTimerStarting = false
            e.printStackTrace()
        }
    }


    private fun cancelPayStateListener() {
        // Also works when no timer exists, because the null check skips the cancel.
        payStateTimerStarting = false
        payStateTimer?.cancel()
        payStateTimer = null
    }


    override fun onDestroy() {
        // Clears the relay flag before the rest of teardown. Later steps stop polling, release the
        // face SDK, close the dialog and reset the shared relay state so the next page starts
        // clean.
        processOrderViewModel.isShowRelayCompletePage.tryEmit(false)
        super.onDestroy()
        cancelPayStateListener()

        FaceVerifyUtils.release()
        canceledOtherDialog?.closeDialog()
        canceledOtherDialog = null
        DriverManager.isRelayOrderCompletePage = false
        DriverManager.relayOrderCancelStatus.tryEmit(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemBarUtils.isAppearanceLightStatusBars(requireActivity().window, false)
        val contentLayout =
            activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
        if (contentLayout != null) {
            // The listener is set on the activity's content view, so it can still run after this
            // fragment's view is gone.
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { _, windowInsets ->
                // Once this page's view is gone, the insets pass on to the page shown after it.
                if (this@OrderServiceCompleteFragment.view == null) return@setOnApplyWindowInsetsListener windowInsets
                // Combining system bars and IME gives the larger bottom inset of the two. For
                // example, with a 48 px navigation bar and an 800 px keyboard, insets.bottom is
                // 800.
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.ime()
                )

                binding.serviceCompleteTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }
                // 底部安全区域处理
                binding.contentView.setPadding(0, 0, 0, insets.bottom)

                WindowInsetsCompat.CONSUMED  // 消耗insets
            }
        }

    }

    /**
     * 删除本地记录的接力单 id
     */
    private suspend fun removeRelayOrderRecordBlock() {
        // Deletes the "relayOrderId" key from DataStore.
        DataStoreUtil.removeLong(VellaraDriverHelper.application, "relayOrderId")
    }

    fun removeRelayOrderRecord() {
        // Launched on appGlobalScope rather than this fragment's lifecycleScope, so destroying the
        // fragment does not tie into the removal.
        appGlobalScope.launchCatch {
            removeRelayOrderRecordBlock()
        }
    }

}
