/*
 * Request body carrying a single query string, empty by default.
 */
package de.galsator.endiosone.oneWidgetOffers.models

data class OneWidgetOffersQueryBody(var query: String = "")
