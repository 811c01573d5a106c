/*
 * Builds four y-axis labels from top to bottom, with only the first one carrying the unit.
 */
package de.galsator.endiosone.foundation.compose.chart

import kotlin.math.absoluteValue

fun getFormattedYLabels(maxValue: Double, minValue: Double, unit: String): List<String> {
    val range = (maxValue - minValue).absoluteValue
    val step = range / 3

    return (0..3).map { index ->
        (if (index == 0) maxValue else (3 - index) * step + minValue).run {
            this.toString(if (index == 0) {
                unit
            } else {
                null
            })
        }
    }
}
