/*
 * Models a login response on top of ResponseBean: the optional data holds a token and a list of
 * DriverInfo, each pairing an optional Driver with an optional VehicleTeam. A VehicleTeam may in
 * turn carry a list of DriverCity code and message pairs. Every field has a default, so an absent
 * value reads as an empty string, zero, false or an empty list. The exceptions are data, driver,
 * vehicleTeam and cityList, which default to null and must be checked.
 */
package com.vellara.driver.bean

class LoginBean : ResponseBean() {

    val data: Data? = null

    class Data {
        val token: String = ""

        /**
         * Defaults to an empty list, so an unset value iterates as nothing instead of failing.
         */
        val driverInfos: List<DriverInfo> = mutableListOf()
    }

    class Driver {
        val areaCode: String = ""

        //电话脱敏
        val desensitizePhone: String = ""

        //司机id
        val driverId: Long = 0

        /**
         * Only name and phone are mutable here; driverName is a separate value and toString leaves
         * it out.
         */
        var name: String = ""

        var phone: String = ""

        val id: Int = 0

        val isOnline: Boolean = false

        val driverName: String = ""

        override fun toString(): String {
            return "Driver(areaCode='$areaCode', desensitizePhone='$desensitizePhone', driverId=$driverId, name='$name', phone='$phone', id=$id, isOnline=$isOnline)"
        }

    }

    data class DriverCity(val message: String, val code: String)

    class DriverInfo {
        //司机信息
        val driver: Driver? = null

        val vehicleTeam: VehicleTeam? = null

        override fun toString(): String {
            return "DriverInfo(driver=$driver, vehicleTeam=$vehicleTeam)"
        }

    }

    class VehicleTeam {

        val approvalCode: Int = 0

        //审核状态
        val approvalStatus: String = ""

        //认证状态
        val approvalType: Int = 0

        val createTime: String = ""

        val status: Boolean = false

        val companyPhone: String = ""

        val companyPhoneAreaCode: String = ""

        val supplierAdminPhone: String = ""

        val vehicleTeamId: String = ""

        //车队名称
        val vehicleTeamName: String = ""

        val currency: String = ""

        val serviceOnline: String = ""

        val cityList: List<DriverCity>? = null

        //小数位数
        var decimalScale: Int? = 0

        override fun toString(): String {
            return "VehicleTeam(approvalCode=$approvalCode, approvalStatus='$approvalStatus', approvalType=$approvalType, createTime='$createTime', status=$status, companyPhone='$companyPhone', companyPhoneAreaCode='$companyPhoneAreaCode', supplierAdminPhone='$supplierAdminPhone', vehicleTeamId='$vehicleTeamId', vehicleTeamName='$vehicleTeamName', currency='$currency', serviceOnline='$serviceOnline', cityList=$cityList, decimalScale=$decimalScale)"
        }

    }

}
