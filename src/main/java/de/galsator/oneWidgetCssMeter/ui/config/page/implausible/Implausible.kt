/*
 * Reads the implausible page's texts and signal color from the tile config once, at construction,
 * so each property is a fixed snapshot. Every key is built from one shared prefix, and every value
 * falls back to an empty string when the config yields null.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.implausible

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Class, which represents the config for the implausible page
 */
class Implausible(tileData: TileData) {
    companion object {
        private const val PREFIX = "implausible"
        private const val REASON_PREFIX = "Reason"
        private const val IMPLAUSIBLE_NAV = "${PREFIX}Nav"
        private const val IMPLAUSIBLE_SIGNAL_COLOR = "${PREFIX}SignalColor"
        private const val IMPLAUSIBLE_HEADLINE = "${PREFIX}Headline"
        private const val IMPLAUSIBLE_DESCRIPTION = "${PREFIX}Description"
        private const val IMPLAUSIBLE_BUTTON = "${PREFIX}Button"
        /**
         * Reason keys join both prefixes before the suffix, giving for example
         * "implausibleReasonHeadline", so renaming either prefix changes every key built from it.
         */
        private const val IMPLAUSIBLE_REASON_HEADLINE = "$PREFIX$REASON_PREFIX" + "Headline"
        private const val IMPLAUSIBLE_REASON_DESCRIPTION = "$PREFIX$REASON_PREFIX" + "Description"
        private const val IMPLAUSIBLE_REASON_BUTTON = "$PREFIX$REASON_PREFIX" + "Button"
    }

    val implausibleNav = tileData.configValue(IMPLAUSIBLE_NAV) ?: ""
    /**
     * The color is kept as the raw config string, and nothing here parses or checks it.
     */
    val implausibleSignalColor = tileData.configValue(IMPLAUSIBLE_SIGNAL_COLOR) ?: ""
    val implausibleHeadline = tileData.configValue(IMPLAUSIBLE_HEADLINE) ?: ""
    val implausibleDescription = tileData.configValue(IMPLAUSIBLE_DESCRIPTION) ?: ""
    val implausibleButton = tileData.configValue(IMPLAUSIBLE_BUTTON) ?: ""
    val implausibleReasonHeadline = tileData.configValue(IMPLAUSIBLE_REASON_HEADLINE) ?: ""
    val implausibleReasonDescription = tileData.configValue(IMPLAUSIBLE_REASON_DESCRIPTION) ?: ""
    val implausibleReasonButton = tileData.configValue(IMPLAUSIBLE_REASON_BUTTON) ?: ""
}
