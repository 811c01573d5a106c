/*
 * Forwards a notification toggle's checked value to the wrapped callback, then sets the shared
 * tooltip index to -1 so no chart tooltip stays open.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableIntState

internal class PricesContentNotificationCheckedListener(
    private val notificationCheckedChangedListener: (Boolean) -> Unit,
    private val tooltipIndex: MutableIntState,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        notificationCheckedChangedListener(value)
        tooltipIndex.intValue = -1
    }
}
