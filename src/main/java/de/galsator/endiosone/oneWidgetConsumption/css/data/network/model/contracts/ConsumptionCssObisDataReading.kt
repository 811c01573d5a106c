/*
 * Holds one meter reading, with its values kept as strings and parsed to numbers only on access.
 * The two label properties are outside the constructor and are filled in by
 * ConsumptionCssObisData's list getters.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.math.roundToInt

data class ConsumptionCssObisDataReading(
    @SerializedName("readingDate")  val readingDate: Long?   = null,
    @SerializedName("readingValue") val readingValue: String?         = null,
    @SerializedName("consumption")  val consumption: String?    = null,
    @SerializedName("predictedConsumption") val predictedConsumption: String? = null
) : Parcelable {
    /**
     * Because these are not constructor properties, they are left out of equals, hashCode and
     * copy, and they are never parcelled.
     */
    var obisLabel: String? = null
    var obisLabelShort: String? = null

    /**
     * The value is parsed and then rounded, so "12.5" becomes 13 and "12.4" becomes 12. Text that
     * is null or not numeric gives null.
     */
    val consumptionInt: Int? get() = consumption?.toDoubleOrNull()?.roundToInt()
    val predictedConsumptionInt: Int? get() = predictedConsumption?.toDoubleOrNull()?.roundToInt()
    val readingValueDouble: Double? get() = readingValue?.toDoubleOrNull()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The nullable Long is written as a 0 or 1 flag, followed by the value only when the flag
        // is 1.
        readingDate?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        writeString(readingValue)
        writeString(consumption)
        writeString(predictedConsumption)
    }

    class Creator : Parcelable.Creator<ConsumptionCssObisDataReading> {
        /**
         * Reads back the fields in the order writeToParcel wrote them: the date flag and value,
         * then the three strings.
         */
        override fun createFromParcel(parcel: Parcel): ConsumptionCssObisDataReading = parcel.run {
            ConsumptionCssObisDataReading(
                readingDate           = if (readInt() == 0) null else readLong(),
                readingValue          = readString(),
                consumption           = readString(),
                predictedConsumption  = readString()
            )
        }

        override fun newArray(size: Int): Array<ConsumptionCssObisDataReading?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds the creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConsumptionCssObisDataReading> = Creator()
    }
}
