/*
 * Wraps a driver's order-preference and vehicle-model response: UserModelBean extends ResponseBean
 * with a nullable Data payload whose mutable fields hold reservation hours, selected and
 * selectable models, districts, order types and option flags. The outer toString appends
 * ResponseBean's output to the Data text.
 */
package com.vellara.driver.bean

class UserModelBean : ResponseBean() {
    var data: Data? = null
        /**
         * Set only from inside UserModelBean, and null until assigned.
         */
        private set

    override fun toString(): String {
        return "ServiceTimeBean(data=$data) + ${super.toString()}"
    }

    /**
     * A plain class, so equality is by identity and there is no copy; every property starts with
     * null, empty text, false or zero.
     */
    class Data {
        var carType: String? = ""
        var driverId: String? = ""
        var receiveLowerLevelOrdersEnabled: Boolean? = false
        var receiveSpecialPriceOrdersEnabled: Boolean = false
        var reservationOrderEndTime: String? = ""
        var reservationOrderReminderEnabled: Boolean = false
        var reservationOrderStartTime: String? = ""
        var selectableModels: List<VehicleTypeDTO>? = null
        var selectedModels: List<String>? = null
        var rideSharingEnabled = false
        var usageCount:Int=0
        var districtList:List<DistrictBean>?=null
        var acceptOrderTypeList:List<String>?=null
         /**
          * From here on, properties can be read from outside but written only inside Data.
          */
         var allowPet:Boolean=false
            private set
        var estimatedOrderAmount:String?=null
            private set
        var pickUpDistance:String?=null
            private set
        var configOption:ConfigOption?=null
            private set
        var internationalTenantAndTaxi:Boolean=false
            private set

        /**
         * Prints every property unquoted, so a null and the text null look alike.
         */
        override fun toString(): String {
            return "Data(carType=$carType, driverId=$driverId, receiveLowerLevelOrdersEnabled=$receiveLowerLevelOrdersEnabled, receiveSpecialPriceOrdersEnabled=$receiveSpecialPriceOrdersEnabled, reservationOrderEndTime=$reservationOrderEndTime, reservationOrderReminderEnabled=$reservationOrderReminderEnabled, reservationOrderStartTime=$reservationOrderStartTime, selectableModels=$selectableModels, selectedModels=$selectedModels, rideSharingEnabled=$rideSharingEnabled, usageCount=$usageCount, districtList=$districtList, acceptOrderTypeList=$acceptOrderTypeList, allowPet=$allowPet, estimatedOrderAmount=$estimatedOrderAmount, pickUpDistance=$pickUpDistance, configOption=$configOption, internationalTenantAndTaxi=$internationalTenantAndTaxi)"
        }


    }



}
