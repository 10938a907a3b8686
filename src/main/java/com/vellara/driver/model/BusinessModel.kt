/*
 * Wraps the driver app's order, payment, heat map, marketing and audio upload endpoints behind one
 * lazily created object, giving each endpoint a method that takes its parameters and an RxJava
 * Observer. GET calls pass a String map or path value straight to the private Retrofit interface.
 * Most POST calls first turn a Map<String, Any?> into a body with addParamsEncodeRsa inside
 * launchIo. Every method ends by handing the Retrofit Observable and the caller's observer to
 * toSubscribe from BaseModel, so results arrive only through the observer and no method returns a
 * value.
 */
package com.vellara.driver.model

import com.vellara.driver.bean.ActivityResponseBean
import com.vellara.driver.bean.BannerResponseBean
import com.vellara.driver.bean.CancelPolicyBean
import com.vellara.driver.bean.DriverCancelOrderBean
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.bean.GrabOrderBean
import com.vellara.driver.bean.HeatMapOrderCount
import com.vellara.driver.bean.HeatmapsResponse
import com.vellara.driver.bean.InvitationActivityDetailBean
import com.vellara.driver.bean.OrderConfirmListBean
import com.vellara.driver.bean.OrderHallBean
import com.vellara.driver.bean.OrderPayStateBean
import com.vellara.driver.bean.OrderPushCompletedRequest
import com.vellara.driver.bean.TraceLocationBean
import com.vellara.driver.bean.UploadAudioBean
import com.vellara.driver.network.RequestBodyJson
import com.vellara.driver.network.RetrofitManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The private constructor plus the companion's instance give one BusinessModel, and so one
 * Retrofit service proxy, per process.
 */
class BusinessModel private constructor() : BaseModel() {

    /**
     * Created when the singleton is first constructed, so RetrofitManager.instance.retrofit must
     * already be usable at the first read of BusinessModel.instance; all methods below share this
     * proxy.
     */
    private val service = RetrofitManager.instance.retrofit.create(RetrofitService::class.java)

    /**
     * Relative paths resolve against the base URL set on RetrofitManager's Retrofit. Each returned
     * Observable is cold: calling these methods sends nothing until something subscribes to the
     * Observable.
     */
    private interface RetrofitService {

        /**
         * 推送订单详情
         */
        @GET("rest/saas/order/hall/detail")
        fun getOrderHallDetail(@QueryMap options: Map<String, String>): Observable<OrderHallBean>

        /**
         * 订单详情
         */
        @GET("rest/order/detail")
        fun getOrderDetail(@QueryMap options: Map<String, String>): Observable<DriverOrderBean>

        /**
         * 获取待确认订单列表
         */
        @GET("rest/order/confirm/list")
        fun getOrderConfirmList(@QueryMap options: Map<String, String>): Observable<OrderConfirmListBean>

        /**
         * 待确认订单拨打电话检验
         * @param driverId 司机id
         */
        @GET("rest/saas/order/orderWithServiceList/{driverId}")
        fun orderWithServiceList(@Path("driverId") driverId: Long): Observable<OrderConfirmListBean>

        /**
         * 推送订单状态
         */
        @POST("rest/order/push/status")
        fun orderPush(@Body body: RequestBody): Observable<DriverOrderBean>

        /**
         * 确认接单
         */
        @POST("rest/saas/order/push/confirm")
        fun orderConfirm(@Body body: RequestBody): Observable<GrabOrderBean>

        /**
         * 完成订单推送
         */
        @POST("rest/saas/order/push/completed")
        fun orderPushCompleted(@Body body: RequestBody): Observable<DriverOrderBean>

        /**
         * 上传音频文件
         */
        @Multipart
        @POST("rest/order/uploadAudioV1")
        fun uploadAudioFileV1(
            @Part("orderId") orderId: RequestBody,
            @Part file: MultipartBody.Part
        ): Observable<UploadAudioBean>

        /**
         * 实时位置获取
         */
        @GET("rest/order/location")
        fun getTrace(@QueryMap options: Map<String, String>): Observable<TraceLocationBean>

        /**
         * 取消订单
         */
        @POST("rest/saas/order/push/cancel")
        fun cancelOrder(@Body body: RequestBody): Observable<DriverOrderBean>

