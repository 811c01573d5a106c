/*
 * Turns a repository DomainResult into the PlaceState the screens observe, transforming only
 * successful data and using a fixed message when an error carries none.
 */
@file:JvmName("PlacesViewModelKt")

package de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels

import de.galsator.endiosone.foundation.network.result.DomainResult

private const val UNKNOWN_ERROR = "Unknown error"

fun <T, R> DomainResult<T>.mapToState(
    transformation: (T) -> R
): PlaceState<R> {
    // The first matching branch wins, so the specific Network and NoConnection cases come before
    // the general Error case.
    return when (this) {
        is DomainResult.Success -> PlaceState.Success(transformation(data))

        is DomainResult.Error.Network -> PlaceState.NetworkError()

        is DomainResult.Error.NoConnection -> PlaceState.NoConnectionError()

        is DomainResult.Error -> PlaceState.Error(this.message ?: UNKNOWN_ERROR)

        is DomainResult.Empty -> PlaceState.Empty()
    }
}
