/*
 * Reads the remaining-time flag from a tile's config and holds a stop name.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.tile

import de.galsator.endiosone.foundation.model.tile.TileData

class DepartureMonitorConfigValues(tileData: TileData) {

    /**
     * Absent or non-"true" values give false.
     */
    val isRemainingTime: Boolean = tileData.configValue(IS_REMAINING_TIME)?.toBoolean() ?: false
    var searchStopName: String = ""

    companion object {
        private const val IS_REMAINING_TIME = "isRemainingTime"
    }
}
