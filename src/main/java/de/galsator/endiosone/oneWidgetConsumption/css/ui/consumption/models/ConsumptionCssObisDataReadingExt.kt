/*
 * Turns a meter's reading list into history rows by pairing each reading with the entry after it.
 * Each pair yields a consumption delta, a date-range label and a per-day average.
 * calculateHistoryItemList supplies the pairs and createHistoryItem does the arithmetic.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models

import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssMeter
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssObisDataReading
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.orZero
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toConsumptionNumberString
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toDateString
import java.util.concurrent.TimeUnit

@Suppress("MagicNumber")
private fun createHistoryItem(
    currentReading: ConsumptionCssObisDataReading,
    nextReading: ConsumptionCssObisDataReading?,
    meter: ConsumptionCssMeter
): MeterReadingHistoryModel {
    val lastReadingValue = nextReading?.readingValueDouble
    val thisReadingValue = currentReading.readingValueDouble
    // A missing next reading or next value makes this current minus current, so 0.0; a missing
    // current value counts as 0.0. Example: current 150 and next 100 give 50.
    val consumptionDelta =
        (thisReadingValue ?: 0.0) - (lastReadingValue ?: (thisReadingValue ?: 0.0))
    return MeterReadingHistoryModel(
        currentReading,
        meter.isDayAndNightType(),
        if (meter.isDayAndNightType()) {
            currentReading.obisLabel
        } else {
            null
        },
        consumptionDelta,
        listOfNotNull(
            currentReading.readingDate?.toDateString(),
            nextReading?.readingDate?.toDateString()
        ).joinToString(" - "),
        dailyAverageConsumption = nextReading?.let {
            // delta spread over the covered days, both reading days included
            (consumptionDelta / (Math.abs(
                nextReading.readingDate.orZero() -
                    currentReading.readingDate.orZero()
            ) / TimeUnit.DAYS.toMillis(1) + 1)).toConsumptionNumberString()
        },
        meter.readingUnit.orEmpty()
    )
}

fun List<ConsumptionCssObisDataReading>.calculateHistoryItemList(meter: ConsumptionCssMeter) =
    mapIndexed { index, thisObisDataReading ->
        createHistoryItem(thisObisDataReading, getOrNull(index + 1), meter)
    }
