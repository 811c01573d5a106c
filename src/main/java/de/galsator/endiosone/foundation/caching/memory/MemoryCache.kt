/*
 * Keeps cache records in a concurrent map keyed by string. Every read, write, removal and clear
 * returns a OneResult instead of throwing. Exceptions are caught, logged at debug level with the
 * method name and key, and returned as error results. Records of any type share one map, so get
 * casts each record back to whatever type the caller asks for.
 */
package de.galsator.endiosone.foundation.caching.memory

import de.galsator.endiosone.foundation.caching.domain.CacheRecord
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.logging.OneLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * A simple [Memory] implementation that stores data directly in memory.
 */
class MemoryCache(private val logger: OneLogger) : Memory {

    private val logTag = "MemoryCache"

    /**
     * The star projection lets one map hold records of different data types. The type is chosen
     * later by each caller of get.
     */
    private val recordsMap = ConcurrentHashMap<String, CacheRecord<*>>()

    override fun <T> get(key: String): OneResult<CacheRecord<T>> {
        val methodInfo = "get key=$key"
        return try {
            // A missing key gives an error result rather than a successful null, so callers must
            // check for Error before using the record.
            if (recordsMap[key] == null) {
                OneResult.Error(message = "No data by key = $key in memory")
            } else {
                // Because of erasure the cast is unchecked and succeeds for any T. A type mismatch
                // shows up only where the record's data is used.
                @Suppress("UNCHECKED_CAST")
                OneResult.Success(recordsMap[key] as CacheRecord<T>)
            }
        } catch (e: Exception) {
            // printStackTrace() runs before the message is logged; its Unit result ends the message
            logger.d(logTag, "Execution failed for method, $methodInfo. ${e.printStackTrace()}")
            OneResult.Error(e, methodInfo)
        }
    }

    override fun <T> save(key: String, record: CacheRecord<T>): OneResult<Boolean> {
        val methodInfo = "save key=$key"
        return try {
            // Blank keys such as "" or "  " make require throw IllegalArgumentException, which the
            // catch turns into an error result. Saving under an existing key replaces its record.
            require(key.isNotBlank())
            recordsMap[key] = record
            logger.d("MemoryCache", "recordsMap size: ${recordsMap.size}")
            OneResult.Success(true)
        } catch (e: Exception) {
            logger.d(logTag, "Execution failed for method, $methodInfo. ${e.printStackTrace()}")
            OneResult.Error(e, methodInfo)
        }
    }

    override fun allKeys(): Set<String> {
        // Returns the map's live key view, so later saves and removals show through the returned
        // set.
        return recordsMap.keys
    }

    override fun remove(key: String): OneResult<Boolean> {
        val methodInfo = "remove key=$key"
        return try {
            if (recordsMap.containsKey(key)) {
                recordsMap.remove(key)
                OneResult.Success(true)
            } else {
                OneResult.Error(message = "No data by key = $key is present in memory.")
            }
        } catch (e: Exception) {
            logger.d(logTag, "Execution failed for method, $methodInfo. ${e.printStackTrace()}")
            OneResult.Error(e, methodInfo)
        }
    }

    override fun clear(): OneResult<Boolean> {
        return try {
            // Clearing an empty memory gives an error result rather than success, so callers that
            // check for success see a failure on an empty cache.
            if (recordsMap.isEmpty()) {
                OneResult.Error(message = "Nothing to clear, memory is empty.")
            } else {
                recordsMap.clear()
                OneResult.Success(true)
            }
        } catch (e: Exception) {
            logger.d(logTag, "Execution failed for method, clear. ${e.printStackTrace()}")
            OneResult.Error(e, "clear")
        }
    }
}
