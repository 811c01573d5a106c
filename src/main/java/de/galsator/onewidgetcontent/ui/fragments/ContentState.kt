/*
 * States the content screen can show: initial, empty, loaded data, a message error and two
 * connection failures.
 */
package de.galsator.onewidgetcontent.ui.fragments

sealed class ContentState<T> {
    class None<T> : ContentState<T>()
    class Empty<T> : ContentState<T>()
    data class Success<T>(val entity: T) : ContentState<T>()
    data class Error<T>(val error: String) : ContentState<T>()
    class NoConnectionError<T> : ContentState<T>()
    class NetworkError<T> : ContentState<T>()
}
