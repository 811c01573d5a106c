/*
 * Converts a byte array to hexadecimal text with two uppercase characters per byte, high nibble
 * first.
 */
package de.galsator.endiosone.foundation.caching.internal

internal object HexUtils {
    internal val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    fun printHexBinary(data: ByteArray): String {
        val r = StringBuilder(data.size * 2)
        data.forEach { b ->
            val i = b.toInt()
            // The mask after the shift drops sign-extended bits, so the byte -1 (0xFF) gives index
            // 15 twice, "FF".
            r.append(HEX_CHARS[(i shr 4) and 0xF])
            r.append(HEX_CHARS[i and 0xF])
        }

        return r.toString()
    }
}
