/*
 * Puts an in-memory cache source and a persistent cache source behind one CacheDataSource. Reads
 * try memory first and fall back to persistence. Saves and deletions are sent to both sources, and
 * the two outcomes are combined into one with persistenceResult.mergeWith(memoryResult). The cache
 * counts as empty only when both sources report empty.
 */
package de.galsator.endiosone.foundation.caching.data

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.caching.domain.CacheRecord
import de.galsator.endiosone.foundation.caching.domain.SaveToCacheAction
import de.galsator.endiosone.foundation.common.result.OneResult
import java.lang.reflect.Type

class CacheDataSourceImpl(
    private val dataSourcePersistence: CacheDataSourcePersistenceImpl,
    private val dataSourceMemory: CacheDataSourceMemoryImpl,
) : CacheDataSource {

    override suspend fun <T> get(key: String, entryType: Type): OneResult<CacheRecord<T>> {
        // 1. attempt to get the value from the memory source
        val memoryResult = dataSourceMemory.get<T>(
            key = key,
            entryType = entryType,
        )

        // Any result that is not a Success falls through to persistence, whether it is a miss or
        // an error. A persistence hit is returned as it is and is not written back into memory
        // here.
        if (memoryResult is OneResult.Success) {
            return memoryResult
        }

        // 2. attempt to get the value from the persistence source
        return dataSourcePersistence.get(
            key = key,
            entryType = entryType,
        )
    }

    // merges the persistence result with the memory result
    override suspend fun <T> save(saveParams: SaveToCacheAction.SaveParams<T>): OneResult<Boolean> {
        // 1. we write down the value in the memory cache
        val memoryResult = dataSourceMemory.save(saveParams)

        // 2. we write down the value in the persistence source
        val persistenceResult = dataSourcePersistence.save(saveParams)
        // Both saves always run, memory first, so a failed memory write does not stop the
        // persistence write.
        return persistenceResult.mergeWith(memoryResult)
    }

    // this will return the most bad result
    override suspend fun remove(key: String): OneResult<Boolean> {
        // 1. start deleting
        val persistenceResult = dataSourcePersistence.remove(key)
        // Deletions run persistence before memory, the reverse of save's order. Both calls always
        // run whatever the first one returns.
        val memoryResult = dataSourceMemory.remove(key)
        // 2. merge
        return persistenceResult.mergeWith(memoryResult)
    }

    // this will return the most bad result
    override suspend fun clear(): OneResult<Boolean> {
        // 1. start deleting
        val persistenceResult = dataSourcePersistence.clear()
        val memoryResult = dataSourceMemory.clear()
        // 2. merge
        return persistenceResult.mergeWith(memoryResult)
    }

    // this will return the most bad result
    override suspend fun <T> removeExpired(key: String, record: CacheRecord<T>): OneResult<Boolean> {
        // 1. start deleting
        val persistenceResult = dataSourcePersistence.removeExpired(key, record)
        val memoryResult = dataSourceMemory.removeExpired(key, record)
        // 2. merge
        return persistenceResult.mergeWith(memoryResult)
    }

    // this will return the most bad result
    override suspend fun removeExpiredAll(): OneResult<Boolean> {
        // 1. start deleting
        val persistenceResult = dataSourcePersistence.removeExpiredAll()
        val memoryResult = dataSourceMemory.removeExpiredAll()
        // 2. merge
        return persistenceResult.mergeWith(memoryResult)
    }

    override suspend fun checkEmpty(): Boolean {
        // 1. check if memory is empty
        if (!dataSourceMemory.checkEmpty()) {
            // A non-empty memory source ends the check early, so persistence is never queried in
            // that case.
            return false
        }
        // 2. check if persistence is empty
        return dataSourcePersistence.checkEmpty()
    }
}

/**
 * Combines the results of the two sources into the worse one: an Error wins over a Success (this
 * result's Error first), and the warnings of both travel on the returned result.
 */
internal fun <T> OneResult<T>.mergeWith(other: OneResult<T>): OneResult<T> {
    val merged = when {
        this is OneResult.Error -> this
        other is OneResult.Error -> other
        else -> this
    }
    val dropped = if (merged === this) other else this
    merged.warnings.addAll(dropped.warnings)
    return merged
}