        /**
         * 放弃订单
         */
        @POST("rest/saas/order/abandonOrder")
        fun abandonOrder(@Body body: RequestBody): Observable<DriverCancelOrderBean>

        /**
         * 取消订单弹窗
         */
        @POST("rest/order/cancel/policy")
        fun cancelPolicy(@Body body: RequestBody): Observable<CancelPolicyBean>

        // Fetches the payment state for one driver order; driverOrderId replaces the
        // {driverOrderId} path segment and is URL-encoded by Retrofit.
        @GET("rest/saas/order/getPaymentResult/{driverOrderId}")
        fun getPaymentResult(@Path("driverOrderId") driverOrderId: String): Observable<OrderPayStateBean>

        /**
         * 获取本地活动数据
         */
        @GET("rest/marketing/activity/activityList")
        fun getActivityList(@QueryMap options: Map<String, String>): Observable<ActivityResponseBean>

        /**
         * 查询热力图数据
         */
        @POST("rest/hotmap/list")
        fun loadHeatmapList(@Body body: RequestBody): Observable<HeatmapsResponse>

        /**
         * 按经纬度查询订单数量
         */
        @POST("rest/hotmap/inner")
        fun loadOrderCountWithLatLng(@Body body: RequestBody): Observable<HeatMapOrderCount>

        /**获取广告数据*/
        @GET("rest/marketing/advocacy/list")
        fun getBannerList(): Observable<BannerResponseBean>

        /**
         * 邀请活动详情
         */
        @GET("rest/marketing/activity/invitationActivityDetail")
        fun getInvitationActivityDetail(): Observable<InvitationActivityDetailBean>
    }

    /**
     * The query map is sent unchanged, one query parameter per entry; Retrofit rejects null keys
     * or values, which the non-null String types already rule out.
     */
    fun getOrderHallDetail(
        map: Map<String, String>,
        observer: Observer<OrderHallBean>
    ) {
        val orderHallDetail = service.getOrderHallDetail(map)
        toSubscribe(orderHallDetail, observer)
    }

    fun getOrderDetail(
        map: Map<String, String>,
        observer: Observer<DriverOrderBean>
    ) {
        val orderDetail = service.getOrderDetail(map)
        toSubscribe(orderDetail, observer)
    }

    fun getOrderConfirmList(
        map: Map<String, String>,
        observer: Observer<OrderConfirmListBean>
    ) {
        val orderConfirmList = service.getOrderConfirmList(map)
        toSubscribe(orderConfirmList, observer)
    }

    /**
     * driverId goes into the path as its decimal text, e.g. 1024 requests
     * rest/saas/order/orderWithServiceList/1024.
     */
    fun orderWithServiceList(driverId: Long, observer: Observer<OrderConfirmListBean>) {
        val observable: Observable<OrderConfirmListBean> = service.orderWithServiceList(driverId)
        toSubscribe(observable, observer)
    }

    /**
     * The untyped map goes through addParamsEncodeRsa before the POST. Both that conversion and
     * the subscription happen inside the launchIo block, so nothing reaches the observer until
     * that block runs.
     */
    fun orderPush(
        map: Map<String, Any?>,
        observer: Observer<DriverOrderBean>
    ) {
        launchIo {
            addParamsEncodeRsa(map).let { service.orderPush(it) }.let {
                toSubscribe(
                    it, observer
                )
            }
        }
    }

    /**
     * Uses the same body pipeline as orderPush, but the response is mapped to GrabOrderBean rather
     * than DriverOrderBean.
     */
    fun orderConfirm(
        map: Map<String, Any?>,
        observer: Observer<GrabOrderBean>
    ) {
        launchIo {
            addParamsEncodeRsa(map).let { service.orderConfirm(it) }.let { toSubscribe(it, observer) }
        }
    }

    /**
     * Takes a typed request instead of a map, so the body comes from RequestBodyJson rather than
     * addParamsEncodeRsa, still inside launchIo.
     */
    fun orderPushCompleted(
        request: OrderPushCompletedRequest,
        observer: Observer<DriverOrderBean>
    ) {
        launchIo {
            val body = RequestBodyJson.with().getJSONRequestBodyEncodeRsa(request)
            val orderPushCompleted = service.orderPushCompleted(body)
            toSubscribe(orderPushCompleted, observer)
        }
    }

