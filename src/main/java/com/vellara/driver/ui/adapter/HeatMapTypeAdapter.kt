/*
 * Lists vehicle types as rows with a checkbox, where at most one type counts as selected, tracked
 * by vehicleId in currentSelected. Tapping a row toggles that selection and reports the tapped
 * bean to the listener set by setOnCheckChangeListener. Checkboxes reflect currentSelected only
 * when rows are bound, for example after updateData redraws the list.
 */
package com.vellara.driver.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.bean.VehicleTypeBean
import com.vellara.driver.databinding.ItemHeatmapTypeBinding

class HeatMapTypeAdapter(data: List<VehicleTypeBean>?) : RecyclerView.Adapter<HeatMapTypeAdapter.BindingHolder?>() {

    private val _dataList: MutableList<VehicleTypeBean> = mutableListOf()
    /**
     * Compared by vehicleId, not by object identity, so a different bean with the same id still
     * counts as selected.
     */
    private var currentSelected: VehicleTypeBean? = null
    private var checkChangeListener: ((bean: VehicleTypeBean) -> Unit)? = null

    init {
        if (data != null) {
            _dataList.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding =
            DataBindingUtil.inflate<ItemHeatmapTypeBinding>(LayoutInflater.from(parent.context), R.layout.item_heatmap_type, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val bean = _dataList[position]
        holder.binding.tvName.text = bean.vehicleNameShow
        // With no selection, currentSelected?.vehicleId is null, so a row is checked then only if
        // its own vehicleId is also null.
        holder.binding.checkBox.isChecked = bean.vehicleId == currentSelected?.vehicleId
        holder.binding.itemHeatmapType.setOnClickListener {
            // Tapping the selected row clears the selection, and tapping any other row selects it
            // instead; the listener receives the tapped bean in both cases.
            currentSelected = if (bean.vehicleId == currentSelected?.vehicleId)
                null
            else
                bean
            checkChangeListener?.invoke(bean)
        }
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    fun setOnCheckChangeListener(checkChangeListener: (bean: VehicleTypeBean) -> Unit) {
        this.checkChangeListener = checkChangeListener
    }

    fun updateData(dataList: List<VehicleTypeBean>?) {
        _dataList.clear()
        if (dataList != null) {
            _dataList.addAll(dataList)
        }
        Log.d("NotifyDataSetChanged", "idp-->" + _dataList)
        notifyDataSetChanged()
    }

    /**
     * Sets the selection without redrawing; rows show it the next time they are bound.
     */
    fun setCurrentSelected(slt: VehicleTypeBean?) {
        currentSelected = slt
    }

    class BindingHolder(var binding: ItemHeatmapTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
