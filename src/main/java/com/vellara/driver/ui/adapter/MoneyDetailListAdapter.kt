/*
 * Lists order cost items for editing, each either as a free price field or as a counter with add
 * and reduce buttons, with an optional waiver toggle that zeroes an item's fee. Price edits and
 * waivers reach the caller through priceChangeListener with the row position and new text. Counter
 * buttons only report the position and current count to addBtnListener or reduceBtnListener,
 * leaving the change and the redraw to the caller. Each bind builds a fresh TextWatcher, and the
 * holder removes the previous one before keeping the new one, so a recycled field stops reporting
 * through the old row's watcher.
 */
package com.vellara.driver.ui.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.bean.OrderCostDetailBean
import com.vellara.driver.databinding.ItemMoneyDetailBinding
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.DecimalDigitsInputFilter
import com.vellara.driver.util.VellaraDriverHelper

class MoneyDetailListAdapter(data: List<OrderCostDetailBean>?) : RecyclerView.Adapter<MoneyDetailListAdapter.BindingHolder?>() {

    private val _dataList: MutableList<OrderCostDetailBean> = mutableListOf()
    /**
     * Receives the row position and the field text; called both on typing and on waiver toggles.
     */
    private var priceChangeListener: ((position: Int, price: String) -> Unit)? = null
    /**
     * Both counter listeners receive the count before any change; the adapter never alters count
     * itself.
     */
    private var addBtnListener: ((position: Int, count: Int) -> Unit)? = null
    private var reduceBtnListener: ((position: Int, count: Int) -> Unit)? = null

