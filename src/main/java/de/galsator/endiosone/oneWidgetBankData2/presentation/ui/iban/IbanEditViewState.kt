/*
 * Holds the IBAN edit form values as a parcelable snapshot and derives isValid from the IBAN
 * alone, recomputed on every read. Validation removes whitespace, trims characters at or below
 * space from both ends, and accepts only digits and uppercase letters with a length of 15 to 34.
 * It then runs the mod-97 checksum.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban

import android.os.Parcelable
import de.galsator.endiosone.oneWidgetBankData2.domain.models.FormField
import kotlinx.parcelize.Parcelize

@Parcelize
data class IbanEditViewState(
    val iban: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val street: String = "",
    val houseNumber: String = "",
    val postalCode: String = "",
    val city: String = "",
    val accountHolderFields: List<FormField> = listOf()
) : Parcelable {
    fun isValid(): Boolean =
        validateIban(iban)

    private fun validateIban(iban: String): Boolean {
        val ibanResult = iban.replace("\\s".toRegex(), "")
        // Strip leading and trailing characters up to and including the space character
        var startIndex = 0
        var startCalculateIndex = 0
        var isDigitStart = false
        var endIndex = ibanResult.length - 1
        // A single loop does both ends: while startCalculateIndex is 0 it advances from the left
        // until a character above space appears, then moves endIndex back from the right until it
        // meets one.
        while (startIndex <= endIndex) {
            val value: Int = if (startCalculateIndex == 0) {
                ibanResult[startIndex].code
            } else {
                ibanResult[endIndex].code
            }
            isDigitStart = (value <= ' '.code)
            if (startCalculateIndex == 0) {
                if (!isDigitStart) {
                    startCalculateIndex++
                } else {
                    startIndex++
                }
            } else {
                if (!isDigitStart) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        val invert = ibanResult.subSequence(startIndex, (endIndex + 1)).toString()
        // The range is inclusive, so lengths 15 and 34 pass while 14 or 35 fail.
        val sizeIban = invert.length in SYMBOLS_MIN_VALUE..SYMBOLS_MAX_VALUE
        val regexIban = "^[0-9A-Z]*$"
        // The regex is tested on ibanResult, so lowercase letters or any leftover control
        // character return false before the checksum runs.
        return if (regexIban.toRegex().matches(ibanResult) && sizeIban) {
            // Mod-97 check: move the first four characters to the end and convert letters to numbers
            val symbols = invert.substring(INDEX_FOUR).plus(
                invert.substring(
                    INDEX_ZERO,
                    INDEX_FOUR
                )
            ).map { it.code }
            var finalNumber = INDEX_ZERO
            symbols.forEach { digit ->
                val tempValue = digit.toChar().toString().toInt(radix = RADIX_VALUE)
                // Two-digit letter values shift the running remainder by 100 and single digits by
                // 10, so it tracks the fully converted number modulo 97; e.g. remainder 5 then 'D'
                // gives (100*5+13) % 97 = 513 % 97 = 28.
                val operation = if (tempValue >= FACTOR_MIN_VALUE) {
                    FACTOR_MAX_VALUE
                } else {
                    FACTOR_MIN_VALUE
                }
                finalNumber =
                    ((operation * finalNumber) + tempValue) % FACTOR_PREVIOUS_VALUE
            }
            // The IBAN is valid only when the final remainder is exactly 1.
            finalNumber == FACTOR_VALUE
        } else
            false
    }

    companion object {
        private const val INDEX_ZERO = 0x0
        private const val INDEX_FOUR = 0x4
        private const val SYMBOLS_MIN_VALUE = 0xf
        private const val SYMBOLS_MAX_VALUE = 0x22
        private const val RADIX_VALUE = 0x24
        private const val FACTOR_VALUE = 0x1
        private const val FACTOR_PREVIOUS_VALUE = 0x61
        private const val FACTOR_MIN_VALUE = 0xa
        private const val FACTOR_MAX_VALUE = 0x64
    }
}
