/*
 * Wraps the decoded message list and reports emptiness through Emptyable.
 */
package de.galsator.endiosone.oneWidgetMessages2.data.network.model

import de.galsator.endiosone.foundation.network.result.Emptyable
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageModel

data class MessagesResponse(
    val messages: List<MessageModel> = listOf(),
) : Emptyable {

    /**
     * Returns true when the list has no entries, including the default empty list.
     */
    override fun isEmpty(): Boolean = messages.isEmpty()
}
