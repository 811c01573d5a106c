/*
 * Reads a fixed set of comparison and hint settings from a tile's configuration and exposes each
 * as a non-null property. Every value is resolved once, in the property initializers, when an
 * instance is created. Missing text keys become empty strings, and the highlight colour falls back
 * to gray. The lookup keys are private constants that are all marked deprecated. Because this is a
 * data class with tileData as its only constructor property, equality and hashCode depend on
 * tileData alone.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff

import android.graphics.Color
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toColorOrNull

data class ConsumptionSingleTariffConfig(
    private val tileData: TileData
) {
    private companion object {
        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val HIGHLIGHT_COLOR = "highlightColor"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_NAV = "compareNav"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_HINT_NEGATIVE_HOUSING = "compareHintNegativeHousing"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_HINT_NEGATIVE_YEARLY = "compareHintNegativeYearly"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_HINT_POSITIVE_HOUSING = "compareHintPositiveHousing"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_HINT_POSITIVE_YEARLY = "compareHintPositiveYearly"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_EXTRAPOLATION = "compareExtrapolation"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_HEADER_HOUSING = "compareHeaderHousing"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_HEADER_YEARLY = "compareHeaderYearly"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_NEGATIVE_SHEET_TITLE = "compareNegativeSheetTitle"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_NEGATIVE_SHEET_TEXT = "compareNegativeSheetText"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val TIPS_URL = "tipsURL"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_BUTTON_TIPS = "compareButtonTips"

        @Deprecated("Should not be used. Is here because of historic reasons and is only here and nowhere else")
        const val COMPARE_BUTTON_PAYMENT = "compareButtonPayment"
    }

    /**
     * This property is read from the compareNav key even though it is named navBar. An absent key
     * gives an empty string.
     */
    val navBar = tileData.configValue(COMPARE_NAV).orEmpty()
    /**
     * If the key is absent, or toColorOrNull returns null for the stored text, the value becomes
     * Color.GRAY. The result is a colour Int, not the raw string.
     */
    val highlightColor = tileData.configValue(HIGHLIGHT_COLOR)?.toColorOrNull() ?: Color.GRAY
    /**
     * These four hints cover the negative and positive cases for both housing and yearly
     * comparisons. Each becomes an empty string when its key is missing.
     */
    val compareHintNegativeHousing =
        tileData.configValue(COMPARE_HINT_NEGATIVE_HOUSING).orEmpty()
    val compareHintNegativeYearly =
        tileData.configValue(COMPARE_HINT_NEGATIVE_YEARLY).orEmpty()
    val compareHintPositiveHousing =
        tileData.configValue(COMPARE_HINT_POSITIVE_HOUSING).orEmpty()
    val compareHintPositiveYearly =
        tileData.configValue(COMPARE_HINT_POSITIVE_YEARLY).orEmpty()

    /**
     * An absent key and a key set to empty text both end up as "", so callers can only test for
     * emptiness, not absence.
     */
    val compareButtonPayment =
        tileData.configValue(COMPARE_BUTTON_PAYMENT).orEmpty()

    val compareExtrapolation =
        tileData.configValue(COMPARE_EXTRAPOLATION).orEmpty()


    /**
     * These are the header texts for the housing and yearly comparisons, one string per key.
     */
    val compareHeaderHousing =
        tileData.configValue(COMPARE_HEADER_HOUSING).orEmpty()
    val compareHeaderYearly =
        tileData.configValue(COMPARE_HEADER_YEARLY).orEmpty()

    /**
     * The negative-case sheet gets its title and body text from separate keys. Either one can be
     * empty independently of the other.
     */
    val compareNegativeSheetTitle =
        tileData.configValue(COMPARE_NEGATIVE_SHEET_TITLE).orEmpty()
    val compareNegativeSheetText =
        tileData.configValue(COMPARE_NEGATIVE_SHEET_TEXT).orEmpty()

    /**
     * The URL is kept as the raw configured string, with no parsing or validation here.
     */
    val tipsUrl =
        tileData.configValue(TIPS_URL).orEmpty()

    /**
     * This is the tips button label, read the same way as compareButtonPayment above.
     */
    val compareButtonTips =
        tileData.configValue(COMPARE_BUTTON_TIPS).orEmpty()
}
