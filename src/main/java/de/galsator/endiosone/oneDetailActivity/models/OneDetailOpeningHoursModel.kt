/*
 * Holds an optional list of weekday strings for opening hours, defaulting to null.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailOpeningHoursModel(
    val weekdays: List<String>? = null
)
