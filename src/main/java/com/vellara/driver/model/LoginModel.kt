/*
 * Groups the driver app's account, settings and lookup HTTP calls behind one shared LoginModel. A
 * private Retrofit interface declares each endpoint. One proxy of that interface is created from
 * RetrofitManager when the instance is built. Each public method turns its arguments into a
 * request, gets the resulting Observable from the proxy, and passes it with the caller's observer
 * to toSubscribe. Map arguments for POST calls go through addParamsEncodeRsa to become the request
 * body, while GET calls send path or query values directly. Some methods wrap this in launchIo and
 * others call the service straight from the method body.
 */
package com.vellara.driver.model

import com.vellara.driver.bean.DistrictsAllResponseBean
import com.vellara.driver.bean.DistrictsPolyLineResponseBean
import com.vellara.driver.bean.DriverDataStatisticsBean
import com.vellara.driver.bean.FaceRecognitionBean
import com.vellara.driver.bean.InitializationInfoBean
import com.vellara.driver.bean.LoginBean
import com.vellara.driver.bean.PortResponseBean
import com.vellara.driver.bean.ResponseBean
import com.vellara.driver.bean.ServiceTimeBean
import com.vellara.driver.bean.UserInfoBean
import com.vellara.driver.bean.UserModelBean
import com.vellara.driver.bean.VersionResponseBean
import com.vellara.driver.config.Constants
import com.vellara.driver.network.RetrofitManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The private constructor together with the companion instance keeps one shared LoginModel, and so
 * one service proxy, for all callers.
 */
class LoginModel private constructor() : BaseModel() {
    private interface RetrofitService {

        @POST("saas/login/sms")
        fun getSaasVerify(@Body rsaBody: RequestBody): Observable<ResponseBean>


        @POST("saas/login/verifyCode")
        fun saasSmsVerify(@Body rsaBody: RequestBody): Observable<LoginBean>

        @POST("user/login")
        fun login(@Body rsaBody: RequestBody): Observable<LoginBean>


        @POST("rest/user/setDriverServiceTime")
        fun setDriverServiceTime(@Body rsaBody: RequestBody): Observable<ResponseBean>

        @POST("rest/user/getDriverServiceTime")
        fun getDriverServiceTime(@Body rsaBody: RequestBody): Observable<ServiceTimeBean>

        @GET("rest/user/getDriverDataStatistics")
        fun getDriverDataStatistics(@QueryMap map: Map<String, String>): Observable<DriverDataStatisticsBean>

        @POST("rest/user/changeStatus")
        fun changeStatus(@Body rsaBody: RequestBody): Observable<ResponseBean>


        /**
         * The {driverId} placeholder is replaced by the driverId argument, which Retrofit
         * URL-encodes by default.
         */
        @GET("rest/modelConfig/getModelConfig/{driverId}")
        fun getUserModel(
            @Path("driverId") driverId: String
        ): Observable<UserModelBean>

        @POST("rest/modelConfig/update")
        fun changeModelConfig(@Body rsaBody: RequestBody): Observable<ResponseBean>

        @POST("rest/user/changeIsAcceptLowerModelAppointmentOrder")
        fun changeIsAcceptLowerModelAppointmentOrder(@Body rsaBody: RequestBody): Observable<ResponseBean>

        @POST("rest/user/changeIsAcceptLowerModelRealTimeOrder")
        fun changeIsAcceptLowerModelRealTimeOrder(@Body rsaBody: RequestBody): Observable<ResponseBean>


        @POST("rest/user/changeIsAcceptFixedPriceRealTimeOrder")
        fun changeIsAcceptFixedPriceRealTimeOrder(@Body rsaBody: RequestBody): Observable<ResponseBean>

        @POST("rest/user/changeIsAcceptFixedPriceAppointmentOrder")
        fun changeIsAcceptFixedPriceAppointmentOrder(@Body rsaBody: RequestBody): Observable<ResponseBean>

        /**
         * 允许提醒快接单
         */
        @POST("rest/user/changeIsReminderNewSnatchableOrder")
        fun changeIsReminderNewSnatchableOrder(@Body rsaBody: RequestBody): Observable<ResponseBean>

        @GET("rest/user/getUserInfo/{driverId}")
        fun getUserInfo(@Path("driverId") driverId: String): Observable<UserInfoBean>

        @GET("rest/user/basic/ports")
        fun getUserPorts(): Observable<PortResponseBean>

        @GET("rest/system/getversion")
        fun getVersion(@QueryMap map: Map<String, String>): Observable<VersionResponseBean>

        @GET("rest/user/isNeedFaceRecognition/{driverId}")
        fun isNeedFaceRecognition(@Path("driverId") driverId: String?): Observable<FaceRecognitionBean>

        /**
         * 上传路线
         */
        @POST("rest/order/uploadNavigationPlan")
        fun uploadNavigationPlan(@Body rsaBody: RequestBody): Observable<ResponseBean>

