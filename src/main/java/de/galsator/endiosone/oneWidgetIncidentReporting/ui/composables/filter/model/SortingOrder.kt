/*
 * Sort direction enum, each value carrying a string resource for its label.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

import de.galsator.endiosone.oneWidgetIncidentReporting.R

enum class SortingOrder(val stringResourceId: Int) {
    ASC(R.string.incident_report_ascending),
    DESC(R.string.incident_report_descending);

    /**
     * There are only two values, so the result is always the other one: ASC gives DESC, and DESC
     * gives ASC.
     */
    fun toggleOrder(): SortingOrder {
        return if (this == ASC) DESC else ASC
    }
}
