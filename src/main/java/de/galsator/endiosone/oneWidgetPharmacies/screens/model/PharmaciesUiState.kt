/*
 * Models a screen's states as a sealed hierarchy: loading, empty, success carrying a typed entity,
 * an error message, and two connection failure kinds.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.model

sealed class PharmaciesUiState<out T> {
    class Loading<T> : PharmaciesUiState<T>()
    class Empty<T> : PharmaciesUiState<T>()
    data class Success<T>(val entity: T) : PharmaciesUiState<T>()
    data class Error<T>(val error: String) : PharmaciesUiState<T>()
    class NetworkError<T> : PharmaciesUiState<T>()
    class NoConnectionError<T> : PharmaciesUiState<T>()
}
