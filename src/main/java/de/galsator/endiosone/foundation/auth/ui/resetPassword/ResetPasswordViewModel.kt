/*
 * Runs a password reset through ResetPasswordUseCase and publishes the outcome through the
 * localState and localViewEvents inherited from StatefulViewModel. resetPassword posts a progress
 * start, launches in viewModelScope, maps the response to a State, posts it, tracks a conversion
 * for a successful reset and finally posts the progress end, so observers see the loading
 * indicator wrap the result. trackEvent serves this flow and can also be called from outside.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.auth.analytics.getTrackBundle
import de.galsator.endiosone.foundation.user.domain.model.ResetPasswordResponse
import de.galsator.endiosone.foundation.user.domain.usecase.resetpassword.ResetPasswordUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import kotlinx.coroutines.launch

/**
 * View model that resets the password and exposes the resulting state and view events.
 */
internal class ResetPasswordViewModel(
    application: Application,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val analyticsService: OneAnalyticsService,
) : StatefulViewModel<ResetPasswordResponse>(application) {

    /**
     * Setzt das Passwort und den Wiederherstellungscode in einer API-Anfrage zurücksetzen.
     *
     * Diese Funktion wird innerhalb eines Co-Routinen-Starts ausgeführt und sendet die Anfrage
     * zum Zurücksetzen über die Funktion [resetPasswordUseCase.execute].
     *
     * Nach der Ausführung der Anfrage wird das Ergebnis in einen [State] umgewandelt und
     * der lokale Zustand aktualisiert.
     *
     * Wenn der Status nicht fehlerhaft ist, wird ein Analyseevent ausgelöst, um den Vorgang zu protokollieren.
     *
     * ViewEvents werden anhand des Ladevorgangs und des Ergebnisses ausgelöst.
     *
     * @param password Das neue Passwort, das gesetzt werden soll.
     * @param recoveryCode Der Wiederherstellungscode, der zum Zurücksetzen des Passworts erforderlich ist.
     */
    fun resetPassword(password: String, recoveryCode: String) {
        // Posted before the coroutine starts so the loading indicator comes up before the request
        // runs.
        localViewEvents.postValue(ViewEvent.Progress(true))
        // viewModelScope cancels the work when the view model is cleared, and then no further
        // state or event is posted.
        viewModelScope.launch {
            val response = resetPasswordUseCase.execute(password, recoveryCode)
            // The identity lambda keeps the ResetPasswordResponse unchanged as the state's data.
            val mappedResponse = response.mapToState { it }
            localState.postValue(mappedResponse)
            // Both checks are needed: a Success state can still carry a response whose error flag
            // is true, and then no conversion is tracked.
            if (mappedResponse is State.Success && mappedResponse.data.error.not()) {
                trackEvent("Passwort erfolgreich zurückgesetzt", EventType.CONVERSION_SUCCESS)
            }
            localViewEvents.postValue(ViewEvent.Progress(false))
        }
    }

    /**
     * With the default name of null, the bundle's context name is set to null.
     */
    fun trackEvent(name: String? = null, type: EventType) {
        analyticsService.trackEvent(
            mapOf(
                type to getTrackBundle().also {
                    it.contextName = name
                },
            ),
        )
    }
}
