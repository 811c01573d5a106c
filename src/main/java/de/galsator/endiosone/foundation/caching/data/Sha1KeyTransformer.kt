/*
 * Runs a cache key through HashUtils.sha1 to get the key used for storage, and logs both the raw
 * and hashed keys with the String class's simple name as tag.
 */
package de.galsator.endiosone.foundation.caching.data

import de.galsator.endiosone.foundation.caching.domain.KeyTransformer
import de.galsator.endiosone.foundation.caching.internal.HashUtils
import de.galsator.endiosone.foundation.logging.OneLogger

class Sha1KeyTransformer(private val logger: OneLogger) : KeyTransformer {

    override fun transform(key: String): String {
        val hashKey = HashUtils.sha1(key)
        logger.d(String::class.java.simpleName, "transformed key = $key to hashKey = $hashKey")
        return hashKey
    }
}
