/*
 * Reads the headline and text of the code redemption confirmation.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class RedemptionConfig(tileData: TileData?) {
    /**
     * tileData may be null here. The safe call then yields null, and orEmpty turns it into an
     * empty string.
     */
    val redemptionConfirmationHeadline: String =
        tileData?.configValue(REDEMPTION_CONFIRMATION_HEADLINE).orEmpty()
    val redemptionConfirmationText: String =
        tileData?.configValue(REDEMPTION_CONFIRMATION_TEXT).orEmpty()

    companion object Keys {
        private const val REDEMPTION_CONFIRMATION_HEADLINE = "codeRedemptionConfirmationHeadline"
        private const val REDEMPTION_CONFIRMATION_TEXT = "codeRedemptionConfirmationText"
    }
}
