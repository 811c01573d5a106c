/*
 * Builds CacheParams from a key, a lifetime in milliseconds and the vararg types used to read the
 * record back.
 */
package de.galsator.endiosone.foundation.utils.cache

import de.galsator.endiosone.foundation.caching.domain.CacheParams
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * The default lifetime is 15 minutes, which TimeUnit turns into 900000 ms in cacheParamsDefault.
 */
const val CACHE_TIME_MINUTES_DEFAULT = 15L

fun cacheParamsDefault(key: String, vararg types: KClass<*>): CacheParams =
    CacheParams(
        key = key,
        lifeTimeMillis = TimeUnit.MINUTES.toMillis(CACHE_TIME_MINUTES_DEFAULT),
        types = *types
    )

fun cacheParams(key: String, lifeTimeMillis: Long, vararg types: KClass<*>): CacheParams =
    CacheParams(
        key = key,
        lifeTimeMillis = lifeTimeMillis,
        types = *types
    )
