/*
 * Reads and writes typed results through a CacheDataSource. firstInCache calls the supplied loader
 * only on a miss, and stores a successful load through cacheIfSuccess. fromCacheOrEmpty only does
 * the lookup and returns Empty on a miss. In both, warnings from the cache read are appended to
 * the returned result.
 */
package de.galsator.endiosone.foundation.utils.cache

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.caching.domain.CacheParams
import de.galsator.endiosone.foundation.caching.domain.CacheRecord
import de.galsator.endiosone.foundation.caching.domain.SaveToCacheAction
import de.galsator.endiosone.foundation.caching.internal.Types
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asSuccessOrEmpty

suspend inline fun <reified T : Any> CacheDataSource.firstInCache(
    cacheParams: CacheParams,
    func: suspend () -> DomainResult<T>
): DomainResult<T> {
    // The types from cacheParams are merged into one type for reading the record back. Any lookup
    // that is not OneResult.Success becomes null and counts as a miss.
    val cacheRecord = get<T>(
        cacheParams.key,
        Types.obtainTypeFromTypes(*cacheParams.types)
    ) as? OneResult.Success
    val result =
        cacheRecord?.data?.data?.let { it.asSuccessOrEmpty() }

    // This runs only on a hit, and it adds to the result's own warnings list in place.
    result?.warnings?.addAll(cacheRecord?.warnings.orEmpty())

    if (result != null)
        return result

    // Cache MISS
    val newDomainResult = func.invoke()
    // Only a Success is stored, so a failed or empty load is returned unchanged and the loader
    // runs again on the next call.
    cacheIfSuccess(newDomainResult, cacheParams.key, cacheParams.lifeTimeMillis)
    return newDomainResult
}

suspend inline fun <reified T : Any> CacheDataSource.fromCacheOrEmpty(
    cacheParams: CacheParams
): DomainResult<T> {
    val cacheRecord = get<T>(
        cacheParams.key,
        Types.obtainTypeFromTypes(*cacheParams.types)
    ) as? OneResult.Success
    val result =
        cacheRecord?.data?.data?.let { it.asSuccessOrEmpty() }

    result?.warnings?.addAll(cacheRecord?.warnings.orEmpty())

    return result ?: DomainResult.Empty(null)
}

// Caches the data of a successful result and keeps the warnings of the save
suspend fun CacheDataSource.cacheIfSuccess(
    result: DomainResult<*>,
    key: String,
    lifeTimeMillis: Long
) {
    if (result is DomainResult.Success<*>) {
        val saveResult = save(
            SaveToCacheAction.SaveParams(
                key,
                result.data,
                lifeTimeMillis,
                true
            )
        )
        result.warnings.addAll(saveResult.warnings)
    }
}
