/*
 * Reads the city tours of the content hub: all tours of a widget, or one tour with its stations.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideBody
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideResponseAllTours
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideResponseSingleTour

interface CityGuideRepository {
    suspend fun getTours(body: CityGuideBody): DomainResult<CityGuideResponseAllTours>
    suspend fun getTour(body: CityGuideBody): DomainResult<CityGuideResponseSingleTour>
}
