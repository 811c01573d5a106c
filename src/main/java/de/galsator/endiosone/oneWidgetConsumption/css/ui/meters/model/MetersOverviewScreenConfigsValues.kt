/*
 * Reads the meters overview headline and description from the tile's config values once, when
 * built. A missing key yields an empty string, never null.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model

import de.galsator.endiosone.foundation.model.tile.TileData

data class MetersOverviewScreenConfigsValues(
    private val tileData: TileData
) {
    private companion object {
        private const val METERS_HEADLINE: String = "metersHeadline2"
        private const val METERS_DESCRIPTION: String = "metersDescription2"
    }

    val headline: String = tileData.configValue(METERS_HEADLINE).orEmpty()
    val description: String = tileData.configValue(METERS_DESCRIPTION).orEmpty()
}
