/*
 * Sends the app's usage heartbeat through a lazily created singleton to an absolute host outside
 * the shared base URL. heartbeatLog turns the map into a body with addParamsEncodeRsa inside
 * launchIo, then passes the call to toSubscribe with an extra third argument of 0.
 */
package com.vellara.driver.model

import com.vellara.driver.bean.HeartbeatV2Bean
import com.vellara.driver.network.DynamicTimeoutAnnotation
import com.vellara.driver.network.RetrofitManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

class CommonModel private constructor() : BaseModel() {

    private val service = RetrofitManager.instance.retrofit.create(RetrofitService::class.java)

    private interface RetrofitService {

        /**上报应用使用情况*/
        @DynamicTimeoutAnnotation(timeout = 9)
        @POST("https://heartbeat.example$heartbeatV2Url")
        fun heartbeatLog(@Body body: RequestBody): Observable<HeartbeatV2Bean>
    }

    fun heartbeatLog(
        map: Map<String, Any?>,
        observer: Observer<HeartbeatV2Bean>
    ) {
        launchIo {
            addParamsEncodeRsa(map).let { service.heartbeatLog(it) }.let {
                toSubscribe(
                    it, observer, 0
                )
            }
        }
    }

    companion object {

        const val heartbeatV2Url = "/api/rest/v2/heartbeat/heartbeatLog"

        val instance: CommonModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonModel()
        }

    }

}
