/*
 * One data request of a tile, run by the DataRequester inside the tile's coroutine scope.
 */
package de.galsator.endiosone.foundation.viewholder.request

import de.galsator.endiosone.foundation.network.result.DomainResult

interface SuspendFunc<T> {
    suspend operator fun invoke(): DomainResult<T>
}
