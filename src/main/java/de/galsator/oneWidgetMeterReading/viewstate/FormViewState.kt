/*
 * Holds one tab's editable meter-reading form, either typed in or restored from saved preferences.
 * validate fills errors, and toEmailBodyFormat renders the fields as text.
 */
package de.galsator.oneWidgetMeterReading.viewstate

import android.net.Uri

import de.galsator.oneWidgetMeterReading.adapters.FormDetailsViewHolder

import java.util.Date

class FormViewState(val tabName: String) {
    var imageUri: Uri? = null
    var shouldBeSaved: Boolean = false
    var firstName: String = ""
    var lastName: String = ""
    var street: String = ""
    var numberOfBuilding: String = ""
    var zipCode: String = ""
    var city: String = ""
    var meterNumber: String = ""
    /**
     * Defaults to the current date, formatted with FormDetailsViewHolder.DATE_FORMAT when the
     * state is created.
     */
    var date: String? = FormDetailsViewHolder.DATE_FORMAT.format(Date())

    var meterReading: String = ""
    var errors: MutableList<FormValidationError> = mutableListOf()

    /**
     * Labels are German, one field per line. Empty fields leave blanks, for example "Name:  " when
     * both names are empty.
     */
    fun toEmailBodyFormat() =
        "Ablesedatum: $date\nZählerstand: $meterReading\nName: $firstName $lastName\nAdresse: $street $numberOfBuilding $zipCode $city\nZählernummer: $meterNumber\n"
}
