/*
 * Adds read-only shortcuts on successful results that reach through the nested response wrappers
 * to the list inside.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.domain.models

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.CategoriesDataResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.GraphQlResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.SelectItem

/**
 * Every step after the first data is null-safe, so a missing data, categoriesListResponse or list
 * yields null rather than throwing, while an empty list comes back empty.
 */
val DomainResult.Success<CategoriesDataResponse>.categoryList: List<Category>?
    get() = this.data.data?.categoriesListResponse?.list

/**
 * Same null-propagating walk, going through publicTransports to select.
 */
val DomainResult.Success<GraphQlResponse>.pricesList: List<SelectItem>?
    get() = this.data.data?.publicTransports?.select
