/*
 * Sends a widget registration request through the repository and reports the outcome as one
 * Boolean LiveData that the UI observes. widgetRegister launches a coroutine in viewModelScope, so
 * the request is cancelled when the ViewModel is cleared. The StatefulViewModel state type is
 * Unit, so the Boolean is the only result kept.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.register

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.RegisterBody
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository

import kotlinx.coroutines.launch

/**
 * ViewModel der Registrierung
 */
class RegisterViewModel(
    application: Application,
    private val repository: BadersuiteRepository
) : StatefulViewModel<Unit>(application) {
    // Ergebnis der Registrierung (true bei erfolgreicher Registrierung)
    private val _registerSuccess = MutableLiveData<Boolean>()
    /**
     * Read-only view of the holder; a Success whose registrationSuccessful is false looks the same
     * to observers as a failed request.
     */
    val registerResult: LiveData<Boolean> get() = _registerSuccess
    // Startet die Registrierung mit den Daten aus RegisterBody.
    fun widgetRegister(data: RegisterBody) {
        // Each call starts its own coroutine, so with overlapping calls the last one to finish
        // sets the final value.
        viewModelScope.launch {
            when (val result = repository.widgetRegister(data)) {
                // Sobald Success(...) zurückkam
                is DomainResult.Success -> {
                    val response = result.data
                    // setze MutableLiveData Werte (response.additionalFields.registrationSuccessful)
                    _registerSuccess.value = response.additionalFields.registrationSuccessful
                }

                else -> {
                    // Jedes andere Ergebnis wird als false interpretiert
                    _registerSuccess.value = false
                }
            }
        }
    }
}
