/*
 * Response bean whose nullable data holds branding, company contact, address, logo and service
 * strings, plus a gender code and an agreement version.
 */
package com.vellara.driver.bean

class InitializationInfoBean : ResponseBean() {
    var data: Data? = null

    /**
     * String fields default to empty strings, but gender and withdrawalAgreementVersion have no
     * defaults, so both must be supplied; gender may be null.
     */
    data class Data(
        val banner: String? = "",
        val brandName: String? = "",
        val commAddress: String? = "",
        val companyName: String? = "",
        val companyPhone: String? = "",
        val companyPhoneAreaCode: String? = "",
        val defaultAreaCode: String? = "",
        val defaultBanner: String? = "",
        val driverAppName: String? = "",
        val driverLogoUrl: String? = "",
        val gender: Int?,
        val headName: String? = "",
        val logoUrl: String? = "",
        val officedAddress: String? = "",
        val registeredAddress: String? = "",
        val serviceOnline: String? = "",
        val withdrawalAgreementVersion: Int
    )
}
