/*
 * Parses the tile's configured negative and positive colours once, at construction; unlike the
 * text settings, a missing key is passed to parseColor as-is rather than defaulted.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

class ConfigColor(
    tileData: TileData
) {
    val colorNegative = parseColor(tileData.configValue(COLOR_NEGATIVE))
    val colorPositive = parseColor(tileData.configValue(COLOR_POSITIVE))


    companion object Keys {
        const val COLOR_NEGATIVE = "colorNegative"
        const val COLOR_POSITIVE = "colorPositive"
    }
}
