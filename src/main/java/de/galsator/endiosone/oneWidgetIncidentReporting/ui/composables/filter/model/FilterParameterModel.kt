/*
 * Holds sorting and filter values as strings; sort fields default to null and filter fields to
 * empty strings.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

/**
 * Because every field has a default, callers can build an instance that sets only the values they
 * need.
 */
data class FilterParameterModel (
    val sortingCategories: String? = null,
    val sortingDates: String? = null,
    val filterCategory: String = "",
    val filterStates: String = "",
    val filterAddress: String = "",
    val filterNotificationNumber: String = "",
    val filterText: String = ""
)
