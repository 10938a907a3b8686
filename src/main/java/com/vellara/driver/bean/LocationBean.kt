/*
 * Holds a location fix with coordinates, bearing and speed as strings, a Long time and a name.
 */
package com.vellara.driver.bean

class LocationBean {
    var longitude: String = ""
    var latitude: String = ""
    var bearing: String = ""
    var speed: String = ""
    var time: Long = 0
    var name: String = ""

    override fun toString(): String {
        return "LocationBean(longitude=$longitude, latitude=$latitude, bearing=$bearing, speed=$speed, time=$time)"
    }

    /**
     * name is ignored here and in hashCode, so beans that differ only in name compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain LocationBean.
        if (javaClass != other?.javaClass) return false

        other as LocationBean

        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (bearing != other.bearing) return false
        if (speed != other.speed) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds in the same five fields that equals checks, with multiplier 31, so equal
        // beans hash alike.
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }
}
