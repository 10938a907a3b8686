/*
 * Gathers app-wide helpers behind one shared instance: running work on the main handler or a
 * background pool, opening the dialer, routing an order to the right screen by its status, asking
 * for location permissions, reverse-geocoding coordinates through AMap under a one-second limit,
 * showing at most one forbidden dialog, building wheel pickers, and turning order codes into
 * titles, icons, labels and map info-window views. Order routing stores the order in
 * DriverManager.currentOrderDetail before starting an activity, and the opened screen gets the
 * order id inside a nested Bundle. Coordinates go through getAddress, and isSameCity compares the
 * city codes of two such lookups. The isShowDlgFrag flag and the thread pool are state shared by
 * every caller of the single instance.
 */
package com.vellara.driver.util

import android.content.Context
import java.text.DecimalFormat
import kotlin.math.roundToInt
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.vellara.driver.R
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.ModelSettingItemDto
import com.vellara.driver.bean.PortResponseBean.PortBean
import com.vellara.driver.enums.MapType
import com.vellara.driver.enums.OrderState
import com.vellara.driver.enums.OrderTimeType
import com.vellara.driver.enums.SubBusinessType
import com.vellara.driver.enums.VehicleType
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.OrderDetailActivity
import com.vellara.driver.ui.ProcessOrderActivity
import com.vellara.driver.ui.dialog.ForbiddenDialogFragment
import com.vellara.driver.ui.google.OrderDetailGoogleActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.phoebe.permissions.library.PermissionLocationInterceptor
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no per-caller data; callers reach it through the companion's instance, so its fields are
 * shared across the whole app.
 */
class CommonHelper {
    companion object {
        private const val TAG = "CommonHelper"

        /**
         * Each read returns the same object held by the nested CommonHelpers holder. That holder
         * is created on first access, and JVM class initialisation makes the creation happen only
         * once even when several threads ask at the same time.
         */
        val instance: CommonHelper
            get() = CommonHelpers.instance
        private const val MAP_CITY_CODE_HK = "1852"

        object CommonHelpers {
            val instance: CommonHelper = CommonHelper()
        }
    }

    fun isRunInMainThread(): Boolean {
        // Compares the calling thread's id with the main thread id stored in VellaraDriverHelper.
        return android.os.Process.myTid() == VellaraDriverHelper.mainHandleID
    }

    fun isMainHandler(): Handler {
        return VellaraDriverHelper.mainHandle
    }

    /**
     * Hands the runnable to the main Handler and returns Handler.post's result, which is false
     * when the runnable could not be queued, for example when the looper is quitting.
     */
    fun post(runnable: Runnable): Boolean {
        return isMainHandler().post(runnable)
    }

    fun execute(runnable: Runnable) {
        defaultCallbackExecutor().execute(runnable)
    }

    /**
     * A cached pool creates threads as they are needed and reuses idle ones. Threads left idle for
     * about a minute are released, so a burst of execute() calls can briefly start many threads.
     */
    private val cachedThreadPool: Executor = Executors.newCachedThreadPool()

    private fun defaultCallbackExecutor(): Executor {
        // All calls share one cached pool that reuses idle threads. Runnables passed in separate
        // execute() calls are not ordered against each other.
        return cachedThreadPool
    }

    /**
     * Shared guard used by processForbidden so that only one forbidden dialog is shown at a time.
     * It is set just before the dialog is shown and cleared when the dialog's button is clicked or
     * the dialog is dismissed.
     */
    var isShowDlgFrag = false

    /**
     * 时间
     */
    fun createCustomTimePicker(
        context: Context,
        title: String,
        selectedDate: Calendar,
        submitText: String,
        listener: OnTimeSelectListener
    ): TimePickerView {
        // Declared before the builder chain so the click handlers inside the custom layout can
        // refer to the finished picker. Those handlers only run after build() has returned and
        // pvTime has been assigned, which is why the null-safe calls still reach the picker.
        var pvTime: TimePickerView? = null
        pvTime =
            TimePickerBuilder(context, listener)
                .setLayoutRes(R.layout.pickerview_custom_time
                ) { v ->
                    val tvTitle = v.findViewById<TextView>(R.id.title)
                    val tvSubmit =
                        v.findViewById<Button>(R.id.tv_finish)
                    val ivCancel = v.findViewById<ImageView>(R.id.iv_cancel)

                    tvTitle.text = title
                    tvSubmit.text = submitText
                    // returnData() has to run before dismiss() so the wheel's current hour and
                    // minute reach the OnTimeSelectListener before the view is torn down.
                    tvSubmit.setOnClickListener {
                        pvTime?.returnData()
                        pvTime?.dismiss()
                    }
                    ivCancel.setOnClickListener { pvTime?.dismiss() }
                }
                .setDate(selectedDate)
                .isCyclic(true)
                .setItemVisibleCount(5) // 注：根据情况来调整，数量越多，性能越差
                .setContentTextSize(18) // 设置滚动文字大小
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFFDB5263.toInt())
                .build()

