/*
 * Holds the widget's preferences and resolves its config lazily from the tile data container by
 * widget id. The config is null when no tile data matches, and the activity then falls back to
 * empty titles.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui

import androidx.lifecycle.ViewModel
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetDipkoPool.config.DipkoPoolConfigValues

class DipkoPoolViewModel(
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    val preferences: OnePreferences
) : ViewModel() {

    val widgetConfigValues: DipkoPoolConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)
            ?.let { tileData -> DipkoPoolConfigValues(tileData) }
    }
}
