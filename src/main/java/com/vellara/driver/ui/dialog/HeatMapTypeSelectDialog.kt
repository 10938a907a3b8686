/*
 * A bottom-anchored dialog lists vehicle types in a RecyclerView and passes the chosen one to
 * positiveListener when the user confirms. A list assigned to data before getView runs is pushed
 * to the adapter once the view is built. After that, updateData sends new lists straight to the
 * adapter. The selection is kept in currentSelected: the adapter's check-change callback writes it
 * and the confirm button reads it. setCurrentSelected only stores the value, so the adapter learns
 * of it at the next updateData call.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.bean.VehicleTypeBean
import com.vellara.driver.databinding.DialogHeatmapTypeSelectBinding
import com.vellara.driver.ui.adapter.HeatMapTypeAdapter
import com.vellara.driver.util.ToastUtil

class HeatMapTypeSelectDialog(
    context: Context,
    var positiveListener: (VehicleTypeBean) -> Unit
) : BaseDialog(context) {
    private lateinit var binding: DialogHeatmapTypeSelectBinding
    private var adapter: HeatMapTypeAdapter? = null
    private var currentSelected: VehicleTypeBean? = null

    var data: List<VehicleTypeBean>? = null

    init {
        gravity = Gravity.BOTTOM
    }

    override fun getView(): View {
        binding = DialogHeatmapTypeSelectBinding.inflate(LayoutInflater.from(context))
        adapter = HeatMapTypeAdapter(null)
        binding.rvHeatmapType.layoutManager = LinearLayoutManager(context)
        binding.rvHeatmapType.adapter = adapter
        // A list assigned before the view existed is applied here, because the adapter was still
        // null when it was set.
        data?.let {
            updateData(it)
        }
        binding.btnClose.setOnClickListener {
            closeDialog()
        }
        adapter?.setOnCheckChangeListener { crt ->
            currentSelected = crt
            // The full refresh is posted, so it runs after the check-change callback returns
            // rather than inside it.
            binding.rvHeatmapType.post {
                adapter?.notifyDataSetChanged()
            }
        }
        binding.positiveButton.setOnClickListener {
            currentSelected?.let {
                positiveListener.invoke(it)
                closeDialog()
                // Returning here means the toast below appears only when no type has been picked.
                return@setOnClickListener
            }
            // Nothing selected yet: prompt the user to pick a type
            ToastUtil.show(binding.root.context.getString(R.string.heat_map_type_select_type_title))
        }
        return binding.root
    }

    fun updateData(data: List<VehicleTypeBean>) {
        this.data = data
        adapter?.updateData(data)
        // If getView has not run yet, the adapter is null, so both calls are skipped and only the
        // data is stored.
        adapter?.setCurrentSelected(this.currentSelected)
    }

    fun setCurrentSelected(slt: VehicleTypeBean) {
        this.currentSelected = slt
    }

}
