/*
 * Shows activity campaign cards in a RecyclerView from a private copy of ActivityV2Bean items, and
 * updateData is the only way to replace them. Each row uses a data-binding item layout. Its holder
 * hides any view whose text is null or empty, picks the status label and background from the
 * schedule value, and highlights parts of the requirement and earned-amount text. Tapping a card
 * passes its id and type to H5Helper to open the detail view.
 */
package com.vellara.driver.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.bean.ActivityV2Bean
import com.vellara.driver.databinding.ItemActiveLayoutBinding
import com.vellara.driver.util.H5Helper
import com.vellara.driver.util.StringUtils

class ActiveListAdapter(dataList: MutableList<ActivityV2Bean>?) :
    RecyclerView.Adapter<ActiveListAdapter.BindingHolder>() {

    /**
     * Filled from the constructor argument, so later edits to the caller's list do not reach this
     * adapter; a null argument leaves it empty.
     */
    private val _dataList = ArrayList<ActivityV2Bean>()

    init {
        dataList?.let { _dataList.addAll(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ItemActiveLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_active_layout,
            parent,
            false
        )
        // The !! makes a null binding from DataBindingUtil.inflate throw a NullPointerException
        // here rather than later during binding.
        return BindingHolder(binding!!)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.bindData(_dataList[position], position)
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    /**
     * Replaces all items, and a null list simply clears them; notifyDataSetChanged redraws every
     * row because no per-item diff is computed.
     */
    fun updateData(dataList: List<ActivityV2Bean>?) {
        _dataList.clear()
        dataList?.let { _dataList.addAll(it) }
        notifyDataSetChanged()
    }

    inner class BindingHolder(var binding: ItemActiveLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: ActivityV2Bean, position: Int) {
            val context = binding.root.context
            // 新手标签
            binding.actNew.visibility = if (data.taskCycleTag.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null tag falls back to empty text, which matches the hidden state chosen just
            // above.
            binding.actNew.text = data.taskCycleTag ?: ""

            // 活动标题
            binding.actName.visibility = if (data.activityName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.actName.text = data.activityName ?: ""

            // 当日收益
            if (data.activityType == 3){
                binding.actIncomeToday.visibility = View.VISIBLE
                binding.actIncomeToday.text = data.incomeToday ?: ""
            }else {
                binding.actIncomeToday.visibility = View.GONE
            }

            // 活动状态
            if (data.schedule ==1) {
                binding.actStatus.text = context.getString(R.string.main_act_in_progress)
                binding.actStatus.background =
                    context.getDrawable(R.drawable.bg_active_statue_orange)
            } else {
                binding.actStatus.text = context.getString(R.string.main_act_finish)
                binding.actStatus.background = context.getDrawable(R.drawable.bg_active_statue_green)
            }

            // 活动要求
            binding.actContent.visibility = if (data.stageDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.actContent.text = data.stageDescription ?: ""
            // Replaces the plain text set just above with the highlighted version; a null
            // description or highlight list becomes an empty input, and the highlight colour comes
            // from the row's context.
            binding.actContent.text = StringUtils.highlightText(
                data.stageDescription ?: "",
                data.stageDescriptionHighlights ?: listOf(),
                binding.root.context.getColor(R.color.color_FF4735),
                1.28f
            )

            // 活动周期
            binding.actPeriod.visibility = if (data.period.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.actPeriod.text = data.period ?: ""

            // 结束时间
            binding.actTime.visibility = if (data.activityEndTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.actTime.text = data.activityEndTime ?: ""

            // 进度
            binding.actProcess.text = data.progress ?: ""

            // 最高金额
            binding.actMaxPrice.visibility = if (data.maximumAmountTag.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.actMaxPrice.text = data.maximumAmountTag ?: ""

            // 获得金额
            binding.actGetPrice.visibility = if (data.obtainingAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.actGetPrice.text = StringUtils.highlightText(
                data.obtainingAmount ?: "",
                data.obtainingAmountHighlights ?: listOf(),
                binding.root.context.getColor(R.color.color_FF4735),
                1.28f
            )

            // 整个活动点击事件
            binding.actItem.setOnClickListener {
                // The listener captures this row's bean, so each rebind installs a new listener
                // for the item now shown.
                H5Helper.openActivityDetail(data.activityId, data.activityType)
            }
        }
    }
}
