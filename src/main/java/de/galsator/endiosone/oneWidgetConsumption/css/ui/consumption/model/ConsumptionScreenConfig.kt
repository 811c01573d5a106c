/*
 * Reads a tile's configuration once, at construction, into text and color values for the
 * consumption result screen. It then groups the result texts into four-slot lists for the
 * positive, negative and neutral cases. Every text lookup that finds nothing becomes an empty
 * string, so only the deliberate null slots and EMPTY_CONFIG_LIST carry null. All four lists have
 * four slots, with headline and description always in the first two.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model

import android.graphics.Color
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toColorOrNull

data class ConsumptionScreenConfig(
    private val tileData: TileData
) {
    val navBar = tileData.configValue(HOUSING_NAV_BAR).orEmpty()
    val compareNav = tileData.configValue(COMPARE_NAV_BAR).orEmpty()
    private val headlinePositive =
        tileData.configValue(HOUSING_RESULT_HEADLINE_POSITIVE).orEmpty()
    private val descriptionPositive =
        tileData.configValue(HOUSING_RESULT_DESCRIPTION_POSITIVE).orEmpty()
    private val headlineNegative =
        tileData.configValue(HOUSING_RESULT_HEADLINE_NEGATIVE).orEmpty()
    private val descriptionNegative =
        tileData.configValue(HOUSING_RESULT_DESCRIPTION_NEGATIVE).orEmpty()
    private val compareButtonTips =
        tileData.configValue(COMPARE_BUTTON_TIPS).orEmpty()
    private val buttonProceed =
        tileData.configValue(HOUSING_RESULT_BUTTON).orEmpty()
    private val headlineNeutral =
        tileData.configValue(HOUSING_RESULT_HEADLINE_NEUTRAL).orEmpty()
    private val descriptionNeutral =
        tileData.configValue(HOUSING_RESULT_DESCRIPTION_NEUTRAL).orEmpty()
    private val neutralButtonProceed =
        tileData.configValue(HOUSING_RESULT_NEUTRAL_BUTTON_PROCEED).orEmpty()
    private val neutralButtonMR =
        tileData.configValue(HOUSING_RESULT_NEUTRAL_BUTTON_MR).orEmpty()
    val tipsURL = tileData.configValue(TIPS_URL).orEmpty()
    /**
     * Falls back to yellow both when the key is missing and when its text does not convert to a
     * color; the highlight color below does the same with red.
     */
    val negativeBgColor =
        tileData.configValue(HIGHLIGHT_COLOR)?.toColorOrNull() ?: Color.YELLOW
    val emptyHighBarColor =
        tileData.configValue(HOUSING_RESULT_HIGHLIGHT_COLOR)?.toColorOrNull()
            ?: Color.RED

    /**
     * Built anew on every read and shares the proceed button text with the negative list. The
     * fourth slot is null here, while the negative list fills it with the tips button text.
     */
    val positiveConfigList: List<String?>
        get() = listOf(
            headlinePositive,
            descriptionPositive,
            buttonProceed,
            null
        )

    companion object {
        // A getter, so each caller gets a fresh list of four nulls, matching the slot count of the
        // result lists.
        val EMPTY_CONFIG_LIST: List<String?>
            get() = listOf(null, null, null, null)

        const val HOUSING_NAV_BAR = "housingNav"
        const val COMPARE_NAV_BAR = "compareNav"
        const val HOUSING_RESULT_HEADLINE_POSITIVE = "housingResultHeadlinePositive"
        const val HOUSING_RESULT_DESCRIPTION_POSITIVE =
            "housingResultDescriptionPositive"
        const val HOUSING_RESULT_HEADLINE_NEGATIVE = "housingResultHeadlineNegative"
        const val HOUSING_RESULT_DESCRIPTION_NEGATIVE =
            "housingResultDescriptionNegative"
        const val COMPARE_BUTTON_TIPS = "compareButtonTips"
        const val HIGHLIGHT_COLOR = "highlightColor"
        const val HOUSING_RESULT_HIGHLIGHT_COLOR = "housingResultHighlightColor"
        const val HOUSING_RESULT_BUTTON = "housingResultButton"
        const val TIPS_URL = "tipsURL"
        const val HOUSING_RESULT_HEADLINE_NEUTRAL = "housingResultHeadlineNeutral"
        const val HOUSING_RESULT_DESCRIPTION_NEUTRAL =
            "housingResultDescriptionNeutral"
        const val HOUSING_RESULT_NEUTRAL_BUTTON_PROCEED =
            "housingResultNeutralButtonProceed"
        const val HOUSING_RESULT_NEUTRAL_BUTTON_MR = "housingResultNeutralButtonMR"
    }

    val negativeConfigList: List<String?>
        get() = listOf(
            headlineNegative,
            descriptionNegative,
            buttonProceed,
            compareButtonTips
        )

    /**
     * Unlike the positive and negative lists, the third slot holds the MR button text and the
     * fourth the neutral proceed text, not the shared proceed button.
     */
    val neutralConfigList: List<String?>
        get() = listOf(
            headlineNeutral,
            descriptionNeutral,
            neutralButtonMR,
            neutralButtonProceed,
        )
}
