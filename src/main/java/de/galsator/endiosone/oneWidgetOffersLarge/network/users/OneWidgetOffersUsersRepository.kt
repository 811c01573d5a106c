/*
 * Defines the repository contract for dependent-user and history operations. It mirrors
 * OneWidgetOffersUsersAPI one to one, with the same method names and body types. The Retrofit
 * Response wrapper is replaced by DomainResult, so callers of this interface never handle HTTP
 * responses directly.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.network.users

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentResponse

/**
 * The body and payload types match the API method of the same name. An implementation can
 * therefore pass each body straight through and only convert the result.
 */
interface OneWidgetOffersUsersRepository {
    /**
     * The payload type stays the API response model, so only the success/failure wrapper changes
     * between layers, not the data shape.
     */
    suspend fun getDependentUser(body: OneWidgetOffersGetDependentBody): DomainResult<OneWidgetOffersGetDependentResponse>
    suspend fun createDependentUser(body: OneWidgetOffersCreateDependentBody): DomainResult<OneWidgetOffersCreateDependentResponse>
    suspend fun deleteDependentUser(body: OneWidgetOffersDeleteDependentBody): DomainResult<OneWidgetOffersDeleteDependentResponse>
    suspend fun loginDependentUser(body: OneWidgetOffersLoginDependentBody): DomainResult<OneWidgetOffersLoginDependentResponse>
    suspend fun getHistory(body: OneWidgetOffersGetHistoryBody): DomainResult<OneWidgetOffersGetHistoryResponse>
}
