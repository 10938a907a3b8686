/*
 * Shows a list of price lines, each as a label and a value, in a RecyclerView backed by the
 * adapter's own copy of the given list. The constructor and updateData both copy into that list,
 * so changes to the caller's list are not seen until updateData runs again, which redraws every
 * row.
 */
package com.vellara.driver.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.bean.OrderPriceDetailBean
import com.vellara.driver.databinding.ItemFeeBreakdowBinding

class FeeBreakdownAdapter(data: List<OrderPriceDetailBean>?) : RecyclerView.Adapter<FeeBreakdownAdapter.BindingHolder?>() {

    /**
     * Holds the adapter's own copy; a null list leaves it empty, so getItemCount returns 0.
     */
    private val _dataList: MutableList<OrderPriceDetailBean> = mutableListOf()

    init {
        if (data != null) {
            _dataList.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding =
            DataBindingUtil.inflate<ItemFeeBreakdowBinding>(LayoutInflater.from(parent.context), R.layout.item_fee_breakdow, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.bindData(_dataList[position])
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    /**
     * Replaces all rows at once; passing null clears the list and shows no rows.
     */
    fun updateData(dataList: List<OrderPriceDetailBean>?) {
        _dataList.clear()
        if (dataList != null) {
            _dataList.addAll(dataList)
        }
        Log.d("NotifyDataSetChanged", "idp-->" + _dataList)
        notifyDataSetChanged()
    }

    class BindingHolder(var binding: ItemFeeBreakdowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null formattedValue shows as empty text rather than the text "null".
         */
        fun bindData(data: OrderPriceDetailBean) {
            binding.tvFeeBreakdownLabel.text = data.message
            binding.tvFeeBreakdownValue.text = data.formattedValue ?: ""
        }
    }
}
