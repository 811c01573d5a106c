/*
 * Reads the time-slot screen's title and headline from a tile's configuration, substituting an
 * empty string when a key is absent.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class TimeSlotsConfigsValues(tileData: TileData) {
    companion object Keys {
        private const val TIME_SLOT_TITLE = "timeslotTitle"
        private const val TIME_SLOT_HEADLINE = "timeslotHeadline"
    }

    val title = tileData.configValue(TIME_SLOT_TITLE) ?: ""

    val headline = tileData.configValue(TIME_SLOT_HEADLINE) ?: ""
}
