/*
 * Holds one bar's value and timestamp with optional colors and unit, and tooltipText starts as the
 * value formatted with the unit but can be replaced.
 */
package de.galsator.endiosone.foundation.compose.chart

import java.text.SimpleDateFormat

data class BarChartData(
    val value: Double,
    val timestamp: Long,
    val color: Int? = null,
    val selectedColor: Int? = null,
    val unit: String? = null,
) {
    var tooltipText: String = value.toString(unit)

    override fun toString(): String {
        return "BarChartData(value: $value, timestamp: ${
            SimpleDateFormat.getDateTimeInstance().format(timestamp)
        }($timestamp))"
    }
}
