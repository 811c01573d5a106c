/*
 * Contract for storing a value under a key, with an optional lifetime and expirability, reporting
 * success as a boolean result.
 */
package de.galsator.endiosone.foundation.caching.domain

import de.galsator.endiosone.foundation.common.result.OneResult

interface SaveToCacheAction {
    data class SaveParams<T>(
        val key: String,
        val data: T,
        val lifeTimeMillis: Long = 0L,
        val isExpirable: Boolean = true
    )

    suspend fun <T> save(saveParams: SaveParams<T>): OneResult<Boolean>
}
