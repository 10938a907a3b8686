/*
 * Shows a list of districts, each row displaying its name, plus an activated background and check
 * icon when the item's selected flag is set. The adapter keeps its own list, filled by the
 * constructor or updateData. A row tap passes the item and its bind-time position to the supplied
 * handler, and any change of selection is left to the caller.
 */
package com.vellara.driver.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.bean.DistrictBean
import com.vellara.driver.databinding.ItemSelectLayoutBinding
import com.vellara.driver.util.ClickHelper

class DistrictListAdapter constructor(
    data: List<DistrictBean>?,
    private val onItemClickHandler: OnItemClickHandler
) : RecyclerView.Adapter<DistrictListAdapter.BindingHolder>() {

    private val _dataList: MutableList<DistrictBean> = ArrayList()

    init {
        if (null != data) {
            _dataList.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ItemSelectLayoutBinding>(
            LayoutInflater.from(parent.context), R.layout.item_select_layout, parent, false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.bindData(_dataList[position], position)
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    fun updateData(dataList: List<DistrictBean>?) {
        _dataList.clear()
        if (null != dataList) {
            _dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, the same object that updateData clears and refills,
     * typed as read-only.
     */
    fun getDataList(): List<DistrictBean> {
        return _dataList
    }

    inner class BindingHolder(binding: ItemSelectLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        var binding: ItemSelectLayoutBinding = binding

        fun bindData(data: DistrictBean, position: Int) {

            binding.tvName.text = data.adName
            // Both branches set the activated state and the icon, so a recycled row never keeps
            // another district's selection.
            if (data.selected) {
                binding.content.isActivated = true
                binding.ivSlt.visibility = View.VISIBLE
            } else {
                binding.content.isActivated = false
                binding.ivSlt.visibility = View.GONE
            }
            binding.content.setOnClickListener {
                if (ClickHelper.isFastDoubleClick())
                    return@setOnClickListener

                // position is the index at bind time; the listener is replaced on every bind.
                onItemClickHandler.onItemClick(data, position)
            }
        }
    }

    interface OnItemClickHandler {
        fun onItemClick(item: DistrictBean, position: Int)
    }
}
