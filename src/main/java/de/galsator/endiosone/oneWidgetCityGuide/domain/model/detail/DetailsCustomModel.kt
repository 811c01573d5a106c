/*
 * Bundles a city guide station with a button text and a muted flag.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model.detail

import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation

data class DetailsCustomModel(
    val station: CityGuideStation,
    val buttonText: String,
    val isMuted: Boolean,
)
