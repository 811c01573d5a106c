/*
 * Holds one chart point: a value plotted against its time.
 */
package de.galsator.endiosone.foundation.views.chart

data class OneChartEntry(
    val value: Double,
    val time: Double,
)
