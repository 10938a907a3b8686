/*
 * Models the heat map reply: data holds a message and two lists of map areas. Each area has a
 * centre, radius, angle and color. data can be set only inside the class and may be null.
 */
package com.vellara.driver.bean

class HeatmapsResponse : ResponseBean() {

    var data: Data? = null
        private set

    override fun toString(): String {
        return "HeatmapsResponse(data=$data)"
    }

    data class Data(
        var messageInfo: String? = "",
        var hotMapList: List<HeatmapsBean>? = null,
        var hotMapList2: List<HeatmapsBean>? = null,
    ) {

        override fun toString(): String {
            // Prints only messageInfo and hotMapList; hotMapList2 is not shown.
            return "Data(messageInfo=$messageInfo, hotMapList=$hotMapList)"
        }
    }

    class HeatmapsBean {

        /**
         * angle and radius are kept as strings, while the centre coordinates and color are
         * Doubles, and all of them may be null.
         */
        var angle: String? = null
        var centerLat: Double? = null
        var centerLng: Double? = null
        var color: Double? = null
        var radius: String? = null
        override fun toString(): String {
            return "HeatmapsBean(centerLng=$centerLng, centerLat=$centerLat, radius=$radius, angle=$angle, color=$color)"
        }

    }

}
