/*
 * Formats a euro amount given in whole units, so 12.5 becomes 12,50 €, returning the plain number
 * on failure.
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

import java.text.NumberFormat
import java.util.Locale

object MoneyFormatter {
    private val formatter = NumberFormat.getCurrencyInstance(Locale.GERMANY)

    fun format(amount: Double): String =
        runCatching {
            formatter.format(amount)
        }.getOrElse { return amount.toString() }
}
