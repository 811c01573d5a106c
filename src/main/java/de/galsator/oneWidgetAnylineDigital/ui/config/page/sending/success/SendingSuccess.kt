/*
 * Resolves the success screen's image, title, text and button label from a tile's configuration at
 * construction, and turns any absent value into an empty string.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.sending.success

import de.galsator.endiosone.foundation.model.tile.TileData

class SendingSuccess(tileData: TileData) {

    val successImage = tileData.configValue(SUCCESS_IMAGE) ?: ""
    val successTitle = tileData.configValue(SUCCESS_TITLE) ?: ""
    val successText = tileData.configValue(SUCCESS_TEXT) ?: ""
    val buttonText = tileData.configValue(SUCCESS_BUTTON_TEXT) ?: ""

    companion object Keys {
        private const val SUCCESS_TITLE = "successTitle"
        private const val SUCCESS_IMAGE = "successImage"
        private const val SUCCESS_TEXT = "successText"
        /**
         * Unlike its siblings, this key has no success prefix, so this exact string must be kept
         * when renaming.
         */
        private const val SUCCESS_BUTTON_TEXT = "buttonTextEndScreen"
    }
}
