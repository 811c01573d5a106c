/*
 * Holds image URL strings for the success and failure results of removing a user. A missing value
 * becomes an empty string.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ImageConfig(tileData: TileData) {

    val successImageUrl = tileData.configValue(SUCCESS_IMAGE_URL).orEmpty()
    val failImageUrl = tileData.configValue(FAIL_IMAGE_URL).orEmpty()

    companion object Keys {

        // These key names differ from the property names they feed.
        private const val SUCCESS_IMAGE_URL = "imageRemoveUserSuccess"
        private const val FAIL_IMAGE_URL = "imageRemoveUserError"
    }
}
