/*
 * Reads three context-switch settings from the tile configuration at construction. Missing labels
 * become empty strings. The visibility flag uses the nullable toBoolean, so it is true only for
 * "true" in any case and false for a missing key.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.contextswitch

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Abstraction the context switch by the "One Widget Nav" library.
 * */
class ContextSwitch(tileData: TileData) {

    /**
     *
     * Title displayed for the context selection page.
     *
     */
    val contextSelectionTitle: String = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE) ?: ""

    /**
     *
     * Property if the one-widget-nav's context switch button should be visible.
     * The context switch is mainly used for tiles providing data for multiple persons or
     * groups.
     * Tile provides such by definition of its own.
     *
     */
    val showContextSwitch: Boolean = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH).toBoolean()


    /**
     *
     * String label of the context switch button.
     *
     */
    val labelContextSwitch: String = tileData.configValue(LABEL_CONTEXT_SWITCH) ?: ""

    /**
     * Despite the deprecation marks, these private keys are still the ones the three properties
     * above read. Changing a value changes which config entry feeds each property.
     */
    private companion object {
        @Deprecated("Relicts from former solution.")
        const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitle"

        @Deprecated("Relicts from former solution.")
        const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"

        @Deprecated("Relicts from former solution.")
        const val LABEL_CONTEXT_SWITCH = "labelContextSwitch"
    }
}
