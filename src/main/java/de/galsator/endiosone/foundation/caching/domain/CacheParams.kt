/*
 * Bundles a cache key, a lifetime in milliseconds and associated classes.
 */
package de.galsator.endiosone.foundation.caching.domain

import kotlin.reflect.KClass

class CacheParams internal constructor(
    val key: String,
    val lifeTimeMillis: Long,
    vararg val types: KClass<*>
)
