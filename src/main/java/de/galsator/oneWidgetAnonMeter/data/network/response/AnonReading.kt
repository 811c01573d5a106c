/*
 * Passes one anonymous meter reading between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order: id, date, value, consumption, objectHash.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class AnonReading(

    val id: String? = null,

    val readingDate: Long,

    val readingValue: String,

    val consumption: String?,

    val objectHash: String? = null

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(readingDate)
        parcel.writeString(readingValue)
        parcel.writeString(consumption)
        parcel.writeString(objectHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnonReading> {
        override fun createFromParcel(parcel: Parcel): AnonReading {
            return AnonReading(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that the framework fills when it reads arrays of readings from
         * a parcel.
         */
        override fun newArray(size: Int): Array<AnonReading?> {
            return arrayOfNulls(size)
        }
    }

}
