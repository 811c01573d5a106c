/*
 * Reads the failure screen's image, title and text from a tile's configuration once, at
 * construction, and substitutes an empty string for any value that configValue returns as null.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.sending.failure

import de.galsator.endiosone.foundation.model.tile.TileData

class SendingFailure(tileData: TileData) {

    val failureImage = tileData.configValue(FAILURE_IMAGE) ?: ""
    val failureTitle = tileData.configValue(FAILURE_TITLE) ?: ""
    val failureText = tileData.configValue(FAILURE_TEXT) ?: ""

    /**
     * The keys are private, so callers see only the resolved strings.
     */
    companion object Keys {
        private const val FAILURE_TITLE = "failureTitle"
        private const val FAILURE_IMAGE = "failureImage"
        private const val FAILURE_TEXT = "failureText"
    }
}
