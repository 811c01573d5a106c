/*
 * Converts epoch timestamps given in seconds to milliseconds and formats millisecond values as
 * German day.month.year text.
 */
package de.galsator.oneWidgetAnonMeter.ui

import java.text.SimpleDateFormat
import java.util.Locale

private const val PATTERN_SECONDS = "(\\d{10})"
private const val PREFIX_MILLISECONDS_ZERO = "000"

// Turns a seconds timestamp into milliseconds; keeps the value when no 10-digit part is found.
fun Long.dateToMs(): Long {
    val input = this.toString()
    // The first run of ten digits is taken, so 1234567890 becomes 1234567890000, while the
    // nine-digit 123456789 has no such run and is returned unchanged.
    val prefix = Regex(PATTERN_SECONDS).find(input)?.value
    return prefix?.let { (it + PREFIX_MILLISECONDS_ZERO).toLong() } ?: this
}

val CONFIRM_DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)

/**
 * The receiver is read as milliseconds since the epoch, so second-based values need dateToMs
 * first.
 */
fun Long.getFormattedDate(): String = CONFIRM_DATE_FORMAT.format(this)
