/*
 * Holds a geometry as a list of coordinate numbers plus a type string, and writes itself into an
 * Android Parcel and reads itself back so it can travel inside a feature's parcel.
 */
package de.galsator.endiosone.foundation.geocoder.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class Geometry(
    val coordinates: List<Double>,
    val type: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        // The count goes first so reading knows how many doubles follow: two coordinates give an
        // int 2, then two doubles.
        writeInt(coordinates.size)
        coordinates.forEach { writeDouble(it) }
        writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel) = Geometry(
            List(parcel.readInt()) { parcel.readDouble() },
            parcel.readString()!!,
        )
        override fun newArray(size: Int) = arrayOfNulls<Geometry?>(size)
    }
}
