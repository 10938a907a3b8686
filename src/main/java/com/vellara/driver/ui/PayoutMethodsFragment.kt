/*
 * Runs the driver's payout screen, bound to a ProcessOrderViewModel shared with the host activity.
 * onCreateView flags the view model as in payout mode, binds it, wires the buttons and observers,
 * then sets payoutMethods to 0 so the online branch renders first. In online mode a Timer asks the
 * view model for the payment result every five seconds, and a true result while polling is active
 * calls gotoNext and stops the polling. In cash mode (value 1) polling stops and the driver
 * confirms by sliding. The timer is also cancelled in onDestroy.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vellara.driver.R
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.databinding.FragmentPayoutMethodsBinding
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.dialog.FeeBreakdownDialog
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.toolbar.ToolbarUtils
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import com.vellara.tencentfacesdk.FaceVerifyUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 支付方式
 */
class PayoutMethodsFragment : BaseFragment() {

    lateinit var binding: FragmentPayoutMethodsBinding
    /**
     * Scoped to the activity, so payoutMethods, paymentResult and the other state survive this
     * fragment and are shared with anything else using the same activity's view model.
     */
    private val processOrderViewModel: ProcessOrderViewModel by viewModels(ownerProducer = { requireActivity() })


    private lateinit var toolBarUtils: ToolbarUtils
    /**
     * Created on the first tap of the price detail and reused on later taps.
     */
    private var feeBreakdownDialog: FeeBreakdownDialog? = null // 账单明细
    /**
     * Only read when the toolbar is built in onViewCreated, so it must be set before then to have
     * any effect.
     */
    var isShowBackIcon = false

    companion object {
        val TAG: String = FragmentPayoutMethodsBinding::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        processOrderViewModel.isPayoutMethods = true
        binding = FragmentPayoutMethodsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = processOrderViewModel
        initView()
        // Observers are registered before the value is set on the next line, and LiveData only
        // delivers once the view lifecycle is started, after onViewCreated has initialised
        // toolBarUtils.
        observeOrderState()
        processOrderViewModel.payoutMethods.value = 0
        return binding.root
    }


    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        // A completed slide reports true and advances the order; a false report does nothing.
        binding.slidingButton.setOnStateChangeListener { isSlideState ->
            if (isSlideState) {
                activity?.let { processOrderViewModel.gotoNext(it) }
            }
        }

        // 打开费用详情
        binding.payoutPriceDetail.setOnClickListener {
            activity?.let {
                if (feeBreakdownDialog == null) {
                    feeBreakdownDialog = FeeBreakdownDialog(it)
                }
                feeBreakdownDialog?.showDialog()
                // The dialog is shown first and then given the current price detail, which may
                // still be null.
                feeBreakdownDialog?.updateData(processOrderViewModel.currOrderPriceDetail.value)
            }
        }

        // 切换支付方式
        binding.btnChangePayMethods.setOnClickListener {
            processOrderViewModel.changePayoutMethods()
        }

        // 开始休息
        binding.restBtn.setOnClickListener { processOrderViewModel.changeStatus(false, requireActivity(), true, null) }

        binding.finishContinueBtn.setOnClickListener {
            processOrderViewModel.loadFaceRecognitionData(requireActivity())
        }

        // Hidden here; nothing in this class makes it visible again.
        binding.fbtnBack.visibility = View.GONE
        binding.fbtnBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolBarUtils = toolbarBuilder.setTitle(resources.getString(R.string.order_bill_pay_online)).setIsBack(isShowBackIcon).build()
        // Applies the system bar top inset as the top margin of the content view and returns
        // CONSUMED, so the insets are not passed on to its children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.payMethodContent){ view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarInsets.top
            view.layoutParams = layoutParams
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun observeOrderState() {
        processOrderViewModel.payoutMethods.observe(viewLifecycleOwner) {
            // Only 1 means cash; any other value, including the initial 0, takes the online
            // branch.
            if(it == 1){
                toolBarUtils.setTitleText(R.string.order_bill_pay_cash)

                // 切换支付方式
                binding.btnChangePayMethods.text = getString(R.string.order_state_payout_online)

                // 滑动
                binding.slidingButton.visibility = View.VISIBLE
                binding.restBtn.visibility = View.GONE
                binding.finishContinueBtn.visibility = View.GONE
                binding.billCheckMoney.visibility = View.VISIBLE
                // The amount is read from realTotalFee only when cash mode is entered, so later
                // changes to the fee do not refresh this label.
                binding.slidingButton.text = getString(R.string.order_bill_cash_received, processOrderViewModel.realTotalFee.value).toString()

                // 关闭支付监听
                cancelPayStateListener()
            }else{
                toolBarUtils.setTitleText(R.string.order_bill_pay_online)

                // 切换支付方式
                binding.btnChangePayMethods.text = getString(R.string.order_state_payout_cash)

                binding.slidingButton.visibility = View.GONE
                binding.restBtn.visibility = View.VISIBLE
                binding.finishContinueBtn.visibility = View.VISIBLE
                binding.billCheckMoney.visibility = View.GONE

                // 监听支付结果
                processOrderViewModel.paymentResult.observe(viewLifecycleOwner, paymentResultObserver)

                // 查询支付结果
                setPayStateListener()
            }
        }

        processOrderViewModel.orderUiState.observe(viewLifecycleOwner){
            // Every orderUiState emission snaps the slider back to its unslid state without
            // animation.
            binding.slidingButton.changeState(isSlideState = false, isAnim = false)

        }


        // 收集账单提示语
        lifecycleScope.launchCatch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The tip is written only when the view model's current order matches
                // DriverManager.currentOrderId. "WAIT_PAY" selects the awaiting-payment text, and
                // any other value selects the paid text.
                processOrderViewModel.billCheckTips.collect {
                    processOrderViewModel.currDriverOrderBean?.let { order ->
                        if(DriverManager.currentOrderId.value == order.driverOrderId){
                            binding.billCheckTips.text = getString(if (it == "WAIT_PAY") R.string.order_state_payout_title  else R.string.order_state_payed_title)
                        }
                    }
                }
            }
        }
    }


    /**
     * Null means polling is off, and paymentResultObserver ignores results in that state.
     */
    private var payStateTimer: Timer? = null

    // Registered once per view lifecycle; only acts while polling is active.
    private val paymentResultObserver = Observer<Boolean> { paymentResult ->
        if (paymentResult && payStateTimer != null) {
            // 唤起键盘
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.slidingButton, 0)

            // Polling is cancelled right after advancing, so any later true result finds the timer
            // null and is ignored.
            activity?.let { processOrderViewModel.gotoNext(it) }
            cancelPayStateListener()
        }
    }

    private fun setPayStateListener() {
        // Cancels any existing timer first, so repeated switches to online never leave two pollers
        // running.
        payStateTimer?.cancel()  // 取消现有的定时器
        payStateTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own background thread. The first request fires
                    // immediately because the delay is 0.
                    processOrderViewModel.requestPaymentResult()
                }
            }, 0, 5000)  // 每5秒执行一次
        }
    }

    private fun cancelPayStateListener() {
        // Cancel prevents future runs, but a request already in progress still completes.
        payStateTimer?.cancel()
        payStateTimer = null
    }

    // 释放人脸识别功能
    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than onDestroyView, so polling otherwise stops only on a switch
        // to cash or on a successful payment.
        cancelPayStateListener()
        FaceVerifyUtils.release()
    }
}