    /**
     * Sends a two-part multipart request: a text part named orderId and a file part named file.
     */
    fun uploadAudioFileV1(
        orderId: Long,
        filePath: String,
        observer: Observer<UploadAudioBean>
    ) {
        // The order id is sent as its decimal text, e.g. 42 becomes the part body 42 with type
        // text/plain.
        val body = orderId.toString().toRequestBody(
            "text/plain".toMediaType(), // 指定 MIME 类型
        )

        val file = File(filePath)
        // OkHttp reads the file only when the body is written. A missing or unreadable path is
        // therefore not detected here but only once the request runs.
        val body1 = file.asRequestBody("multipart/form-data".toMediaType())
        // The form-data filename is the whole filePath as given, not just its last path segment.
        val filePart =
            MultipartBody.Part.createFormData("file", filePath, body1)
        val observable = service.uploadAudioFileV1(body, filePart)
        toSubscribe(observable, observer)
    }

    fun getTrace(
        map: Map<String, String>,
        observer: Observer<TraceLocationBean>
    ) {
        val trace = service.getTrace(map)
        toSubscribe(trace, observer)
    }

    fun cancelOrder(
        map: Map<String, Any?>,
        observer: Observer<DriverOrderBean>
    ) {
        launchIo {
            addParamsEncodeRsa(map).let { service.cancelOrder(it) }.let {
                toSubscribe(
                    it, observer
                )
            }
        }
    }

    /**
     * Posts to the abandon endpoint with the same body pipeline as cancelOrder; only the response
     * type, DriverCancelOrderBean, differs.
     */
    fun abandonOrder(
        map: Map<String, Any?>,
        observer: Observer<DriverCancelOrderBean>
    ) {
        launchIo {
            addParamsEncodeRsa(map).let { service.abandonOrder(it) }.let {
                toSubscribe(
                    it, observer
                )
            }
        }
    }

    fun cancelPolicy(
        map: Map<String, Any?>,
        observer: Observer<CancelPolicyBean>
    ) {
        launchIo {
            addParamsEncodeRsa(map).let { service.cancelPolicy(it) }.let {
                toSubscribe(
                    it, observer
                )
            }
        }
    }


    /**
     * Builds the call directly, without launchIo, like the other GET methods that take a map or
     * path value.
     */
    fun getPaymentResult(
        driverOrderId: String,
        observer: Observer<OrderPayStateBean>
    ) {
        val paymentResult = service.getPaymentResult(driverOrderId)
        toSubscribe(paymentResult, observer)
    }

    fun getActivityList(
        map: Map<String, String>,
        observer: Observer<ActivityResponseBean>
    ) {
        val activityList = service.getActivityList(map)
        toSubscribe(activityList, observer)
    }

    /**
     * Heat map queries send their parameters as a POST body built by addParamsEncodeRsa, not as a
     * query map.
     */
    fun loadHeatmapList(
        map: Map<String, Any?>,
        observer: Observer<HeatmapsResponse>
    ) {
        launchIo {
            addParamsEncodeRsa(map).let { service.loadHeatmapList(it) }.let {
                toSubscribe(
                    it, observer
                )
            }
        }
    }

    fun loadOrderCountWithLatLng(
        map: Map<String, Any?>,
        observer: Observer<HeatMapOrderCount>
    ) {
        launchIo {
            addParamsEncodeRsa(map).let { service.loadOrderCountWithLatLng(it) }.let {
                toSubscribe(
                    it, observer
                )
            }
        }
    }

    fun getBannerList(
        observer: Observer<BannerResponseBean>
    ) {
        // Unlike the other GET methods, this one and getInvitationActivityDetail create the call
        // inside launchIo, although there are no parameters to convert.
        launchIo {
            val bannerList = service.getBannerList()
            toSubscribe(bannerList, observer)
        }
    }

    fun getInvitationActivityDetail(
        observer: Observer<InvitationActivityDetailBean>
    ) {
        launchIo {
            val invitationActivityDetail = service.getInvitationActivityDetail()
            toSubscribe(invitationActivityDetail, observer)
        }
    }

    companion object {

        /**
         * SYNCHRONIZED lazy makes concurrent first callers share one instance. Construction,
         * including creating the service proxy, runs on whichever thread first reads instance.
         */
        val instance: BusinessModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BusinessModel()
        }

    }

}
