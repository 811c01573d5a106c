/*
 * Generic load state for offer data: empty, loading, success carrying an entity, error carrying a
 * message, or one of two connectivity failures.
 */
package de.galsator.endiosone.oneWidgetOffers.models

sealed class OffersState<T> {
    class Empty<T> : OffersState<T>()
    data class Success<T>(val entity: T) : OffersState<T>()
    data class Error<T>(val error: String) : OffersState<T>()
    class Loading<T> : OffersState<T>()
    class NoConnectionError<T> : OffersState<T>()
    class NetworkError<T> : OffersState<T>()
}
