/*
 * A flattened address-search result made of coordinates and display strings. The mapper always
 * fills the strings, using empty text instead of null.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model

data class AddressSearchModel(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val placeName: String,
    val houseNumber: String,
    val postcode: String,
    val district: String
)
