/*
 * Holds one year's consumption figures with a day count and start and end timestamps. Gson fills
 * it from JSON using the serialized names, and it is passed between Android components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsumptionYearModel(
    @SerializedName("consumption") val consumption: ConsumptionValueYearModel,
    @SerializedName("daysElapsed") val daysElapsed: Int = 0,
    @SerializedName("endDate") val endDate: Long = 0L,
    @SerializedName("startDate") val startDate: Long = 0L
) : Parcelable {
    /**
     * The nested model is read first, followed by daysElapsed, endDate and then startDate, which
     * is the reverse of the declaration order for the two dates.
     */
    constructor(parcel: Parcel) : this(
        ConsumptionValueYearModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        consumption.writeToParcel(parcel, flags)
        parcel.writeInt(daysElapsed)
        parcel.writeLong(endDate)
        parcel.writeLong(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsumptionYearModel> {
        override fun createFromParcel(parcel: Parcel): ConsumptionYearModel {
            return ConsumptionYearModel(parcel)
        }

        override fun newArray(size: Int): Array<ConsumptionYearModel?> {
            return arrayOfNulls(size)
        }
    }
}
