/*
 * Names each personal-data field that failed validation in the view state.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

enum class PersonalDataValidationError {
    FIRST_NAME_ERROR,
    LAST_NAME_ERROR,
    EMAIL_ERROR,
    TELEPHONE_ERROR
}
