/*
 * Turns an epoch-millisecond time stamp into an HH:mm string and, when the delay is positive,
 * appends it as "+n" at half text size. buildTimeString formats the time with the shared
 * formatter, which uses the device's default time zone, and passes the text to
 * buildSpannableString, which builds the styled result. Only the delay part is shrunk; the time
 * itself keeps the view's normal size.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Utility object for formatting time stamps with optional delay information.
 *
 * Shows a positive delay (e.g. +5) behind the time in smaller text.
 */
object TimeFormatUtils {

    // Date format used for time stamps (Hours:Minutes)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.GERMAN)

    // Relative sizes of the span (used for delay and plus)
    private const val spanProportion = 0.5F;

    /**
     * Creates a formatted time string with a delay indicator.
     *
     * @param time Time in milliseconds since epoch
     * @param delay Delay value; only shown when greater than zero
     * @return Formatted time string with delay in smaller span if applicable
     */
    fun buildTimeString(time: Long, delay: Int): SpannableStringBuilder {
        // Format time to HH:mm
        val timeStr = timeFormat.format(Date(time))
        // For a time that formats as 14:05 and a delay of 5, the result is "14:05+5" with "+5" at
        // half size; a delay of 0 or less returns plain "14:05".
        return buildSpannableString(timeStr, delay)
    }

    /**
     * Adjusts the time and delay display for spans
     */
    private fun buildSpannableString(time: String, delay: Int?): SpannableStringBuilder {
        // The delay is nullable here although buildTimeString always passes an Int; null is
        // handled the same as no delay.
        val ssb = SpannableStringBuilder()

        // Append the main time text
        ssb.append(time)

        // If a positive delay exists, append it as a smaller span
        delay?.takeIf { it > 0 }?.let {
            val delayText = "+${it}" // Prefix the delay with '+'
            ssb.append(delayText) // Append "+5" for example
            // Apply a smaller relative size to the delay text
            ssb.setSpan(
                RelativeSizeSpan(spanProportion),
                ssb.length - delayText.length, // Start of the delay text
                ssb.length, // End of the delay text
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // Prevent span growth
            )
        }
        return ssb
    }
}
