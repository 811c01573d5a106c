/*
 * Formats an amount as German euro currency, for example 3.5 becomes "3,50 €". If formatting
 * throws, it falls back to amount.toString().
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

import java.text.NumberFormat
import java.util.Locale

object MoneyFormatter {
    private val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY)
    fun format(amount: Double): String =
        runCatching { formatter.format(amount) }.getOrElse { amount.toString() }
}
