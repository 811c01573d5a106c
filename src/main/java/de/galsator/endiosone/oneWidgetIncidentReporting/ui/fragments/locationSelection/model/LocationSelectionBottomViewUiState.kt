/*
 * Text and state for the location selection bottom view. isLocationSelectedValid defaults to null,
 * a third state beside true and false. The URL fields default to empty.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model

data class LocationSelectionBottomViewUiState(
    val title: String,
    val description: String,
    val buttonText: String,
    val isLocationSelectedValid: Boolean? = null,
    val placeName: String = "",
    val alternativeUrlText : String = "",
    val alternativeUrl : String = ""
)
