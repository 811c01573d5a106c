/*
 * Reads the context switch settings from the tile configuration when the object is built, using
 * empty strings for missing texts.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.contextswitch

import de.galsator.endiosone.foundation.model.tile.TileData

class ContextSwitch(tileData: TileData) {

    val contextSelectionTitle = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE).orEmpty()
    /**
     * Only a value equal to "true", ignoring case, turns the switch on; null or any other text
     * gives false.
     */
    val showContextSwitch = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH).toBoolean()
    val labelContextSwitch = tileData.configValue(LABEL_CONTEXT_SWITCH).orEmpty()

    private companion object {
        const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitle"
        const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"
        const val LABEL_CONTEXT_SWITCH = "labelContextSwitch"
    }
}
