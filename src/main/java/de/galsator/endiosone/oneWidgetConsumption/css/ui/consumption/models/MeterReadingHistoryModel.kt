/*
 * Holds one history row and formats its numbers and dates for display, always appending the
 * reading unit. Only the constructor values are parcelled; the string properties are recomputed
 * from them on each read.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models

import android.os.Parcelable
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssObisDataReading
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.orZero
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toConsumptionNumberString
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toDateString
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toMeterReadingNumberString
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeterReadingHistoryModel(
    val obisDataReading: ConsumptionCssObisDataReading,
    val isDayAndNightType: Boolean,
    val dayNightLabel: String?,
    val consumptionDelta: Double,
    val consumptionDeltaDateStr: String,
    val dailyAverageConsumption: String?,
    val readingUnit: String
) : Parcelable {

    val consumptionDeltaStr: String
        get() = consumptionDelta.toConsumptionNumberString()

    val readingDateStr: String
        get() = obisDataReading.readingDate?.toDateString().orEmpty()

    /**
     * A reading without a value is shown as zero rather than left blank.
     */
    private val readingValueStr: String
        get() = obisDataReading.readingValueDouble.orZero().toMeterReadingNumberString()

    val consumptionDeltaFormedStr: String
        get() = "$consumptionDeltaStr $readingUnit"

    /**
     * The last history row carries no average, so it shows a dash instead of a number with a unit.
     */
    val dailyAverageConsumptionFormedStr: String
        get() = if (dailyAverageConsumption != null) {
            "$dailyAverageConsumption $readingUnit"
        } else {
            " - "
        }

    val readingValueFormedStr: String
        get() = "$readingValueStr $readingUnit"
}
