/*
 * Holds the personal-data step of a report: config flags, the entered PersonalData and the errors
 * found in it. validate() rebuilds the errors list from the current data, and isValid() only reads
 * that list. Run validate after each change before relying on isValid. Two formatters turn the
 * data into report text, one plain and one in the OSM layout.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

import android.content.res.Resources
import android.util.Patterns
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.ReportConfigValues
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.Printable

data class PersonalDataViewState(
    val showPersonalData: Boolean = false,
    val personalDataTitle: String = "",
    val showPersonalDataFeedback: Boolean = false,
) : ContentViewState, Printable {

    override var showErrors: Boolean = false

    /**
     * When true, validate also checks the telephone field.
     */
    var validationOSM: Boolean = false

    var personalData: PersonalData = PersonalData()

    /**
     * Written only by validate, which clears it first, so it reflects the latest call alone.
     */
    val errors = mutableListOf<PersonalDataValidationError>()
    /**
     * Before any validate call the list is empty, so this reports valid.
     */
    override fun isValid(): Boolean {
        return errors.isEmpty()
    }

    override fun validate(): Boolean {
        errors.clear()

        if ((personalData.firstName).isBlank()) {
            errors.add(PersonalDataValidationError.FIRST_NAME_ERROR)
        }
        if (personalData.lastName.isBlank()) {
            errors.add(PersonalDataValidationError.LAST_NAME_ERROR)
        }
        // A blank email gets EMAIL_ERROR, and so does one whose whole string does not match the
        // platform email pattern.
        if ((personalData.email.isBlank()) or !Patterns.EMAIL_ADDRESS.matcher(personalData.email).matches()) {
            errors.add(PersonalDataValidationError.EMAIL_ERROR)
        }
        // Telephone is checked only when validationOSM is set.
        if (validationOSM) {
            // Only a telephone number that is present but blank is rejected
            if (personalData.telephone?.isBlank() == true) {
                errors.add(PersonalDataValidationError.TELEPHONE_ERROR)
            }
        }

        return isValid()
    }

    /**
     * A hidden section yields an empty string and adds nothing to the report. Every field is
     * prefixed with a tab.
     */
    override fun prepareToPrint(resources: Resources): String {
        return if (showPersonalData) {
            val firstName = resources.getString(R.string.report_email_format_first_name, personalData.firstName)
            val lastName = resources.getString(R.string.report_email_format_last_name, personalData.lastName)
            val email = resources.getString(R.string.report_email_format_email, personalData.email)
            // A null value leaves the checkbox out, while true or false picks the yes or no text.
            val checkBoxValue = personalData.checkBoxValue?.let {
                resources.getString(
                    if (it) R.string.report_edit_confirmation_checkbox_yes else R.string.report_edit_confirmation_checkbox_no
                )
            }
            // Adding the tab here means a missing checkbox leaves no stray tab.
            val checkBox = checkBoxValue?.let { "\t" + resources.getString(R.string.report_email_format_checkbox, it) }

            "\t$firstName\t$lastName\t$email${checkBox ?: ""}"
        } else {
            ""
        }
    }

    /**
     * Ignores showPersonalData and always formats all four fields, one per line, ordered first
     * name, last name, telephone, email, with a trailing newline.
     */
    override fun prepareToPrintOSM(resources: Resources): String {
        val firstName = resources.getString(R.string.report_email_format_OSM_firstname, personalData.firstName)
        val lastName = resources.getString(R.string.report_email_format_OSM_lastname, personalData.lastName)
        val email = resources.getString(R.string.report_email_format_OSM_email, personalData.email)
        val telephone = resources.getString(R.string.report_email_format_OSM_telephone, personalData.telephone ?: "")

        return """$firstName
$lastName
$telephone
$email
"""
    }

    companion object {
        /**
         * Without config, the flags are false and the title is empty. Otherwise, the three values
         * come from personalDataPage.
         */
        fun instanceFrom(widgetConfigValues: ReportConfigValues?): PersonalDataViewState {
            return if (widgetConfigValues != null) {
                PersonalDataViewState(
                    showPersonalData = widgetConfigValues.personalDataPage.showPersonalData,
                    personalDataTitle = widgetConfigValues.personalDataPage.title,
                    showPersonalDataFeedback = widgetConfigValues.personalDataPage.showFeedback,
                )
            } else {
                PersonalDataViewState()
            }
        }
    }
}
