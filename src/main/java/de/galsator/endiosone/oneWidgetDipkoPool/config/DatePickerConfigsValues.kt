/*
 * Reads the date picker's bar title and headline from the tile configuration, turning null lookups
 * into empty strings. The title key is also used by the pool list and ticket picker.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class DatePickerConfigsValues(tileData: TileData) {
    private companion object Keys {
        private const val DATE_TIME_TITLE = "bookingTitle"
        private const val DATE_TIME_HEADLINE = "dateHeadline"
    }

    val navigationBarTitle = tileData.configValue(DATE_TIME_TITLE).orEmpty()
    val headline = tileData.configValue(DATE_TIME_HEADLINE).orEmpty()
}
