/*
 * In-memory record store used by CacheDataSourceMemoryImpl. Keys reach it already transformed.
 */
package de.galsator.endiosone.foundation.caching.memory

import de.galsator.endiosone.foundation.caching.domain.CacheRecord
import de.galsator.endiosone.foundation.common.result.OneResult

interface Memory {
    fun <T> get(key: String): OneResult<CacheRecord<T>>
    fun <T> save(key: String, record: CacheRecord<T>): OneResult<Boolean>
    fun allKeys(): Set<String>
    fun remove(key: String): OneResult<Boolean>
    fun clear(): OneResult<Boolean>
}
