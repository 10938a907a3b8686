/*
 * Shows a pending scheduled order in a dialog and lets the driver open it on the map, ignore it,
 * or confirm (grab) it. The Builder copies the order and a listener onto the dialog, and getView
 * reads that order to fill the layout. Confirming takes the driver's current location, sends a
 * confirm request, announces the order by speech on success, reports the outcome to the listener
 * and closes the dialog. isLoading is shared by the confirm tap and the request callbacks, so taps
 * made while a request is pending do nothing.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.bean.GrabOrderBean
import com.vellara.driver.bean.OrderHallBean
import com.vellara.driver.databinding.DialogAdvanceOrderBinding
import com.vellara.driver.enums.IncomeType
import com.vellara.driver.enums.OrderState
import com.vellara.driver.model.BusinessModel
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.ui.GrabOrderActivity
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.DateUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.ScreenUtil
import com.vellara.driver.util.appGlobalScope
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.tts.TtsUtils
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.first
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The constructor is private, so instances come only from Builder.create, which sets the order and
 * listener before the dialog builds its view.
 */
class AppointmentOrderDialog private constructor(context: Context) : BaseDialog(context) {

    /**
     * Called with one of the LISTENER_TYPE_* strings and a message, which is empty except for
     * success and fail.
     */
    var btnClickListener: ((String, String) -> Unit)? = null
    private var orderDetail: OrderHallBean.Data? = null
    /**
     * Set on the first confirm tap and cleared by each outcome of orderConfirm, so repeated taps
     * cannot start a second request.
     */
    private var isLoading = false

