/*
 * Verifies a loyalty card that was either scanned or typed in, then shows a result screen whose
 * texts and image come from the widget's configuration. When the view is created, the flow
 * argument picks one repository call. Its outcome becomes a success state or one of several error
 * states, which is emitted through the base class, and a success also stores the card number in
 * preferences. Every result state carries one button whose click handler sends a navigation or
 * email event through localViewEvents, and progress events surround each verification.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.config.SmartLoyaltyConfigValues
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.repository.SmartLoyaltyRepository
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.AddCardFlow
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.AddCardResultFragmentArgs
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.AddCardResultFragmentDirections
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.ViewActions
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

/**
 * Expects args to carry the flow chosen on the previous screen, while configValues and
 * localViewEvents come from BaseViewModel.
 */
class AddCardResultViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val args: AddCardResultFragmentArgs,
    private val repository: SmartLoyaltyRepository,
    private val preferences: OnePreferences,
) : BaseViewModel<AddCardResultState>(application, widgetId, tileDataContainer) {

    override fun onViewCreated() {
        super.onViewCreated()

        // Each call to onViewCreated launches a new verification request for the current flow.
        when (val flow = args.flow) {
            is AddCardFlow.Scan -> verifyScan(flow.url)
            is AddCardFlow.Manual -> verifyManual(flow.cardNumber, flow.password)
        }
    }

    private fun verifyScan(code: String) {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            // mapToState keeps only the card number from a successful scan reply, so that number,
            // not the scanned URL, is what gets stored on success.
            val state = repository.verifyScannedCard(code).mapToState { it.cardNumber }
            val isSuccess = state is State.Success
            if (isSuccess) {
                handleSuccessState(state.data)
            } else {
                // A failure that is not a NetworkError gives a null code and falls to the generic
                // error. For example, a 400 reply shows the no-card screen and a 500 reply the
                // generic one.
                when ((state as? State.NetworkError)?.code) {
                    HttpURLConnection.HTTP_BAD_REQUEST ->
                        stateProvider?.noCardState?.let { emit(it) }

                    0 -> // Card is disabled
                        stateProvider?.cardBlockedState?.let { emit(it) }

                    else -> stateProvider?.genericErrorState?.let { emit(it) }
                }
            }

            // A blocked card is tracked twice, once here and once inside the cardBlockedState
            // getter.
            if (!isSuccess) {
                analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Fehler: QR-Code nicht erkannt")
            }

            // Progress ends only after the state is emitted and analytics are tracked, so the
            // spinner covers the whole result handling.
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    private fun verifyManual(cardNumber: String, password: String) {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val state =
                repository.verifyManuallyAddedCard(cardNumber, password).mapToState { it.verified }
            val isSuccess = state is State.Success
            if (isSuccess) {
                // A successful call whose verified flag is false shows the unauthorized screen but
                // still counts as success for the check below, so no failure event is tracked in
                // that case.
                if (state.data) handleSuccessState(cardNumber) else stateProvider?.unauthorizedState?.let { emit(it) }
            } else {
                // Here 401 maps to unauthorized and 0 to a blocked card, and manual entry has no
                // no-card case.
                when ((state as? State.NetworkError)?.code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> stateProvider?.unauthorizedState?.let { emit(it) }
                    0 -> stateProvider?.cardBlockedState?.let { emit(it) }
                    else -> stateProvider?.genericErrorState?.let { emit(it) }
                }
            }

            if (!isSuccess) {
                analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Fehler: Manuelles hinzufügen")
            }

            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    /**
     * Shared by both flows: the scan flow passes the number returned by the server, and the manual
     * flow passes the number the user typed.
     */
    private fun handleSuccessState(cardNumber: String) {
        // The number is written before the success state is emitted, so it is stored even when no
        // config exists and nothing is shown.
        preferences.setString("SMART_LOYALTY_PREFERENCES_KEY_CARD_NUMBER", cardNumber)
        stateProvider?.successState?.let { emit(it) }

        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Karte erfolgreich hinzugefügt")
    }

    fun onCardBlockedButtonClick() {
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, "Kundenservice kontaktiert")

        // configValues may be null, so the address goes through orEmpty instead of throwing.
        val contactEmail = configValues?.cardBlockedContactEmail.orEmpty()
        localViewEvents.value = ViewEvent.Action(ViewActions.SendEmail(contactEmail))
    }

    /**
     * All four non-blocked result buttons lead back to the welcome screen, and only the
     * blocked-card button opens an email instead.
     */
    fun onCardAddedButtonClick() = navigateToWelcome()

    fun onNoCardButtonClick() = navigateToWelcome()

    fun onUnauthorizedButtonClick() = navigateToWelcome()

    fun onGenericErrorButtonClick() = navigateToWelcome()

    private fun navigateToWelcome() {
        val toWelcome = AddCardResultFragmentDirections.toWelcome()
        localViewEvents.value = ViewEvent.NavigateTo(toWelcome)
    }

    /**
     * Must stay above initialState, because property initializers run top to bottom and
     * initialState would otherwise read null. Without config this stays null, and every emit in
     * this class is skipped.
     */
    private val stateProvider = configValues?.let { AddCardResultStateProvider(it) }

    override val initialState = stateProvider?.initialState

    /**
     * Inner, so bound references such as ::onCardAddedButtonClick point at the enclosing view
     * model. Each property is a getter, so every read builds a new AddCardResultState from the
     * config values.
     */
    private inner class AddCardResultStateProvider(private val configValues: SmartLoyaltyConfigValues) {

        /**
         * The state shown while verification runs passes no button.
         */
        val initialState
            get() = AddCardResultState(
                title = configValues.loadingTitle,
                headline = configValues.loadingHeadline,
                imageUrl = configValues.loadingImageUrl,
                description = configValues.loadingDescription,
            )

        val successState
            get() = AddCardResultState(
                title = configValues.addCardSuccessTitle,
                headline = configValues.addCardSuccessHeadline,
                imageUrl = configValues.addCardSuccessImageUrl,
                description = configValues.addCardSuccessDescription,
                button = AddCardResultState.ButtonState(
                    priority = 1,
                    labelRes = R.string.smart_loyalty_add_card_success_button_label,
                    onClick = ::onCardAddedButtonClick,
                ),
            )

        /**
         * Reading this property logs the blocked-card analytics event as a side effect, so it
         * should be read only when the state is actually emitted.
         */
        val cardBlockedState
            get() = AddCardResultState(
                title = configValues.cardBlockedTitle,
                headline = configValues.cardBlockedHeadline,
                imageUrl = configValues.cardBlockedImageUrl,
                description = configValues.cardBlockedDescription,
                button = AddCardResultState.ButtonState(
                    priority = 2,
                    labelRes = R.string.smart_loyalty_add_card_blocked_button_label,
                    onClick = ::onCardBlockedButtonClick,
                ),
            ).also { analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Fehler: Karte deaktiviert") }

        /**
         * Shown for a 400 reply to a scanned code, and like the unauthorized and generic error
         * states it uses the undo icon and priority 1.
         */
        val noCardState
            get() = AddCardResultState(
                title = configValues.noCardTitle,
                headline = configValues.noCardHeadline,
                imageUrl = configValues.noCardImageUrl,
                description = configValues.noCardDescription,
                button = AddCardResultState.ButtonState(
                    priority = 1,
                    labelRes = R.string.smart_loyalty_add_card_no_card_button_label,
                    iconRes = R.drawable.ic_smart_loyalty_undo,
                    onClick = ::onNoCardButtonClick,
                ),
            )

        /**
         * Reached from the manual flow either by a 401 or by a successful reply whose verified
         * flag is false.
         */
        val unauthorizedState
            get() = AddCardResultState(
                title = configValues.unauthorizedTitle,
                headline = configValues.unauthorizedHeadline,
                imageUrl = configValues.unauthorizedImageUrl,
                description = configValues.unauthorizedDescription,
                button = AddCardResultState.ButtonState(
                    priority = 1,
                    labelRes = R.string.smart_loyalty_add_card_unauthorized_button_label,
                    iconRes = R.drawable.ic_smart_loyalty_undo,
                    onClick = ::onUnauthorizedButtonClick,
                ),
            )

        /**
         * The fallback for every failure that the two verify methods do not map to a more specific
         * state.
         */
        val genericErrorState
            get() = AddCardResultState(
                title = configValues.genericErrorTitle,
                headline = configValues.genericErrorHeadline,
                imageUrl = configValues.genericErrorImageUrl,
                description = configValues.genericErrorDescription,
                button = AddCardResultState.ButtonState(
                    priority = 1,
                    labelRes = R.string.smart_loyalty_add_card_generic_error_button_label,
                    iconRes = R.drawable.ic_smart_loyalty_undo,
                    onClick = ::onGenericErrorButtonClick,
                ),
            )
    }
}
