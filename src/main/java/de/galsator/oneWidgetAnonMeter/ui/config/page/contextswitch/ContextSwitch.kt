/*
 * Reads the context-switch page's title, label and visibility flag from TileData once at
 * construction, using empty strings for missing texts.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.contextswitch

import de.galsator.endiosone.foundation.model.tile.TileData

class ContextSwitch(tileData: TileData) {

    private companion object {
        @Deprecated("")
        const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitle"

        @Deprecated("")
        const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"

        @Deprecated("")
        const val LABEL_CONTEXT_SWITCH = "labelContextSwitch"
    }

    val contextSelectionTitle = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE).orEmpty()
    /**
     * Stays false unless the value is "true" in any letter case; an absent key or any other text
     * gives false.
     */
    val showContextSwitch = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH)?.toBoolean() ?: false
    val labelContextSwitch = tileData.configValue(LABEL_CONTEXT_SWITCH).orEmpty()

}
