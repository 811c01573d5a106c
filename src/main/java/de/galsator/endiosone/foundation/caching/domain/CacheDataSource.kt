/*
 * A cache of typed records addressed by string keys. Reads take the reflective type of the
 * stored data so that persistent sources can map JSON back; expired records are removed on read.
 */
package de.galsator.endiosone.foundation.caching.domain

import de.galsator.endiosone.foundation.common.result.OneResult
import java.lang.reflect.Type

interface CacheDataSource : SaveToCacheAction {

    suspend fun <T> get(key: String, entryType: Type): OneResult<CacheRecord<T>>

    suspend fun remove(key: String): OneResult<Boolean>

    suspend fun clear(): OneResult<Boolean>

    /**
     * Removes the record stored under key if it is expired. Success(true) only when it was
     * expired and removed.
     */
    suspend fun <T> removeExpired(key: String, record: CacheRecord<T>): OneResult<Boolean>

    suspend fun removeExpiredAll(): OneResult<Boolean>

    suspend fun checkEmpty(): Boolean
}
