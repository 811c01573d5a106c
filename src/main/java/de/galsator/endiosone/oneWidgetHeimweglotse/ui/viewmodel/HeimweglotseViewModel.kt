/*
 * Looks up this widget's tile data once, lazily, and derives from it whether the scanner should be
 * shown.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.ui.viewmodel

import androidx.lifecycle.ViewModel
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetHeimweglotse.config.HeimweglotseConfigValues

class HeimweglotseViewModel(
    private val widgetId: Long,
    private val tileDataContainer: TileDataContainer
) : ViewModel() {

    val configValues: HeimweglotseConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)
            ?.let { HeimweglotseConfigValues(it) }
    }

    /**
     * True only if config values exist and title, image and description are all empty; a null
     * anywhere makes that check fail, so the result is false.
     */
    val showScanner: Boolean by lazy {
        configValues?.tileData?.title?.isEmpty() == true
            && configValues?.image?.isEmpty() == true
            && configValues?.description?.isEmpty() == true
    }

}
