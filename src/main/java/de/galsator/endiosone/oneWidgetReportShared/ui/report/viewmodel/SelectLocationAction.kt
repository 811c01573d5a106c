/*
 * Whether a location selection action applies: NONE or SELECT_LOCATION.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel

enum class SelectLocationAction {
    NONE, SELECT_LOCATION
}
