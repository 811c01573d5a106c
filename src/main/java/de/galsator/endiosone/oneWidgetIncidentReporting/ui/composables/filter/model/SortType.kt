/*
 * Lists the ways entries can be sorted, each with a string resource for its label.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

import de.galsator.endiosone.oneWidgetIncidentReporting.R

/**
 * The id points to a resource, not to displayed text.
 */
enum class SortType(val stringResourceId: Int) {
    DATE(R.string.incident_report_date),
    CATEGORY(R.string.incident_report_category)
}
