/*
 * Enumerates the two info validation error kinds: sub-category and location.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

enum class InfoValidationError {
    SUB_CATEGORY,
    LOCATION
}
