/*
 * Shows the price lines of an order in a RecyclerView, one item layout per entry. The adapter
 * keeps its own list of entries, filled at construction and replaced by updateData. Each row's
 * holder writes the entry's message, an optional tip and the formatted value into the bound views.
 */
package com.vellara.driver.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.bean.OrderPriceDetailBean
import com.vellara.driver.databinding.ItemOrderDetailPriceListBinding

class OrderDetailPriceListAdapter(data: List<OrderPriceDetailBean?>?) :
    RecyclerView.Adapter<OrderDetailPriceListAdapter.BindingHolder>() {
    /**
     * This is the adapter's own list, so later changes to the list passed in do not reach it, and
     * a null input leaves it empty.
     */
    private val _dataList: MutableList<OrderPriceDetailBean?> = ArrayList<OrderPriceDetailBean?>()

    init {
        if (data != null) {
            _dataList.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ItemOrderDetailPriceListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_order_detail_price_list,
            parent,
            false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val data = _dataList.get(position)
        // Entries must be non-null by the time they are bound, because !! throws on a null one.
        holder.bindData(data!!)
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    fun updateData(dataList: List<OrderPriceDetailBean?>?) {
        _dataList.clear()
        if (dataList != null) {
            _dataList.addAll(dataList)
        }
        // Every row is redrawn, since the adapter keeps no finer record of what changed.
        notifyDataSetChanged()
    }

    class BindingHolder(var binding: ItemOrderDetailPriceListBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {
        fun bindData(data: OrderPriceDetailBean) {
            binding.priceLabel.setText(data.message)

            // An empty tip hides the second label with GONE so it takes no space. Otherwise the
            // label is made visible and filled, which also restores a reused row that was hidden
            // for an earlier entry.
            if (data.tips.length == 0) {
                binding.priceLabel2.setVisibility(View.GONE)
            } else {
                binding.priceLabel2.setVisibility(View.VISIBLE)
                binding.priceLabel2.text = data.tips
            }

            // A null formatted value shows as an empty string instead of keeping the previous
            // price on a reused row.
            binding.tvPrice.text = data.formattedValue ?: ""
        }
    }
}
