/*
 * Formats doubles for chart labels and rounds them to one decimal.
 */
package de.galsator.endiosone.foundation.compose.chart

import java.math.RoundingMode
import java.util.Locale

fun Double.toString(unit: String?): String {
    // Whole numbers print without decimals and others with two, using German commas: 2.5 with "kg"
    // gives "2,50 kg".
    val format = if (this % 1 == 0.0) "%.0f" else "%.2f"
    return if (unit != null) "$format %s".format(
        Locale.GERMAN,
        this,
        unit
    ) else "$format".format(
        Locale.GERMAN,
        this
    )
}

internal val Double.roundedToOneDecimal: Float get() {
    // NaN yields 0, and rounding is half-even, so 0.25 gives 0.2.
    return takeUnless { it.isNaN() }?.let {
        it.toString().toBigDecimal()
            .setScale(1, RoundingMode.HALF_EVEN)
            .toFloat()
    } ?: 0f
}
