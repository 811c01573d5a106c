/*
 * DiskCache keeps each cache record as one JSON file in a single directory, naming the file after
 * its key with slashes replaced by underscores. Every public operation runs through
 * executeWithCacheOrLogError. That helper switches to the IO context, recreates the directory if
 * it is missing, and turns any exception into a logged OneResult.Error instead of throwing. save
 * and get both wrap entryType in a parameterized CacheRecord type so the mapper can handle the
 * generic payload.
 */
package de.galsator.endiosone.foundation.caching.persistence

import de.galsator.endiosone.foundation.caching.domain.CacheRecord
import de.galsator.endiosone.foundation.caching.persistence.mapping.JsonMapper
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.logging.OneLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.reflect.Type

class DiskCache(
    val cacheDirectory: File,
    private val jsonMapper: JsonMapper,
    private val contextProvider: CoroutineContextProvider,
    private val logger: OneLogger
) : Persistence {

    private val logTag = DiskCache::class.java.simpleName

    /**
     * Construction throws IllegalArgumentException when the directory cannot be created, so an
     * instance always starts with an existing directory.
     */
    init {
        checkCacheDirectory()
    }

    /**
     * mkdir creates only the last path level, so a missing parent makes the require fail.
     */
    private fun checkCacheDirectory() {
        if (!cacheDirectory.exists()) cacheDirectory.mkdir()
        require(cacheDirectory.exists())
    }

    override suspend fun <T> save(
        key: String,
        record: CacheRecord<T>,
        entryType: Type
    ): OneResult<Boolean> = executeWithCacheOrLogError("save key=$key entryType=$entryType") {
        checkKey(key)
        val fileKey = fileKey(key)
        // get must be given the same entryType, or the stored JSON will not map back to T.
        val type = jsonMapper.newParameterizedType(CacheRecord::class.java, entryType)
        val json = jsonMapper.toJson(record, type)
        val recordFile = File(cacheDirectory, fileKey)
        // use closes the writer even if write throws, and an existing file for the key is
        // overwritten.
        recordFile.bufferedWriter().use {
            it.write(json)
            it.flush()
        }
        if (recordFile.exists()) {
            OneResult.Success(true)
        } else {
            OneResult.Error(null, "File for key = $key was not created, not exists.")
        }
    }

    override suspend fun <T> get(
        key: String,
        entryType: Type
    ): OneResult<CacheRecord<T>> = executeWithCacheOrLogError("get key=$key entryType=$entryType") {
        checkKey(key)
        val fileKey = fileKey(key)
        val recordFile = File(cacheDirectory, fileKey)
        val type = jsonMapper.newParameterizedType(CacheRecord::class.java, entryType)
        val cacheRecord = jsonMapper.fromJson<CacheRecord<T>>(file = recordFile, type = type)?.also {
            // Size is bytes over 1024 squared, for example 524288 bytes gives 0.5.
            it.sizeMb = (recordFile.length() / (sizeKb * sizeKb).toFloat())
        }
        cacheRecord?.let {
            OneResult.Success(it)
        } ?: OneResult.Error(null, "No data by key = $key in persistence")
    }

    override suspend fun remove(key: String): OneResult<Boolean> = executeWithCacheOrLogError("remove key=$key") {
        checkKey(key)
        val fileKey = fileKey(key)
        val recordFile = File(cacheDirectory, fileKey)
        // A missing key or a failed delete both yield an Error rather than an exception.
        if (recordFile.exists() && recordFile.delete()) {
            OneResult.Success(true)
        } else {
            OneResult.Error(null, "No data by key = $key in persistence")
        }
    }

    private fun checkKey(key: String) {
        require(key.isNotBlank()) { "Key is required to be not blank!" }
    }

    override suspend fun clear(): OneResult<Boolean> = executeWithCacheOrLogError("clear") {
        // map runs delete on every entry before contains is checked, so one success does not stop
        // the rest. An empty or unreadable directory gives an Error.
        val isSomethingDeleted = cacheDirectory.listFiles()?.map { it.delete() }?.contains(true) ?: false
        if (isSomethingDeleted) {
            OneResult.Success(true)
        } else OneResult.Error(null, "Nothing to clear, empty persistence")
    }

    override suspend fun allKeys(): OneResult<List<String>> = executeWithCacheOrLogError("allKeys") {
        // Subdirectories are skipped, so only record files appear as keys.
        OneResult.Success(cacheDirectory.listFiles().orEmpty().filter { it.isFile }.map { it.name })
    }

    /**
     * Any failure falls back to 0f. For example, files of 1048576 and 524288 bytes give 1.5.
     */
    override suspend fun storedMb(): Float = (executeWithCacheOrLogError("storedMb") {
        OneResult.Success(
            cacheDirectory.listFiles()
                ?.sumOf { if (it.isFile) it.length() else 0L }
                ?.div(sizeMb.toFloat()) ?: 0f
        )
    } as? OneResult.Success<Float>)?.data ?: 0f

    private suspend inline fun <R> executeWithCacheOrLogError(
        logMessage: String = "",
        crossinline execute: () -> OneResult<R>
    ): OneResult<R> = try {
        withContext(contextProvider.io()) {
            checkCacheDirectory()
            execute()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.d(logTag, "Execution failed for method, $logMessage. ${e.printStackTrace()}")
        OneResult.Error(e, logMessage)
    }

    private companion object {

        const val sizeKb = 1 * 1024
        const val sizeMb = sizeKb * sizeKb

        // Keys may contain path separators, which are not allowed in file names
        fun fileKey(key: String): String = key.replace("/", "_")
    }
}
