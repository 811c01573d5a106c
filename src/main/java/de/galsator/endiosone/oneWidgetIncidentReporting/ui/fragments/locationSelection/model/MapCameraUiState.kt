/*
 * Target for the map camera. A null zoom leaves the zoom unspecified, and the icon update flag is
 * off by default.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model

import io.ralmetra.mapscore.shared.map.coordinates.Coord

data class MapCameraUiState(
    val coord: Coord,
    val zoom: Double? = null,
    val shouldUpdateIcon: Boolean = false
)
