/*
 * Counts active filters: one for each group with any selection, plus one for each non-empty text
 * field.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

fun FilterBottomSheetUiState.getFilterCount(): Int {
    var count = filterGroups.count { group ->
        group.filters.any { it.selected }
    }

    count += listOf(address, notificationNumber, description)
        .count { it.isNotEmpty() }

    return count
}
