/*
 * Immutable map snapshot holding the last known location and the pharmacies shown as cluster
 * items.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.views.map

import com.google.android.gms.maps.model.LatLng

import de.galsator.endiosone.oneWidgetPharmacies.domain.models.OneWidgetPharmaciesPharmacyMergedModel

/**
 * An empty default lets a state exist before any pharmacies arrive.
 */
data class MapState(
    val lastKnownLocation: LatLng,
    val clusterItems: List<OneWidgetPharmaciesPharmacyMergedModel> = emptyList()
)
