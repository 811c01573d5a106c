/*
 * Converts app location models to map coordinates and estimates a radius in kilometres from the
 * map's visible region.
 */
package de.galsator.endiosone.oneWidgetPharmacies.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel

/**
 * Returned when the visible region is null.
 */
private const val DEFAULT_RADIUS: Float = 34.0f
private const val RADIUS_CALCULATION_KILOMETERS = 1000
private const val RADIUS_CALCULATION_QUARTER = 4

fun LocationModel.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

fun VisibleRegion?.getMapVisibleRadius(): Float {
    return this?.let {
        val distanceWidth = FloatArray(1)
        Location.distanceBetween(
          it.farLeft.latitude, it.farLeft.longitude,
          it.nearRight.latitude, it.nearRight.longitude,
          distanceWidth)
        // The far-left to near-right diagonal in metres is divided by 4 and by 1000, so a 20000 m
        // diagonal gives 5.0.
        distanceWidth[0] / RADIUS_CALCULATION_QUARTER / RADIUS_CALCULATION_KILOMETERS
    } ?: DEFAULT_RADIUS
}
