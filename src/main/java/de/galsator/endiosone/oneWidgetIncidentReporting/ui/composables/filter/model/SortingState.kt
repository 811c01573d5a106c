/*
 * Current sort choice; the type may be null, but an order is always set.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model

data class SortingState(val type: SortType?, val order: SortingOrder)
