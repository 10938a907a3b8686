/*
 * Shows a list of price items anchored to the bottom, with a close button. Data can be given
 * before the view exists: updateData stores it and skips the adapter while that is still null.
 * getView then creates a fresh adapter and replays the stored list into it.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.bean.OrderPriceDetailBean
import com.vellara.driver.databinding.DialogFeeBreakdownBinding
import com.vellara.driver.ui.adapter.FeeBreakdownAdapter

/**
 * 费用明细弹窗
 */
class FeeBreakdownDialog(context: Context) : BaseDialog(context) {
    private var adapter: FeeBreakdownAdapter? = null
    private lateinit var binding: DialogFeeBreakdownBinding// 使用 ViewBinding
    var data: List<OrderPriceDetailBean>? = null

    init {
        // 设置弹窗位置
        gravity = Gravity.BOTTOM
    }

    override fun getView(): View {
        binding = DialogFeeBreakdownBinding.inflate(LayoutInflater.from(context))
        adapter = FeeBreakdownAdapter(null)
        binding.rvFeeBreakdown.apply {
            layoutManager = LinearLayoutManager(this@FeeBreakdownDialog.context)
            adapter = this@FeeBreakdownDialog.adapter
        }
        // 更新数据
        data?.let { updateData(it) }
        val dialog = this
        binding.feeClose.setOnClickListener { dialog.closeDialog() }
        return binding.root
    }

    /**
     * Also keeps the list, so a later getView, which builds a new adapter, shows it again.
     */
    fun updateData(data: List<OrderPriceDetailBean>?) {
        this.data = data
        adapter?.updateData(data)
    }
}
