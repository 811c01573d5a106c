/*
 * Cleans up and formats meter readings from scans.
 */
package de.galsator.oneWidgetAnylineShared.ui.extensions

import io.anyline.plugin.result.MeterResult

private const val METER_VALUE_EXP = """(\d{1,8})(\.?)(\d{0,3})?"""

/**
 * value must contain a digit, or the !! throws. For example, "1234.5" gives "1234.50" when
 * isDecimal is true and "1234" when it is false.
 */
fun MeterResult.formedResult(isDecimal: Boolean): String {
    val regex = Regex(METER_VALUE_EXP)
    val (intResult, _, fractions) = regex.find(value)!!.destructured
    return if (isDecimal)
        "$intResult.${fractions.padEnd(2, '0')}"
    else
        intResult
}

/**
 * Turns O, o, q and Q into 0.
 */
fun String.getReplacedResult(): String {
    return replace("O", "0", true).replace("q", "0", true)
}
