/*
 * Source of the signed-in customer's messages; MessagesRepositoryImpl asks the ERP connector.
 */
package de.galsator.endiosone.oneWidgetMessages.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetMessages.data.network.model.MessagesResponse

interface MessagesRepository {
    suspend fun getData(mock: Boolean): DomainResult<MessagesResponse>
}
