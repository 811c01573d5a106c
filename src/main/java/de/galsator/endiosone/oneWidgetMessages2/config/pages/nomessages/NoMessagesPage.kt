/*
 * Reads four display strings (navigation text, title, image URL and description) from the tile's
 * configuration once, at construction.
 */
package de.galsator.endiosone.oneWidgetMessages2.config.pages.nomessages

import de.galsator.endiosone.foundation.model.tile.TileData

class NoMessagesPage(
    tileData: TileData,
) {

    companion object Keys {
        private const val NO_MESSAGE_NAV = "noMessagesNav"
        private const val NO_MESSAGE_DESCRIPTION = "noMessagesDescription"
        private const val NO_MESSAGE_IMAGE = "noMessagesImage"
        /**
         * The title property is read from this headline key.
         */
        private const val NO_MESSAGE_TITLE = "noMessagesHeadline"
    }

    /**
     * Each value falls back to an empty string when its key is absent, so callers never see null.
     */
    val navText = tileData.configValue(NO_MESSAGE_NAV) ?: ""
    val titleLabel = tileData.configValue(NO_MESSAGE_TITLE) ?: ""
    val imageUrl = tileData.configValue(NO_MESSAGE_IMAGE) ?: ""
    val descriptionLabel = tileData.configValue(NO_MESSAGE_DESCRIPTION) ?: ""
}
