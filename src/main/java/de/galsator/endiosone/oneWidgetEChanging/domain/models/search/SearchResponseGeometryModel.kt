/*
 * Wraps point coordinates and turns them into a map LatLng.
 */
package de.galsator.endiosone.oneWidgetEChanging.domain.models.search

import com.google.android.gms.maps.model.LatLng

data class SearchResponseGeometryModel(
    val coordinates: List<Double>
) {
    /**
     * Coordinates come longitude first, so the last one is latitude; an empty list throws.
     */
    val latLng: LatLng get() =
        LatLng(coordinates.last(), coordinates.first())
}
