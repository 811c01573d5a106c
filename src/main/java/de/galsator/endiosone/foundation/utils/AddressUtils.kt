/*
 * Finds a five-digit postal code in address text and spaces its digits for spoken output.
 */
package de.galsator.endiosone.foundation.utils

private val GERMAN_POSTAL_CODE_REGEX: Regex = """\b\d{5}\b""".toRegex()

fun String.extractPostalCode(): String? = GERMAN_POSTAL_CODE_REGEX.find(this)?.value

fun String.formatAddressForTalkBack(): String {
    // For example "10115 Berlin" becomes "1 0 1 1 5 Berlin"; without a match the text is returned
    // unchanged.
    val res = extractPostalCode()?.let { plz ->
        replace(plz, plz.toList().joinToString(" "))
    }
    return res ?: this
}
