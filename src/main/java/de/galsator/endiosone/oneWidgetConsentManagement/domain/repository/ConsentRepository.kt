/*
 * Declares the suspending consent data source: fetching the stored consent responses and sending
 * changed items, with both results wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.domain.repository

import de.galsator.endiosone.foundation.model.appconfig.config.ConsentResponseItem
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItem

interface ConsentRepository {
    suspend fun getConsents(): DomainResult<List<ConsentResponseItem>>

    suspend fun updateConsent(items: List<ConsentBodyItem>): DomainResult<List<ConsentResponseItem>>
}
