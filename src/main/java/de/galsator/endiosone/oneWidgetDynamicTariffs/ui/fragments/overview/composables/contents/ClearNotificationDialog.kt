/*
 * Dismisses the notification dialog by nulling its shared state, the state NotificationChecked
 * fills when permission is already granted.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState

internal class ClearNotificationDialog(
    private val notificationUiState: MutableState<DialogUiState?>,
) : () -> Unit {
    override fun invoke() {
        notificationUiState.value = null
    }
}
