/*
 * Wraps one meter as Gson reads it from the consumption API and as it is passed between Android
 * components as a Parcelable, and turns its raw fields into the values the consumption widget
 * shows. The type checks compare the type string with the companion constants. Most getters read
 * either the first OBIS entry or, for day-and-night meters, the entries matched by label or
 * number. A missing widget response, reading or list entry falls back to "0", "", 0, false or an
 * empty list, so these getters never return null except getObisData. readingUnit is assigned after
 * construction and does not survive parceling.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.orZero

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsumptionCssMeter(
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "type")
    val type: String? = null,
    @SerializedName(value = "meterNumber")
    val meterNumber: String? = null,
    @SerializedName(value = "lastestReadingDate")
    val latestReadingDate: Long? = null,
    @SerializedName(value = "obisDataList")
    val obisDataList: List<ConsumptionCssObisData> = emptyList(),
    @SerializedName(value = "consumptionWidgetUIResponse")
    val consumptionWidgetUIResponse: ConsumptionCssWidgetUIResponse? = null
) : Parcelable {


    /**
     * Because readingUnit is declared outside the constructor, it is left out of equals, hashCode,
     * copy and the parcel, so it is null again after unparceling until it is set.
     */
    @IgnoredOnParcel
    var readingUnit: String? = null

    fun isSingleType(): Boolean {
        return type == TYPE_SINGLE
    }

    fun isUnknownType(): Boolean {
        return type == TYPE_UNKNOWN
    }

    fun isDayAndNightType(): Boolean {
        return type == TYPE_DAY_AND_NIGHT
    }

    fun isPhotovoltaicType(): Boolean {
        // Both the full and the short spelling count as photovoltaic; the comparison is
        // case-sensitive, so "pv" does not match.
        return type == TYPE_PHOTOVOLTAIC || type == TYPE_PHOTOVOLTAIC_SHORT
    }

    fun getHousingComparisonValue(): String {
        return consumptionWidgetUIResponse?.housingComparisonValue ?: "0"
    }

    fun getShowConsumption(): Boolean {
        return consumptionWidgetUIResponse != null && consumptionWidgetUIResponse.showConsumption
    }

    /**
     * Any other result string, or a missing one, falls back to NEGATIVE, so "unknown" and null
     * behave like "negative".
     */
    fun getComparisonResultType(): ConsumptionModel.Type {
        return when (consumptionWidgetUIResponse?.housingComparisonResult) {
            RESULT_NEGATIVE -> ConsumptionModel.Type.NEGATIVE
            RESULT_POSITIVE -> ConsumptionModel.Type.POSITIVE
            RESULT_NEUTRAL -> ConsumptionModel.Type.NEUTRAL
            else -> ConsumptionModel.Type.NEGATIVE
        }
    }

    /**
     * Single-tariff values come only from the first OBIS entry, and the getters built on it ignore
     * any later entries.
     */
    fun getObisData(): ConsumptionCssObisData? {
        return obisDataList.firstOrNull()
    }


    fun getCombinedPredictedConsumption(): String {
        return consumptionWidgetUIResponse?.combinedPredictedConsumption ?: ""
    }

    fun getCombinedConsumptionPreviousYear(): String {
        return consumptionWidgetUIResponse?.combinedConsumptionPreviousYear ?: ""
    }

    fun getLatestReadingDateFormatted(): String {
        return latestReadingDate?.getLongDateString() ?: ""
    }

    /**
     * The value is the first entry's predicted current-year consumption; with no OBIS data it is
     * "0" and the date label is empty.
     */
    fun getCombinedConsumption(): ConsumptionModel {
        return ConsumptionModel(
            housingLabel = consumptionWidgetUIResponse?.housingLabel ?: "",
            predictedConsumption = getCurrentYear()?.predictedConsumption ?: "0",
            consumptionValue = getHousingComparisonValue(),
            resultType = getComparisonResultType()
        )
    }

    /**
     * This matches the exact obisLabel, whereas getObisDataDay matches the obisNumber; if no entry
     * matches, the result is "0".
     */
    fun getDayAndNightLeftTariff(): String {
        return obisDataList.firstOrNull { it.obisLabel == LEFT_DAY_AND_NIGHT }
            ?.currentYear
            ?.predictedConsumption ?: "0"
    }

    fun getDayAndNightRightTariff(): String {
        return obisDataList.firstOrNull { it.obisLabel == RIGHT_DAY_AND_NIGHT }
            ?.currentYear
            ?.predictedConsumption ?: "0"
    }

    /**
     * For day-and-night meters every reading in every entry's currentYearList is summed, so
     * readings of 120 and 80 on the day entry plus 50 on the night entry give 250, and a null
     * count adds 0. Other meters use only the first entry's currentYear.
     */
    fun getTotalCurrentYearConsumption(): Int {
        return if (isDayAndNightType()) {

            obisDataList
                .flatMap { obisData -> obisData.currentYearList }
                .sumOf { reading ->
                    reading.consumptionInt ?: 0
                }
        } else {

            getCurrentYear()?.consumptionInt ?: 0
        }
    }

    /**
     * Day-and-night totals come from the combined values already in the widget response, not from
     * the OBIS entries.
     */
    fun getTotalPredictedConsumption(): Int {
        return if (isDayAndNightType()) {

            consumptionWidgetUIResponse?.combinedPredictedConsumptionInt ?: 0
        } else {
            getCurrentYear()?.predictedConsumptionInt ?: 0
        }
    }

    fun getTotalPreviousConsumption(): Int {
        return if (isDayAndNightType()) {

            consumptionWidgetUIResponse?.combinedConsumptionPreviousYearInt ?: 0
        } else {
            getPreviousYear()?.consumptionInt ?: 0
        }
    }

    /**
     * Data is insufficient when the first entry's current-year consumption is not positive, or
     * when the day and night lists together hold exactly one reading, for example a single
     * current-year reading with no previous-year ones.
     */
    fun isInsufficientData(): Boolean {
        val currentYear = getCurrentYear()
        return currentYear?.consumptionInt.orZero() <= 0 || getAllMeters().size == 1
    }

    private fun getCurrentYear(): ConsumptionCssObisDataReading? {
        return getObisData()?.currentYear
    }

    private fun getPreviousYear(): ConsumptionCssObisDataReading? {
        return getObisData()?.previousYear
    }

    // The OBIS number is compared without its "1-1:" prefix
    private fun getObisDataDay(): ConsumptionCssObisData? {
        // The first match wins, and entries with a null obisNumber never match.
        return obisDataList.firstOrNull {
            it.obisNumber?.replace(
                "1-1:",
                ""
            ) == DAY_CONSUMPTION_LABEL
        }
    }

    private fun getObisDataNight(): ConsumptionCssObisData? {
        return obisDataList.firstOrNull {
            it.obisNumber?.replace(
                "1-1:",
                ""
            ) == NIGHT_CONSUMPTION_LABEL
        }
    }

    /**
     * Current-year readings come first, then previous-year readings, each in the order received.
     */
    private fun mergeAndSortObisData(obisData: ConsumptionCssObisData): List<ConsumptionCssObisDataReading> {
        val currentYearList = obisData.currentYearList
        val prevYearList = obisData.previousYearList
        return currentYearList
            .plus(prevYearList)
    }

    fun getObisDataDayList(): List<ConsumptionCssObisDataReading> {
        // Single meters use the first entry whatever its number; other types need an entry with
        // the day number, otherwise the list is empty.
        val obisData = if (isSingleType()) getObisData() else getObisDataDay()
        return obisData?.let { mergeAndSortObisData(it) } ?: emptyList()
    }

    fun getObisDataNightList(): List<ConsumptionCssObisDataReading> {
        // Night readings exist only for day-and-night meters; every other type gets an empty list.
        val obisNightData = if (isDayAndNightType()) getObisDataNight() else null
        return obisNightData?.let { mergeAndSortObisData(it) } ?: emptyList()
    }

    private fun getAllMeters(): List<ConsumptionCssObisDataReading> {
        return getObisDataDayList() + getObisDataNightList()
    }


    fun isNegativeProjection(): Boolean {
        // Only an exact "negative" yearly result counts; a missing response gives false.
        return consumptionWidgetUIResponse?.yearlyComparisonResult == RESULT_NEGATIVE
    }

    fun getShowHousingComparison(): Boolean {
        return consumptionWidgetUIResponse?.showHousingComparison ?: false
    }

    companion object {
        const val RESULT_NEGATIVE = "negative"
        const val RESULT_POSITIVE = "positive"
        const val RESULT_NEUTRAL = "neutral"
        const val TYPE_SINGLE = "SINGLE"
        const val TYPE_UNKNOWN = "UNKNOWN"
        const val TYPE_DAY_AND_NIGHT = "DAY_AND_NIGHT"
        const val TYPE_PHOTOVOLTAIC = "PHOTOVOLTAIC"
        const val TYPE_PHOTOVOLTAIC_SHORT = "PV"
        const val LEFT_DAY_AND_NIGHT = "HT - 1.8.1"
        const val RIGHT_DAY_AND_NIGHT = "NT - 1.8.2"
        const val DAY_CONSUMPTION_LABEL = "1.8.1"
        const val NIGHT_CONSUMPTION_LABEL = "1.8.2"
    }

}
