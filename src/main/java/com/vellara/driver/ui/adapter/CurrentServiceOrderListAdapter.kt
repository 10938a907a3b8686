/*
 * Shows the driver's current orders in a RecyclerView, using two row layouts chosen by each
 * order's time type. Realtime orders get the in-service row, and every other type gets the
 * standard row. The adapter keeps its own copy of the orders, which updateData replaces as a
 * whole. Both holders wire the look button to the same path: a double-click guard, then a
 * recording permission request, and only if recording starts, the order-detail request through
 * BusinessModel, with a loading indicator shown first.
 */
package com.vellara.driver.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.OrderData
import com.vellara.driver.databinding.ItemServiceOrderBinding
import com.vellara.driver.databinding.ItemServiceOrderInserviceBinding
import com.vellara.driver.enums.OrderState
import com.vellara.driver.enums.OrderTimeType
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.util.ClickHelper
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.launchCatch
import kotlinx.coroutines.Dispatchers

class CurrentServiceOrderListAdapter constructor(data: List<OrderData>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A private copy of the orders. The constructor and updateData fill it from the caller's list,
     * so later changes to that list don't reach the adapter until updateData runs again.
     */
    private val _dataList: MutableList<OrderData> = ArrayList()

    init {
        if (null != data) {
            _dataList.addAll(data)
        }
    }

    /**
     * The view type is the order's raw timeType, which onCreateViewHolder compares with
     * OrderTimeType.REALTIME.type to pick a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return _dataList[position].timeType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only the realtime type gets the in-service layout; any other timeType value falls
        // through to the standard layout.
        return if (viewType == OrderTimeType.REALTIME.type) {
            val binding = DataBindingUtil.inflate<ItemServiceOrderInserviceBinding>(
                LayoutInflater.from(parent.context), R.layout.item_service_order_inservice, parent, false
            )
            BindingInServiceHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemServiceOrderBinding>(
                LayoutInflater.from(parent.context), R.layout.item_service_order, parent, false
            )
            BindingHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = _dataList
        // Dispatches on the holder's class, since onCreateViewHolder creates each holder class for
        // exactly one layout.
        if (holder is BindingInServiceHolder) {
            holder.bindData(list[position])
        } else if (holder is BindingHolder) {
            holder.bindData(list[position])
        }
    }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    // Order details are only loaded once recording has been started with the needed permissions.
    private fun getOrderDetailWithPermissionRequest(driverOrderId: Long, context: Context) {
        appGlobalScope.launchCatch(Dispatchers.Main) {
            // The context must be a FragmentActivity for this cast. The call runs inside the
            // coroutine launched on the main dispatcher, and its result says whether recording
            // started.
            val isRecord = DriverServiceManager.startRecordWithPermissionRequest(context as FragmentActivity)
            if (isRecord) {
                getOrderDetail(driverOrderId, context)
            }
        }
    }

    fun getOrderDetail(driverOrderId: Long, context: Context) {
        // The request carries a single parameter: the order id as a string, so 1024L becomes
        // "1024". The same map is also handed to the observer.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["driverOrderId"] = driverOrderId.toString()
        // Only BaseActivity contexts show a loading indicator; other contexts still send the
        // request.
        if (context is BaseActivity) {
            context.showLoading()
        }
        BusinessModel.instance
            .getOrderDetail(map, OrderDetailObserver(context, map))
    }

    fun updateData(dataList: List<OrderData>?) {
        _dataList.clear()
        if (null != dataList) {
            _dataList.addAll(dataList)
        }
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Binds a non-realtime order to the standard row: title and type icon, VIP badge, times,
     * distance, fare, addresses, an optional port stop, a tips box and two action buttons.
     */
    inner class BindingHolder(binding: ItemServiceOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        var binding: ItemServiceOrderBinding = binding

        fun bindData(data: OrderData) {
            binding.serviceTitle.text = CommonHelper.instance.getOrderTitle(
                data.vehicleTypeDesc,
                data.subtype,
                data.timeType
            )
            binding.serviceTitle.setCompoundDrawables(
                CommonHelper.instance.getOrderTypeIcon(data.subtype), null, null, null)

            // Only a vip value of exactly 2 shows the badge. Every other value hides it, which
            // also resets a row reused from a VIP order.
            if (data.vip == 2) {
                binding.serviceVip.visibility = View.VISIBLE
            } else {
                binding.serviceVip.visibility = View.GONE
            }
            binding.serversDay.text = data.userTimeDayText
            binding.serversStartTime.text = data.userTimeText
            binding.serversEstimatedDistance.text = data.estimatedDistance
            binding.serversPriceLabel.text = data.incomeType
            // The fare is the currency and the total joined by one space, so a currency "USD" and
            // a total "35.50" give "USD 35.50".
            binding.serversPrice.text = "${data.currency} ${data.driverTotalFee}"

            binding.serversStartAddress.text = data.startAddress
            binding.serversEndAddress.text = data.endAddress

            // A port name adds a middle stop. Its label, the step bar and the indicator are shown
            // or hidden together, and the text is the localized label and the name joined by a
            // bullet.
            if (!data.clearancePortName.isNullOrEmpty()) {
                binding.serversPortName.visibility = View.VISIBLE
                binding.stepWayBar.visibility = View.VISIBLE
                binding.stepWayIndicator.visibility = View.VISIBLE
                binding.serversPortName.text =
                    "${binding.root.context.getString(R.string.main_order_way_label)}•${data.clearancePortName}"
            } else {
                binding.serversPortName.visibility = View.GONE
                binding.stepWayBar.visibility = View.GONE
                binding.stepWayIndicator.visibility = View.GONE
            }

            // The tips text is set even when it is empty, so a recycled row never keeps the
            // previous order's tip.
            binding.serversTimeTips.text = data.serviceTips
            if (data.serviceTips.isNotEmpty()) {
                binding.serversTimeTipsBox.visibility = View.VISIBLE
                binding.serversTimeTips.setTextColor(data.serviceTipsColor)
                binding.serversTimeTipsBox.setBackgroundResource(data.serviceTipsbg)

                val drawable = binding.root.context.getDrawable(data.serviceTipsIcon)
                // setCompoundDrawables draws with the drawable's existing bounds, so the icon is
                // sized to 14dp square before it is attached.
                drawable?.setBounds(
                    0,
                    0,
                    ScreenUtil.dp2px(binding.root.context, 14f),
                    ScreenUtil.dp2px(binding.root.context, 14f)
                )
                binding.serversTimeTips.setCompoundDrawables(drawable, null, null, null)
            } else {
                binding.serversTimeTipsBox.visibility = View.GONE
            }

            // Listeners are set on every bind because holders are recycled; each closure captures
            // the order from the current bind. Calls are skipped when no virtual number is
            // present.
            binding.serversBtnCall.setOnClickListener {
                val phone = data.passengerVirtualPhone
                if (!phone.isNullOrEmpty()) {
                    CommonHelper.instance.callPhoneWithWithPermissionRequest(it.context, phone)
                }
            }
            binding.serversBtnLook.setOnClickListener {
                // Rapid repeat taps are ignored so the permission and detail requests aren't
                // started twice.
                if (ClickHelper.isFastDoubleClick())
                    return@setOnClickListener

                getOrderDetailWithPermissionRequest(data.driverOrderId, binding.root.context)
            }

            // SUBMIT and CONFIRM show the check label with the next-click background. The listed
            // later states, including the three cancel states, show the continue label with the
            // service background.
            when (data.orderState) {
                OrderState.SUBMIT, OrderState.CONFIRM -> {
                    binding.serversBtnLook.setText(R.string.main_order_btn_check)
                    binding.serversBtnLook.setBackgroundResource(R.drawable.bg_next_click)
                }

                OrderState.SET_OUT,
                OrderState.ARRIVE,
                OrderState.DRIVING,
                OrderState.WAIT_PAY,
                OrderState.PAYED,
                OrderState.DELIVERED,
                OrderState.CANCEL_BY_DRIVER,
                OrderState.CANCEL_BY_CS,
                OrderState.CANCEL_BY_USER -> {
                    binding.serversBtnLook.setText(R.string.main_order_btn_continue)
                    binding.serversBtnLook.setBackgroundResource(R.drawable.bg_btn_service)
                }
            }
        }
    }

    /**
     * Binds a realtime order to the in-service row. Its status image, status text and call button
     * depend on whether the order is still waiting or already being served.
     */
    inner class BindingInServiceHolder(binding: ItemServiceOrderInserviceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var binding: ItemServiceOrderInserviceBinding = binding

        fun bindData(data: OrderData) {
            binding.serviceTitle.text = CommonHelper.instance.getOrderTitle(
                data.vehicleTypeDesc,
                data.subtype,
                data.timeType
            )
            binding.serviceTitle.setCompoundDrawables(
                CommonHelper.instance.getOrderTypeIcon(data.subtype), null, null, null)

            when (data.orderState) {

                // These three states count as waiting; every other state shows the serving image
                // and the in-progress text with the call button hidden.
                OrderState.SUBMIT, OrderState.CONFIRM, OrderState.SET_OUT -> {
                    binding.serversInImg.setImageResource(R.mipmap.icon_waiting)
                    // Minutes elapsed since the order was dispatched
                    val minute =
                        DateUtils.getTimeDiffCurrent(data.dispatchedTime) / 60000
                    
                    // Past six minutes the wait is highlighted and the call button appears. For
                    // example, 420000 ms since dispatch divided by 60000 gives 7, which shows the
                    // highlighted tip.
                    if (minute > 6) {
                        val tips1 =
                            binding.root.context.getString(R.string.main_order_trip_in_waited)
                        val tips2 = "$minute"
                        val tips3 =
                            binding.root.context.getString(R.string.main_order_trip_in_minute)

                        // Only the minute number is styled: both spans run from the end of tips1
                        // to the end of tips2. With a 10-character prefix and "12", they cover
                        // indices 10 to 12, colored and sized to 22dp.
                        val ss = SpannableStringBuilder("$tips1$tips2$tips3")
                        ss.setSpan(
                            ForegroundColorSpan(binding.root.context.getColor(R.color.color_FF5E36)),
                            tips1.length,
                            tips1.length + tips2.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            AbsoluteSizeSpan(22, true),
                            tips1.length,
                            tips1.length + tips2.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.serversInTips.text = ss

                        binding.serversBtnCall.visibility = View.VISIBLE
                        binding.serversInTipsSub.visibility = View.VISIBLE
                    } else {
                        // The call button and the sub tip are hidden here so a row recycled from a
                        // long wait doesn't keep them.
                        binding.serversBtnCall.visibility = View.GONE
                        binding.serversInTipsSub.visibility = View.GONE
                        binding.serversInTips.text =
                            binding.root.context.getString(R.string.main_order_trip_in_waiting)
                    }
                }

                else -> {
                    binding.serversInImg.setImageResource(R.mipmap.icon_serving)
                    binding.serversBtnCall.visibility = View.GONE
                    binding.serversInTipsSub.visibility = View.GONE

                    binding.serversInTips.text =
                        binding.root.context.getString(R.string.main_order_trip_in_progress)
                }
            }

            if (data.vip == 2) {
                binding.serviceVip.visibility = View.VISIBLE
            } else {
                binding.serviceVip.visibility = View.GONE
            }

            // Uses the same call and detail wiring as the standard row, rebound on each bind for
            // the current order.
            binding.serversBtnCall.setOnClickListener {
                val phone = data.passengerVirtualPhone
                if (!phone.isNullOrEmpty()) {
                    CommonHelper.instance.callPhoneWithWithPermissionRequest(it.context, phone)
                }
            }

            binding.serversBtnLook.setOnClickListener {
                if (ClickHelper.isFastDoubleClick())
                    return@setOnClickListener

                getOrderDetailWithPermissionRequest(data.driverOrderId, binding.root.context)
            }

        }
    }
}
