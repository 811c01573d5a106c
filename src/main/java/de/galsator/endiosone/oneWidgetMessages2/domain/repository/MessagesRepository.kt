/*
 * Declares the messages data source: one suspending call loads message data for given config
 * values, the other downloads a file.
 */
package de.galsator.endiosone.oneWidgetMessages2.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetMessages2.config.MessagesConfigValues
import de.galsator.endiosone.oneWidgetMessages2.data.network.model.MessagesResponse
import okhttp3.ResponseBody

interface MessagesRepository {
    suspend fun getData(messagesConfigValues: MessagesConfigValues): DomainResult<MessagesResponse>
    /**
     * Unlike getData, the result itself may be null.
     */
    suspend fun getFile(fileURL: String) : DomainResult<ResponseBody>?
}
