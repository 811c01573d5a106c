/*
 * Ranks a price as high, neutral or low, and derives from that its icon, hint text and tint. Only
 * LOW counts as positive, so NEUTRAL gets the same negative icon, hint and colour as HIGH.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.ConfigColor
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Prices

enum class DynamicTariffRelativePriceLevel {

    HIGH,

    NEUTRAL,

    LOW;

    @DrawableRes
    internal fun getIconId() = if (this == LOW) R.drawable.ic_dynamic_tariffs_positive else R.drawable.ic_dynamic_tariffs_negative

    /**
     * A missing config or missing hint yields an empty string rather than null.
     */
    internal fun getText(pricesConfig: Prices?) = if (this == LOW) pricesConfig?.hintPositive.orEmpty() else pricesConfig?.hintNegative.orEmpty()
    /**
     * Returns null when no colour config is given, which leaves the fallback to the caller.
     */
    @ColorInt
    internal fun getTintColor(configColor: ConfigColor?) = if (this == LOW) configColor?.colorPositive else configColor?.colorNegative
}
