/*
 * Lists the states a place request can be in: loading, success with data, empty, or one of three
 * failure kinds.
 */
package de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels

sealed class PlaceState<T> {
    class Loading<T> : PlaceState<T>()
    data class Success<T>(val entity: T) : PlaceState<T>()
    class NoConnectionError<T> : PlaceState<T>()
    class NetworkError<T> : PlaceState<T>()
    data class Error<T>(val error: String) : PlaceState<T>()
    class Empty<T> : PlaceState<T>()
}
