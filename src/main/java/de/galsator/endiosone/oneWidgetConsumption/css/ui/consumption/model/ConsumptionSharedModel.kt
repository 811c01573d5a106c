/*
 * Carries one widget's consumption figures between Android components as a Parcelable and turns
 * them into display values for each tariff type. The derived flags decide whether a yearly,
 * housing or neutral comparison is shown. getHousingComparisonByTariffType builds a
 * ComparisonTariffValues for the chosen TariffType, and falls back to an empty neutral one when
 * the matching comparison is switched off. CREATOR reads fields in exactly the order writeToParcel
 * writes them, so the two must be changed together.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff.ConsumptionSingleTariffConfig

data class ConsumptionSharedModel(
    val yearlyComparisonResult: String? = null,
    val showHousingComparison: Boolean = false,
    val housingComparisonResult: String? = null,
    val meterId: String? = "",
    val tariffName: String? = "",
    val currentYearStart: String? = "",
    val latestReadingDate: String? = "",
    val predictedConsumption: String? = "",
    val consumption: String,
    val housingComparisonValue: String,
    val readingUnit: String? = "",
    val housingLabel: String? = "",
    val dayAndNightLeftTariff: String? = "",
    val dayAndNightRightTariff: String? = "",
    val dayAndNightPredictedConsumption: String?,
    val dayAndNightConsumptionPreviousYear: String,
    val widgetId: Long,
) : Parcelable {

    /**
     * Depends only on yearlyComparisonResult being non-null, so any string turns it on, including
     * one that getComparisonResultType does not recognise.
     */
    val showYearComparison: Boolean
        get() = yearlyComparisonResult != null

    /**
     * Since getComparisonResultType maps null and unknown ids to NEGATIVE, this is also true when
     * yearlyComparisonResult is null.
     */
    val isYearComparisonNegative: Boolean
        get() = getComparisonResultType(yearlyComparisonResult) == ResultType.NEGATIVE

    /**
     * True only when neither the yearly nor the housing comparison is shown.
     */
    val showNeutralComparison: Boolean
        get() = !showYearComparison && !showHousingComparison

    // Missing or unknown values are treated as negative.
    private fun getComparisonResultType(id: String?) =
        when (id) {
            "positive" -> ResultType.POSITIVE
            "negative" -> ResultType.NEGATIVE
            "neutral" -> ResultType.NEUTRAL
            else -> ResultType.NEGATIVE
        }

    internal fun getHousingComparisonByTariffType(
        tariffType: TariffType,
        context: Context,
        configValues: ConsumptionSingleTariffConfig
    ) = when (tariffType) {
        // The yearly comparison shows consumption with a localised previous-year label, and its
        // header comes from the config.
        TariffType.SINGLE_TARIFF_YEAR -> if (showYearComparison) {
            ComparisonTariffValues(
                tariffType,
                configValues.compareHeaderYearly,
                context.getString(R.string.consumption_css_previous_year),
                consumption,
                readingUnit ?: "",
                getComparisonResultType(yearlyComparisonResult)
            )
        } else {
            // A neutral fallback has empty header, label, value and unit, with resultType NEUTRAL,
            // so isNeutralResult is true.
            ComparisonTariffValues.getNeutral(tariffType)
        }

        // The housing comparison shows housingComparisonValue under housingLabel, and a null label
        // becomes an empty string.
        TariffType.SINGLE_TARIFF_HOUSING -> if (showHousingComparison) {
            ComparisonTariffValues(
                tariffType,
                configValues.compareHeaderHousing,
                housingLabel ?: "",
                housingComparisonValue,
                readingUnit ?: "",
                getComparisonResultType(housingComparisonResult)
            )
        } else {
            ComparisonTariffValues.getNeutral(tariffType)
        }

        // DAY_NIGHT does not check showYearComparison and always builds values with an empty
        // header. Its result comes from yearlyComparisonResult, so a null result gives NEGATIVE.
        TariffType.DAY_NIGHT -> {
            ComparisonTariffValues(
                tariffType,
                "",
                context.getString(R.string.consumption_css_day_and_night_label_text),
                dayAndNightConsumptionPreviousYear,
                readingUnit ?: "",
                getComparisonResultType(yearlyComparisonResult)
            )
        }
    }

    /**
     * Both single-tariff types share predictedConsumption. A null tariffType falls to the else
     * branch and yields null.
     */
    internal fun getPredictedConsumptionByTariffType(tariffType: TariffType?) = when (tariffType) {
        TariffType.SINGLE_TARIFF_YEAR, TariffType.SINGLE_TARIFF_HOUSING -> predictedConsumption
        TariffType.DAY_NIGHT -> dayAndNightPredictedConsumption
        else -> null
    }

    /**
     * Holds display-ready strings for one comparison box. The is* getters let callers branch on
     * resultType and tariffType without comparing enums themselves.
     */
    data class ComparisonTariffValues(
        val tariffType: TariffType,
        val header: String,
        val comparisonLabel: String,
        val comparisonValue: String,
        val readingUnit: String,
        val resultType: ResultType = ResultType.NEUTRAL
    ) {
        val isNeutralResult: Boolean
            get() = resultType == ResultType.NEUTRAL

        val isPositiveResult: Boolean
            get() = resultType == ResultType.POSITIVE

        val isNegativeResult: Boolean
            get() = resultType == ResultType.NEGATIVE

        val isDayNightTariff: Boolean
            get() = tariffType == TariffType.DAY_NIGHT

        companion object {
            fun getNeutral(tariffType: TariffType) = ComparisonTariffValues(tariffType, "", "", "", "")
        }
    }

    enum class TariffType {
        SINGLE_TARIFF_YEAR,
        SINGLE_TARIFF_HOUSING,
        DAY_NIGHT,
    }

    enum class ResultType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL,
    }

    companion object CREATOR : Parcelable.Creator<ConsumptionSharedModel> {
        /**
         * Constructor arguments are positional and follow the write order. The three !! reads
         * match the non-null consumption, housingComparisonValue and
         * dayAndNightConsumptionPreviousYear, and a null there throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = ConsumptionSharedModel(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ConsumptionSharedModel>(size)
    }

    /**
     * The parcel holds only strings, an int and a long, with no file descriptors, so 0 is
     * returned.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = with(parcel) {
        writeString(yearlyComparisonResult)
        // The Boolean is stored as an int, 1 or 0, because createFromParcel reads it back with
        // readInt() != 0.
        writeInt(if (showHousingComparison) 1 else 0)
        writeString(housingComparisonResult)
        writeString(meterId)
        writeString(tariffName)
        writeString(currentYearStart)
        writeString(latestReadingDate)
        writeString(predictedConsumption)
        writeString(consumption)
        writeString(housingComparisonValue)
        writeString(readingUnit)
        writeString(housingLabel)
        writeString(dayAndNightLeftTariff)
        writeString(dayAndNightRightTariff)
        writeString(dayAndNightPredictedConsumption)
        writeString(dayAndNightConsumptionPreviousYear)
        // widgetId is written last as a long to match the final readLong in createFromParcel.
        writeLong(widgetId)
    }
}
