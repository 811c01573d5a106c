/*
 * Reads the context-switch page settings from a tile's config once, at construction, into
 * read-only properties. Absent text keys become empty strings, and an absent visibility flag
 * becomes false.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.contextswitch

import de.galsator.endiosone.foundation.model.tile.TileData

class ContextSwitchValues(tileData: TileData) {

    val contextSelectionTitle: String
    val showContextSwitch: Boolean
    val labelContextSwitch: String

    init {
        contextSelectionTitle = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE).orEmpty()
        // True only when the stored value equals "true", case ignored; any other value, including
        // an absent key, gives false.
        showContextSwitch = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH).toBoolean()
        labelContextSwitch = tileData.configValue(LABEL_CONTEXT_SWITCH).orEmpty()
    }

    private companion object {
        const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitle"

        const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"

        const val LABEL_CONTEXT_SWITCH = "labelContextSwitch"
    }
}
