/*
 * Groups filter entries under a name string resource and an icon resource; the filter list is a
 * var, so it can be replaced in place.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

data class FilterGroup(
    val nameStringResources: Int,
    val iconResource: Int,
    var filters: List<FilterModel>
)
