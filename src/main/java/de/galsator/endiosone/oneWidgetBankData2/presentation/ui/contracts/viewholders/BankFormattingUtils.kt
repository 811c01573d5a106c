/*
 * Masks an IBAN for display, leaving only its first and last four characters visible.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders

private const val HIDDEN_IBAN_CHAR = "X"

private const val IBAN_CHARS_SHOWING = 4

private const val MIN_IBAN_LENGTH = IBAN_CHARS_SHOWING * 2

/**
 * 22 characters give 4 kept, 14 X's and 4 kept; strings of 8 or fewer come back unchanged.
 */
fun String.hideIban(): String {
    return if (length > MIN_IBAN_LENGTH) {
        replaceRange(
            startIndex = IBAN_CHARS_SHOWING,
            endIndex = length - IBAN_CHARS_SHOWING,
            replacement = HIDDEN_IBAN_CHAR.repeat(length - MIN_IBAN_LENGTH)
        )
    } else {
        this
    }
}
