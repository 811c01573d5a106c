/*
 * Reduces a user result to its data: a success yields the user, and every other outcome yields
 * null.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.model.OneUser

internal fun DomainResult<OneUser>.getUser(): OneUser? {
    return when (this) {
        is DomainResult.Success -> this.data
        else -> {
            null
        }
    }
}
