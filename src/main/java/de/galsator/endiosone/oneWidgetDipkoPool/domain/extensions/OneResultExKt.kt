/*
 * Maps a foundation OneResult onto the DomainResult the use cases return, keeping data on success
 * and throwable plus message on error.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.extensions

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.network.result.DomainResult

fun <T : Any> OneResult<T>.asDomainResult(): DomainResult<T> {
    return when (this) {
        is OneResult.Success -> DomainResult.Success(data = data)
        is OneResult.Error -> DomainResult.Error(throwable = throwable, message = message)
    }
}
