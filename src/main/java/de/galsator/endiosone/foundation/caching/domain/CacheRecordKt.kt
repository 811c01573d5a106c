/*
 * Decides whether a cache record is stale by comparing the time elapsed since caching with its
 * lifetime.
 */
@file:JvmName("CacheRecordKt")

package de.galsator.endiosone.foundation.caching.domain

/**
 * A record with a lifetime of 0 never expires; otherwise it expires once it is
 * expirable and older than its lifetime.
 */
internal fun CacheRecord<*>.checkExpired(): Boolean {
    val currentTime = System.currentTimeMillis()
    val expirationTime = lifeTimeMillis
    // The comparison is strict, so with a lifetime of 1000 ms a record is not expired at exactly
    // 1000 ms but is at 1001 ms.
    return (expirationTime == 0L)
        .not()
        .and(
            other = expirable.and(
                other = currentTime.minus(
                    other = dateCached
                )
                    .let { timePassed ->
                        timePassed > expirationTime
                    }
            )
        )
}
