/*
 * Payload for a single tour, which Gson reads from the CityGuide key.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model

import com.google.gson.annotations.SerializedName

data class OneWidgetCityGuideDataSingle(
    @SerializedName("CityGuide")
    val cityGuide: CityGuideTour
)
