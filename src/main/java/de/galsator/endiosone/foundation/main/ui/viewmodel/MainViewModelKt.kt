/*
 * Turns DomainResults from loading the config or registering the app into MainViewModel states.
 * Config results become LoadConfigSuccess or LoadConfigError, and registration results become
 * AppRegistrationSuccess, which carries the token, or AppRegistrationError. Both mappings handle a
 * missing connection and network failures the same way, giving NoConnection and NetworkError
 * whichever request failed.
 */
@file:JvmName("MainViewModelKt")

package de.galsator.endiosone.foundation.main.ui.viewmodel

import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken

private fun mapConfigErrorResult(e: DomainResult.Error<MainContainerModel>) = when (e) {
    is DomainResult.Error.NoConnection -> {
        MainViewModel.State.NoConnection
    }

    is DomainResult.Error.Network -> {
        // A network error with no exception, or an exception with no message, falls back to fixed
        // text, so NetworkError always gets a non-null string.
        val message = e.exception?.message ?: "Unknown network error"
        MainViewModel.State.NetworkError(message)
    }

    else -> {
        // Any other error kind lands here and uses the error's own message when it has one.
        val message = e.message ?: "Unknown error"
        MainViewModel.State.LoadConfigError(message)
    }
}

internal fun DomainResult<MainContainerModel>.mapConfigResult() = when (this) {
    is DomainResult.Success -> MainViewModel.State.LoadConfigSuccess

    is DomainResult.Empty -> {
        // An Empty result counts as a config failure, not a success.
        MainViewModel.State.LoadConfigError("No data received from server")
    }

    is DomainResult.Error -> mapConfigErrorResult(this)
}

private fun mapRegisterErrorResult(e: DomainResult.Error<JWSToken>) = when (e) {
    is DomainResult.Error.NoConnection -> {
        MainViewModel.State.NoConnection
    }

    is DomainResult.Error.Network -> {
        val message = e.exception?.message ?: "Unknown network error"
        MainViewModel.State.NetworkError(message)
    }

    else -> {
        val message = e.message ?: "Unknown error"
        MainViewModel.State.AppRegistrationError(message)
    }
}

internal fun DomainResult<JWSToken>.mapRegisterResult() = when (this) {
    is DomainResult.Success -> MainViewModel.State.AppRegistrationSuccess(data)

    is DomainResult.Empty -> {
        MainViewModel.State.AppRegistrationError("Empty token error")
    }

    is DomainResult.Error -> mapRegisterErrorResult(this)
}
