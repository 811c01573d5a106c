/*
 * Parcelable geographic point where latitude is required and longitude may be null. writeToParcel
 * writes the latitude, then an int flag of 1 or 0, then the longitude only when present.
 * createFromParcel reads back the same sequence.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class Position(
    val latitude: Double,
    val longitude: Double?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        // presence flag for the nullable longitude
        if (longitude == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Position> = object : Parcelable.Creator<Position> {
            override fun createFromParcel(parcel: Parcel): Position {
                return Position(
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Position?> {
                return arrayOfNulls(size)
            }
        }
    }
}
