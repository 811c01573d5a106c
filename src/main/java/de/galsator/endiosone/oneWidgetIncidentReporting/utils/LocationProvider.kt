/*
 * Supplies a starting map coordinate for the user as an EPSG:4326 Coord. When fine location is
 * granted, it uses the device's last network fix; otherwise it uses the configured location from
 * OneLocationContainer.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.utils

import android.location.Location
import android.location.LocationManager

import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapHelper

import io.ralmetra.mapscore.shared.map.coordinates.Coord
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers

class LocationProvider(private val locationManager: LocationManager, private val oneLocationContainer: OneLocationContainer) {
    fun getLastKnownUserLocation(): Coord {
        if (oneLocationContainer.isFineLocationGranted) {
            val networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            // If the network provider has no cached fix, this falls back to the configured
            // location, so a Coord is always returned.
            return networkLocation?.toCoord() ?: with(MapHelper) { oneLocationContainer.configLocation.toCoord() }
        }
        return with(MapHelper) { oneLocationContainer.configLocation.toCoord() }
    }

    private fun Location.toCoord(): Coord {
        // EPSG:4326 takes longitude as x and latitude as y, and the altitude is fixed at 0.
        return Coord(CoordinateSystemIdentifiers.EPSG4326(), longitude, latitude, 0.0)
    }
}
