/*
 * Holds an address with its coordinates and city, with every value kept as a string.
 */
package com.vellara.driver.bean

class AddressInfoBean {
    /**
     * All six properties are read-only, start empty and are not constructor parameters.
     */
    val address: String = ""
    val addressDetail: String = ""
    val longitude: String = ""
    val latitude: String = ""
    val cityId: String = ""
    val cityName: String = ""

    /**
     * Wraps each value in single quotes so that empty values still show as ''.
     */
    override fun toString(): String {
        return "AddressInfoBean(address='$address', addressDetail='$addressDetail', longitude='$longitude', latitude='$latitude', cityId='$cityId', cityName='$cityName')"
    }


}
