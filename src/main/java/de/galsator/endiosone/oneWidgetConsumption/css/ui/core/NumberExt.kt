/*
 * Formats consumption values and meter readings with German decimal symbols, and turns nullable
 * numbers into zero.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.core

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * No grouping and always three decimals: 12.5 becomes "12,500".
 */
private const val METER_READING_PATTERN = "#####0.000"
/**
 * Groups thousands and keeps two decimals: 1234.5 becomes "1.234,50".
 */
private const val CONSUMPTION_PATTERN = "#,###,###,##0.00"

fun Double.toConsumptionNumberString(): String = toNumberString(CONSUMPTION_PATTERN)

fun Double.toMeterReadingNumberString(): String = toNumberString(METER_READING_PATTERN)

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

private fun Double.toNumberString(pattern: String): String =
    DecimalFormat(pattern, DecimalFormatSymbols(Locale.GERMAN)).format(this)
