/*
 * Helpers for the station map: formatting a coordinate as "lat,lng", refilling a ClusterManager
 * with a new station list, and shrinking the visible map region by screen-pixel padding into
 * SearchingBounds. The padding helper projects the region's corners to pixels, moves them inward
 * in place, and projects them back.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.ext

import android.graphics.Point

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.SearchingBounds

/**
 * Converts latlng point to the string where latitude
 * and longitude are separated by the comma.
 *
 * @return String parsed from the latlng point's latitude and longitude.
 */
val LatLng.coordinatesString get() = "$latitude,$longitude"

/**
 * Clears clustered items, adding new and clusterize them all.
 *
 * @param stations Stations list for adding to the cluster.
 */
fun ClusterManager<Station>.replaceStations(stations: List<Station>) {
    // The old items are cleared before the new ones are added, and cluster() then recomputes the
    // clusters so the change shows on the map.
    clearItems()
    addItems(stations)
    cluster()
}

/**
 * Apply padding for the [Point] and return the same point.
 *
 * @param px Padding value for X coordinate.
 * @param py Padding value for Y coordinate.
 *
 * @return Point with applied padding for X and Y coordinates.
 */
fun Point.applyPadding(px: Int = 0, py: Int = 0) = apply {
    x += px
    y += py
}

/**
 * Extension function for [Projection]. Converts [Projection] to [SearchingBounds]
 * with padding considered.
 *
 * @param padding Padding of the parent layout where map is placed.
 * @param marginBottom Height of the view or spacer which
 * can cover part of the projection region.
 *
 * @return [SearchingBounds] retrieved from [Projection] with some top, left, and bottom
 * padding (bottom padding includes [marginBottom]).
 */
fun Projection.toSearchingBoundsWithPadding(
    padding: Int,
    marginBottom: Int
): SearchingBounds {
    // Screen y grows downward, so the top-left corner moves right and down by padding, and the
    // bottom-right corner moves left and up by padding plus marginBottom. For example, with
    // padding 16, marginBottom 100 and corners projecting to (0,0) and (1080,1920), the points
    // become (16,16) and (1064,1804).
    val farLeftPadding = toScreenLocation(visibleRegion.farLeft).applyPadding(padding, padding)
    val nearRightPadding = toScreenLocation(visibleRegion.nearRight)
        .applyPadding(-padding, -(marginBottom + padding))

    return SearchingBounds(
        topLeftLatLng = fromScreenLocation(farLeftPadding),
        bottomRightLatLng = fromScreenLocation(nearRightPadding)
    )
}
