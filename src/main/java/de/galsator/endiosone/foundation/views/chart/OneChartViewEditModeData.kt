/*
 * Builds sample chart data for layout previews: eleven entries pairing the values 0.0 to 1.0,
 * shuffled, with x values from 0 to 10000 in steps of 1000.
 */
package de.galsator.endiosone.foundation.views.chart

private const val DATE_MULTIPLIER = 1000.0
private const val NUM_OF_ENTRIES = 10
private const val VALUE_MULTIPLIER = 0.1
private val chartEntryValues =
    (0..NUM_OF_ENTRIES).map { it * VALUE_MULTIPLIER }.shuffled()
private val chartEntries =
    (0..NUM_OF_ENTRIES).map {
        OneChartEntry(
            chartEntryValues[it],
            it * DATE_MULTIPLIER
        )
    }

val editModeDataSet = OneChartDataSet().apply {
    entries = chartEntries
}
