/*
 * Source of the push messages the operator has sent, as the view model reads them; the real
 * implementation asks the galsator API, the mock parses a fixed list.
 */
package de.galsator.endiosone.oneWidgetPushHistory.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPushHistory.domain.model.PushHistoryMessage

interface PushHistoryRepository {
    suspend fun getSentPushMessages(): DomainResult<List<PushHistoryMessage>>
}
