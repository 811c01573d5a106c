/*
 * Formats a number with a DecimalFormat pattern using German symbols, so the pattern "0.00" turns
 * 3.5 into "3,50".
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

const val PRICE_FORMAT_0_00 = "0.00"

fun Number.toDecimalFormatString(
    pattern: String,
): String {
    val formatter: DecimalFormat = NumberFormat.getNumberInstance(Locale.GERMAN) as DecimalFormat
    formatter.applyPattern(pattern)
    return formatter.format(this)
}
