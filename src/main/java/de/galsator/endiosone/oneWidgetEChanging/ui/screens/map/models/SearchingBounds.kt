/*
 * A rectangular map area given by its top-left and bottom-right corners.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models

import com.google.android.gms.maps.model.LatLng

data class SearchingBounds(
    val topLeftLatLng: LatLng,
    val bottomRightLatLng: LatLng
)
