/*
 * Toggles which chart tooltip is shown, using a shared Compose int state where -1 means none.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableIntState

internal class PricesContentTooltipIndexChanged(
    private val tooltipIndex: MutableIntState,
) : (Int) -> Unit {

    /**
     * Example: with index 3 shown, passing 3 yields -1 and passing 5 yields 5.
     */
    override fun invoke(value: Int) {
        // Selecting the already shown tooltip hides it
        tooltipIndex.intValue = if (value == tooltipIndex.intValue) -1 else value
    }
}
