/*
 * Drives the manual card entry form. Screen texts come from configValues through an inner
 * provider. Each form change emits either the initial state or a copy with submit enabled. The
 * scan and submit buttons post NavigateTo events, and submit carries the entered number and
 * password onward. Without configValues there is no provider, so initialState is null and form
 * changes emit nothing.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.config.SmartLoyaltyConfigValues
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.AddCardFlow
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.AddCardManuallyFragmentDirections

class AddCardManuallyViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer
) : BaseViewModel<AddCardManuallyState>(application, widgetId, tileDataContainer) {

    /**
     * Null when configValues is null, and every state lookup below then short-circuits to null.
     */
    private val stateProvider = configValues?.let { AddCardManuallyStateProvider(it) }

    override val initialState: AddCardManuallyState? = stateProvider?.initialState

    fun onFormChanged(cardNumber: String, password: String) {
        val isFormValid = isFormValid(cardNumber, password)
        // For example, cardNumber "123" with an empty password is invalid and yields
        // submitButtonEnabled false. Filling in both fields yields true.
        val newState = if (isFormValid) stateProvider?.validFormState else stateProvider?.invalidFormState

        newState?.let(::emit)
    }

    // The form is valid once both fields contain text
    private fun isFormValid(cardNumber: String, password: String): Boolean {
        return cardNumber.isNotEmpty() && password.isNotEmpty()
    }

    fun onScanCardButtonClicked() {
        val navigationEvent = AddCardManuallyFragmentDirections.toScanCard()
        localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(navigationEvent)
    }

    fun onSubmitButtonClicked(cardNumber: String, password: String) {
        // The entered values travel unchanged inside AddCardFlow.Manual as the navigation argument
        // of the result screen.
        val submitEvent = AddCardManuallyFragmentDirections.toAddCardResult(
            AddCardFlow.Manual(
                cardNumber,
                password
            )
        )
        localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(submitEvent)
    }

    private inner class AddCardManuallyStateProvider(
        private val configValues: SmartLoyaltyConfigValues
    ) {
        /**
         * A getter, so each read builds a fresh state from the config values captured when the
         * provider was constructed.
         */
        val initialState: AddCardManuallyState
            get() = AddCardManuallyState(
                title = configValues.addManuallyTitle,
                headline = configValues.addManuallyHeadline,
                description = configValues.addManuallyDescription,
                submitButtonEnabled = false
            )

        val validFormState: AddCardManuallyState
            get() = initialState.copy(submitButtonEnabled = true)

        /**
         * Identical to the initial state, so clearing either field returns the screen to a
         * disabled submit button.
         */
        val invalidFormState: AddCardManuallyState
            get() = initialState
    }
}
