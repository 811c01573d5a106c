/*
 * Exposes the profile tile's configured deletion call-to-action text, read from its tile data.
 */
package de.galsator.endiosone.oneWidgetProfile.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ProfileConfigValues(tileData: TileData) {

    /**
     * Read once at construction; a missing value falls back to empty.
     */
    val profileDeletionCtaText = tileData.configValue(CSS_PROFILE_PROFILE_DELETION_CTA_TEXT).orEmpty()

    companion object {
        private const val CSS_PROFILE_PROFILE_DELETION_CTA_TEXT = "deleteMyAccountCtaTex"
    }

}
