/*
 * Exercises the two-level cache that newCache builds: a fresh in-memory layer over one disk layer
 * shared by every cache a test creates, kept in a temporary folder. A cache made later by newCache
 * starts with empty memory, so reading through it shows what the disk layer holds. Reading through
 * the first cache shows its memory layer first. Saves call save inside runBlocking, and reads
 * unwrap the result to its data or null.
 */
package de.galsator.endiosone.foundation.caching

import de.galsator.endiosone.foundation.caching.data.CacheDataSourceImpl
import de.galsator.endiosone.foundation.caching.data.CacheDataSourceMemoryImpl
import de.galsator.endiosone.foundation.caching.data.CacheDataSourcePersistenceImpl
import de.galsator.endiosone.foundation.caching.domain.SaveToCacheAction.SaveParams
import de.galsator.endiosone.foundation.caching.memory.MemoryCache
import de.galsator.endiosone.foundation.caching.persistence.DiskCache
import de.galsator.endiosone.foundation.caching.persistence.mapping.GsonMapper
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.common.result.dataOrNull
import de.galsator.endiosone.foundation.logging.OneLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext

/** The default cache (memory over disk, as CacheProvider builds it) on a temporary directory. */
class CacheTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A logger that ignores every call: the dynamic proxy answers each method with null, so
     * logging has no effect on the tests.
     */
    private val logger = Proxy.newProxyInstance(
        OneLogger::class.java.classLoader, arrayOf(OneLogger::class.java)
    ) { _, _, _ -> null } as OneLogger

    /**
     * Every context is the empty one, so code asking for main, io or compute gets no dispatcher of
     * its own and runs where runBlocking runs it.
     */
    private val contexts = object : CoroutineContextProvider {
        override fun main() = EmptyCoroutineContext
        override fun io() = EmptyCoroutineContext
        override fun compute() = EmptyCoroutineContext
    }

    /**
     * Lazy because tmp.root is ready only after the TemporaryFolder rule has run for the test; it
     * is created on first use, once per test instance.
     */
    private val disk by lazy {
        CacheDataSourcePersistenceImpl(100, DiskCache(tmp.root.resolve("cache"), GsonMapper(logger), contexts, logger), logger)
    }

    /** A cache with its own, empty memory over the shared disk. */
    private fun newCache() = CacheDataSourceImpl(disk, CacheDataSourceMemoryImpl(MemoryCache(logger), logger))

    /**
     * Reads an entry as a String; an error result and a missing entry both give null, and a hit
     * gives the data inside the returned wrapper.
     */
    private fun CacheDataSourceImpl.read(key: String) = runBlocking { get<String>(key, String::class.java) }.dataOrNull()?.data

    @Test
    fun entryPastItsLifetimeIsNotReturnedFromMemoryOrDisk() = runBlocking {
        val cache = newCache()
        // A lifetime of 1 ms runs out during the 20 ms sleep, while 0 is treated as no expiry, as
        // the "forever" assertions check.
        cache.save(SaveParams("short", "a", lifeTimeMillis = 1))
        cache.save(SaveParams("forever", "b", lifeTimeMillis = 0))
        Thread.sleep(20)

        assertEquals(null, cache.read("short"))
        // A second cache has empty memory, so this checks that the expired record is refused from
        // disk as well.
        assertEquals(null, newCache().read("short"))
        assertEquals("b", cache.read("forever"))
        assertEquals("b", newCache().read("forever"))
        // The expired record was deleted from disk, the other one stays.
        assertEquals(1, tmp.root.resolve("cache").listFiles()!!.size)
    }

    @Test
    fun readHitsMemoryFirstAndFallsBackToDisk() = runBlocking {
        val cache = newCache()
        assertTrue(cache.save(SaveParams("key", "in memory", lifeTimeMillis = 60_000)) is OneResult.Success)
        // Overwrite only the disk copy.
        disk.save(SaveParams("key", "on disk", lifeTimeMillis = 60_000))

        // The first cache answers from its memory even though the disk now holds another value, so
        // memory wins over disk on a hit.
        assertEquals("in memory", cache.read("key"))
        // A new cache misses in its empty memory and falls back to the disk copy.
        assertEquals("on disk", newCache().read("key"))
    }
}
