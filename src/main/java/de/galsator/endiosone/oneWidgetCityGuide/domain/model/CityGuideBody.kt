/*
 * Holds the query text for a city guide request, empty by default.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model

data class CityGuideBody(
    var query: String = ""
)
