/*
 * Converts between byte arrays and hex strings for the card emulation service. toHex turns each
 * byte into two upper-case digits, and hexStringToByteArrayA reads pairs of digits in either case
 * back into bytes.
 */
package de.galsator.endiosone.oneWidgetSimplyX.service.util

/**
 * Some utility methods to translate between HEX-encoded strings and
 * byte arrays.
 */
class SimplyXNFCUtils {
    companion object {

        private val HEX_CHARS_ARRAY = "0123456789ABCDEF".toCharArray()
        private const val HEX_CHARS = "0123456789abcdef"
        private const val BIT_COUNT = 4

        /* Interne Hilfsfunktion um aus dem HEX-String ein ByteArray zu machen. */
        internal fun hexStringToByteArrayA(data: String): ByteArray {
            // Each pair of characters fills one byte; for "6E00" the loop visits i = 0 and i = 2,
            // writing 0x6E to result[0] and 0x00 to result[1].
            val result = ByteArray(data.length / 2)
            for (i in 0..data.length - 1 step 2) {
                val firstIndex = HEX_CHARS.indexOf(data[i], ignoreCase = true)
                val secondIndex = HEX_CHARS.indexOf(data[i + 1], ignoreCase = true)

                // i shr 1 halves the character index into the byte index, and the first digit's
                // value is shifted into the high nibble.
                result[i shr 1] = ((firstIndex shl BIT_COUNT) or secondIndex).toByte()
            }
            return result
        }

        /* Interne Hilfsfunktion um von ByteArray zu HEX-String zu konvertieren. */
        internal fun toHex(byteArray: ByteArray): String {

            val result = StringBuffer()

            byteArray.forEach {
                val octet = it.toInt()
                // Masking drops the sign extension from toInt, so byte 0xA4 (-92) yields nibbles
                // 10 and 4, giving "A4".
                val firstIndex = (octet and 0xF0).ushr(BIT_COUNT)
                val secondIndex = octet and 0x0F
                result.append(HEX_CHARS_ARRAY[firstIndex])
                result.append(HEX_CHARS_ARRAY[secondIndex])
            }

            return result.toString()
        }
    }
}