    override fun getView(): View {
        val binding = DialogAdvanceOrderBinding.inflate(
            LayoutInflater.from(context)
        )
        binding.dialogAdvanceMapBtn.setOnClickListener {
            context.startActivity(
                Intent(context, GrabOrderActivity::class.java).apply {
                    // Inside this nested apply, putExtra is the Intent's method, so the Bundle is
                    // attached under "bundle". A missing order puts 0 as userOrderId.
                    Bundle().apply {
                        putLong("userOrderId", orderDetail?.userOrderId ?: 0)
                        putExtra("bundle", this)
                    }
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            btnClickListener?.invoke(LISTENER_TYPE_LEAVE, "")
        }
        binding.dialogAdvanceIgnoreBtn.setOnClickListener {
            closeDialog()
            btnClickListener?.invoke(LISTENER_TYPE_IGNORE, "")
        }
        binding.dialogAdvanceConfirmBtn.setOnClickListener {
            if (isLoading) return@setOnClickListener
            isLoading = true
            // Reads only the first value of the location flow. If the location is null, empty
            // coordinates are sent.
            appGlobalScope.launchCatch {
                val location =
                    DriverManager.currentLocation.first()
                orderConfirm(orderDetail, location?.latitude ?: "", location?.longitude ?: "")
            }
        }
        // Fields are filled only when an order is set. Without one, the layout keeps its default
        // texts.
        orderDetail?.apply {
            binding.serviceTitle.text =
                CommonHelper.instance.getOrderTitle(vehicleTypeDesc, subtype, timeType)
            binding.serviceTitle.setCompoundDrawables(
                CommonHelper.instance.getOrderTypeIcon(subtype), null, null, null
            )
            binding.serviceTitle.compoundDrawablePadding = ScreenUtil.dp2px(context, 4f)
            binding.serversDay.text = DateUtils.getDescDayStr(useTime)
            binding.serversStartTime.text = DateUtils.getDescTimeStr(useTime)
            // HALF_UP rounding to at most two decimals, so 1.005 km shows as "1.01 km" and 2.5 km
            // as "2.5 km".
            val decimalFormat = DecimalFormat("#.##").apply {
                roundingMode = RoundingMode.HALF_UP
            }
            val meter = estimatedDistance ?: 0
            // Distance is in meters. For example, 12345 becomes BigDecimal 12.345 (scale 3) and is
            // shown as "12.35 km". Exactly 1000 or less stays in meters, as in "1000 m".
            binding.serversEstimatedDistance.text = if (meter > 1000) {
                decimalFormat.format(BigDecimal.valueOf(meter.toLong(), 3)) + " km"
            } else {
                "$meter m"
            }
            // Any income type other than the three known ones shows "-".
            binding.serversPriceLabel.text = when (incomeType) {
                IncomeType.VALUATION.type -> VellaraDriverHelper.application.getString(R.string.order_income_type_valuation)
                IncomeType.FIXED_PRICE.type -> VellaraDriverHelper.application.getString(R.string.order_income_type_fixed_price)
                IncomeType.TAXIMETER.type -> VellaraDriverHelper.application.getString(R.string.order_income_type_taximeter)
                else -> "-"
            }
            binding.serversPrice.text = "$currency $totalFee"
            // The city name is added only when the two city ids differ. If both ids are null, they
            // count as equal.
            if (startAddress?.cityId == endAddress?.cityId) {
                binding.serversStartAddress.text = "${startAddress?.address}"
                binding.serversEndAddress.text = "${endAddress?.address}"
            } else {
                binding.serversStartAddress.text = "${startAddress?.cityName}•${startAddress?.address}"
                binding.serversEndAddress.text = "${endAddress?.cityName}•${endAddress?.address}"
            }

            val portName = CommonHelper.instance
                .getPortName(clearancePortId, clearancePortName)
            // The port row and the two step-way views are shown or hidden together, keeping the
            // route graphic in step with the text.
            if (!portName.isNullOrEmpty()) {
                binding.serversPortName.visibility = View.VISIBLE
                binding.stepWayBar.visibility = View.VISIBLE
                binding.stepWayIndicator.visibility = View.VISIBLE
                binding.serversPortName.text =
                    "${binding.root.context.getString(R.string.main_order_way_label)}•$portName"
            } else {
                binding.serversPortName.visibility = View.GONE
                binding.stepWayBar.visibility = View.GONE
                binding.stepWayIndicator.visibility = View.GONE
            }
        }
        return binding.root
    }

    /**
     * The dialog closes on every reply from the request, whether it succeeds, is rejected or
     * fails.
     */
    private fun orderConfirm(
        orderDetail: OrderHallBean.Data?, latitude: String, longitude: String
    ) {
        // With no order, this clears isLoading and returns, so the confirm button stays usable.
        if (orderDetail == null) {
            isLoading = false
            return
        }
        val hashMap = mutableMapOf<String, Any>().apply {
            put("driverId", DriverManager.driverInfo.value?.driver?.driverId.toString())
            put("userOrderId", orderDetail.userOrderId.toString())
            put("orderStatus", OrderState.CONFIRM.toString())
            put("longitude", longitude)
            put("latitude", latitude)
        }
        isLoading = true
        BusinessModel.instance
            .orderConfirm(hashMap, object : ResponseCallback<GrabOrderBean>(null) {
                override fun onSuccess(result: GrabOrderBean) {
                    isLoading = false
                    Logger.d("orderPush success")
                    // Only code 200 counts as a grab. Any other code reports fail with the server
                    // message, or an empty string if there is none.
                    if (result.code == 200) {
                        playGrabSuccess(orderDetail)
                        btnClickListener?.invoke(
                            LISTENER_TYPE_SUCCESS,
                            this@AppointmentOrderDialog.context.getString(R.string.grab_order_success)
                        )
                        closeDialog()
                    } else {
                        Logger.d(result)
                        btnClickListener?.invoke(LISTENER_TYPE_FAIL, result.message ?: "")
                        closeDialog()
                    }
                }

                override fun onFailed(msg: String) {
                    isLoading = false
                    Logger.d("orderPush fail $msg")
                    btnClickListener?.invoke(LISTENER_TYPE_FAIL, msg)
                    closeDialog()
                }
            })
    }

    /**
     * Builds the spoken announcement from the order's use time and route. Any exception, such as a
     * useTime that does not match the pattern, is swallowed, so nothing is spoken.
     */
    private fun playGrabSuccess(orderDetail: OrderHallBean.Data?) {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val date = sdf.parse(orderDetail?.useTime ?: "")
            val calendar = Calendar.getInstance()
            date?.let {
                calendar.time = it
                // Calendar months start at 0, hence the +1.
                val month = calendar.get(Calendar.MONTH) + 1
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val today = Calendar.getInstance()
                // The day reads today, tomorrow or the day after tomorrow relative to now. Other
                // days use the month and day numbers.
                val dayText = if (DateUtils.isSameDay(calendar, today)) {
                    VellaraDriverHelper.application.getString(R.string.today)
                } else if (DateUtils.isNextDay(today, calendar)) {
                    VellaraDriverHelper.application.getString(R.string.tomorrow)
                } else if (DateUtils.isNextNextDay(today, calendar)) {
                    VellaraDriverHelper.application.getString(R.string.after_tomorrow)
                } else {
                    "$month ${VellaraDriverHelper.application.getString(R.string.month)} $dayOfMonth ${VellaraDriverHelper.application.getString(R.string.date)}"
                }
                // Hour and minute are passed without zero padding. For example, 08:05 is passed as
                // "8" and "5".
                var tips = VellaraDriverHelper.application.getString(
                    R.string.order_received_tts,
                    dayText,
                    hourOfDay.toString(),
                    minute.toString(),
                    "${orderDetail?.startAddress?.cityName}•${orderDetail?.startAddress?.address}",
                    "${orderDetail?.endAddress?.cityName}•${orderDetail?.endAddress?.address}"
                )
                // Only a vip value of 2 appends the extra VIP phrase.
                if(orderDetail?.vip == 2){
                    tips +=  context.getString(R.string.tts_vip_tips)
                }
                Log.d("AppointmentOrderDialog",tips)
                TtsUtils.startSpeak(tips)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The setters return the Builder so calls can be chained. create copies both values onto the
     * new dialog and turns off closing on outside touch.
     */
    class Builder(var context: Context) {
        private var btnClickListener: ((String, String) -> Unit)? = null
        private var orderDetail: OrderHallBean.Data? = null

        fun setOrderData(orderDetail: OrderHallBean.Data?): Builder {
            this.orderDetail = orderDetail
            return this
        }

        fun setBtnClickListener(listener: ((type: String, msg: String) -> Unit)?): Builder {
            this.btnClickListener = listener
            return this
        }

        fun create(): AppointmentOrderDialog {
            return AppointmentOrderDialog(context).apply {
                this.btnClickListener = this@Builder.btnClickListener
                this.orderDetail = this@Builder.orderDetail
                cancelOnTouchOutSide = false
            }
        }
    }

    /**
     * These strings are the first argument given to btnClickListener: leave for the map button,
     * ignore for the ignore button, and success or fail for the confirm result.
     */
    companion object {
        val LISTENER_TYPE_LEAVE = "leave"
        val LISTENER_TYPE_IGNORE = "ignore"
        val LISTENER_TYPE_SUCCESS = "success"
        val LISTENER_TYPE_FAIL = "fail"
    }

}
