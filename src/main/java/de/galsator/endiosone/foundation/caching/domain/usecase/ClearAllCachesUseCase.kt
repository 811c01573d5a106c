/*
 * Clears every cache data source registered in Koin and logs each one.
 */
package de.galsator.endiosone.foundation.caching.domain.usecase

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.logging.OneLogger
import org.koin.core.context.GlobalContext

class ClearAllCachesUseCase(private val logger: OneLogger) {
    private val logTag = ClearAllCachesUseCase::class.java.simpleName

    /**
     * Resolved from the global Koin context on the first execute, so Koin must be started by then;
     * the same list is reused afterwards.
     */
    private val cacheDataSources by lazy {
        GlobalContext.get()
            .getAll<CacheDataSource>()
    }

    suspend fun execute() {
        // Sources are cleared one after another, so a throwing clear stops the loop before the
        // rest.
        cacheDataSources.forEach { source ->
            source.clear()
            logger.d(logTag,
                "Cleared cache: $source out of caches (${cacheDataSources.size})")
        }
    }
}
