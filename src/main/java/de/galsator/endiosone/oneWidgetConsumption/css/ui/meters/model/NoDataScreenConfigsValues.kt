/*
 * Resolves the no-data screen's texts, image reference and button labels from the tile's config
 * values by fixed keys, once, when the object is built.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model

import de.galsator.endiosone.foundation.model.tile.TileData

data class NoDataScreenConfigsValues(
    private val tileData: TileData
) {
    private companion object {
        private const val NAV_BAR: String = "noDisplayableContractNav"
        private const val HEADLINE: String = "noDisplayableContractHeadline"
        private const val IMAGE: String = "noDisplayableContractImage"
        private const val DESCRIPTION: String = "noDisplayableContractDescription"
        private const val BTN_READING: String = "noRecentDataButtonReading"
        private const val BTN_CLOSE: String = "noDisplayableContractHomepageButton"
    }

    /**
     * Each property is empty, never null, when its key is absent, so callers always get a string
     * even for unconfigured tiles. Values are stored, so they do not follow later changes to the
     * tile.
     */
    val navBar: String = tileData.configValue(NAV_BAR).orEmpty()
    val headline: String = tileData.configValue(HEADLINE).orEmpty()
    val image: String = tileData.configValue(IMAGE).orEmpty()
    val description: String = tileData.configValue(DESCRIPTION).orEmpty()
    val btnReading: String = tileData.configValue(BTN_READING).orEmpty()
    val btnClose: String = tileData.configValue(BTN_CLOSE).orEmpty()
}
