/*
 * Wraps the list of tours that Gson maps from the select field.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model

data class OneWidgetCityGuideCityGuides(

    val select: List<CityGuideTour>

)
