/*
 * One favourite stop as stored in the widget's preferences: the stop's id and name.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.preferences

data class FavoriteModel(val id: String, val name: String)
