/*
 * Validates form states and converts them to and from the preference model that stores the
 * reusable personal and meter fields. validate must run before isValid is meaningful. Only name,
 * address and meter number are copied, so a restored state keeps the default date, an empty
 * reading and no image.
 */
@file:JvmName("FormViewStateKt")

package de.galsator.oneWidgetMeterReading.viewstate

import de.galsator.oneWidgetMeterReading.viewstate.FormValidationError.*

fun FormViewState.validate(): FormViewState {
    // Clearing first means repeated calls never duplicate errors and drop errors for fields fixed
    // since the last run.
    errors.clear()

    if (firstName.isEmpty()) {
        errors.add(FIRST_NAME_ERROR)
    }
    if (lastName.isEmpty()) {
        errors.add(LAST_NAME_ERROR)
    }
    if (street.isEmpty()) {
        errors.add(STREET_ERROR)
    }
    if (numberOfBuilding.isEmpty()) {
        errors.add(NUMBER_OF_BUILDING_ERROR)
    }
    if (zipCode.isEmpty()) {
        errors.add(ZIP_CODE_ERROR)
    }
    if (city.isEmpty()) {
        errors.add(CITY_ERROR)
    }
    if (meterNumber.isEmpty()) {
        errors.add(METER_NUMBER_ERROR)
    }
    // A photo can stand in for a typed reading, so the reading counts as missing only when both
    // are absent.
    if (meterReading.isEmpty() && imageUri == null) {
        errors.add(METER_READING_ERROR)
    }
    return this
}

/**
 * This reads only the last validate result. A freshly built state has no errors, so it reports
 * valid until validated.
 */
fun FormViewState.isValid() = errors.isEmpty()

fun FormViewState.convertToPreferenceModel() = PreferencesFormViewModel(
    firstName, lastName, street, numberOfBuilding, zipCode, city, meterNumber
)

fun PreferencesFormViewModel.convertToFormViewState(tabName: String): FormViewState = FormViewState(tabName).also {
    it.firstName = this.firstName
    it.lastName = this.lastName
    it.street = this.street
    it.numberOfBuilding = this.numberOfBuilding
    it.zipCode = this.zipCode
    it.city = this.city
    it.meterNumber = this.meterNumber
    // Marks the state as saved, since it was restored from stored preferences.
    it.shouldBeSaved = true
}
