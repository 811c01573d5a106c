/*
 * Converts a DomainResult into a GarbageCalendarState. The given transformation is applied only to
 * successful data, and each failure kind maps to its own state.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens

import de.galsator.endiosone.foundation.network.result.DomainResult

/**
 * Fallback text used when an error carries no message.
 */
private const val UNKNOWN_ERROR = "Unknown error"

fun <T, R> DomainResult<T>.mapToState(
    transformation: (T) -> R
): GarbageCalendarState<R> =
    when (this) {
        is DomainResult.Success -> GarbageCalendarState.Success(
            transformation(
                this.data
            )
        )

        is DomainResult.Error.Network -> GarbageCalendarState.NetworkError()
        is DomainResult.Error.NoConnection -> GarbageCalendarState.NoConnectionError()
        is DomainResult.Error -> GarbageCalendarState.Error(this.message ?: UNKNOWN_ERROR)
        is DomainResult.Empty -> GarbageCalendarState.Empty()
    }
