/*
 * Carries an optional id, latitude and longitude across a Parcel. Every field is a nullable
 * primitive, so each one is written as an int flag, 0 for null and 1 for present, followed by the
 * value only when present.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class Coordinate(
    val id: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable field: presence flag, then the value
        if(id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if(latitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if(longitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel): Coordinate {
            // Each argument reads its own flag before its value, and Kotlin evaluates arguments
            // left to right, so the reads stay aligned with the writes. For example, id 3, a null
            // latitude and longitude 8.5 are written as 1, 3, 0, 1, 8.5.
            return Coordinate(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Coordinate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinate> = Creator()
    }
}
