/*
 * Shows an order's bill as two editable fee lists and lets the driver confirm it with a sliding
 * button. Both lists live in a ProcessOrderViewModel shared with the host activity. Observers push
 * each list into its own MoneyDetailListAdapter. Adapter callbacks write edited fees or counts
 * back into those same list items, then ask the view model to recompute the total. Page loading
 * state drives the host BaseActivity's loading display, and every orderUiState emission resets the
 * slider.
 */
package com.vellara.driver.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.bean.OrderCostDetailBean
import com.vellara.driver.databinding.FragmentOrderBillCheckBinding
import com.vellara.driver.enums.PageState
import com.vellara.driver.ui.adapter.MoneyDetailListAdapter
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.toolbar.ToolbarUtils
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class OrderBillCheckFragment : BaseFragment() {

    companion object {
        val TAG: String = OrderBillCheckFragment::class.java.simpleName
    }

    // 与父Activity共享同一个ViewModel
    private val processOrderViewModel: ProcessOrderViewModel by viewModels({ requireActivity() })

    private var toolBarUtils : ToolbarUtils? = null

    private lateinit var binding: FragmentOrderBillCheckBinding

    /**
     * Created in initView with no data and filled only by the observers in addDataObserve, so
     * those observers must not be registered before initView runs.
     */
    private lateinit var otherMoneyAdapter: MoneyDetailListAdapter
    private lateinit var baseMoneyAdapter: MoneyDetailListAdapter

    class AutoLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun isAutoMeasureEnabled(): Boolean {
            return true  // 关键：启用自动测量
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrderBillCheckBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = processOrderViewModel

        // initView must come before addDataObserve, whose observers touch the lateinit adapters;
        // observers tied to viewLifecycleOwner stop when this view is destroyed.
        initView()
        initListener()
        observeOrderState()
        addDataObserve()

        return binding.root
    }

    private fun initView(){
        otherMoneyAdapter = MoneyDetailListAdapter(null)
        // pos is the adapter position and also indexes the view model's othersFeeList, so both
        // lists must hold the same items in the same order; the fee string is stored unchanged.
        otherMoneyAdapter?.setPriceChangeListener { pos, fee ->
            processOrderViewModel.othersFeeList.value?.get(pos?.toInt()!!)?.driverFee = fee
            otherMoneyAdapter.notifyItemChanged(pos!!.toInt())
            calculateTotalCost()
        }
        otherMoneyAdapter.setReduceBtnListener { pos, count ->
            if (ClickHelper.isFastDoubleClick()) return@setReduceBtnListener
            handlerAddReduce(processOrderViewModel.othersFeeList.value,pos!!.toInt(),false,count!!.toInt(),otherMoneyAdapter)
        }
        otherMoneyAdapter.setAddBtnListener { pos, count ->
            if (ClickHelper.isFastDoubleClick()) return@setAddBtnListener
            handlerAddReduce(processOrderViewModel.othersFeeList.value,pos!!.toInt(),true,count!!.toInt(),otherMoneyAdapter)
        }

        binding.moneyDetailRecyclerView.layoutManager = AutoLinearLayoutManager(requireContext())
        binding.moneyDetailRecyclerView.adapter = otherMoneyAdapter

        baseMoneyAdapter = MoneyDetailListAdapter(null)
        // Wired the same way as the other list, but edits go into baseFeeList.
        baseMoneyAdapter?.setPriceChangeListener { pos, fee ->
            processOrderViewModel.baseFeeList.value?.get(pos?.toInt()!!)?.driverFee = fee
            baseMoneyAdapter.notifyItemChanged(pos!!.toInt())
            calculateTotalCost()
        }
        baseMoneyAdapter.setReduceBtnListener { pos, count ->
            if (ClickHelper.isFastDoubleClick()) return@setReduceBtnListener
            handlerAddReduce(processOrderViewModel.baseFeeList.value,pos!!.toInt(),false,count!!.toInt(),baseMoneyAdapter)
        }
        baseMoneyAdapter.setAddBtnListener { pos, count ->
            if (ClickHelper.isFastDoubleClick()) return@setAddBtnListener
            handlerAddReduce(processOrderViewModel.baseFeeList.value,pos!!.toInt(),true,count!!.toInt(),baseMoneyAdapter)
        }
        binding.baseMoneyRecyclerView.layoutManager = AutoLinearLayoutManager(requireContext())
        binding.baseMoneyRecyclerView.adapter = baseMoneyAdapter

        binding.fbtnBack.visibility = View.GONE
        binding.fbtnBack.setOnClickListener {
            activity?.finish()
        }

    }

    /**
     * 处理添加/减少按钮逻辑
     * @param feeList 费用列表（baseFeeList 或 othersFeeList）
     * @param position 当前项位置
     * @param isAdd 是否是添加操作（true=添加，false=减少）
     * @param currentCount 当前数量
     * @param adapter 对应的适配器（用于刷新UI）
     */
    private fun handlerAddReduce(feeList: List<OrderCostDetailBean?>?, position: Int, isAdd: Boolean, currentCount: Int, adapter: MoneyDetailListAdapter) {
        try {
            // A missing item price becomes "0", so the fee becomes zero whatever the count; a
            // string BigDecimal cannot parse throws here, before the item is touched.
            val perItemPrice = feeList?.get(position)?.perItemPrice ?: "0"
            // The unit price is rounded to the view model's decimalScale before multiplying; with
            // scale 2, "12.345" becomes 12.35.
            val itemPrice = BigDecimal(perItemPrice).setScale(
                processOrderViewModel.decimalScale,
                RoundingMode.HALF_UP
            )
            // 获取最小/最大数量限制
            val minCount = feeList?.get(position)?.minCount ?: 0
            // Worked bounds: with maxCount 5 and count 5, add keeps 5; with minCount 1 and count
            // 1, reduce keeps 1.
            val maxCount = feeList?.get(position)?.maxCount ?: 0
            // 计算新的数量
            val newCount = if (isAdd) {
                (currentCount + 1).coerceAtMost(maxCount)  // 添加时不超过最大值
            } else {
                (currentCount - 1).coerceAtLeast(minCount)  // 减少时不小于最小值
            }
            // 更新数据
            feeList?.get(position)?.count = newCount
            // newCount has scale 0, so the product keeps decimalScale; 12.35 times 3 is stored as
            // "37.05".
            feeList?.get(position)?.driverFee = itemPrice.multiply(BigDecimal(newCount)).toString()  // 计算费用并设置
            adapter.notifyItemChanged(position)  // 刷新当前项
            calculateTotalCost()                // 重新计算总价
        } catch (e: Exception) {
            // Any failure, such as a position outside the list, is only printed, and the row and
            // total stay as they were.
            e.printStackTrace()
        }
    }


    /**
     * The view model totals the lists in place, which is why edits change the list items directly
     * instead of posting new lists.
     */
    private fun calculateTotalCost(){
        processOrderViewModel.calculateTotalCost()
    }

    //添加数据观察
    private fun addDataObserve(){
        // A null or empty base list hides its RecyclerView and leaves the adapter holding its
        // previous rows; the other list is always handed over, even when null.
        processOrderViewModel.baseFeeList.observe(viewLifecycleOwner){ data ->
            if (data != null && data.isNotEmpty()) {
                binding.baseMoneyRecyclerView.visibility = View.VISIBLE
                baseMoneyAdapter.updateData(data)
            }else{
                binding.baseMoneyRecyclerView.visibility = View.GONE
            }
        }
        processOrderViewModel.othersFeeList.observe(viewLifecycleOwner){ data ->
            otherMoneyAdapter.updateData(data)
        }

        // Only PageState.Loading shows the loading display; every other state dismisses it, and
        // nothing happens if the host is not a BaseActivity.
        processOrderViewModel.pageState.observe(viewLifecycleOwner){ pageState->
            activity?.let {
                if (it is BaseActivity){
                    if (pageState == PageState.Loading){
                        it.showLoading()
                    }else{
                        it.dismissLoading()
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Title only, with the back action off and the option action on.
            toolBarUtils = toolbarBuilder.setTitle(resources.getString(R.string.order_bill_check_title))
                .setIsBack(false)
                .setIsOption(true)
                .build()

        // Pads checkBillContent by the system bar and keyboard insets plus 20dp at the bottom;
        // returning CONSUMED stops the insets reaching views below the content view.
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let { contentView ->
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, windowInsets ->
                // Once this page's view is gone, the insets pass on to the page shown after it.
                if (this@OrderBillCheckFragment.view == null) return@setOnApplyWindowInsetsListener windowInsets
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.ime()
                )
                binding.checkBillContent.setPadding(
                    0, insets.top, 0, insets.bottom + ScreenUtil.dp2px(
                        binding.root.context, 20f
                    )
                )
                WindowInsetsCompat.CONSUMED
            }
        }


    }

    override fun onResume() {
        super.onResume()
    }

    private fun initListener(){
        // A true state means the slider reached its end; repeated triggers within the fast-click
        // window are ignored.
        binding.slidingButton.setOnStateChangeListener { state ->
            if (state && !ClickHelper.isFastDoubleClick()){
                // 费用代码 20 为出租车费项
                val taxiFeeBean = processOrderViewModel.baseFeeList.value?.find { it?.code == 20 }
                // A driverFee that is not a number counts as 0, so "abc" and "0.00" both block
                // submission.
                var taxiFee = try {
                    taxiFeeBean?.driverFee?.toFloat() ?: 0f
                } catch (e: Exception) {
                    0f
                }
                // Submission is blocked only when an item with code 20 exists; with no such item
                // the order goes on. The slider is set back to off so the driver can slide again.
                if (taxiFeeBean != null && (taxiFeeBean.driverFee == null || taxiFee <= 0f)){//未输入出租车费，不能提交
                    ToastUtil.show(R.string.order_price_taxi_input_tips)
                    binding.slidingButton.changeState(false, false)
                    return@setOnStateChangeListener
                }
                // gotoNext gets the host activity; its result comes back through orderUiState.
                activity?.let { processOrderViewModel.gotoNext(it) }
            }
        }
    }

    /**
     * The new state's value is never checked: any emission, success or failure, returns the slider
     * to off so it can be used again.
     */
    private fun observeOrderState(){
        // 监听订单状态变化
        processOrderViewModel.orderUiState.observe(viewLifecycleOwner) { state ->
            binding.slidingButton.changeState(false, false)
        }
    }



}
