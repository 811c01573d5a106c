/*
 * Resolves optional custom colours for the chart's bars, its selection and its neutral bars from a
 * tile's configuration. Each colour is exposed only when its use flag is "true" in any letter
 * case; otherwise the property is null. The neutral-bar colour also has its alpha scaled by a
 * configured opacity percentage.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import android.graphics.Color
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

class CustomColor(tileData: TileData) {

    private val useCustomColorBars = tileData.configValue(USE_CUSTOM_COLOR_BARS).orEmpty().toBoolean()
    private val useCustomColorSelection = tileData.configValue(USE_CUSTOM_COLOR_SELECTION).orEmpty().toBoolean()
    private val useCustomColorNeutralBars = tileData.configValue(USE_CUSTOM_COLOR_NEUTRAL_BARS).orEmpty().toBoolean()

    val customColorBars = parseColor(tileData.configValue(CUSTOM_COLOR_BARS)).takeIf { useCustomColorBars }
    val customColorSelection = parseColor(tileData.configValue(CUSTOM_COLOR_SELECTION)).takeIf { useCustomColorSelection }
    /**
     * A missing or non-integer opacity value becomes null, and the neutral-bar colour then keeps
     * its full alpha through MAX_OPACITY.
     */
    private val customColorNeutralBarsOpacity = tileData.configValue(CUSTOM_COLOR_NEUTRAL_BARS_OPACITY)?.toIntOrNull()
    val customColorNeutralBars = parseColor(tileData.configValue(CUSTOM_COLOR_NEUTRAL_BARS)).takeIf { useCustomColorNeutralBars }?.let {
        getTransparentColor(it, customColorNeutralBarsOpacity ?: MAX_OPACITY)
    }

    // Scales the color's alpha channel by the given opacity percentage.
    private fun getTransparentColor(color: Int, opacity: Int): Int {
        // Dividing by a Float avoids integer division, which would give 0 for any opacity below
        // 100. For alpha 255 and opacity 40 this gives 255 × 0.4 = 102, and toInt drops fractions,
        // so opacity 33 yields 84.
        val alpha = Color.alpha(color) * (opacity / MAX_OPACITY.toFloat())

        return Color.argb(
            alpha.toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    companion object Keys {
        const val USE_CUSTOM_COLOR_BARS = "useCustomColorBars"
        const val USE_CUSTOM_COLOR_SELECTION = "useCustomColorSelection"
        const val USE_CUSTOM_COLOR_NEUTRAL_BARS = "useCustomColorNeutralBars"
        const val CUSTOM_COLOR_BARS = "customColorBars"
        const val CUSTOM_COLOR_SELECTION = "customColorSelection"
        const val CUSTOM_COLOR_NEUTRAL_BARS = "customColorNeutralBars"
        const val CUSTOM_COLOR_NEUTRAL_BARS_OPACITY = "customColorNeutralBarsOpacity"
        private const val MAX_OPACITY = 100
    }
}
