/*
 * Keeps cache records in a Persistence store with a megabyte cap, passing each caller key through
 * a lazily built key transformer before a lookup, write or removal. Reads go through
 * getFromPersistence, which deletes a record as soon as it is found expired and reports that as a
 * miss. Writes first run clearPersistance, which evicts records in key order once the stored size
 * reaches the start threshold, and then write only while the stored size is under the cap.
 * Warnings gathered along each path go into one mutable list that is attached to the returned
 * OneResult.
 */
package de.galsator.endiosone.foundation.caching.data

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.caching.domain.CacheRecord
import de.galsator.endiosone.foundation.caching.domain.KeyTransformer
import de.galsator.endiosone.foundation.caching.domain.SaveToCacheAction
import de.galsator.endiosone.foundation.caching.domain.checkExpired
import de.galsator.endiosone.foundation.caching.persistence.Persistence
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.common.result.dataOrNull
import de.galsator.endiosone.foundation.logging.OneLogger
import java.lang.reflect.Type

/**
 * maxCacheSizeMb is both the hard limit checked before each write and the base from which the
 * start and stop thresholds for eviction are computed.
 */
public class CacheDataSourcePersistenceImpl(
    private val maxCacheSizeMb: Int,
    private val persistence: Persistence,
    private val logger: OneLogger,
) : CacheDataSource {

    private val logTag = "CacheDataSourcePersistenceImpl"

    /**
     * Created on first use and then shared by every method that turns a caller key into the key
     * used in persistence.
     */
    private val keyTransformer: KeyTransformer by lazy { Sha1KeyTransformer(logger) }

    /**
     * The hash key here is only logged; getFromPersistence transforms the same key again for the
     * actual lookup.
     */
    override suspend fun <T> get(key: String, entryType: Type): OneResult<CacheRecord<T>> {
        val hashKey = keyTransformer.transform(key)
        logger.d(logTag, "get - Record by key=$key hashKey=$hashKey")
        return getFromPersistence(key, entryType)
    }

    /**
     * Eviction runs before the size check in saveInPersistence, so a store near the cap can free
     * room for this write. The eviction warnings are added to whatever result the write returns,
     * success or error.
     */
    override suspend fun <T> save(saveParams: SaveToCacheAction.SaveParams<T>): OneResult<Boolean> {
        val record = CacheRecord(saveParams.data, saveParams.isExpirable, saveParams.lifeTimeMillis)
        val hashKey = keyTransformer.transform(saveParams.key)

        logger.d(
            logTag,
            "save - Record by key=${saveParams.key} hashKey = $hashKey record = $record."
        )

        val warnings = mutableListOf<String>()
        clearPersistance(warnings)

        return saveInPersistence(record, hashKey).apply {
            this.warnings.addAll(warnings)
            logger.d(logTag, "save - warnings: $warnings")
        }
    }

    /**
     * The persistence result is returned unchanged; apply only logs it.
     */
    override suspend fun remove(key: String): OneResult<Boolean> {
        val hashKey = keyTransformer.transform(key)
        return persistence.remove(hashKey).apply {
            if (this is OneResult.Success) {
                logger.d(logTag, "remove - Record by key = $key was removed from persistence.")
            } else {
                logger.d(logTag, "remove - Record by key = $key was not removed from persistence.")
            }

            logger.d(logTag, "remove - Record by hashKey = $hashKey warnings: $warnings")
        }
    }

    override suspend fun clear(): OneResult<Boolean> {
        return persistence.clear().apply {
            logger.d(logTag, "Persistence clear - warnings: $warnings")
        }
    }

    /**
     * Returns Success(true) only when the record is expired and persistence.remove returned
     * Success with data true. Any other outcome is an Error, whether the record was untouched or
     * the removal failed. getFromPersistence relies on this to tell a removed expired record from
     * a live one.
     */
    override suspend fun <T> removeExpired(key: String, record: CacheRecord<T>): OneResult<Boolean> {
        if (!record.checkExpired()) {
            logger.d(logTag, "removeExpired - Record by key = $key is not expired, won't be removed.")
            return OneResult.Error(message = "Record by key = $key is not expired yet.")
        }

        logger.d(logTag, "removeExpired - Record by key = $key is expired.")
        val removeResult = remove(key)

        return if (removeResult is OneResult.Success && removeResult.data) {
            OneResult.Success(true)
        } else {
            OneResult.Error(message = "Record is already not present in cache, nothing to remove.")
        }
    }

    override suspend fun removeExpiredAll(): OneResult<Boolean> {
        return removeExpiredAllPersistence().apply {
            logger.d(logTag, "removeExpiredAll - warnings: $warnings")
        }
    }

    private suspend fun <T> getFromPersistence(key: String, entryType: Type): OneResult<CacheRecord<T>> {
        val hashKey = keyTransformer.transform(key)
        // The Error branch returns early, so success is always the Success case below.
        val success = when (val result: OneResult<CacheRecord<T>> = persistence.get(hashKey, entryType)) {
            is OneResult.Success -> {
                logger.d(
                    logTag,
                    "getFromPersistence - Record by key = $key. is stored in persistence."
                )
                result
            }

            is OneResult.Error -> {
                logger.d(
                    logTag,
                    "getFromPersistence - Record by key = $key. is not stored in persistence ${result.message}, exception: ${result.throwable}"
                )
                return result
            }
        }

        // The raw key is passed, since remove transforms it again.
        val removeResult = removeExpired(key, success.data)

        // Success here means the record was expired and deleted, so the caller gets an Error (a
        // miss) instead of stale data. Any other outcome returns the record with warnings from
        // both the read and the expiry step.
        return if (removeResult is OneResult.Success) {
            logger.d(
                logTag,
                "getFromPersistence - Record by key = $key. is already expired in persistence and was removed."
            )
            OneResult.Error<CacheRecord<T>>(message = "Record by key = $key is already expired in persistence and was removed.").apply {
                warnings.addAll(removeResult.warnings)
            }
        } else {
            logger.d(
                logTag,
                "getFromPersistence - Record by key = $key. is not expired trying to save into memory too."
            )
            OneResult.Success(success.data).apply {
                warnings.addAll(removeResult.warnings + success.warnings)
            }
        }
    }

    /**
     * A stored size of zero counts as empty without listing keys. Otherwise the store is empty
     * only when listing succeeds and yields no keys, so a failed listing gives false.
     */
    override suspend fun checkEmpty(): Boolean {
        val storedMb = persistence.storedMb()
        if (storedMb == 0f) return true

        val keys = persistence.allKeys().dataOrNull()
        return keys != null && keys.isEmpty()
    }

    private suspend fun <T> saveInPersistence(
        record: CacheRecord<T>,
        hashKey: String
    ): OneResult<Boolean> {
        // Only the size already stored is compared, and the incoming record's size is not added.
        // With a cap of 50 and 49.9 stored, the write still proceeds.
        return if (persistence.storedMb() < maxCacheSizeMb) {
            logger.d(
                logTag,
                "saveInPersistence - Saved record with hashKey = $hashKey into persistence."
            )
            persistence.save(hashKey, record, record.javaClass)
        } else {
            logger.d(
                logTag,
                "saveInPersistence - Persistence max cache size has been reached, can't save record."
            )
            OneResult.Error(message = "Persistence max cache size has been reached")
        }
    }

    // Frees space once the stored size nears the limit, until it drops below the stop threshold.
    private suspend fun clearPersistance(warnings: MutableList<String>) {
        logger.d(logTag, "clearPersistance - checking storedMb and keys.")
        val storedMb = persistence.storedMb()
        // A failed key listing is handled like an empty store, which skips eviction.
        val keys = persistence.allKeys().dataOrNull() ?: emptyList()

        if (!shouldStartMemoryRelease(storedMb) || keys.isEmpty()) {
            logger.d(logTag, "clearPersistance - storedMb = $storedMb, and keys = $keys, no clear.")
            return
        }

        logger.d(
            logTag,
            "clearPersistance - storedMb = $storedMb, and keys = $keys, started clear."
        )
        var releasedMb = 0f

        // Each key is removed regardless of expiry, in the order allKeys returns them. The stop
        // check uses storedMb read before the loop, not a fresh value.
        for (key in keys) {
            releasedMb += removeFromPersistenceIfExpired(key, true, warnings)

            // With a cap of 100, a pass starts at 96 stored (at least 95). Removing records of 10
            // and 16 MB leaves 96 - 26 = 70, which is at most 70, so the loop stops.
            if (shouldStopMemoryRelease(storedMb, releasedMb)) break
        }

        logger.d(logTag, "clearPersistance - done, releasedMb = $releasedMb, + warnings: $warnings")
    }

    private suspend fun removeFromPersistenceIfExpired(
        key: String, forceRemove: Boolean, warnings: MutableList<String>
    ): Float {
        var releasedMb = 0f
        // The key is used as listed by allKeys, without the key transformer.
        when (val result = persistence.get<Any>(key, Any::class.java)) {
            is OneResult.Success -> {
                logger.d(
                    logTag,
                    "removeFromPersistenceIfExpired - Record by key = $key is  present in persistence, trying to remove if expired or $forceRemove"
                )
                // The value is treated as a CacheRecord so its expiry and sizeMb can be read.
                val record = result.data as CacheRecord<*>
                if (forceRemove || record.checkExpired()) {
                    releasedMb = removeSelfFromPersistence(record, key, warnings)
                }
            }

            is OneResult.Error -> {
                // A record that cannot be read releases 0 MB and leaves only a warning.
                warnings.add("Record by key = $key was not found in persistence, can't be removed ${result.message}, exception: ${result.throwable}")
            }
        }
        logger.d(logTag, "removeFromPersistenceIfExpired - warnings: $warnings")
        return releasedMb
    }

    private suspend fun <T> removeSelfFromPersistence(
        record: CacheRecord<T>,
        key: String,
        warnings: MutableList<String>
    ): Float {
        logger.d(
            logTag,
            "removeFromPersistenceIfExpired - Record by key = $key should be removed"
        )
        val releasedMb: Float
        when (val result = persistence.remove(key)) {
            is OneResult.Success -> {
                // The released amount is the record's own sizeMb, not a new measurement from
                // persistence.
                releasedMb = record.sizeMb
                logger.d(
                    logTag,
                    "removeFromPersistenceIfExpired - Record by key = $key was removed from persistence"
                )
            }

            is OneResult.Error -> {
                releasedMb = 0f
                logger.d(
                    logTag,
                    "removeFromPersistenceIfExpired - Record by key = $key was not removed from persistence ${result.message}, exception: ${result.throwable}"
                )
                warnings.add("Record by key = $key was not removed from persistence ")
            }
        }
        return releasedMb
    }

    private suspend fun removeExpiredAllPersistence(): OneResult<Boolean> {
        val warnings = mutableListOf<String>()
        var releasedMb = 0f
        // A null list means listing failed; this is kept as a warning and the result is an Error.
        val keys = persistence.allKeys().dataOrNull()

        if (keys == null) {
            warnings.add("No keys were found in persistence.")
        } else {
            for (key in keys) {
                // Only expired records are removed, and every key is visited without any stop
                // threshold.
                releasedMb += removeFromPersistenceIfExpired(key, false, warnings)
            }
        }
        logger.d(logTag, "removeExpiredAllPersistence - Removed $releasedMb from persistence.  warnings: $warnings")

        // The outcome depends on megabytes released, not on the number of records, so removing
        // expired records whose sizeMb is 0 still reports an Error.
        return if (releasedMb > 0f) {
            OneResult.Success(true)
        } else {
            OneResult.Error<Boolean>(message = "No records were removed in persistence.")
        }.apply {
            this.warnings.addAll(warnings)
        }
    }

    /**
     * With a cap of 200, eviction starts once 190 MB or more is stored.
     */
    private fun shouldStartMemoryRelease(storedMb: Float) =
        storedMb >= maxCacheSizeMb * PERCENTAGE_TO_START

    private fun shouldStopMemoryRelease(storedMbWhenStarted: Float, releasedMb: Float) =
        storedMbWhenStarted - releasedMb <= maxCacheSizeMb * PERCENTAGE_TO_STOP

    public companion object {
        /**
         * Both thresholds are fractions of maxCacheSizeMb. The gap between them makes each pass
         * free a margin: with a cap of 100, a pass begins at 95 and runs until 70 or less would
         * remain.
         */
        public const val PERCENTAGE_TO_START: Float = 0.95f
        public const val PERCENTAGE_TO_STOP: Float = 0.7f
    }
}
