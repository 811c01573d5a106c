/*
 * Turns a DomainResult into an OffersState and applies the transformation only to success data.
 */
package de.galsator.endiosone.oneWidgetOffers.models

import de.galsator.endiosone.foundation.network.result.DomainResult

private const val UNKNOWN_ERROR = "Unknown error"

/**
 * The Network and NoConnection branches must come before the general Error branch, which would
 * otherwise catch them. An error without a message becomes "Unknown error".
 */
internal fun <T, R> DomainResult<T>.mapToStateOffers(transformation: (T) -> R): OffersState<R> = when (this) {
    is DomainResult.Success -> OffersState.Success(transformation(this.data))
    is DomainResult.Error.Network -> OffersState.NetworkError()
    is DomainResult.Error.NoConnection -> OffersState.NoConnectionError()
    is DomainResult.Error -> OffersState.Error(message = this.message ?: UNKNOWN_ERROR)
    is DomainResult.Empty -> OffersState.Empty()
}
