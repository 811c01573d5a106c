/*
 * Pairs a sort type with an icon resource for showing that option.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

data class SortingModel(
    val type: SortType,
    val iconResource: Int,
)
