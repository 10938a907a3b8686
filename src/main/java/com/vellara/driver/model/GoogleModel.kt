/*
 * Calls two Google Maps Platform web services, route computation and geocoding, through the app's
 * shared Retrofit instance. Their absolute URLs bypass its base URL. Both methods attach
 * Constants.GOOGLE_MAP_KEY themselves, one as a header and one as a query parameter, then hand the
 * Observable to toSubscribe.
 */
package com.vellara.driver.model

import com.vellara.driver.bean.GoogleGeocodeResponse
import com.vellara.driver.bean.GoogleRoutesRequest
import com.vellara.driver.bean.GoogleRoutesResponse
import com.vellara.driver.config.Constants
import com.vellara.driver.network.RequestBodyJson
import com.vellara.driver.network.RetrofitManager
import com.vellara.driver.util.AppUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

class GoogleModel private constructor() : BaseModel() {

    private val service = RetrofitManager.instance.retrofit.create(RetrofitService::class.java)

    private interface RetrofitService {

        /**
         * 计算Google路线图
         */
        @POST("https://routes.googleapis.com/directions/v2:computeRoutes")
        fun computeRoutes(
            @HeaderMap headerMap: Map<String, String>,
            @Body body: RequestBody,
        ): Observable<GoogleRoutesResponse>

        /**
         * 获取Google Geocode
         */
        @GET("https://maps.googleapis.com/maps/api/geocode/json")
        fun googleGeocode(
            @QueryMap map: Map<String, String>,
        ): Observable<GoogleGeocodeResponse>
    }

    fun computeRoutes(
        request: GoogleRoutesRequest,
        observer: Observer<GoogleRoutesResponse>
    ) {
        val jsonRequestBody = RequestBodyJson.with().getJSONRequestBody(request)
        // The field mask limits the Routes API response to duration, distance and encoded
        // polyline, so other GoogleRoutesResponse fields are not returned unless they are added
        // here.
        val headerMap = mapOf(
            "Content-Type" to "application/json",
            "X-Goog-Api-Key" to Constants.GOOGLE_MAP_KEY,
            "X-Goog-FieldMask" to "routes.duration,routes.distanceMeters,routes.polyline.encodedPolyline"
        )
        val computeRoutes = service.computeRoutes(headerMap, jsonRequestBody)
        toSubscribe(computeRoutes, observer)
    }

    fun googleGeocode(
        map: MutableMap<String, String>,
        observer: Observer<GoogleGeocodeResponse>
    ) {
        // Writes into the caller's map and overwrites any existing key or language entries, so the
        // caller sees both added afterwards.
        map["key"] = Constants.GOOGLE_MAP_KEY
        map["language"] = AppUtils.systemLanguage
        val observable = service.googleGeocode(map)
        toSubscribe(observable, observer)
    }

    companion object {

        val instance: GoogleModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GoogleModel()
        }

    }

}
