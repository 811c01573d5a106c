/*
 * Drives the manual card-entry screen. It builds screen states from the config values and emits a
 * new state with the submit button on or off whenever the form changes. It also sends navigation
 * events to the scan screen or the result screen. With no config values there is no initial state,
 * and form changes emit nothing.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application
import androidx.navigation.NavDirections

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSyrcon.config.SyrconConfigValues
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.AddCardFlow
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.AddCardManuallyFragmentDirections

class AddCardManuallyViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer
) : BaseViewModel<AddCardManuallyState>(application, widgetId, tileDataContainer) {

    private val stateProvider: AddCardManuallyStateProvider? =
        configValues?.let {
            AddCardManuallyStateProvider(configValues = it)
        }
    /**
     * This is computed once at construction, so stateProvider must be declared above it; otherwise
     * stateProvider would still be null here and the initial state would be null.
     */
    private val defaultState: AddCardManuallyState? = stateProvider?.initialState

    override val initialState: AddCardManuallyState?
        get() = defaultState

    private inner class AddCardManuallyStateProvider(
        private val configValues: SyrconConfigValues
    ) {
        val initialState: AddCardManuallyState
            get() = AddCardManuallyState(
                title = configValues.addManuallyTitle,
                headline = configValues.addManuallyHeadline,
                description = configValues.addManuallyDescription,
                submitButtonEnabled = false
            )

        /**
         * This has the same config texts as initialState with only the button flag set.
         * invalidFormState is simply initialState, with the button off.
         */
        val validFormState: AddCardManuallyState
            get() = initialState.copy(submitButtonEnabled = true)

        val invalidFormState: AddCardManuallyState
            get() = initialState
    }

    fun onFormChanged(
        cardNumber: String,
        birthdate: String,
        zipcode: Int
    ) {
        val state = if (isFormValid(cardNumber, birthdate, zipcode)) {
            stateProvider?.validFormState
        } else {
            stateProvider?.invalidFormState
        }
        state ?: return
        emit(state)
    }

    /**
     * Every text must be non-empty and zipcode must not be 0. For example, ("123", "x", 0) is
     * invalid, while ("123", "x", 10115) is valid.
     */
    private fun isFormValid(cardNumber: String, birthdate: String, zipcode: Int): Boolean {
        return cardNumber.length > 0 && birthdate.length > 0 &&
                zipcode.toString().length > 0 && zipcode.toString() != "0"
    }

    fun onScanCardButtonClicked() {
        val directions: NavDirections = AddCardManuallyFragmentDirections.toScanCard()
        localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(directions)
    }

    fun onSubmitButtonClicked(cardNumber: String, birthdate: String, zipcode: String) {
        // The raw entries, with zipcode as text here, are bundled into AddCardFlow.Balance and
        // passed on to the result screen.
        val directions = AddCardManuallyFragmentDirections.toAddCardResult(AddCardFlow.Balance(cardNumber, birthdate, zipcode))
        localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(directions)
    }
}
