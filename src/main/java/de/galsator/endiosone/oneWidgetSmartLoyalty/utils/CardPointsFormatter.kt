/*
 * Formats loyalty point counts with German digit grouping, for example 1234567 becomes
 * "1.234.567". It also formats amounts as German currency, for example 12.5 becomes "12,50 €". If
 * formatting throws, the plain toString() of the value is returned instead.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

import java.text.NumberFormat
import java.util.Locale

object CardPointsFormatter {

    private val formatter = NumberFormat.getInstance(Locale.GERMANY).apply { isGroupingUsed = true }
    private val formatterCurrency = NumberFormat.getCurrencyInstance(Locale.GERMANY).apply {
        isGroupingUsed = true
    }

    fun format(points: Int): String = runCatching {
        formatter.format(points)
    }.getOrElse { points.toString() }

    fun formatCurrency(points: Double): String = runCatching {
        formatterCurrency.format(points)
    }.getOrElse { points.toString() }
}
