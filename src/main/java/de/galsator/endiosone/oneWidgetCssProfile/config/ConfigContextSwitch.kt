/*
 * Reads the context-switch texts and the visibility flag from a tile's configuration once, at
 * construction, and turns each missing text into an empty string.
 */
package de.galsator.endiosone.oneWidgetCssProfile.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ConfigContextSwitch(tileData: TileData) {
    val contextSelectionTitle = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE) ?: ""
    /**
     * Only a value equal to "true", ignoring case, turns the switch on, so a missing key or any
     * other value leaves it false.
     */
    val showContextSwitch = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH).toBoolean()
    val errorText = tileData.configValue(KEY_ERROR_TEXT) ?: ""
    val label = tileData.configValue(KEY_LABEL) ?: ""

    private companion object {
        const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitel"
        const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"
        const val KEY_ERROR_TEXT = "contextSwitchErrorText"
        const val KEY_LABEL = "labelContextSwitch"
    }
}
