/*
 * Wraps a single points string and parcels it as one string entry, forming the leaf of the
 * directions Parcel tree.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions

import android.os.Parcel
import android.os.Parcelable

data class DirectionPolyline(
    val points: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionPolyline> {
        override fun createFromParcel(parcel: Parcel): DirectionPolyline {
            // The !! throws NullPointerException if the parcel holds null at this position.
            return DirectionPolyline(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DirectionPolyline?> {
            return arrayOfNulls(size)
        }
    }
}
