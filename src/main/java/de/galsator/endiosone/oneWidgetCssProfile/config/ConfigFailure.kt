/*
 * Collects the failure screen's title, headline, description and image from the tile
 * configuration, and uses an empty string for any absent key.
 */
package de.galsator.endiosone.oneWidgetCssProfile.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ConfigFailure(tileData: TileData) {

    val screenTitle = tileData.configValue("tileTitle") ?: ""
    val title = tileData.configValue("failureHeadline") ?: ""
    val text = tileData.configValue("failureDescription") ?: ""
    val image = tileData.configValue("failureImage") ?: ""
}