        return pvTime
    }

    fun callPhoneWithWithPermissionRequest(context: Context, phoneNum: String) {
        // Passes straight to callPhone; no permission is requested on this path.
        callPhone(context, phoneNum)
    }

    fun callPhone(context: Context, phoneNum: String) {
        try {
            // The number is trimmed so that surrounding spaces do not end up in the tel: URI.
            var uri = Uri.parse("tel:" + phoneNum.trim())
            var intent = Intent()
            // ACTION_DIAL opens the dialer with the number filled in and lets the user place the
            // call, so it needs no call permission.
            intent.action = Intent.ACTION_DIAL;
            intent.data = uri
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures such as a device with no dialer to handle the intent are only logged, so
            // the caller gets no signal that nothing opened.
            Log.d(TAG, e.toString())
        }
    }

    private fun startProcessOrderActivity(context: Context, driverOrderId: Long, pageSource: String, startType: Int =0) {
        val intent = Intent(context, ProcessOrderActivity::class.java)
        // The id, page source and start type travel inside a nested Bundle stored under the
        // "bundle" extra, so the receiving activity has to unpack that bundle rather than reading
        // top-level extras.
        val myBundle = Bundle()
        myBundle.putLong("driverOrderId", driverOrderId)
        myBundle.putString("pageSource", pageSource)
        myBundle.putInt("startType", startType)
        intent.putExtra("bundle", myBundle)
        // With CLEAR_TOP, if ProcessOrderActivity is already in the task, the activities above it
        // are closed instead of stacking a second copy of the flow on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    private fun startOrderDetailActivity(context: Context, driverOrderId: Long) {
        // The detail screen depends on the configured map: the GOOGLE map type opens the Google
        // variant, and every other map type opens the default detail activity.
        val intent: Intent = if (VellaraDriverHelper.mapType == MapType.GOOGLE){
            Intent(context, OrderDetailGoogleActivity::class.java)
        }else{
            Intent(context, OrderDetailActivity::class.java)
        }
        val myBundle = Bundle()
        myBundle.putLong("driverOrderId", driverOrderId)
        intent.putExtra("bundle", myBundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Sorts an order by status into one of two screens. Active-service states open the processing
     * flow, and paid, unpaid or cancelled states open the detail screen. In both cases the order
     * is first stored in DriverManager.currentOrderDetail so the new screen can read it. A SUBMIT
     * order opens nothing. The type argument is forwarded as the processing screen's startType.
     */
    fun startByOrderStatus(context: Context, orderDetail: DriverOrderBean.Data, pageSource: String, type: Int =0) {
        val orderState = OrderState.create(orderDetail.orderStatus)
        val driverOrderId = orderDetail.driverOrderId
        when (orderState) {
            OrderState.CONFIRM, OrderState.SET_OUT, OrderState.ARRIVE, OrderState.DRIVING, OrderState.DELIVERED -> {
                DriverManager.currentOrderDetail = orderDetail
                // 进入服务流程
                startProcessOrderActivity(context, driverOrderId, pageSource, type)
                return
            }

            OrderState.WAIT_PAY, OrderState.PAYED, OrderState.CANCEL_BY_DRIVER, OrderState.CANCEL_BY_CS, OrderState.CANCEL_BY_USER -> {
                DriverManager.currentOrderDetail = orderDetail
                // 进入订单详情
                startOrderDetailActivity(context, driverOrderId)
                return
            }

            OrderState.SUBMIT ->{

            }
        }

    }

    fun gotoHome(context: Context) {
        // Only asks AppManager to finish the other activities; no activity is started here.
        AppManager.instance.finishOthersActivity()

    }

    fun requestLocationPermission(activity: FragmentActivity?) {
        if (null == activity) return
        // Requests fine, coarse and background location together. The interceptor is attached
        // because background location is part of this request.
        XXPermissions.with(activity)
                // 申请定位权限
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                // 申请后台定位权限时设置一个定位权限请求拦截器
            .interceptor(PermissionLocationInterceptor(activity))
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // allGranted is false when only part of the set was granted, for example
                    // foreground location without background location. The user then sees the
                    // failure hint, and the location service starts only once all three
                    // permissions are held.
                    if (!allGranted) {
                        ToastUtil.show(com.phoebe.permissions.library.R.string.common_permission_fail_hint)
                        return
                    } else {
                        DriverServiceManager.startLocationService()
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastUtil.show(com.phoebe.permissions.library.R.string.common_permission_fail_hint)
                }
            })

    }

    /**
     * Reverse-geocodes one point and suspends until the AMap callback answers, for at most 1000
     * ms. It returns the address on success, and null when the call times out or the result code
     * is not success.
     */
    suspend fun getAddress(pos: LatLonPoint?, context: Context?): RegeocodeAddress?  {
        Log.d(TAG, "getAddress " + pos)
        val task =
            withTimeoutOrNull(1000) {
                // The CompletableDeferred turns the listener callback into something the coroutine
                // can await. If the callback arrives after the timeout, it completes a deferred
                // that nobody waits on any more, so it has no effect.
                val deferred = CompletableDeferred<RegeocodeAddress?>()
                val geocoderSearch = GeocodeSearch(context)

                geocoderSearch.setOnGeocodeSearchListener(
                    object : GeocodeSearch.OnGeocodeSearchListener {

                        // Left empty because only a reverse lookup is started, so forward-geocode
                        // results never arrive here.
                        override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

                        }

                        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                            //解析result获取地址描述信息
                            Log.d(TAG, "getAddress  "+result?.regeocodeAddress?.formatAddress +" "  )
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                deferred.complete( result?.regeocodeAddress)
                            } else {
                                deferred.complete(null)
                            }
                        }
                    }
                )
                // Searches within 200 metres of the point and treats the point as AMap
                // coordinates. The asynchronous call returns at once, and the answer comes through
                // the listener above.
                val query = RegeocodeQuery(pos, 200f, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(query)
                deferred.await()
            }
        return task

    }

    /**
     * Returns true only when both points resolve to addresses with equal city codes. A null point,
     * a failed lookup or a timeout all produce false, so the result is never null even though the
     * type allows it.
     */
    suspend fun isSameCity(pos1: LatLonPoint?, pos2: LatLonPoint?, context: Context?): Boolean?  {
        Log.d(TAG, "isSameCity " + pos1 + " address2 " + pos2)
        if (pos1 == null || pos2 == null){
            return false
        }
        val result =
            withTimeoutOrNull(1000) {
                val deferred = CompletableDeferred<Boolean>()
                val lookup1 = async { getAddress(pos1, context) }
                val lookup2 = async { getAddress(pos2, context) }
                val address1 = lookup1.await()
                val address2 = lookup2.await()
                Log.d(TAG, "address1 " + address1?.cityCode+" address2 " + address2?.cityCode)

                if (address1 == null || address2 == null){
                    deferred.complete(false)
                }else{
                    // Only the cityCode fields are compared. Two points with identical city codes
                    // count as the same city even if their districts or formatted addresses
                    // differ.
                    if (address1.cityCode == address2.cityCode) {
                        deferred.complete(true)
                    } else {
                        deferred.complete(false)
                    }
                }
                deferred.await()
            }
        Log.d(TAG, "isSameCity " + result)

        return result?: false
    }

    /**
     * Shows the forbidden dialog with the server message on top of the current activity, at most
     * once at a time. On its button, code 1008 closes the other activities and logs the driver
     * out, code 3040 is only logged, and any other code just closes the dialog. Any exception
     * inside, including a failed cast of the top activity, ends in the empty catch.
     */
    fun processForbidden(errorCode: Int, message: String) {
        Log.d(TAG, "processForbidden "+errorCode+" "+ message)
        try {
            val activity = AppManager.instance.topActivity
            activity?.let {
                // Showing a dialog on a destroyed fragment manager would throw, so the method logs
                // and returns early. This return exits processForbidden itself, not only the let
                // block.
                if ((activity as FragmentActivity?)!!.supportFragmentManager.isDestroyed) {
                    Log.w(TAG, "processForbidden activity.supportFragmentManager is destroyed")
                    return
                }
                // Runs any queued transactions first so that a dialog committed moments ago is
                // already registered and can be found by its tag below.
                activity!!.supportFragmentManager.executePendingTransactions()
                val frag = activity!!.supportFragmentManager.findFragmentByTag("FORBIDDEN_FRAGMENT")
                if (null != frag) {
                    // 已显示直接返回不处理
                    return
                }
                // The flag catches the case the tag lookup cannot see, such as a show that has
                // been requested but not yet attached.
                if (isShowDlgFrag) return
                val forbiddenDialogFragment = ForbiddenDialogFragment(message
                ) { v: View? ->
                    if (errorCode == 1008) {
                        AppManager.instance.finishOthersActivity()
                        DriverManager.logout()
                    } else if (errorCode == 3040) {
                        Log.d(TAG, "processForbidden NETWORK_ERROR_VEHICLE_TEAM_FORBIDDEN")
                    }
                    isShowDlgFrag = false
                }
                // Clears the guard when the dialog is dismissed by any means other than the
                // button, so a later forbidden response can show the dialog again.
                forbiddenDialogFragment.setOnDismissListener { isShowDlgFrag = false }
                // The flag is set before show() so a call arriving while the dialog is being
                // attached sees it and returns.
                isShowDlgFrag = true
                forbiddenDialogFragment.show(activity.supportFragmentManager, "FORBIDDEN_FRAGMENT")
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun createPortSelectView(
        context: Context,
        title: String,
        dataList: List<PortBean?>,
        selectedIndex: Int = 0,
        listener: (dd: PortBean) -> Unit
    ): OptionsPickerView<PortBean> {
        // Holds the most recent selection. The picker's select callback writes dataList[options1]
        // here, so choosing the third row stores dataList[2].
        var dd: PortBean? = null
        var pvCustomOptions: OptionsPickerView<PortBean>? = null

        pvCustomOptions =
            OptionsPickerBuilder(context) { options1, option2, options3, v ->
                dd = dataList[options1];
            } .setLayoutRes(R.layout.pickerview_options_custom
            ) { v //自定义布局中的控件初始化及事件处理
                ->
                val tvSubmit = v.findViewById<Button>(R.id.tv_finish)
                // returnData() triggers the select callback that fills dd. That is why it comes
                // before dismiss() and before listener(dd!!) hands the chosen port to the caller.
                tvSubmit.setOnClickListener {
                    pvCustomOptions?.returnData()
                    pvCustomOptions?.dismiss()
                    listener(dd!!)
                }
                val tv = v.findViewById<TextView>(R.id.tv_custom_title)
                val iv = v.findViewById<ImageView>(R.id.iv_cancel)
                tv.text = title
                // The cancel icon only dismisses the picker; the listener is not called, so the
                // caller sees no selection.
                iv.setOnClickListener { view -> pvCustomOptions?.dismiss() }
            } .setContentTextSize(18) // 设置滚动文字大小
            .setTextColorCenter(
                context.getResources().getColor(R.color.color_1E1E1E)
            ) // 设置选中文字颜色。
            .setLineSpacingMultiplier(1.8f).setDividerColor(0xDB5263).setSelectOptions(selectedIndex)
            .build()

        // 隐藏掉顶部的title，我们使用自定义的title
        pvCustomOptions.findViewById(com.bigkoo.pickerview.R.id.rv_topbar).setVisibility(View.GONE)
        // The custom layout supplies its own title and buttons, so the library's top bar is
        // hidden. The built picker is returned without being shown, and the caller decides when to
        // display it.
        pvCustomOptions.returnData()
        pvCustomOptions.setPicker(dataList)
        return pvCustomOptions
    }


    fun createSelectDialogView(
        context: Context,
        title: String,
        dataList: List<ModelSettingItemDto>,
        selectedIndex: Int = 0,
        listener: (dd: ModelSettingItemDto) -> Unit
    ): OptionsPickerView<ModelSettingItemDto> {
        // Follows the same pattern as createPortSelectView, but for model setting items. The
        // select callback stores dataList[options1] in dd, and the submit button reads it after
        // returnData().
        var dd: ModelSettingItemDto? =null
        var pvCustomOptions: OptionsPickerView<ModelSettingItemDto>? = null
        pvCustomOptions =
            OptionsPickerBuilder(context) { options1, option2, options3, v ->
                dd = dataList[options1];
            } .setLayoutRes(R.layout.pickerview_options_custom
            ) { v //自定义布局中的控件初始化及事件处理
                ->
                val tvSubmit = v.findViewById<Button>(R.id.tv_finish)
                // The order returnData(), then dismiss(), then listener is required, because dd is
                // only filled by the select callback that returnData() fires.
                tvSubmit.setOnClickListener {
                    pvCustomOptions?.returnData()
                    pvCustomOptions?.dismiss()
                    listener(dd!!)
                }
                val tv = v.findViewById<TextView>(R.id.tv_custom_title)
                val iv = v.findViewById<ImageView>(R.id.iv_cancel)
                tv.text = title
                iv.setOnClickListener { view -> pvCustomOptions?.dismiss() }
            } .setContentTextSize(18) // 设置滚动文字大小
            .setTextColorCenter(
                context.getResources().getColor(R.color.color_1E1E1E)
            ) // 设置选中文字颜色。
            .setLineSpacingMultiplier(1.8f).setDividerColor(0xDB5263).setSelectOptions(selectedIndex)
            .build()

        // 隐藏掉顶部的title，我们使用自定义的title
        pvCustomOptions.findViewById(com.bigkoo.pickerview.R.id.rv_topbar).setVisibility(View.GONE)
        // The picker is handed back unshown, with selectedIndex already applied as the initial
        // wheel position.
        pvCustomOptions.returnData()
        pvCustomOptions.setPicker(dataList)
        return pvCustomOptions
    }

    /**
     * Picks the icon for a business type. The first matching branch wins: pick-up, drop-off and
     * point-to-point share one icon, the two station types share another, and any unlisted type
     * falls through to the taxi icon.
     */
    fun getOrderTypeIcon(businessType: Int): Drawable? {
        val businessTypeDrawableID =
            if (businessType == SubBusinessType.CROSS_BORDER.type) {
                R.mipmap.icon_kj
            }else if (businessType == SubBusinessType.PICK_UP.type) {
                R.mipmap.icon_flying
            }else if (businessType == SubBusinessType.DROP_OFF.type) {
                R.mipmap.icon_flying
            }else if (businessType == SubBusinessType.POINT_TO_POINT.type) {
                R.mipmap.icon_flying
            }else if (businessType == SubBusinessType.STATION.type || businessType == SubBusinessType.SEND_STATION.type) {
                R.mipmap.icon_pick
            }
            else if (businessType == SubBusinessType.ORDINARY_VEHICL.type) {
                R.mipmap.icon_normal_car
            }
            // 其他都是tax
            else{
                R.mipmap.icon_taxi
            }
        // The drawable is loaded from the application context, so it does not depend on the
        // caller's activity or theme. It can be null if the resource cannot be loaded, which the
        // null-safe setBounds call allows.
        val businessTypeDrawable: Drawable? = VellaraDriverHelper.application.getDrawable(businessTypeDrawableID)
        // 这一步必须要做,否则不会显示.
        businessTypeDrawable?.setBounds(
            0,
            0,
            ScreenUtil.dp2px(VellaraDriverHelper.application,20f),
            ScreenUtil.dp2px(VellaraDriverHelper.application,20f)
        )
        return businessTypeDrawable
    }

    /**
     * Builds a title in the form "<sub type>-<time type> <vehicle type>". For example, a pick-up,
     * booked, economical order gives the pick-up text, a dash, the booked text, a space and the
     * economical text. Each part whose code matches no branch becomes empty, so unknown codes for
     * all three give "".
     */
    fun getOrderTitle(vehicleType: Int, subtype: Int, timeType: Int): String {
        var bookedTypeStr = ""
        var vehicleTypeStr = ""
        var subVehicleTypeStr = ""
        vehicleTypeStr =
            if (vehicleType == VehicleType.ECONOMICAL.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_economical)
            } else if (vehicleType == VehicleType.COMFORTABLE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_comfortable)
            } else if (vehicleType == VehicleType.BUSINESS.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_business)
            } else if (vehicleType == VehicleType.LUXURIOUS.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_luxurious)
            } else if (vehicleType == VehicleType.TAXI.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi)
            } else {
                ""
            }
        // Every known sub type carries its own trailing dash, so the dash disappears together with
        // the text when the sub type is unknown. The three taxi sub types all reuse the taxi
        // vehicle-type string.
        subVehicleTypeStr =
            if (subtype == SubBusinessType.CROSS_BORDER.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_border) + "-"
            }
            // 接机
            else if (subtype == SubBusinessType.PICK_UP.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_pickup) + "-"
            }
            // 送机
            else if (subtype == SubBusinessType.DROP_OFF.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_drop_off) + "-"
            } else if (subtype == SubBusinessType.STATION.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_station) + "-"
            } else if (subtype == SubBusinessType.SEND_STATION.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_send_station) + "-"
            } else if (subtype == SubBusinessType.POINT_TO_POINT.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_point_to_point) + "-"
            } else if (subtype == SubBusinessType.TAXI_ONE_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi) + "-"
            } else if (subtype == SubBusinessType.TAXI_METERED.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi) + "-"
            } else if (subtype == SubBusinessType.TAXI_REALTIME.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi) + "-"
            } else if (subtype == SubBusinessType.BUS.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_bus) + "-"
            } else if (subtype == SubBusinessType.TICKET.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_ticket) + "-"
            }
        // 普通车
            else if (subtype == SubBusinessType.ORDINARY_VEHICL.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_ordinary) + "-"
            }
        // 普通车固定价格
            else if (subtype == SubBusinessType.ORDINARY_VEHICL_FIXED_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_fixed_price) + "-"
            } else {
                ""
            }

        // định tờ
        if (timeType == OrderTimeType.BOOKED.type) {
            bookedTypeStr =
                VellaraDriverHelper.application.getString(R.string.order_time_type_booked) + " "
        }
        // ngay lập tức
        else if (timeType == OrderTimeType.REALTIME.type) {
            bookedTypeStr =
                VellaraDriverHelper.application.getString(R.string.order_time_type_realtime) + " "
        }
        // The time-type text keeps its trailing space as a separator, and an unknown time type
        // leaves no space at all.
        return subVehicleTypeStr +bookedTypeStr+ vehicleTypeStr
    }

    /**
     * Same layout as the numeric overload, but the vehicle part is the caller's text. Kotlin
     * string concatenation turns a null vehicleTypeDesc into the literal "null" at the end of the
     * title.
     */
    fun getOrderTitle(vehicleTypeDesc:String?, subtype: Int, timeType: Int): String {
        var bookedTypeStr = ""
        var subVehicleTypeStr = ""
        subVehicleTypeStr =
            if (subtype == SubBusinessType.CROSS_BORDER.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_border) + "-"
            }
            // 接机
            else if (subtype == SubBusinessType.PICK_UP.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_pickup) + "-"
            }
            // 送机
            else if (subtype == SubBusinessType.DROP_OFF.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_drop_off) + "-"
            } else if (subtype == SubBusinessType.STATION.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_station) + "-"
            } else if (subtype == SubBusinessType.SEND_STATION.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_send_station) + "-"
            } else if (subtype == SubBusinessType.POINT_TO_POINT.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_point_to_point) + "-"
            } else if (subtype == SubBusinessType.TAXI_ONE_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi) + "-"
            } else if (subtype == SubBusinessType.TAXI_METERED.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi) + "-"
            } else if (subtype == SubBusinessType.TAXI_REALTIME.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi) + "-"
            } else if (subtype == SubBusinessType.BUS.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_bus) + "-"
            } else if (subtype == SubBusinessType.TICKET.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_ticket) + "-"
            }
            // 普通车
            else if (subtype == SubBusinessType.ORDINARY_VEHICL.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_ordinary) + "-"
            }
            // 普通车固定价格
            else if (subtype == SubBusinessType.ORDINARY_VEHICL_FIXED_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_fixed_price) + "-"
            } else {
                ""
            }

        // định tờ
        if (timeType == OrderTimeType.BOOKED.type) {
            bookedTypeStr =
                VellaraDriverHelper.application.getString(R.string.order_time_type_booked) + " "
        }
        // ngay lập tức
        else if (timeType == OrderTimeType.REALTIME.type) {
            bookedTypeStr =
                VellaraDriverHelper.application.getString(R.string.order_time_type_realtime) + " "
        }
        return subVehicleTypeStr +bookedTypeStr+ vehicleTypeDesc
    }

    /**
     * Unlike getOrderTitle, the sub-type text here has no trailing dash, and the time type comes
     * first, separated by a middle dot.
     */
    fun getOrderTitleSub( subtype: Int, timeType: Int): String {
        var bookedTypeStr = ""
        var subVehicleTypeStr = ""
        subVehicleTypeStr =
            if (subtype == SubBusinessType.CROSS_BORDER.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_border)
            }
            // 接机
            else if (subtype == SubBusinessType.PICK_UP.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_pickup)
            }
            // 送机
            else if (subtype == SubBusinessType.DROP_OFF.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_drop_off)
            } else if (subtype == SubBusinessType.STATION.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_station)
            } else if (subtype == SubBusinessType.SEND_STATION.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_send_station)
            } else if (subtype == SubBusinessType.POINT_TO_POINT.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_point_to_point)
            } else if (subtype == SubBusinessType.TAXI_ONE_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi)
            } else if (subtype == SubBusinessType.TAXI_METERED.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi)
            } else if (subtype == SubBusinessType.TAXI_REALTIME.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi)
            } else if (subtype == SubBusinessType.BUS.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_bus)
            } else if (subtype == SubBusinessType.TICKET.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_ticket)
            }
            // 普通车
            else if (subtype == SubBusinessType.ORDINARY_VEHICL.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_ordinary)
            }
            // 普通车固定价格
            else if (subtype == SubBusinessType.ORDINARY_VEHICL_FIXED_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_fixed_price)
            } else {
                ""
            }

        // định tờ
        if (timeType == OrderTimeType.BOOKED.type) {
            bookedTypeStr =
                VellaraDriverHelper.application.getString(R.string.order_time_type_booked) + " "
        }
        // ngay lập tức
        else if (timeType == OrderTimeType.REALTIME.type) {
            bookedTypeStr =
                VellaraDriverHelper.application.getString(R.string.order_time_type_realtime) + " "
        }
        // The booked text already ends in a space, so the result reads "<time>  · <sub>" with two
        // spaces before the dot. An unknown time type makes the result start with " · ".
        return "$bookedTypeStr" + " \u00b7 " + subVehicleTypeStr
    }

    /**
     * Joins the sub-type text and the given vehicle description with " · ". An unknown sub type
     * leaves the result beginning with " · ".
     */
    fun getOrderTitleBusinessVehicleType( subtype: Int,vehicleTypeDesc:String): String {
        var subVehicleTypeStr = ""
        subVehicleTypeStr =
            if (subtype == SubBusinessType.CROSS_BORDER.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_border)
            }
            // 接机
            else if (subtype == SubBusinessType.PICK_UP.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_pickup)
            }
            // 送机
            else if (subtype == SubBusinessType.DROP_OFF.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_drop_off)
            } else if (subtype == SubBusinessType.STATION.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_station)
            } else if (subtype == SubBusinessType.SEND_STATION.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_send_station)
            } else if (subtype == SubBusinessType.POINT_TO_POINT.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_cross_point_to_point)
            } else if (subtype == SubBusinessType.TAXI_ONE_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi)
            } else if (subtype == SubBusinessType.TAXI_METERED.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi)
            } else if (subtype == SubBusinessType.TAXI_REALTIME.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_type_taxi)
            } else if (subtype == SubBusinessType.BUS.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_bus)
            } else if (subtype == SubBusinessType.TICKET.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_ticket)
            }
            // 普通车
            else if (subtype == SubBusinessType.ORDINARY_VEHICL.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_ordinary)
            }
            // 普通车固定价格
            else if (subtype == SubBusinessType.ORDINARY_VEHICL_FIXED_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.vehicle_sub_type_fixed_price)
            } else {
                ""
            }

        return subVehicleTypeStr +" \u00b7 "+ vehicleTypeDesc
    }

    /**
     * 英尺换算成米后显示：超过 1000 米时以公里显示，保留一位小数
     */
    fun convertFeet2Meter(feet: Double): String {
        // Converts using 1 ft = 0.3048 m. For 5000 ft this gives 1524 m, which is over 1000 and is
        // formatted as "1.5 km". For 3000 ft it gives 914.4 m, shown as "914 m".
        val meter = feet * 0.3048
        // The comparison is strict, so exactly 1000 m stays "1000 m". The "#.#" pattern drops a
        // trailing zero, so 2000 m prints "2 km". DecimalFormat uses the default locale's decimal
        // separator, which can be a comma.
        return if (meter > 1000) DecimalFormat("#.#").format(meter / 1000) + " km" else "${meter.roundToInt()} m"
    }

    /**
     * Only the three taxi sub types have a pricing label. Every other sub type returns null, and
     * callers must treat that as "no label".
     */
    fun getPricingMethodLabel( subtype: Int): String? {
        val txt =
            // 计价器计费
            if (subtype == SubBusinessType.TAXI_METERED.type) {
                VellaraDriverHelper.application.getString(R.string.order_income_type_meter_billing)
            }
            // 固定价计费
            else if (subtype == SubBusinessType.TAXI_ONE_PRICE.type) {
                VellaraDriverHelper.application.getString(R.string.order_income_type_fixed_price)
            }
            // 实时计费
            else if (subtype == SubBusinessType.TAXI_REALTIME.type) {
                VellaraDriverHelper.application.getString(R.string.order_income_type_real_time_pricing)
            }
            else {
                null
            }
        return txt
    }



    /**
     * A null id gives null. Id 0 gives the generic port text, whatever name is passed. Any other
     * id gives the name followed by the pass-port suffix, for example id 5 with name "X" gives "X"
     * plus the suffix. It still returns null when the name is null.
     */
    fun getPortName(clearancePortId: Int?, clearancePortName: String?): String? {
        var portName: String? = null
        if (clearancePortId == null){
            return portName
        }
        if (clearancePortId == 0) {
            portName = VellaraDriverHelper.application.getString(R.string.order_portname_arbitrary)
        } else if (clearancePortName != null) {
            portName =
                clearancePortName + VellaraDriverHelper.application.getString(R.string.order_state_pass_port)
        }
        return portName
    }

    /**
     * True only for the three cancellation states: by driver, by customer service and by user.
     * Every other state, including unpaid and paid, returns false.
     */
    fun judgmentOrderCancelState(orderStatus: String,): Boolean {
        val orderState = OrderState.create(orderStatus)
        when (orderState) {
            OrderState.CANCEL_BY_DRIVER, OrderState.CANCEL_BY_CS, OrderState.CANCEL_BY_USER -> return true

            else -> return false
        }
    }

    fun createInfoWindowView(context: Context, title: String?, snippet: String): View {
        // It is inflated with a null parent because the view is handed to the map as a standalone
        // info window. The root's layout parameters are therefore not applied.
        val infoWindowLayout = LayoutInflater.from(context)
            .inflate(R.layout.custom_amap_info_window, null)
        val tv_title = infoWindowLayout.findViewById<TextView>(R.id.tv_title)
        // An empty or null title is hidden with GONE, not left blank, so the window shrinks to the
        // snippet alone. The snippet gets the same treatment when empty.
        if (title.isNullOrEmpty()) {
            tv_title.visibility = View.GONE
        } else {
            tv_title.visibility = View.VISIBLE
            tv_title.text = title
        }

        val tv_snippet = infoWindowLayout.findViewById<TextView>(R.id.tv_snippet)
        if (snippet.isEmpty()) {
            tv_snippet.visibility = View.GONE
        } else {
            tv_snippet.visibility = View.VISIBLE
            tv_snippet.text = snippet
        }
        return infoWindowLayout
    }

    fun createMarkerUpWindowView(context: Context, title: String?, snippet: String): View {
        // Works like createInfoWindowView, including collapsing an empty title or snippet, but it
        // inflates the marker-up layout instead.
        val infoWindowLayout = LayoutInflater.from(context)
            .inflate(R.layout.custom_amap_marker_up_window, null)
        val tv_title = infoWindowLayout.findViewById<TextView>(R.id.tv_title)
        if (title.isNullOrEmpty()) {
            tv_title.visibility = View.GONE
        } else {
            tv_title.visibility = View.VISIBLE
            tv_title.text = title
        }

        val tv_snippet = infoWindowLayout.findViewById<TextView>(R.id.tv_snippet)
        if (snippet.isEmpty()) {
            tv_snippet.visibility = View.GONE
        } else {
            tv_snippet.visibility = View.VISIBLE
            tv_snippet.text = snippet
        }
        return infoWindowLayout
    }

    fun createMarkerWithInfoWindowView(context: Context): View {
        // Returns the inflated layout untouched; the caller fills in any content.
        val infoWindowLayout = LayoutInflater.from(context)
            .inflate(R.layout.custom_marker_infowindow, null)
        return infoWindowLayout
    }


    fun getCityDistrictsKey(): String {
        // The key combines the driver's current city id with the map type's string form. Data
        // cached under it is kept apart per city and per map provider, and switching either one
        // reads a different key.
        return "city_districts_" + DriverManager.driverCityId.value+"_" + VellaraDriverHelper.mapType
    }


}