    init {
        if (data != null) {
            _dataList.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding =
            DataBindingUtil.inflate<ItemMoneyDetailBinding>(LayoutInflater.from(parent.context), R.layout.item_money_detail, parent, false)
        return BindingHolder(binding)
    }

    /**
     * The watcher reads the field's whole text after every edit rather than the Editable passed
     * in, and carries the position this row had when bound.
     */
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                priceChangeListener?.invoke(position, holder.binding.moneyValue.text.toString())
            }
        }
        holder.bindData(_dataList[position], position, watcher)
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    fun updateData(dataList: List<OrderCostDetailBean>?) {
        _dataList.clear()
        if (dataList != null) {
            _dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun setPriceChangeListener(listener: ((position: Int, price: String) -> Unit)) {
        priceChangeListener = listener
    }

    fun setAddBtnListener(listener: ((position: Int, count: Int) -> Unit)) {
        addBtnListener = listener
    }

    fun setReduceBtnListener(listener: ((position: Int, count: Int) -> Unit)) {
        reduceBtnListener = listener
    }

    inner class BindingHolder(var binding: ItemMoneyDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        private var boundWatcher: TextWatcher? = null

        fun bindData(data: OrderCostDetailBean, position: Int, watcher: TextWatcher) {
            // Detach the watcher from the previous bind first; otherwise a recycled holder would
            // keep invoking priceChangeListener with the old row's position.
            boundWatcher?.let { binding.moneyValue.removeTextChangedListener(it) }
            boundWatcher = watcher
            binding.moneyWaiveSwitch.text = if (data.isWaived)
                VellaraDriverHelper.application.getString(R.string.order_bill_check_restore)
            else
                VellaraDriverHelper.application.getString(R.string.order_bill_check_waive)
            binding.moneyWaiveSwitch.setOnClickListener {
                // Toggling edits the bean in place: waiving sets driverFee to "0", and restoring
                // copies oldDriverFee back, so a fee of "25" shows "0" and then whatever
                // oldDriverFee holds.
                data.isWaived = !data.isWaived
                data.driverFee = if (data.isWaived) "0" else data.oldDriverFee
                binding.moneyValue.setText(data.driverFee.toString())
                binding.moneyWaiveSwitch.text = if (data.isWaived)
                    VellaraDriverHelper.application.getString(R.string.order_bill_check_restore)
                else
                    VellaraDriverHelper.application.getString(R.string.order_bill_check_waive)

                priceChangeListener?.invoke(position, data.driverFee.toString())
            }
            binding.moneyWaiveSwitch.visibility = if (data.exemptAble) View.VISIBLE else View.GONE
            binding.moneyLabel.text = data.message
            if (data.addSubtract) {
                binding.moneyValue.visibility = View.GONE
                binding.llAddSubtract.visibility = View.VISIBLE
                binding.addSubtract.visibility = View.VISIBLE
                binding.tvUnit.visibility = View.VISIBLE
                // A null count counts as 0 here and in both button checks.
                binding.moneyCount.text = (data.count ?: 0).toString()
                binding.btnAdd.setOnClickListener {
                    addBtnListener?.invoke(position, data.count ?: 0)
                }
                binding.btnReduce.setOnClickListener {
                    reduceBtnListener?.invoke(position, data.count ?: 0)
                }
                binding.tvUnit.text = data.unit ?: ""
                // Add is enabled only below maxCount and reduce only above minCount; with minCount
                // 0, maxCount 3 and count 3, only reduce is enabled.
                binding.btnAdd.isEnabled = (data.count ?: 0) < data.maxCount
                binding.btnReduce.isEnabled = (data.count ?: 0) > data.minCount
                // In counter mode the fee is read-only text; an empty or null fee shows "0" unless
                // allowChange is true, where it shows as it is.
                if (data.allowChange == true) {
                    binding.tvMoneyValue2.text = data.driverFee ?: ""
                } else {
                    binding.tvMoneyValue2.text = if (data.driverFee.isNullOrEmpty()) "0" else data.driverFee ?: ""
                }
            } else {
                binding.addSubtract.visibility = View.GONE
                binding.llAddSubtract.visibility = View.GONE
                binding.moneyValue.visibility = View.VISIBLE
                binding.tvUnit.visibility = View.GONE
                // The edit background and enabled state appear only when allowChange is true,
                // since the !addSubtract test always holds in this branch.
                binding.moneyValue.background = if (data.allowChange == true && !data.addSubtract) {
                    binding.root.context.getDrawable(R.drawable.bg_edit)
                } else null
                // Decimal places come from the driver's vehicle team, defaulting to 2 when any
                // part of that chain is null; the input filter is replaced on each bind.
                val decimalScale = DriverManager.driverInfo.value?.vehicleTeam?.decimalScale ?: 2

                binding.moneyValue.filters = arrayOf<InputFilter>(
                    DecimalDigitsInputFilter(10, decimalScale)
                )
                binding.moneyValue.isEnabled = data.allowChange == true && !data.addSubtract
                binding.moneyValue.tag = data.message
                if (data.allowChange == true) {
                    binding.moneyValue.setText(data.driverFee ?: "")
                } else {
                    binding.moneyValue.setText(if (data.driverFee.isNullOrEmpty()) "0" else data.driverFee ?: "")
                }
                // Puts the cursor at the end of the new text.
                binding.moneyValue.setSelection(binding.moneyValue.text.toString().length)
                // setText above runs before this watcher is attached, so showing the bound value
                // does not call priceChangeListener through it; the watcher is added now only if
                // the recycled field already has focus.
                if (binding.moneyValue.hasFocus()) {
                    binding.moneyValue.addTextChangedListener(watcher)
                }
                // The price watcher is attached only while the field has focus
                binding.moneyValue.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        binding.moneyValue.addTextChangedListener(watcher)
                    } else {
                        binding.moneyValue.removeTextChangedListener(watcher)
                    }
                }
                // An empty or null hint falls back to the generic money input tip.
                binding.moneyValue.hint =
                    if (data.hint.isNullOrEmpty()) binding.moneyValue.context.getString(R.string.input_money_tips) else data.hint
            }
            // The divider is hidden under the last row only, judged by itemCount at bind time.
            binding.divide.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }
    }
}
