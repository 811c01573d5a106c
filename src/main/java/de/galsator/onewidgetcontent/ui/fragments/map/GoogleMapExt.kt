/*
 * Animates the map camera to a point and, when an icon is given, also adds a marker there.
 */
package de.galsator.onewidgetcontent.ui.fragments.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

fun GoogleMap.animateCameraToLocation(
    latLng: LatLng,
    locationIcon: BitmapDescriptor? = null,
    zoom: Float? = 15f
) {
    // A null zoom falls back to newLatLng, which recenters the map and keeps its current zoom; the
    // default zoom is 15.
    val cameraUpdate = zoom?.let {
        CameraUpdateFactory.newLatLngZoom(latLng, it)
    } ?: CameraUpdateFactory.newLatLng(latLng)

    animateCamera(cameraUpdate)

    // Each call adds a new marker and does not remove any earlier one.
    if (locationIcon != null) {
        addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(locationIcon)
        )
    }
}
