/*
 * Groups the tile's configuration into one object per screen area, each built from the same
 * TileData and reading only its own keys.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetEChanging.ui.config.details.Details
import de.galsator.endiosone.oneWidgetEChanging.ui.config.filters.Filters
import de.galsator.endiosone.oneWidgetEChanging.ui.config.info.Info
import de.galsator.endiosone.oneWidgetEChanging.ui.config.map.Map
import de.galsator.endiosone.oneWidgetEChanging.ui.config.welcome.Welcome

/**
 * All sections are created on construction, so every value is read once here and then kept as that
 * snapshot.
 */
class EChargingConfigValues(tileData: TileData) {
    val tileTitle = tileData.tileTitle

    val welcome = Welcome(tileData)
    val info = Info(tileData)
    val map = Map(tileData)
    val details = Details(tileData)
    val filters = Filters(tileData)

}
