/*
 * Shows a list of setting items, marking each selected one with an activated background and a
 * visible check icon. Selection is read from each item's isSelected flag; the adapter never
 * changes it itself but passes clicks, with the item and its position, to the OnItemClickHandler
 * given at construction. getDataList returns the adapter's own list object, so the handler sees
 * the items as currently bound.
 */
package com.vellara.driver.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.bean.ModelSettingItemDto
import com.vellara.driver.databinding.ItemSelectLayoutBinding

class ModelSettingItemListAdapter(data: List<ModelSettingItemDto>?, private val onItemClickHandler: OnItemClickHandler) :
    RecyclerView.Adapter<ModelSettingItemListAdapter.BindingHolder?>() {

    private val _dataList: MutableList<ModelSettingItemDto> = mutableListOf()

    init {
        if (data != null) {
            _dataList.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding =
            DataBindingUtil.inflate<ItemSelectLayoutBinding>(LayoutInflater.from(parent.context), R.layout.item_select_layout, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.bindData(_dataList[position], position)
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    /**
     * Clears before copying, so null input leaves an empty list; every row is then redrawn.
     */
    fun updateData(dataList: List<ModelSettingItemDto>?) {
        _dataList.clear()
        if (dataList != null) {
            _dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing mutable list typed as read-only; callers holding it see later updateData
     * changes through the same reference.
     */
    fun getDataList(): List<ModelSettingItemDto> {
        return _dataList
    }

    inner class BindingHolder(var binding: ItemSelectLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: ModelSettingItemDto, position: Int) {

            binding.tvName.text = data.message
            // Both branches set the activated state and icon visibility, since a recycled holder
            // keeps whatever state its previous row left.
            if (data.isSelected) {
                binding.content.isActivated = true
                binding.ivSlt.visibility = View.VISIBLE
            } else {
                binding.content.isActivated = false
                binding.ivSlt.visibility = View.GONE
            }
            binding.tvName.text = data.message ?: ""
            // The position captured here is the one at bind time and is passed unchanged to the
            // handler.
            binding.content.setOnClickListener {
                onItemClickHandler.onItemClick(data, position)
            }
        }
    }

    interface OnItemClickHandler {
        fun onItemClick(item: ModelSettingItemDto, position: Int)
    }
}
