/*
 * Builds the Koin modules for caching: a disk-only CacheDataSource qualified "foundation", a
 * memory-only one qualified "memory", an unqualified default that combines disk and memory, and a
 * ClearAllCachesUseCase factory. Each backend is registered as its own named single, and the data
 * sources look it up by qualifier, so the qualifier strings must match exactly. The combined list
 * is exposed as modules.
 */
package de.galsator.endiosone.foundation.caching.provider

import android.content.Context
import de.galsator.endiosone.foundation.caching.data.CacheDataSourceImpl
import de.galsator.endiosone.foundation.caching.data.CacheDataSourceMemoryImpl
import de.galsator.endiosone.foundation.caching.data.CacheDataSourcePersistenceImpl
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.caching.domain.usecase.ClearAllCachesUseCase
import de.galsator.endiosone.foundation.caching.memory.Memory
import de.galsator.endiosone.foundation.caching.memory.MemoryCache
import de.galsator.endiosone.foundation.caching.persistence.DiskCache
import de.galsator.endiosone.foundation.caching.persistence.Persistence
import de.galsator.endiosone.foundation.caching.persistence.mapping.GsonMapper
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object CacheProvider {
    val modules: List<Module>

    init {
        // The list is built once, when the object is first accessed, by concatenating the module
        // lists in this order.
        modules  = (
            cachingModulesFoundation() +
                defaultCacheModules() +
                memoryCachingModule() +

            module {
                // Being a factory, a new use case is created for each request, with its one
                // dependency resolved by type.
                factory {
                    ClearAllCachesUseCase(get())
                }
            }
        )
    }

    // Disk cache
    private fun cachingModulesFoundation() = module {
        // Registers the Persistence that the data source below looks up under the same
        // "disk_foundation" qualifier.
        disk("disk_foundation")

        single<CacheDataSource>(qualifier = named("foundation")) {
            CacheDataSourcePersistenceImpl(
                maxCacheSizeMb = CACHE_MAX_SIZE_IN_MB_FOUNDATION,
                persistence = get(qualifier = named("disk_foundation")),
                logger = get()
            )
        }
    }

    // Memory cache
    private fun memoryCachingModule() = module {
        // This is a separate MemoryCache instance from the "memory_default" one, each held as its
        // own single.
        single<Memory>(qualifier = named("memory_memory")) {
            MemoryCache(get())
        }

        single<CacheDataSource>(qualifier = named("memory")) {
            CacheDataSourceMemoryImpl(
                get(qualifier = named("memory_memory")),
                get()
            )
        }
    }

    // Memory cache + disk cache
    // Unified Caching and Memory
    private const val CACHE_MAX_SIZE_IN_MB_DEFAULT = 100

    private fun defaultCacheModules() = module {
        disk("disk_default")

        single<Memory>(qualifier = named("memory_default")) {
            MemoryCache(get())
        }

        // Registered without a qualifier, so an unqualified request for CacheDataSource resolves
        // here. Its persistence and memory parts are built inline rather than registered on their
        // own.
        single<CacheDataSource> {
            CacheDataSourceImpl(
                CacheDataSourcePersistenceImpl(
                    CACHE_MAX_SIZE_IN_MB_DEFAULT,
                    get(qualifier = named("disk_default")),
                    get()
                ),
                CacheDataSourceMemoryImpl(
                    get(qualifier = named("memory_default")),
                    get()
                )
            )
        }
    }

    private const val CACHE_MAX_SIZE_IN_MB_FOUNDATION = 100

    /**
     * Every DiskCache built here receives the same cacheDir and differs only by its qualifier
     * name.
     */
    internal fun Module.disk(diskNamed: String) =
        single<Persistence>(qualifier = named(diskNamed)) {
            DiskCache(
                get<Context>().cacheDir,
                GsonMapper(get()),
                get(),
                get(),
                )
        }
}
