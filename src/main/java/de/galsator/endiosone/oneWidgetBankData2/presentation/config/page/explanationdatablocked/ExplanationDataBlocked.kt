/*
 * Builds the texts, image reference, link and button label for the page that explains blocked bank
 * data. Each value is read once from the tile's configuration when the object is created.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.explanationdatablocked

import de.galsator.endiosone.foundation.model.tile.TileData

class ExplanationDataBlocked(tileData: TileData) {

    val navText: String = tileData.configValue(BANK_DATA_BLOCKED_NAV_TEXT).orEmpty()
    val title: String = tileData.configValue(BANK_DATA_BLOCKED_HEADING).orEmpty()

    val image: String = tileData.configValue(BANK_DATA_BLOCKED_IMAGE).orEmpty()

    val descriptionText: String = tileData.configValue(BANK_DATA_BLOCKED_TEXT).orEmpty()
    /**
     * externalUrl is kept as a plain string and is not parsed, so a missing key gives an empty
     * string rather than a null link.
     */
    val externalUrl: String = tileData.configValue(BANK_DATA_BLOCKED_CTA_URL).orEmpty()
    val buttonLabel: String = tileData.configValue(BANK_DATA_BLOCKED_CTA_LABEL).orEmpty()

    /**
     * The keys stay private, so outside code reaches these values only through the properties.
     */
    companion object Keys {
        private const val BANK_DATA_BLOCKED_NAV_TEXT = "bankDataBlockedNavText"
        private const val BANK_DATA_BLOCKED_HEADING = "bankDataBlockedHeading"
        private const val BANK_DATA_BLOCKED_IMAGE = "bankDataBlockedImage"
        private const val BANK_DATA_BLOCKED_TEXT = "bankDataBlockedText"
        private const val BANK_DATA_BLOCKED_CTA_URL = "bankDataBlockedCTAUrl"
        private const val BANK_DATA_BLOCKED_CTA_LABEL = "bankDataBlockedCTALabel"
    }
}
