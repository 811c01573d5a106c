/*
 * Turns a caller's cache key into the key under which a source stores the record.
 */
package de.galsator.endiosone.foundation.caching.domain

interface KeyTransformer {
    fun transform(key: String): String
}
