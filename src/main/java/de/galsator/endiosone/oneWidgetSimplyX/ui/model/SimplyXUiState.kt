/*
 * Models the states of a loaded value: success with its entity, loading, an error with a message,
 * or one of two failures that carry no data.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.model

sealed class SimplyXUiState<out T> {
    data class Success<out T>(val entity: T) : SimplyXUiState<T>()
    class Loading<out T> : SimplyXUiState<T>()
    data class Error<out T>(val error: String) : SimplyXUiState<T>()
    class NoConnectionError<out T> : SimplyXUiState<T>()
    class NetworkError<out T> : SimplyXUiState<T>()
}
