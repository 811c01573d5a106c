/*
 * Exposes the welcome screen's navbar label, headline, image, description and proceed-button text,
 * each read from the tile's config under a fixed key.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.welcome.model

import de.galsator.endiosone.foundation.model.tile.TileData

internal data class WelcomeScreenConfigsValues(
    private val tileData: TileData
) {
    /**
     * Every value falls back to an empty string when its key is missing, so callers never receive
     * null.
     */
    val navbar = tileData.configValue(WELCOME_NAV) ?: ""
    val headline = tileData.configValue(WELCOME_HEADLINE) ?: ""
    val image = tileData.configValue(WELCOME_IMAGE) ?: ""
    val text = tileData.configValue(WELCOME_DESCRIPTION) ?: ""
    val buttonText = tileData.configValue(WELCOME_BUTTON) ?: ""

    private companion object {
        const val WELCOME_BUTTON = "welcomeButtonProceed"
        const val WELCOME_DESCRIPTION = "welcomeDescription"
        const val WELCOME_HEADLINE = "welcomeHeadline"
        const val WELCOME_IMAGE = "welcomeImage"
        const val WELCOME_NAV = "welcomeNav"
    }
}
