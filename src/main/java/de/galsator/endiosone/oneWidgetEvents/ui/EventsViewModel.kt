/*
 * Turns a DomainResult into an EventState for the UI and maps success data through the given
 * transformation. Network and no-connection failures also invoke the error callback.
 */
package de.galsator.endiosone.oneWidgetEvents.ui

import de.galsator.endiosone.foundation.network.result.DomainResult

private const val UNKNOWN_ERROR = "Unknown error"

internal inline fun <T, R> DomainResult<T>.mapToState(
    transformation: (T) -> R,
    onGenericError: () -> Unit,
): EventState<R> {
    return when (this) {
        is DomainResult.Success<T> -> EventState.Success(transformation(this.data))
        is DomainResult.Error.Network -> {
            onGenericError()
            EventState.NetworkError()
        }
        is DomainResult.Error.NoConnection -> {
            onGenericError()
            EventState.NoConnectionError()
        }
        is DomainResult.Error<T> -> EventState.Error(this.message ?: UNKNOWN_ERROR)
        is DomainResult.Empty<T> -> EventState.Empty()
    }
}
