/*
 * Converts timestamps held as Long values and formats them for display through the confirm
 * screen's shared date format.
 */
package de.galsator.oneWidgetCssMeter.ui

import de.galsator.oneWidgetCssMeter.ui.screens.confirm.ConfirmFragment

private const val PATTERN_SECONDS = "(\\d{10})"
private const val PREFIX_MILLISECONDS_ZERO = "000"

/**
 * Converts a timestamp to milliseconds by taking its first ten digits (seconds)
 * and appending three zeros. Returns the value unchanged if no ten digits are found.
 */
fun Long.dateToMs(): Long {
    var result = this
    // find scans the decimal text for the first run of ten digits, so 1600000000123 yields
    // 1600000000 and then 1600000000000.
    val matchResult = Regex(PATTERN_SECONDS).find(this.toString(), 0)
    matchResult?.let {
        result = "${it.value}$PREFIX_MILLISECONDS_ZERO".toLong()
    }
    return result
}

val Long.formattedDate : String
    get() {
        return ConfirmFragment.CONFIRM_DATE_FORMAT.format(this)
    }
