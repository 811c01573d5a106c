/*
 * Reads the texts and image URLs for the three result screens of a payment change (sending, error
 * and success) from a tile's configuration. Each screen gets the same four values: toolbar title,
 * headline, image URL and description. All twelve are fetched once through getStringConfigValue
 * and kept as read-only properties, so later changes to the tile do not reach an instance that
 * already exists.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.config

import de.galsator.endiosone.foundation.model.tile.TileData

class EditPaymentResultConfig(tileData: TileData) {

    private companion object {
        const val JSON_KEY_SENDING_TOOLBAR_TITLE = "sendingNav"
        const val JSON_KEY_SENDING_HEADLINE = "sendingHeadline"
        const val JSON_KEY_SENDING_IMAGE_URL = "sendingImage"
        const val JSON_KEY_SENDING_DESCRIPTION = "sendingDescription"

        /**
         * The error screen reads keys with the restricted prefix. A config author must fill
         * restrictedNav, restrictedHeadline and the rest to set the error texts.
         */
        const val JSON_KEY_ERROR_TOOLBAR_TITLE = "restrictedNav"
        const val JSON_KEY_ERROR_HEADLINE = "restrictedHeadline"
        const val JSON_KEY_ERROR_IMAGE_URL = "restrictedImage"
        const val JSON_KEY_ERROR_DESCRIPTION = "restrictedDescription"

        const val JSON_KEY_SUCCESS_TOOLBAR_TITLE = "successNav"
        const val JSON_KEY_SUCCESS_HEADLINE = "successHeadline"
        const val JSON_KEY_SUCCESS_IMAGE_URL = "successImage"
        const val JSON_KEY_SUCCESS_DESCRIPTION = "successDescription"
    }

    val sendingToolbarTitle: String
    val sendingHeadline: String
    val sendingImageUrl: String
    val sendingDescription: String

    val errorToolbarTitle: String
    val errorHeadline: String
    val errorImageUrl: String
    val errorDescription: String

    val successToolbarTitle: String
    val successHeadline: String
    val successImageUrl: String
    val successDescription: String

    /**
     * All twelve lookups run once, in the constructor, so the tile must already carry its
     * configuration when this object is created.
     */
    init {
        sendingToolbarTitle = tileData.getStringConfigValue(JSON_KEY_SENDING_TOOLBAR_TITLE)
        sendingHeadline = tileData.getStringConfigValue(JSON_KEY_SENDING_HEADLINE)
        sendingImageUrl = tileData.getStringConfigValue(JSON_KEY_SENDING_IMAGE_URL)
        sendingDescription = tileData.getStringConfigValue(JSON_KEY_SENDING_DESCRIPTION)

        errorToolbarTitle = tileData.getStringConfigValue(JSON_KEY_ERROR_TOOLBAR_TITLE)
        errorHeadline = tileData.getStringConfigValue(JSON_KEY_ERROR_HEADLINE)
        errorImageUrl = tileData.getStringConfigValue(JSON_KEY_ERROR_IMAGE_URL)
        errorDescription = tileData.getStringConfigValue(JSON_KEY_ERROR_DESCRIPTION)

        successToolbarTitle = tileData.getStringConfigValue(JSON_KEY_SUCCESS_TOOLBAR_TITLE)
        successHeadline = tileData.getStringConfigValue(JSON_KEY_SUCCESS_HEADLINE)
        successImageUrl = tileData.getStringConfigValue(JSON_KEY_SUCCESS_IMAGE_URL)
        successDescription = tileData.getStringConfigValue(JSON_KEY_SUCCESS_DESCRIPTION)
    }
}
