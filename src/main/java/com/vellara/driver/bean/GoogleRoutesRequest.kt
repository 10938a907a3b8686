/*
 * Builds the JSON-style body for a route computation. Builder collects origin, destination,
 * optional via points, language, the alternatives flag and the vehicle energy type, then build()
 * passes them to the data class. Routing preference, travel mode and units keep their defaults.
 * origin() and destination() must both be called before build(), because reading an unset lateinit
 * field throws UninitializedPropertyAccessException.
 */
package com.vellara.driver.bean

import com.vellara.driver.util.AppUtils

data class GoogleRoutesRequest(
    val origin: Origin,
    val destination: Destination,
    val intermediates: List<Waypoint>? = null,
    //备选路线
    var computeAlternativeRoutes: Boolean = false,
    //语言代码
    var languageCode: String? = null,
    //车辆能源类型
    var routeModifiers: RouteModifiers? = null,
    val routingPreference: String = "TRAFFIC_AWARE",
    var travelMode: String = "DRIVE",
    var units: String = "METRIC",
) {

    class Builder {
        private lateinit var origin: Origin
        private lateinit var destination: Destination
        private var intermediates: List<Waypoint>? = null
        /**
         * Starts from AppUtils.systemLanguage, so languageCode() is only needed to override it.
         */
        private var languageCode: String? = AppUtils.systemLanguage
        private var computeAlternativeRoutes: Boolean = false
        private var routeModifiers: RouteModifiers? = null

        fun origin(lat: Double, lng: Double) = apply {
            origin = Origin(Location(LatLng(latitude = lat, longitude = lng)))
        }

        fun destination(lat: Double, lng: Double) = apply {
            destination = Destination(Location(LatLng(latitude = lat, longitude = lng)))
        }

        fun intermediates(waypoint: List<Pair<Double, Double>>?) = apply {
            // A null or empty list leaves intermediates null rather than empty. Each pair is read
            // as (latitude, longitude) and sent as a via point; for example listOf(1.0 to 2.0)
            // gives one Waypoint at latitude 1.0, longitude 2.0.
            intermediates = waypoint?.takeIf { it.isNotEmpty() }?.map {
                Waypoint(via = true, location = Location(LatLng(latitude = it.first, longitude = it.second)))
            }
        }

        fun languageCode(languageCode: String) = apply {
            this.languageCode = languageCode
        }

        fun computeAlternativeRoutes(computeAlternativeRoutes: Boolean) = apply {
            this.computeAlternativeRoutes = computeAlternativeRoutes
        }

        /**
         * Maps the energy code 0 to gasoline, 1 to electric and 2 to hybrid; null or any other
         * code, such as 3, gives VEHICLE_EMISSION_TYPE_UNSPECIFIED.
         */
        fun routeModifiers(energyType: Int?) = apply {
            routeModifiers = RouteModifiers(
                // 添加当前汽车的能源类型
                vehicleInfo = VehicleInfo(
                    when (energyType) {
                        0 -> VehicleType.GASOLINE

                        1 -> VehicleType.ELECTRIC
                        2 -> VehicleType.HYBRID
                        else -> VehicleType.VEHICLE_EMISSION_TYPE_UNSPECIFIED
                    }

                )
            )
        }

        /**
         * Builder state is kept after the call, so a second build() gives a request with the same
         * values.
         */
        fun build() = GoogleRoutesRequest(
            origin,
            destination,
            intermediates,
            computeAlternativeRoutes = computeAlternativeRoutes,
            languageCode = languageCode,
            routeModifiers = routeModifiers
        )

    }

}