        /**
         * cityCode fills the path and boundarieEnable becomes a query value, so cityCode "310100"
         * with false requests getCityDistricts/310100?boundarieEnable=false.
         */
        @GET("rest/user/getCityDistricts/{cityCode}")
        fun getCityDistricts(
            @Path("cityCode") cityCode: String,
            @Query("boundarieEnable") boundarieEnable: Boolean
        ): Observable<DistrictsAllResponseBean>

        /**
         * The placeholder is adCode even though the Kotlin parameter is named cityCode; the
         * annotation's name, not the parameter name, decides which segment is filled.
         */
        @GET("rest/user/getDistrictBoundaries/{adCode}")
        fun getDistrictBoundaries(
            @Path("adCode") cityCode: String
        ): Observable<DistrictsPolyLineResponseBean>

        /**
         * 初始化
         */
        @POST("rest/system/getInitializationInfo")
        fun getInitializationInfo(@Body rsaBody: RequestBody): Observable<InitializationInfoBean>

    }


    /**
     * Created once when the singleton is constructed; every public method below reuses this proxy.
     */
    private val service: RetrofitService =
        RetrofitManager.instance.retrofit.create(RetrofitService::class.java)


    /**
     * As in every map-based POST wrapper here, the map is converted by addParamsEncodeRsa inside
     * the block handed to launchIo, not directly in the method body.
     */
    fun getSaasVerify( map: Map<String, Any?>,observer: Observer<ResponseBean>) {
        launchIo {
            val verify = service.getSaasVerify(addParamsEncodeRsa(map))
            toSubscribe( verify, observer)
        }
    }

    fun saasSmsVerify( map: Map<String, Any?>,observer: Observer<LoginBean>) {
        launchIo {
            val smsVerify = service.saasSmsVerify(addParamsEncodeRsa(map))
            toSubscribe( smsVerify, observer)
        }
    }



    /**
     * Same pattern as saasSmsVerify and also yields a LoginBean, but posts to user/login instead
     * of saas/login/verifyCode.
     */
    fun login(
        map: Map<String, Any?>,
        observer: Observer<LoginBean>
    ) {
        launchIo {
            val login = service.login(addParamsEncodeRsa(map))
            toSubscribe( login, observer)
        }
    }

    fun setDriverServiceTime(
        map: Map<String, Any?>,
        observer: Observer<ResponseBean>
    ) {
        launchIo {
            val setDriverServiceTime = service.setDriverServiceTime(addParamsEncodeRsa(map))
            toSubscribe( setDriverServiceTime, observer)
        }
    }

    fun getDriverServiceTime(
        map: Map<String, Any?>,
        observer: Observer<ServiceTimeBean>
    ) {
        launchIo {
            val getDriverServiceTime = service.getDriverServiceTime(addParamsEncodeRsa(map))
            toSubscribe( getDriverServiceTime, observer)
        }
    }

    /**
     * Unlike the POST wrappers, this calls the service and toSubscribe without launchIo and
     * without addParamsEncodeRsa; the map goes out unchanged as query parameters, and the method
     * only reads it despite its mutable type.
     */
    fun getDriverDataStatistics(
        map: MutableMap<String, String>,
        observer: Observer<DriverDataStatisticsBean>
    ) {
        val driverDataStatistics = service.getDriverDataStatistics(map)
        toSubscribe( driverDataStatistics, observer)
    }

    fun changeStatus(
        map: Map<String, Any?>,
        observer: Observer<ResponseBean>
    ) {
        launchIo {
            val changeStatus = service.changeStatus(addParamsEncodeRsa(map))
            toSubscribe( changeStatus, observer)
        }
    }

    /**
     * Called outside launchIo; driverId only fills the URL path and nothing is sent as a body.
     */
    fun getUserModel(
       driverId: String,
        observer: Observer<UserModelBean>
    ) {
        val userModel = service.getUserModel(driverId)
        toSubscribe( userModel, observer)
    }


    fun changeModelConfig(
        map: Map<String, Any?>,
        observer: Observer<ResponseBean>
    ) {
        launchIo {
            val changeModelConfig = service.changeModelConfig(addParamsEncodeRsa(map))
            toSubscribe( changeModelConfig, observer)
        }
    }

    /**
     * This and the three following change* methods share one shape and differ only in the
     * endpoint; each sends whatever the map holds through addParamsEncodeRsa and returns a
     * ResponseBean.
     */
    fun changeIsAcceptLowerModelAppointmentOrder(
        map: Map<String, Any?>,
        observer: Observer<ResponseBean>
    ) {
        launchIo {
            val changeIsAcceptLowerModelAppointmentOrder =
                service.changeIsAcceptLowerModelAppointmentOrder(addParamsEncodeRsa(map))
            toSubscribe( changeIsAcceptLowerModelAppointmentOrder, observer)
        }
    }

    fun changeIsAcceptLowerModelRealTimeOrder(
        map: Map<String, Any?>,
        observer: Observer<ResponseBean>
    ) {
        launchIo {
            val changeIsAcceptLowerModelRealTimeOrder =
                service.changeIsAcceptLowerModelRealTimeOrder(addParamsEncodeRsa(map))
            toSubscribe(changeIsAcceptLowerModelRealTimeOrder, observer)
        }
    }

