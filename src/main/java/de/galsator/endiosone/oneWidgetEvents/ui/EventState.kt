/*
 * Closed set of load outcomes for event screens: loading, success carrying a payload, three error
 * kinds, or empty.
 */
package de.galsator.endiosone.oneWidgetEvents.ui

sealed class EventState<T> {
    class Loading<T>() : EventState<T>()
    data class Success<T>(val entity: T) : EventState<T>()
    data class Error<T>(val error: String) : EventState<T>()
    class NetworkError<T> : EventState<T>()
    class NoConnectionError<T> : EventState<T>()
    class Empty<T> : EventState<T>()
}
