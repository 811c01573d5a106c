/*
 * A Gson-mapped widget response that carries consumption and housing-comparison flags and values,
 * and parcels itself by hand. Raw strings from the JSON are kept as they arrive; derived getters
 * turn them into display values. A blank housing comparison value shows as "0", and the
 * consumption strings are parsed as doubles and rounded to whole numbers. writeToParcel and
 * createFromParcel must handle the fields in the same order, with each boolean sent as an int of 1
 * or 0.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.math.roundToInt

data class ConsumptionCssWidgetUIResponse(
    @SerializedName("showConsumption") val showConsumption: Boolean = false,
    @SerializedName("combinedPredictedConsumption") val combinedPredictedConsumption: String? = null,
    @SerializedName("combinedConsumptionPreviousYear") val combinedConsumptionPreviousYear: String? = null,
    @SerializedName("yearlyComparisonResult") val yearlyComparisonResult: String? = null,
    @SerializedName("showHousingComparison") val showHousingComparison: Boolean = false,
    @SerializedName("housingLabel") val housingLabel: String? = null,
    @SerializedName("housingComparisonValue") private val localHousingComparisonValue: String? = null,
    @SerializedName("housingComparisonResult") val housingComparisonResult: String? = null
) : Parcelable {

    /**
     * A null or blank backing value falls back to "0", so "  " gives "0" while "12.5" passes
     * through unchanged.
     */
    val housingComparisonValue: String
        get() = localHousingComparisonValue?.takeIf { it.isNotBlank() } ?: "0"

    /**
     * Text that is not numeric gives null. Otherwise the value is rounded, so "1234.5" gives 1235
     * and "1234.4" gives 1234.
     */
    val combinedPredictedConsumptionInt: Int?
        get() = combinedPredictedConsumption?.toDoubleOrNull()?.roundToInt()

    val combinedConsumptionPreviousYearInt: Int?
        get() = combinedConsumptionPreviousYear?.toDoubleOrNull()?.roundToInt()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showConsumption) 1 else 0)
        parcel.writeString(combinedPredictedConsumption)
        parcel.writeString(combinedConsumptionPreviousYear)
        parcel.writeString(yearlyComparisonResult)
        parcel.writeInt(if (showHousingComparison) 1 else 0)
        parcel.writeString(housingLabel)
        // This writes the raw backing value rather than the "0"-defaulted getter, so a null value
        // is still null after a round trip.
        parcel.writeString(localHousingComparisonValue)
        parcel.writeString(housingComparisonResult)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the static CREATOR field by that name to rebuild instances, so the
     * companion object has to keep it.
     */
    companion object CREATOR : Parcelable.Creator<ConsumptionCssWidgetUIResponse> {
        override fun createFromParcel(parcel: Parcel): ConsumptionCssWidgetUIResponse {
            return ConsumptionCssWidgetUIResponse(
                showConsumption = parcel.readInt() != 0,
                combinedPredictedConsumption = parcel.readString(),
                combinedConsumptionPreviousYear = parcel.readString(),
                yearlyComparisonResult = parcel.readString(),
                showHousingComparison = parcel.readInt() != 0,
                housingLabel = parcel.readString(),
                localHousingComparisonValue = parcel.readString(),
                housingComparisonResult = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConsumptionCssWidgetUIResponse?> {
            return arrayOfNulls(size)
        }
    }
}
