/*
 * Holds everything the filter sheet shows and edits. By default it sorts by date ascending, and
 * the three free-text filters are empty.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

data class FilterBottomSheetUiState(
    val filterGroups: List<FilterGroup> = emptyList(),
    val isSortingEnabled: Boolean = false,
    val sorts: List<SortingModel> = emptyList(),
    val activeSorting: SortingState = SortingState(SortType.DATE, order = SortingOrder.ASC),
    val address: String = "",
    val notificationNumber: String = "",
    val description: String = ""
)
