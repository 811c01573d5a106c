/*
 * Carries one month's target-versus-actual consumption figures, filled by Gson from JSON and
 * passed between Android components as a Parcelable. Every nullable Long, Boolean and Int is
 * written as an int presence flag (0 for null, 1 otherwise) followed by the value, with Booleans
 * stored as 1 or 0. Nullable Strings go straight through writeString. createFromParcel must read
 * the fields in exactly the order writeToParcel writes them: date, targetConsumption,
 * actualConsumption, isActualUnderTarget, actualToTargetPercentage, isInTheFuture, readOnly,
 * daysRemaining.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EpcMonthlyConsumptionBreakdown(
    @SerializedName("date") val date: Long? = null,
    @SerializedName("targetConsumption") val targetConsumption: String? = null,
    @SerializedName("actualConsumption") val actualConsumption: String? = null,
    @SerializedName("isActualUnderTarget") val isActualUnderTarget: Boolean? = null,
    @SerializedName("actualToTargetPercentage") val actualToTargetPercentage: String? = null,
    @SerializedName("isInTheFuture") val isInTheFuture: Boolean? = null,
    @SerializedName("readOnly") val readOnly: Boolean? = null,
    @SerializedName("daysRemaining") val daysRemaining: Int? = null
) : Parcelable {
    /**
     * Gives an empty string when date is null, otherwise whatever letterDateString returns for
     * that value.
     */
    val currentDateFormatted: String
        get() {
            return date?.let { date ->
                date.letterDateString
            } ?: ""
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpcMonthlyConsumptionBreakdown> =
            object : Parcelable.Creator<EpcMonthlyConsumptionBreakdown> {
                override fun createFromParcel(parcel: Parcel): EpcMonthlyConsumptionBreakdown {
                    // Each nullable Boolean takes two ints: the presence flag, then a value where
                    // any non-zero reads as true. For example, a written pair 1, 0 gives false,
                    // while a lone 0 gives null and consumes only one int.
                    return EpcMonthlyConsumptionBreakdown(
                        date = if (parcel.readInt() == 0) null else parcel.readLong(),
                        targetConsumption = parcel.readString(),
                        actualConsumption = parcel.readString(),
                        isActualUnderTarget = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        },
                        actualToTargetPercentage = parcel.readString(),
                        isInTheFuture = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        },
                        readOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        daysRemaining = if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                // Returns an array of nulls sized as requested, for the Parcelable framework to
                // fill.
                override fun newArray(size: Int): Array<EpcMonthlyConsumptionBreakdown?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        date.let { date ->
            if (date == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(date)
            }
        }
        parcel.writeString(targetConsumption)
        parcel.writeString(actualConsumption)
        // Writing 1 then 0 for false keeps false distinct from null, which writes only a single 0.
        isActualUnderTarget.let { isActualUnderTarget ->
            if (isActualUnderTarget == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isActualUnderTarget) 1 else 0)
            }
        }
        parcel.writeString(actualToTargetPercentage)
        isInTheFuture.let { isInTheFuture ->
            if (isInTheFuture == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isInTheFuture) 1 else 0)
            }
        }
        // readOnly follows the same two-int pattern, so it reads back as null, true or false
        // unchanged.
        readOnly.let { readOnly ->
            if (readOnly == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (readOnly) 1 else 0)
            }
        }
        // daysRemaining is stored as a plain int after the flag. A value of 0 is written as 1, 0
        // and so reads back as 0, not null.
        daysRemaining.let { daysRemaining ->
            if (daysRemaining == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(daysRemaining)
            }
        }
    }
}
