/*
 * Persistent record store used by CacheDataSourcePersistenceImpl. Keys reach it already
 * transformed; storedMb reports the size of everything stored.
 */
package de.galsator.endiosone.foundation.caching.persistence

import de.galsator.endiosone.foundation.caching.domain.CacheRecord
import de.galsator.endiosone.foundation.common.result.OneResult
import java.lang.reflect.Type

interface Persistence {
    suspend fun <T> save(key: String, record: CacheRecord<T>, entryType: Type): OneResult<Boolean>
    suspend fun <T> get(key: String, entryType: Type): OneResult<CacheRecord<T>>
    suspend fun remove(key: String): OneResult<Boolean>
    suspend fun clear(): OneResult<Boolean>
    suspend fun allKeys(): OneResult<List<String>>
    suspend fun storedMb(): Float
}
