/*
 * Produces the uppercase hexadecimal SHA-1 digest of a string by hashing its UTF-8 bytes with
 * MessageDigest and formatting them through HexUtils.
 */
package de.galsator.endiosone.foundation.caching.internal

import java.security.MessageDigest

internal object HashUtils {
    fun sha1(input: String): String {
        return hashString("SHA-1", input)
    }

    private fun hashString(type: String, input: String): String {
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        return HexUtils.printHexBinary(bytes).uppercase()
    }
}
