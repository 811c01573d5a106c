/*
 * Formats numeric strings with German grouping and decimal marks; null or unparsable input gives
 * an empty string.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions

import java.util.Locale

/**
 * Rounds to whole units, so "1234.5" gives "1.235".
 */
internal val String?.formattedAmountNoCommas: String
    get() =
        this?.toFloatOrNull()?.let { price ->
            "%,.0f".format(Locale.GERMAN, price)
        } ?: ""

/**
 * Keeps two decimals, so "1234.5" gives "1.234,50".
 */
internal val String?.formattedAmount: String
    get() =
        this?.toFloatOrNull()?.let { price ->
            "%,.2f".format(Locale.GERMAN, price)
        } ?: ""
