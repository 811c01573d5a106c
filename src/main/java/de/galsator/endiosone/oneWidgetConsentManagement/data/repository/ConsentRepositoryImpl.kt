/*
 * Repository that runs each consent API call on the provider's IO context and passes the Retrofit
 * call through executeSafe. Callers therefore get a DomainResult of consent items rather than a
 * raw Response.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.model.appconfig.config.ConsentResponseItem
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.ConsentAPI
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItem
import de.galsator.endiosone.oneWidgetConsentManagement.domain.repository.ConsentRepository
import kotlinx.coroutines.withContext

class ConsentRepositoryImpl(
    private val api: ConsentAPI,
    private val contextProvider: CoroutineContextProvider
) : ConsentRepository {

    override suspend fun getConsents(): DomainResult<List<ConsentResponseItem>> =
        withContext(contextProvider.io()) {
            executeSafe { api.getConsent() }
        }

    /**
     * Posts the given entries and returns the consent list from the response, wrapped in a
     * DomainResult.
     */
    override suspend fun updateConsent(items: List<ConsentBodyItem>): DomainResult<List<ConsentResponseItem>> =
        withContext(contextProvider.io()) {
            executeSafe { api.updateConsent(items) }
        }
}
