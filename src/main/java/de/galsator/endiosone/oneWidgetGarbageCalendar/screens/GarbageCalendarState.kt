/*
 * Lists the outcomes a garbage calendar screen can show: nothing, a message error, a network or
 * connection failure, or loaded data.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens

/**
 * Because T is covariant, a state of a subtype can be passed where a state of its supertype is
 * expected.
 */
sealed class GarbageCalendarState<out T> {
    class Empty<T> : GarbageCalendarState<T>()
    data class Error<T>(val error: String) : GarbageCalendarState<T>()
    class NetworkError<T> : GarbageCalendarState<T>()
    class NoConnectionError<T> : GarbageCalendarState<T>()
    data class Success<T>(val entity: T) : GarbageCalendarState<T>()
}
