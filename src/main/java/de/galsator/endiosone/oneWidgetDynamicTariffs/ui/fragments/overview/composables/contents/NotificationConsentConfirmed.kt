/*
 * Confirms the notification dialog: it saves the toggle value recorded by NotificationChecked as
 * consent in the view model, then closes the dialog by clearing its state.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState

internal class NotificationConsentConfirmed(
    private val viewModel: PricesViewModel,
    private val notificationChecked: MutableState<Boolean>,
    private val notificationUiState: MutableState<DialogUiState?>,
) : () -> Unit {
    override fun invoke() {
        // Reads the current toggle value, so it depends on NotificationChecked having stored it
        // before the dialog opened.
        viewModel.setNotificationConsent(notificationChecked.value)
        notificationUiState.value = null
    }
}
