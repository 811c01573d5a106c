/*
 * Reads the cancellation dialog's headline and body text from the tile configuration, using an
 * empty string for any key that is absent.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class CancellationDialog(tileData: TileData) {
    val cancellationDialogBody = tileData.configValue(CANCELLATION_DIALOG_BODY) ?: ""
    val cancellationDialogHeadline = tileData.configValue(CANCELLATION_DIALOG_HEADLINE) ?: ""

    companion object Keys {
        private const val CANCELLATION_DIALOG_BODY = "cancellationDialogBody"
        private const val CANCELLATION_DIALOG_HEADLINE = "cancellationDialogHeadline"
    }
}
