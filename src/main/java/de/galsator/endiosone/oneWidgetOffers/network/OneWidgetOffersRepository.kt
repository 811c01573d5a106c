/*
 * Source of offers and offer categories for the offers widgets; OneWidgetOffersWebRepository
 * serves it from the content hub.
 */
package de.galsator.endiosone.oneWidgetOffers.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersQueryBody
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersOverviewResponse

interface OneWidgetOffersRepository {
    suspend fun getAllCategories(query: OneWidgetOffersQueryBody): DomainResult<OneWidgetOffersOverviewResponse>

    suspend fun getAllOffers(query: OneWidgetOffersQueryBody): DomainResult<OneWidgetOffersOverviewResponse>
}
