/*
 * Reads the context-switch settings from the tile config. Missing texts become empty strings, and
 * the show flag is true only for "true", ignoring case.
 */
package de.galsator.endiosone.oneWidgetMessages2.config.pages.contextswitch

import de.galsator.endiosone.foundation.model.tile.TileData

class ContextSwitch(tileData: TileData) {

    /**
     * Keys are private, so the properties below are the only way to read these values.
     */
    companion object Keys {
        private const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitle"
        private const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"
        private const val LABEL_CONTEXT_SWITCH  = "labelContextSwitch"

    }

    /**
     *  Title for Switch context dialogue
     */
    val contextSelectionTitle = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE) ?: ""

    /**
     * Switch to display switch context menu or not
     */
    val showContextSwitch = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH)?.toBoolean() ?: false

    val labelContextSwitch = tileData.configValue(LABEL_CONTEXT_SWITCH) ?: ""
}
