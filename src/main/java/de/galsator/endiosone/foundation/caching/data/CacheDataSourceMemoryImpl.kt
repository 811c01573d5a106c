/*
 * Keeps cache records in a Memory store under hashed keys and implements the CacheDataSource
 * operations on top of it. Every public call hashes the caller's key with one shared transformer,
 * so get, save and remove reach the same slot. Reads check expiry as they go: get passes the
 * record to removeExpired, which deletes it if checkExpired says it has expired, and only records
 * that are still valid come back, marked as MEMORY. removeExpiredAll instead sweeps every stored
 * key, and those keys are already hashes, so they are not transformed again. Most results are
 * Memory's own OneResult passed through, with log lines added.
 */
package de.galsator.endiosone.foundation.caching.data

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.caching.domain.CacheRecord
import de.galsator.endiosone.foundation.caching.domain.KeyTransformer
import de.galsator.endiosone.foundation.caching.domain.SaveToCacheAction
import de.galsator.endiosone.foundation.caching.domain.SourceType
import de.galsator.endiosone.foundation.caching.domain.checkExpired
import de.galsator.endiosone.foundation.caching.memory.Memory
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.logging.OneLogger
import java.lang.reflect.Type

class CacheDataSourceMemoryImpl(
    internal val memory: Memory,
    private val logger: OneLogger
) : CacheDataSource {

    private val logTag = CacheDataSourceMemoryImpl::class.java.simpleName

    /**
     * The transformer is built on first use and then reused. All operations must share it, because
     * a record is only found again if its key hashes the same way on save and on read.
     */
    private val keyTransformer: KeyTransformer by lazy {
        Sha1KeyTransformer(logger)
    }

    override suspend fun <T> get(key: String, entryType: Type): OneResult<CacheRecord<T>> {
        // This hash is used only for the log. getFromMemory hashes the key again and gets the raw
        // key, because removeExpired and remove also take raw keys.
        val hashKey = keyTransformer.transform(key)
        logger.d(logTag, "get - Record by key=$key hashKey=$hashKey")
        return getFromMemory(key)
    }

    override suspend fun <T> save(saveParams: SaveToCacheAction.SaveParams<T>): OneResult<Boolean> {
        // Create cache record with expiration spec.
        val record = CacheRecord(
            data = saveParams.data,
            expirable = saveParams.isExpirable,
            lifeTimeMillis = saveParams.lifeTimeMillis
        )

        val hashKey = keyTransformer.transform(saveParams.key)
        logger.d(logTag, "save - Record by key=${saveParams.key} hashKey = $hashKey record = $record.")

        // Try to save in memory
        val warnings = mutableListOf<String>()
        // The value returned is Memory's save result as it is. The local warnings list only
        // collects a failure message for the log and is never attached to the result.
        val saveToMemRes = saveInMemory(record, hashKey, warnings)

        logger.d(logTag, "save - warnings: $warnings")
        return saveToMemRes
    }

    override suspend fun remove(key: String): OneResult<Boolean> {
        val hashKey = keyTransformer.transform(key)
        // Memory's result is returned unchanged, so removeExpired sees Memory's own Error or
        // Success data.
        val removeMemoryResult = memory.remove(hashKey)

        if (removeMemoryResult is OneResult.Error) {
            logger.d(logTag, "remove - Record by key = $key was not removed from memory ${removeMemoryResult.message}, exception: ${removeMemoryResult.throwable}")
        } else {
            logger.d(logTag, "remove - Record by key = $key was removed from memory.")
        }

        logger.d(logTag, "remove - Record by hashKey = $hashKey warnings: ${removeMemoryResult.warnings}")
        return removeMemoryResult
    }

    override suspend fun clear(): OneResult<Boolean> {
        // The branches below only choose which log line to write; the result is returned as it is.
        val clearMemoryRes = memory.clear()
        if (clearMemoryRes is OneResult.Error) {
            logger.d(logTag, "clear - No records cleared in memory: ${clearMemoryRes.message}, exception: ${clearMemoryRes.throwable}")
        } else {
            logger.d(logTag, "clear - Records were cleared in memory.")
        }
        logger.d(logTag, "clear - warnings: ${clearMemoryRes.warnings}")
        return clearMemoryRes
    }

    override suspend fun <T> removeExpired(
        key: String,
        record: CacheRecord<T>
    ): OneResult<Boolean> {
        // 1. Is record really expired?
        if (!record.checkExpired()) {
            logger.d(logTag, "removeExpired - Record by key = $key is not expired, won't be removed.")
            // A record that has not expired is reported as an Error, not as a Success with false.
            // getFromMemory relies on this and reads any Error as meaning the record is still
            // valid.
            return OneResult.Error(message = "Record by key = $key is not expired yet.")
        }

        logger.d(logTag, "removeExpired - Record by key = $key is expired.")
        // 2. Try to remove from memory
        return when (val removeRes = remove(key)) {
            is OneResult.Success -> {
                // remove can succeed with false when Memory held nothing under the key. That case
                // becomes an Error, so only a real deletion yields Success(true).
                return if (removeRes.data == true) {
                    // Record was expired and removed.
                    OneResult.Success(true)
                } else {
                    // Nothing was removed.
                    OneResult.Error(message = "Record is already not present in cache, nothing to remove.")
                }
            }
            is OneResult.Error -> {
                // Memory's own message and throwable are not carried over. The caller only learns
                // that nothing was removed.
                return OneResult.Error<Boolean>(message = "Record is already not present in cache, nothing to remove.")
            }
        }
    }

    override suspend fun removeExpiredAll(): OneResult<Boolean> {
        val removeExpiredAllRes = removeExpiredAllMemory()
        if (removeExpiredAllRes is OneResult.Error) {
            logger.d(logTag, "removeExpiredAll - No records cleared in memory: ${removeExpiredAllRes.message}, exception: ${removeExpiredAllRes.throwable}")
        } else {
            logger.d(logTag, "clear - removeExpiredAll were cleared in memory.")
        }
        logger.d(logTag, "removeExpiredAll - warnings: ${removeExpiredAllRes.warnings}")
        return removeExpiredAllRes
    }

    override suspend fun checkEmpty(): Boolean {
        // Only keys are counted, so a store that holds nothing but expired records that were never
        // swept still reports false.
        val keys = memory.allKeys()
        return keys.isEmpty()
    }

    private suspend fun <T> getFromMemory(key: String): OneResult<CacheRecord<T>> {
        // Try to get from memory.
        val hashKey = keyTransformer.transform(key)
        // Memory is addressed by the hashed key. The raw key is kept for the logs and for
        // removeExpired, which hashes it again.
        val memGetRes = memory.get<T>(hashKey)
        return when (memGetRes) {
            is OneResult.Error -> {
                logger.d(logTag, "getFromMemory - Record by key = $key. is not stored in memory: ${memGetRes.message}, exception: ${memGetRes.throwable}")
                val error =
                    OneResult.Error<CacheRecord<T>>(
                        message = "Get from memory failed: record is not present in memory"
                    )
                error
            }
            is OneResult.Success -> {
                logger.d(logTag, "getFromMemory - Record by key = $key. is stored in memory.")

                // The cast is unchecked because of type erasure. A record stored with another data
                // type is not caught here, only where the caller uses its data.
                val record = (memGetRes.data as CacheRecord<T>)

                // Record is stored in memory. Make sure is
                // not expired.
                val removeRes = removeExpired(key, record)
                // The branches are inverted with respect to the record. Success means it expired
                // and was deleted, so the read fails. Error means it is still valid or could not
                // be removed, and the record is returned.
                when (removeRes) {
                    is OneResult.Success -> {
                        // Record was expired and cache wiped out, nothing else to do.
                        val error =
                            OneResult.Error<CacheRecord<T>>(
                                message = "Get from memory failed: record was expired hence removed."
                            )
                        // Warnings from the removal are carried onto the Error that is returned.
                        error.warnings.addAll(removeRes.warnings)

                        logger.d(logTag, "getFromMemory - Record by key = $key. is already expired and was removed.")
                        error
                    }
                    is OneResult.Error -> {
                        // Record is stored in memory and is not expired.
                        val memExpRemovedRes = OneResult.Success(record.copy(sourceType = SourceType.MEMORY))
                        logger.d(logTag, "getFromMemory - Record by key = $key. is not expired")
                        memExpRemovedRes
                    }
                }
            }
        }
    }

    private fun <T> saveInMemory(
        record: CacheRecord<T>,
        hashKey: String,
        warnings: MutableList<String>
    ): OneResult<Boolean> {
        // The key arrives already hashed and is not transformed again here.
        val memSaveRes = memory.save(hashKey, record)
        when (memSaveRes) {
            is OneResult.Error -> {
                warnings.add("Save to memory failed due to reason: ${memSaveRes.message}, exception: ${memSaveRes.throwable}")
                logger.d(logTag, "save - Record by hashKey = $hashKey is not saved into memory: ${memSaveRes.message}, exception: ${memSaveRes.throwable}")
            }
            is OneResult.Success -> {
                logger.d(logTag, "save - Record by hashKey = $hashKey is saved into memory.")
            }
        }
        return memSaveRes
    }

    private fun removeExpiredAllMemory(): OneResult<Boolean> {
        val errorsAndWarnings = mutableListOf<String>()

        // allKeys yields the stored keys, which are already hashes, so each one goes straight to
        // memory.get and memory.remove.
        val keys = memory.allKeys()
        // Try to remove in memory.
        val removedAny = keys.map {
            // map visits every key before any is evaluated, so all records are checked. With three
            // keys where the first has expired, the other two are still inspected. Calling any
            // directly would stop after the first true.
            removeFromMemoryIfExpired(it, errorsAndWarnings)
        }.any { it }

        // An empty store, or one where nothing has expired, gives an Error rather than
        // Success(false). This matches how removeExpired reports that nothing was removed.
        val res: OneResult<Boolean> =
            if (removedAny) OneResult.Success(true) else OneResult.Error(message = "No records in memory were removed.")
        logger.d(logTag, "removeExpiredAllMemory - removedAny=$removedAny warnings: $errorsAndWarnings")
        // Failures to read single keys travel on the result's warnings and do not turn it into an
        // Error.
        res.warnings.addAll(errorsAndWarnings)
        return res
    }

    private fun removeFromMemoryIfExpired(key: String, warnings: MutableList<String>): Boolean {
        var removed = false
        val memGetRes = memory.get<Any>(key)
        when (memGetRes) {
            is OneResult.Error -> {
                // A key whose read fails stays in place and counts as not removed. The reason is
                // added to the shared warnings list.
                warnings.add("key = $key get from memory failed, can't check if expired ${memGetRes.message}, exception: ${memGetRes.throwable}")
                logger.d(logTag, "removeFromMemoryIfExpired - Record by key = $key was not removed from memory ${memGetRes.message}, exception: ${memGetRes.throwable}")
            }
            is OneResult.Success -> {
                // Memory contains record with the same key.
                logger.d(logTag, "removeFromMemoryIfExpired - Record by key = $key is  present in memory, trying to remove if expired")
                // Only expiry is checked, so the record is read with a star projection and no data
                // type is needed.
                val record = memGetRes.data as CacheRecord<*>
                if (record.checkExpired()) {
                    memory.remove(key)
                    removed = true
                }
            }
        }

        logger.d(logTag, "removeFromMemoryIfExpired - warnings: $warnings")
        return removed
    }
}
