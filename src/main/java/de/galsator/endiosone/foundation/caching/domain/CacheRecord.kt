/*
 * Holds one cached value with its expiry settings, origin, and a creation time taken at
 * construction.
 */
package de.galsator.endiosone.foundation.caching.domain

data class CacheRecord<T>(
    val data: T? = null,
    val expirable: Boolean = true,
    val lifeTimeMillis: Long = 0,
    val sourceType: SourceType = SourceType.MEMORY,
    val dateCached: Long = System.currentTimeMillis()
) {
    /**
     * Its backing field is marked transient.
     */
    @Transient
    var sizeMb: Float = 0f
}
