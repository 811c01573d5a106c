/*
 * Reads the message-list titles, the placeholder image and the new-message timespan from the tile
 * config. Missing text keys become empty strings.
 */
package de.galsator.endiosone.oneWidgetMessages2.config.pages.listmessage

import de.galsator.endiosone.foundation.model.tile.TileData

class ListMessagePage(tileData: TileData) {

    companion object Keys
    {
        // navListText reads the "tileTitle" key, not a key named after the property.
        private const val LIST_MESSAGE_NAV = "tileTitle"
        private const val NEW_MESSAGES_TITLE = "newMessagesTitle"
        private const val OTHER_MESSAGE_TITLE = "otherMessagesTitle"
        private const val OLD_MESSAGE_TITLE = "oldMessagesTitle"
        // timeSpanNewMessages falls back to 0 when this key is missing or not an integer; for
        // example "7" gives 7 and "seven" gives 0.
        private const val TIME_SPAN_NEW_MESSAGES = "timespanNewMessages"
        private const val DEFAULT_IMAGE = "placeholderImage"
    }

    /**
     * Navigation title for tile
     */
    val navListText = tileData.configValue(LIST_MESSAGE_NAV) ?: ""

    /**
     * Title for new Messages
     */
    val newMessagesTitle = tileData.configValue(NEW_MESSAGES_TITLE) ?: ""

    /**
     * Title for other Messages
     */
    val otherMessagesTitle = tileData.configValue(OTHER_MESSAGE_TITLE) ?: ""

    /**
     * Title for old messages
     */
    val oldMessagesTitle = tileData.configValue(OLD_MESSAGE_TITLE) ?: ""

    /**
     * Timespan for new messages
     */
    val timeSpanNewMessages = tileData.configValue(TIME_SPAN_NEW_MESSAGES)?.toIntOrNull() ?: 0

    /**
     * Placeholder image for messages
     */
    val placeholderImage = tileData.configValue(DEFAULT_IMAGE) ?: ""

}
