/*
 * Reads the error-page headline, image, text and navigation title from the tile config. Any
 * missing key becomes an empty string.
 */
package de.galsator.endiosone.oneWidgetMessages2.config.pages.error

import de.galsator.endiosone.foundation.model.tile.TileData

class ErrorPage(tileData: TileData) {

    companion object Keys
    {
        private const val ERROR_TITLE = "errorHeadline"
        private const val ERROR_IMAGE = "errorImage"
        private const val ERROR_DESCRIPTION = "errorDescription"
        private const val ERROR_NAV = "errorNav"
    }

    val errorNav = tileData.configValue(ERROR_NAV) ?: ""
    /**
     * Property names differ from keys here and below; for example, errorText reads
     * "errorDescription".
     */
    val errorHeadline = tileData.configValue(ERROR_TITLE) ?: ""
    val errorImage = tileData.configValue(ERROR_IMAGE) ?: ""
    val errorText = tileData.configValue(ERROR_DESCRIPTION) ?: ""
}
