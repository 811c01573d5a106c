/*
 * Fetches a code for one widget and turns the outcome into a single navigation event. getCode sets
 * the state to Loading, gets a user id through getLoginUserId, asks the repository, and then sends
 * a view event that opens either the generated-code screen or the error screen. Results go out
 * through the _localState flow and the _localViewEvents channel that both come from
 * StatefulViewModel. The state type is Unit, so the state only reports loading or idle.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.welcome

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCodeGenerator.data.repository.CodeGeneratorRepository
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.error.model.ErrorCodes

import kotlinx.coroutines.launch

internal class WelcomeViewModel(
    val widgetId: Long,
    val userService: OneUserService,
    private val codeGeneratorRepository: CodeGeneratorRepository,
    app: Application
) : StatefulViewModel<Unit>(app) {

    /**
     * Each call launches a new coroutine in viewModelScope, so repeated calls may overlap and each
     * may send its own navigation event.
     */
    fun getCode(isLoginRequired: Boolean) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            getLoginUserId(isLoginRequired) { userId ->
                val result = codeGeneratorRepository.getCode(widgetId, userId)
                if (result is DomainResult.Success) {
                    val codeResponse = result.data
                    // The code screen needs both the flag and a non-null code; codeAvailable true
                    // with a null code still takes the error route.
                    if (codeResponse.codeAvailable && codeResponse.code != null) {
                        _localViewEvents.send(
                            ViewEvent.NavigateTo(
                                WelcomeFragmentDirections.navToGeneratedCodeFragment(
                                    codeResponse.code,
                                    codeResponse.codeUrl.orEmpty()
                                )
                            )
                        )
                    } else {
                        // The response's errorEnum is passed on as the error key; without one, GENERIC.
                        _localViewEvents.send(
                            ViewEvent.NavigateTo(
                                WelcomeFragmentDirections.navToErrorFragment(codeResponse.errorEnum ?: ErrorCodes.GENERIC)
                            )
                        )
                    }
                } else {
                    // Any result other than Success maps to the GENERIC key.
                    _localViewEvents.send(
                        ViewEvent.NavigateTo(
                            WelcomeFragmentDirections.navToErrorFragment(ErrorCodes.GENERIC)
                        )
                    )
                }
                // Idle is set here after a navigation event has been sent.
                _localState.emit(VmState.Idle())
            }
        }
    }

    // Without required login an empty user id is passed; a missing user id leads to the generic error screen.
    private suspend fun getLoginUserId(isLoginRequired: Boolean, onSuccess: suspend (loginUserId: String) -> Unit) {
        if (!isLoginRequired) {
            onSuccess("")
            return
        }
        userService.getUserId()?.let {
            onSuccess(it.toString())
        } ?: run {
            _localViewEvents.send(ViewEvent.NavigateTo(WelcomeFragmentDirections.navToErrorFragment(ErrorCodes.GENERIC)))
            _localState.emit(VmState.Idle())
        }
    }
}
