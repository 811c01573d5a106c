/*
 * Carries the personal and meter fields kept between forms.
 */
package de.galsator.oneWidgetMeterReading.viewstate

data class PreferencesFormViewModel(
    val firstName: String,
    val lastName: String,
    val street: String,
    val numberOfBuilding: String,
    val zipCode: String,
    val city: String,
    val meterNumber: String
)
