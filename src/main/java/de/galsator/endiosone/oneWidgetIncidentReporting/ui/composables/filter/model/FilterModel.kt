/*
 * Holds one filter entry; selected defaults to true, so a new entry starts selected.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

data class FilterModel(
    val id : String? = null,
    val name: String,
    val iconUrl: String? = null,
    var selected: Boolean = true
)
