/*
 * Source of the tides and the surf weather of a region.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.TideResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.WeatherResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.model.Region
import java.util.Date

/**
 * Suspending reads of a region's tide list for one day and of its current surf weather; each
 * answer comes back wrapped in a DomainResult rather than as a bare response.
 */
interface SurfingRepository {
    suspend fun getTides(region: Region, date: Date): DomainResult<List<TideResponse>>

    suspend fun getWeather(region: Region): DomainResult<WeatherResponse>
}
