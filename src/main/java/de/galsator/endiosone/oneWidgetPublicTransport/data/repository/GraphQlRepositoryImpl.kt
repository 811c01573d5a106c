/*
 * Fetches public transport data, prices and categories through a GraphQL client, passing each
 * request to the cache data source with a key built from the query and the network call as the
 * value to compute. The network calls run on the IO context inside executeSafe and come back as
 * DomainResult values. getPricesCategoriesIds combines prices and categories into one Category
 * whose children are the top-level categories of the priced items.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.api.GraphQlAPI
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.PublicTransportQueryBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.CategoriesDataResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.GraphQlResponse
import de.galsator.endiosone.oneWidgetPublicTransport.domain.models.categoryList
import de.galsator.endiosone.oneWidgetPublicTransport.domain.models.pricesList
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.GraphQlRepository
import kotlinx.coroutines.withContext

internal class GraphQlRepositoryImpl(
  private val cacheDataSource: CacheDataSource,
  private val contextProvider: CoroutineContextProvider,
) : GraphQlRepository {

  /**
   * The client is created on first use, so NetworkComponent is only reached once a request is
   * actually made.
   */
  private val client by lazy { createNewsClient() }

  private fun createNewsClient(): GraphQlAPI {
    return NetworkComponent.ioService.contentHubClient(GraphQlAPI::class.java)
  }

  override suspend fun getPublicTransports(query: PublicTransportQueryBody): DomainResult<GraphQlResponse> {
    return cacheDataSource.firstInCache(
      cacheParams = cacheParamsDefault(
        key = "publicTransportsGraphQl_${query.queryParams}",
        types = *arrayOf(GraphQlResponse::class)
      ),
      func = {
        withContext(contextProvider.io()) {
          // The cache key includes getQueryParams() of the full query, but the request itself is
          // sent on a copy with variables set to null; the caller's query is left unchanged.
          executeSafe { client.getPublicTransports(query.copy(queryParams = null)) }
        }
      }
    )
  }

  override suspend fun getPrices(query: PublicTransportQueryBody): DomainResult<GraphQlResponse> {
    return cacheDataSource.firstInCache(
      cacheParams = cacheParamsDefault(
        key = "publicTransportsGraphQl_prices_${query.queryParams}",
        types = *arrayOf(GraphQlResponse::class)
      ),
      func = {
        withContext(contextProvider.io()) {
          executeSafe { client.getPrices(query.copy(queryParams = null)) }
        }
      }
    )
  }

  override suspend fun getPricesCategoriesIds(
    queryPrices: PublicTransportQueryBody,
    queryCategories: PublicTransportQueryBody
  ): DomainResult<Category> {
    // Prices and categories are fetched one after the other, and any non-Success result becomes an
    // empty list, so this method always returns Success, possibly with no children.
    val prices = getPrices(queryPrices)
    val pricesResponse = (prices as? DomainResult.Success)?.pricesList ?: emptyList()

    val categories = getCategories(queryCategories)
    val categoriesResponse = (categories as? DomainResult.Success)?.categoryList ?: emptyList()

    // Groups the price categories by parent; a group with a parent is replaced by that parent holding the group as children
    val mainCategories = pricesResponse.mapNotNull { it.category }.distinctBy { it.id }.sortedBy { it.id }.groupBy {
      it.parentId
    }.flatMap { mapOfId ->
      if (mapOfId.key != null) {
        // Example: priced categories 3 and 5 with parentId 1 and category 7 with no parent give
        // category 1 with children [3, 5], plus category 7, sorted as [1, 7]. If id 1 is missing
        // from the categories list, 3 and 5 are dropped.
        val parentCategory = categoriesResponse.firstOrNull { it.id == mapOfId.key }?.copy(_subCategories = mapOfId.value)
        parentCategory?.let { listOf(it) } ?: emptyList()
      } else {
        mapOfId.value
      }
    }.sortedBy { it.id }

    // The root Category only carries the grouped list as its children.
    return DomainResult.Success(Category(_subCategories = mainCategories))
  }

  override suspend fun getCategories(query: PublicTransportQueryBody): DomainResult<CategoriesDataResponse> {
    // Unlike the other keys, this one uses only the query text, and the query is sent with its
    // variables intact.
    return cacheDataSource.firstInCache(
      cacheParams = cacheParamsDefault(
        key = "categories_${query.query}",
        types = *arrayOf(CategoriesDataResponse::class)
      ),
      func = {
        withContext(contextProvider.io()) {
          executeSafe { client.getCategories(query) }
        }
      }
    )
  }
}
