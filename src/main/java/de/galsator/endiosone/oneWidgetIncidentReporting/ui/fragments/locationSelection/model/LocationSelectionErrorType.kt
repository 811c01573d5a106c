/*
 * The two failures of location selection: a domain check, or a reverse geocode that carries the
 * coordinate it looked up.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model

import io.ralmetra.mapscore.shared.map.coordinates.Coord

sealed class LocationSelectionErrorType {
    data object CheckDomain : LocationSelectionErrorType()
    data class GeocoderReverse(val coord: Coord) : LocationSelectionErrorType()
}
