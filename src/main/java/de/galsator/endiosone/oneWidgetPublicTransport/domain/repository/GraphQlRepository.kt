/*
 * Declares suspending GraphQL calls that each take a query body and return a DomainResult, so
 * callers must check for success before reading the response.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.PublicTransportQueryBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.CategoriesDataResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.GraphQlResponse

interface GraphQlRepository {
    suspend fun getPublicTransports(query: PublicTransportQueryBody): DomainResult<GraphQlResponse>
    suspend fun getCategories(query: PublicTransportQueryBody): DomainResult<CategoriesDataResponse>
    suspend fun getPrices(query: PublicTransportQueryBody): DomainResult<GraphQlResponse>
    /**
     * Takes two separate queries, one for prices and one for categories, yet yields a single
     * Category result. How the two are combined is up to the implementation.
     */
    suspend fun getPricesCategoriesIds(queryPrices: PublicTransportQueryBody, queryCategories: PublicTransportQueryBody): DomainResult<Category>
}