    fun changeIsAcceptFixedPriceRealTimeOrder(
        map: Map<String, Any?>,
        observer: Observer<ResponseBean>
    ) {
        launchIo {
            val changeIsAcceptFixedPriceRealTimeOrder =
                service.changeIsAcceptFixedPriceRealTimeOrder(addParamsEncodeRsa(map))
            toSubscribe( changeIsAcceptFixedPriceRealTimeOrder, observer)
        }
    }

    fun changeIsAcceptFixedPriceAppointmentOrder(
        map: Map<String, Any?>,
        observer: Observer<ResponseBean>
    ) {
        launchIo {
            val changeIsAcceptFixedPriceAppointmentOrder =
                service.changeIsAcceptFixedPriceAppointmentOrder(addParamsEncodeRsa(map))
            toSubscribe( changeIsAcceptFixedPriceAppointmentOrder, observer)
        }
    }

    /**
     * Same shape as the change* methods above, posting to the changeIsReminderNewSnatchableOrder
     * endpoint.
     */
    fun changeIsReminderNewSnatchableOrder(
        map: Map<String, Any?>,
        observer: Observer<ResponseBean>
    ) {
        launchIo {
            val changeIsReminderNewSnatchableOrder =
                service.changeIsReminderNewSnatchableOrder(addParamsEncodeRsa(map))
            toSubscribe( changeIsReminderNewSnatchableOrder, observer)
        }
    }

    /**
     * Direct GET with no launchIo, like getUserModel.
     */
    fun getUserInfo(driverId: String, observer: Observer<UserInfoBean>) {
        val userInfo = service.getUserInfo(driverId)
        toSubscribe( userInfo, observer)
    }

    /**
     * Takes no input, so every call requests the same fixed endpoint.
     */
    fun getUserPorts(observer: Observer<PortResponseBean>) {
        val userPorts = service.getUserPorts()
        toSubscribe( userPorts, observer)
    }

    /**
     * Builds the query here rather than taking a map: currentVersion comes from the argument, type
     * is fixed at "2", time is the current epoch milliseconds, and tenantId comes from Constants.
     * For currentVersion "1.0.3" at time 1700000000000, the request carries currentVersion=1.0.3,
     * type=2, time=1700000000000 and the tenant id. Because time is read on each call, two
     * requests share a query string only if made in the same millisecond.
     */
    fun getVersion(currentVersion:String,observer: Observer<VersionResponseBean>) {
        val map = mutableMapOf<String, String>()
        map["currentVersion"] = currentVersion
        map["type"] = "2"
        map["time"] = "${System.currentTimeMillis()}"
        map["tenantId"] = Constants.TENANT_ID
        val versionUrl = service.getVersion(map)
        toSubscribe( versionUrl, observer)
    }

    /**
     * driverId may be null here and is passed straight to the path placeholder; this method does
     * no check of its own.
     */
    fun isNeedFaceRecognition(driverId: String?, observer: Observer<FaceRecognitionBean>) {
        val needFaceRecognition = service.isNeedFaceRecognition(driverId)
        toSubscribe( needFaceRecognition, observer)
    }

    /**
     * POST wrapper using the same addParamsEncodeRsa body conversion as the settings calls.
     */
    fun uploadNavigationPlan(map: Map<String, Any?>,observer: Observer<ResponseBean>) {
        launchIo {
            val uploadNavigationPlan = service.uploadNavigationPlan(addParamsEncodeRsa(map))
            toSubscribe( uploadNavigationPlan, observer)
        }
    }
    
    /**
     * Runs in launchIo like the POST calls but sends no body. Because boundarieEnable has a
     * default yet comes before observer, a caller that omits it must name the observer, as in
     * getCityDistricts(code, observer = obs).
     */
    fun getCityDistricts(cityCode: String,boundarieEnable:Boolean = false,observer: Observer<DistrictsAllResponseBean>){
        launchIo {
            val cityDistricts = service.getCityDistricts(cityCode,boundarieEnable)
            toSubscribe(cityDistricts, observer)
        }

    }

    /**
     * Same launchIo GET pattern as getCityDistricts; adCode fills the adCode path segment.
     */
    fun getDistrictBoundaries(adCode: String, observer: Observer<DistrictsPolyLineResponseBean>){
        launchIo {
            val districtBoundaries = service.getDistrictBoundaries(adCode)
            toSubscribe(districtBoundaries, observer)
        }
    }

    /**
     * The map becomes the request body through addParamsEncodeRsa, as in the other POST calls.
     */
    fun getInitializationInfo(map: Map<String, Any?>,observer: Observer<InitializationInfoBean>){
        launchIo {
            val initializationInfo = service.getInitializationInfo(addParamsEncodeRsa(map))
            toSubscribe(initializationInfo, observer)
        }

    }


    companion object {
        /**
         * The SYNCHRONIZED lazy builds LoginModel under a lock on first access and returns that
         * same object afterwards, so concurrent first callers cannot create two instances.
         */
        val instance: LoginModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginModel() }

    }


}
