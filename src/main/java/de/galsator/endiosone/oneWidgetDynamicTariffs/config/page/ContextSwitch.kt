/*
 * Reads the context-switch settings from a tile's configuration: three texts that default to empty
 * strings, and a visibility flag that is true only for a case-insensitive "true". The keys are
 * private, so callers see only the resolved values.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class ContextSwitch(tileData: TileData) {
    val contextSelectionTitle = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE).orEmpty()
    val showContextSwitch = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH)?.toBoolean() ?: false
    val labelContextSwitch = tileData.configValue(LABEL_CONTEXT_SWITCH).orEmpty()
    val contextSwitchErrorText = tileData.configValue(CONTEXT_SWITCH_ERROR_TEXT).orEmpty()

    private companion object {
        const val LABEL_CONTEXT_SWITCH = "labelContextSwitch"
        const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitel"
        const val CONTEXT_SWITCH_ERROR_TEXT = "contextSwitchErrorText"
        const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"
    }
}
