/*
 * Holds a coordinate pair with a place name and source, built from a config coordinate whose
 * string latitude and longitude are parsed to doubles. A null coordinate, unparseable text or a
 * zero value falls back to one shared sentinel, which isNotInitialized detects by data-class
 * equality.
 */
package de.galsator.endiosone.foundation.model.appconfig.location

import de.galsator.endiosone.foundation.model.appconfig.config.CoordinateModel

data class LocationModel(
    val latitude: Double,
    val longitude: Double,
    val placeName: String,
    val locationSource: LocationSource
) {
    companion object {
        const val DEFAULT_LOCATION_VALUE = 0.0
        /**
         * Sentinel for absent coordinates; any model equal to it in all four fields reports
         * isNotInitialized.
         */
        val NOT_INITIALIZED_LOCATION = LocationModel(
            DEFAULT_LOCATION_VALUE,
            DEFAULT_LOCATION_VALUE,
            "",
            LocationSource.UNDEFINED
        )

        /**
         * Example: latitude "52.5" with longitude "abc" parses to (52.5, 0.0), fails the zero
         * check and returns the sentinel.
         */
        fun instance(coordinate: CoordinateModel?): LocationModel {
            return coordinate?.let {
                val coordinates = Pair(
                    coordinate.latitude.toCoordinateOrDefault(),
                    coordinate.longitude.toCoordinateOrDefault()
                )
                // A zero latitude or longitude counts as missing
                coordinates.takeIf { it.first != 0.0 && it.second != 0.0 }
                    ?.let {
                        LocationModel(
                            latitude = it.first,
                            longitude = it.second,
                            placeName = "",
                            locationSource = LocationSource.CONFIG
                        )
                    }
            } ?: NOT_INITIALIZED_LOCATION
        }

        fun String.toCoordinateOrDefault(): Double {
            return this.toDoubleOrNull() ?: DEFAULT_LOCATION_VALUE
        }
    }

    val isNotInitialized get() = this == NOT_INITIALIZED_LOCATION
}
