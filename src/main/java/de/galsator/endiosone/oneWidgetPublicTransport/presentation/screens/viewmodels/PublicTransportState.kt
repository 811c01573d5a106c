/*
 * The loading outcomes shown to the UI. `out T` lets a state of a narrower type, such as
 * `Empty<Nothing>`, stand in wherever a wider state type is expected.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels

sealed class PublicTransportState<out T> {
    class Loading<out T> : PublicTransportState<T>()
    data class Success<out T>(val entity: T) : PublicTransportState<T>()
    data class Error<out T>(val error: String) : PublicTransportState<T>()
    class NetworkError<out T> : PublicTransportState<T>()
    class NoConnectionError<out T> : PublicTransportState<T>()
    class Empty<out T> : PublicTransportState<T>()
}
