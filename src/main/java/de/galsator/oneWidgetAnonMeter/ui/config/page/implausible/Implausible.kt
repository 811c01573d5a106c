/*
 * Gathers the strings for the implausible page from the tile configuration at construction. Each
 * is read once and becomes an empty string when missing.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.implausible

import de.galsator.endiosone.foundation.model.tile.TileData

class Implausible(tileData: TileData) {
    val implausibleNav: String = tileData.configValue(IMPLAUSIBLE_NAV).orEmpty()
    /**
     * Kept as the configured text; no colour parsing happens here.
     */
    val implausibleSignalColor: String = tileData.configValue(IMPLAUSIBLE_SIGNAL_COLOR).orEmpty()
    val implausibleHeadline: String = tileData.configValue(IMPLAUSIBLE_HEADLINE).orEmpty()
    val implausibleDescription: String = tileData.configValue(IMPLAUSIBLE_DESCRIPTION).orEmpty()
    val implausibleButtonNotAllowed: String = tileData.configValue(IMPLAUSIBLE_BUTTON_NOT_ALLOWED).orEmpty()
    val implausibleButtonAllowed: String = tileData.configValue(IMPLAUSIBLE_BUTTON_ALLOWED).orEmpty()

    companion object {
        // Every key is this prefix plus a suffix, so PREFIX followed by ButtonAllowed gives the
        // key implausibleButtonAllowed.
        private const val PREFIX = "implausible"
        private const val IMPLAUSIBLE_NAV = "${PREFIX}Nav"
        private const val IMPLAUSIBLE_SIGNAL_COLOR = "${PREFIX}SignalColor"
        private const val IMPLAUSIBLE_HEADLINE = "${PREFIX}Headline"
        private const val IMPLAUSIBLE_DESCRIPTION = "${PREFIX}Description"
        // This key and the allowed one differ only by NotAllowed versus Allowed, so both suffixes
        // must stay distinct.
        private const val IMPLAUSIBLE_BUTTON_NOT_ALLOWED = "${PREFIX}ButtonNotAllowed"
        private const val IMPLAUSIBLE_BUTTON_ALLOWED = "${PREFIX}ButtonAllowed"
    }
}
