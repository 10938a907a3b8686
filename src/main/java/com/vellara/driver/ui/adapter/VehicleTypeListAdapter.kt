/*
 * Shows vehicle types as selectable rows and forwards taps to the handler given at construction.
 * Entries are copied into an internal list at construction and again on updateData. Each bound row
 * shows its selected state from the entry's isSelected flag and reports the entry and its position
 * when clicked. getDataList returns the adapter's own list object rather than a copy.
 */
package com.vellara.driver.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.bean.VehicleTypeDTO
import com.vellara.driver.databinding.ItemSelectLayoutBinding

class VehicleTypeListAdapter(
    data: List<VehicleTypeDTO?>?,
    private val onItemClickHandler: OnItemClickHandler
) :
    RecyclerView.Adapter<VehicleTypeListAdapter.BindingHolder>() {
    private val _dataList: MutableList<VehicleTypeDTO?> = ArrayList<VehicleTypeDTO?>()

    init {
        if (data != null) {
            _dataList.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ItemSelectLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_select_layout,
            parent,
            false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val data = _dataList.get(position)
        // Entries must be non-null when bound, because !! throws on a null one.
        holder.bindData(data!!, position)
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    fun updateData(dataList: List<VehicleTypeDTO?>?) {
        _dataList.clear()
        if (dataList != null) {
            _dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun getDataList(): List<VehicleTypeDTO?> {
        return _dataList
    }

    /**
     * This is an inner class so that the click lambda can reach the adapter's onItemClickHandler.
     */
    inner class BindingHolder(var binding: ItemSelectLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {
        fun bindData(data: VehicleTypeDTO, position: Int) {
            binding.tvName.text = data.vehicleName
            // Both branches set both views because holders are reused across positions, so a row
            // must clear any activated state or check icon left by an earlier entry.
            if (data.isSelected) {
                binding.content.isActivated = true
                binding.ivSlt.visibility = View.VISIBLE
            } else {
                binding.content.isActivated = false
                binding.ivSlt.visibility = View.GONE
            }

            // This sets the name again with null mapped to an empty string, replacing the value
            // assigned above.
            binding.tvName.setText(data.vehicleName ?: "")
            // The position is captured at bind time, and the handler receives the entry object
            // together with that index.
            binding.content.setOnClickListener { onItemClickHandler.onItemClick(data, position) }
        }
    }

}
