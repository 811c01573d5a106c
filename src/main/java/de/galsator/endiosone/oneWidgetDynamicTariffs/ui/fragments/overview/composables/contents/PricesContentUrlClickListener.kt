/*
 * Forwards a clicked URL string to the wrapped callback, then resets the shared tooltip index to
 * -1, closing any open tooltip.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableIntState

internal class PricesContentUrlClickListener(
    private val urlClickListener: (String) -> Unit,
    private val tooltipIndex: MutableIntState,
) : (String) -> Unit {

    override fun invoke(value: String) {
        urlClickListener(value)
        tooltipIndex.intValue = -1
    }
}
