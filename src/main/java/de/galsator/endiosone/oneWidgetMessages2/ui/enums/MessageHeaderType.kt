/*
 * Maps each message list section to its heading from the given ListMessagePage, falling back to an
 * empty string when the page or title is absent.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.enums

import de.galsator.endiosone.oneWidgetMessages2.config.pages.listmessage.ListMessagePage

enum class MessageHeaderType {

    RECENT,
    OTHER,
    OLD;

    fun toString(listMessagePage: ListMessagePage?) = when (this) {
        RECENT -> listMessagePage?.newMessagesTitle
        OTHER -> listMessagePage?.otherMessagesTitle
        OLD -> listMessagePage?.oldMessagesTitle
    }.orEmpty()

}
