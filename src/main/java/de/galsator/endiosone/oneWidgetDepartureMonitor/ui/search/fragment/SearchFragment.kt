/*
 * Private constants for minimum address length, the autocomplete result cap and the input debounce
 * interval.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.fragment

private const val MIN_LENGTH_ADDRESS = 2
private const val MAX_AUTOCOMPLETE_RESULTS = 5
private const val DEBOUNCE_INSERT_SYMBOL_INTERVAL = 1_000L
