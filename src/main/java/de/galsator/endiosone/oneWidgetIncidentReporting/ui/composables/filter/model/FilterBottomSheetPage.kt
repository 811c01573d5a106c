/*
 * Defines the bottom sheet's pages: the single main filter page, or a sub page that shows one
 * filter group under its own title.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

import de.galsator.endiosone.oneWidgetIncidentReporting.R

sealed class FilterBottomSheetPage(
    val titleStringResource: Int,
) {
    data object MainFilter : FilterBottomSheetPage(R.string.incident_report_filter)
    data class SubFilter(
        val title: Int,
        val filterGroup: FilterGroup
    ) : FilterBottomSheetPage(title)

    fun isMainFilter(): Boolean = this == MainFilter
}
