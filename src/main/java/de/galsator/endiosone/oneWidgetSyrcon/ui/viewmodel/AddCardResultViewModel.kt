/*
 * Shows the outcome of adding a card manually. When the view is created with a Balance flow, it
 * asks the repository for the balance and maps the response status to a screen state. It then
 * emits a success, unauthorized, no-card or generic error state, each built from the config
 * values. On success the card number, birth date and zip code are written to preferences, and
 * navigateToCard reads the card number back when the success button is pressed. Progress events
 * are posted before and after the request.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.config.SyrconConfigValues
import de.galsator.endiosone.oneWidgetSyrcon.data.network.GetBalanceResponse
import de.galsator.endiosone.oneWidgetSyrcon.data.repository.SyrconRepository
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.AddCardFlow
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.AddCardResultFragmentArgs
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.AddCardResultFragmentDirections
import java.net.HttpURLConnection
import kotlinx.coroutines.launch

class AddCardResultViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val args: AddCardResultFragmentArgs,
    private val repository: SyrconRepository,
    private val preferences: OnePreferences,
) : BaseViewModel<AddCardResultState>(application, widgetId, tileDataContainer) {

    /**
     * Turns config values into each screen state. It is an inner class so that the button states
     * can bind the view model's click handlers through method references.
     */
    private inner class AddCardResultStateProvider(
        private val configValues: SyrconConfigValues
    ) {
        fun getInitialState() = AddCardResultState(
            title = configValues.loadingTitle,
            headline = configValues.loadingHeadline,
            imageUrl = configValues.loadingImageUrl,
            description = configValues.loadingDescription,
        )

        fun getSuccessState() = AddCardResultState(
            title = configValues.addCardSuccessTitle,
            headline = configValues.addCardSuccessHeadline,
            imageUrl = configValues.addCardSuccessImageUrl,
            description = configValues.addCardSuccessDescription,
            button = AddCardResultState.ButtonState(
                1,
                stringResource = R.string.syrcon_add_card_success_button_label,
                onClick = ::onCardAddedButtonClick
            )
        )

        fun getUnauthorizedState() = AddCardResultState(
            title = configValues.unauthorizedTitle,
            headline = configValues.unauthorizedHeadline,
            imageUrl = configValues.unauthorizedImageUrl,
            description = configValues.unauthorizedDescription,
            button = AddCardResultState.ButtonState(
                1,
                stringResource = R.string.syrcon_add_card_unauthorized_button_label,
                iconResource = R.drawable.ic_syrcon_undo,
                onClick = ::onGenericErrorButtonClick
            )
        )

        /**
         * Shares the unauthorized button label and the welcome navigation with the unauthorized
         * state. Only the config texts and image differ.
         */
        fun getNoCardErrorState() = AddCardResultState(
            title = configValues.noCardErrorTitle,
            headline = configValues.noCardErrorHeadline,
            imageUrl = configValues.noCardErrorImageUrl,
            description = configValues.noCardErrorDescription,
            button = AddCardResultState.ButtonState(
                1,
                stringResource = R.string.syrcon_add_card_unauthorized_button_label,
                iconResource = R.drawable.ic_syrcon_undo,
                onClick = ::onGenericErrorButtonClick
            )
        )

        fun getGenericErrorState() = AddCardResultState(
            title = configValues.genericErrorTitle,
            headline = configValues.genericErrorHeadline,
            imageUrl = configValues.genericErrorImageUrl,
            description = configValues.genericErrorDescription,
            button = AddCardResultState.ButtonState(
                1,
                stringResource = R.string.syrcon_add_card_generic_error_button_label,
                iconResource = R.drawable.ic_syrcon_undo,
                onClick = ::onGenericErrorButtonClick
            )
        )
    }

    /**
     * Is null when configValues is null. In that case initialState is null and every emit below is
     * skipped, so the screen never changes state.
     */
    private val stateProvider = configValues?.let { AddCardResultStateProvider(it) }

    override val initialState = stateProvider?.getInitialState()

    override fun onViewCreated() {
        super.onViewCreated()
        val flow = args.flow
        // Only the Balance flow starts verification. Any other flow leaves the initial loading
        // state in place.
        if (flow is AddCardFlow.Balance)
            verifyBalance(
                flow.qrCode, flow.birthDate, flow.zipCode
            )
    }

    /** Verify existence of balance */
    private fun verifyBalance(qrCode: String, birthDate: String, zipCode: String) {
        viewModelScope.launch {
            // Turns the progress indicator on before the request. It is turned off at the end of
            // the coroutine, after whichever branch ran.
            localViewEvents.value = StatefulViewModel.ViewEvent.Progress(true)
            val result = repository.getBalance(qrCode, birthDate, zipCode)
            // Reduces a successful response to its status field, so the Success branch below
            // compares only that value.
            val balanceState = result.mapToState(GetBalanceResponse::status)
            // Computed before the branch. Because of this, a Success whose status is not 200 still
            // counts as success here, and its unauthorized screen is not tracked as an error view.
            val success = balanceState is StatefulViewModel.State.Success
            when (balanceState) {
                is StatefulViewModel.State.Success -> {
                    // A status of 200 goes to handleSuccessState. Any other status, for example
                    // 403, shows the unauthorized state.
                    if (balanceState.data.toInt() == SUCCESS_CODE) {
                        handleSuccessState(qrCode, birthDate, zipCode)
                    } else {
                        stateProvider?.getUnauthorizedState()?.let { emit(it) }
                    }
                }

                is StatefulViewModel.State.NetworkError -> {
                    // HTTP 400 means the card was not found and shows the no-card state. Any other
                    // code, for example 500, shows the generic error.
                    when (balanceState.code) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            stateProvider?.getNoCardErrorState()?.let { emit(it) }
                        }

                        else -> {
                            stateProvider?.getGenericErrorState()?.let { emit(it) }
                        }
                    }
                }

                else -> stateProvider?.getGenericErrorState()?.let { emit(it) }
            }
            // Records an error screen view for every non-Success result, whether it was a network
            // error or another state.
            if (!success) {
                analyticsHelper.trackEvent(
                    EventType.SCREEN_VIEW,
                    "Fehler: Manuelles hinzufügen"
                )
            }
            localViewEvents.value = StatefulViewModel.ViewEvent.Progress(false)
        }
    }

    /**
     * The qrCode from the flow is saved as the card number. This must happen before the success
     * state is emitted, because its button leads to navigateToCard, which reads this key.
     */
    private fun handleSuccessState(cardNumber: String, birthDate: String, zipCode: String) {
        // The key must match the one read in navigateToCard exactly, including the double
        // underscore. Otherwise navigation gets the empty default.
        preferences.setString("SMART_LOYALTY_TROCARD__PREFERENCES_KEY_CARD_NUMBER", cardNumber)
        preferences.setString("SMART_LOYALTY_TROCARD_PREFERENCES_DATE_OF_BIRTH", birthDate)
        preferences.setString("SMART_LOYALTY_TROCARD_PREFERENCES_ZIP_CODE", zipCode)

        stateProvider?.getSuccessState()?.let { emit(it) }
        analyticsHelper.trackEvent(
            EventType.SCREEN_VIEW,
            "Karte erfolgreich hinzugefügt"
        )
    }

    /**
     * Bound to the success state's button.
     */
    fun onCardAddedButtonClick() = navigateToCard()

    /**
     * Bound to the button of every error state, so each of them returns to the welcome screen.
     */
    fun onGenericErrorButtonClick() = navigateToWelcome()

    private fun navigateToCard() {
        // An empty string is returned when nothing was stored. If getString yields null, the event
        // value set below becomes null and no NavigateTo is posted.
        val cardNumber = preferences.getString("SMART_LOYALTY_TROCARD__PREFERENCES_KEY_CARD_NUMBER", "")
        localViewEvents.value = cardNumber
            ?.let { AddCardResultFragmentDirections.toCard(it) }
            ?.let { StatefulViewModel.ViewEvent.NavigateTo(it) }
    }

    private fun navigateToWelcome() {
        // Needs no stored data, so it always posts a navigation event.
        localViewEvents.value =
            StatefulViewModel.ViewEvent.NavigateTo(AddCardResultFragmentDirections.toWelcome())
    }

    companion object {
        /**
         * Compared with the mapped status in verifyBalance. It equals HttpURLConnection.HTTP_OK.
         */
        const val SUCCESS_CODE = 200
    }
}
