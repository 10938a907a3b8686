/*
 * Holds a driver's account and work-state response: UserInfoBean extends ResponseBean with a
 * nullable data payload, and the nested Data class carries order, schedule, vehicle and
 * report-interval settings. Its toString joins the Data text with ResponseBean's own text.
 */
package com.vellara.driver.bean

class UserInfoBean : ResponseBean() {
    var data: Data? = null
        /**
         * Can be assigned only inside UserInfoBean and stays null until then, so readers must
         * null-check it.
         */
        private set

    override fun toString(): String {
        return "UserInfoBean(data=$data) + ${super.toString()}"
    }


     /**
      * As a data class, equals, hashCode and copy cover all eighteen constructor properties; the
      * four interval counts are nullable, and the last four have defaults, so they may be omitted.
      */
     data class Data(
        val businessTypeList: List<Int>,
        val currentOrderId: String,
        val currentOrderState: Int,
        val driverId: Long,
        val endTime: String,
        val startTime: String,
        val workStatus: Boolean,
        val vehicleType: Int,
        val number: String,
        val twNumber: String,
        val dispatchLoopCount: Int?,
        val orderHeartbeatIntervalSeconds: Int?,
        val noOrderHeartbeatIntervalSeconds: Int?,
        val driverLocationReportIntervalSeconds: Int?,
         var cityId: String? = "",
         var showHotMap: Boolean? = false,
         var vehicleTypeList : List<VehicleTypeBean>? = null,
         var centerPoint : String? = null,
        ) {
         /**
          * Replaces the generated toString and quotes the String fields, so blank values stay
          * visible in logs.
          */
         override fun toString(): String {
             return "Data(businessTypeList=$businessTypeList, currentOrderId='$currentOrderId', currentOrderState=$currentOrderState, driverId=$driverId, endTime='$endTime', startTime='$startTime', workStatus=$workStatus, vehicleType=$vehicleType, number='$number', twNumber='$twNumber', dispatchLoopCount=$dispatchLoopCount, orderHeartbeatIntervalSeconds=$orderHeartbeatIntervalSeconds, noOrderHeartbeatIntervalSeconds=$noOrderHeartbeatIntervalSeconds, driverLocationReportIntervalSeconds=$driverLocationReportIntervalSeconds, cityId=$cityId, showHotMap=$showHotMap, vehicleTypeList=$vehicleTypeList, centerPoint=$centerPoint)"
         }
     }




}
