/*
 * `mapToState` converts a repository `DomainResult` into the UI's `PublicTransportState`. On
 * success, `transformation` reshapes the payload.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels

import de.galsator.endiosone.foundation.network.result.DomainResult

private const val UNKNOWN_ERROR = "Unknown error"

fun <T : Any, R : Any> DomainResult<T>.mapToState(transformation: (T) -> R): PublicTransportState<R> {
    return when (this) {
        is DomainResult.Success -> {
            PublicTransportState.Success(entity = transformation(data))
        }
        is DomainResult.Error.Network -> {
            PublicTransportState.NetworkError()
        }
        is DomainResult.Error.NoConnection -> {
            PublicTransportState.NoConnectionError()
        }
        is DomainResult.Error -> {
            // If the error has no message, the fixed "Unknown error" text is used instead.
            PublicTransportState.Error(error = message ?: UNKNOWN_ERROR)
        }
        is DomainResult.Empty -> {
            PublicTransportState.Empty()
        }
    }
}
