/*
 * Wraps the encoded points string of one step and passes it through a Parcel as a single string.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable

data class DirectionsPolyline(
    val points: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // restore points
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(points) // write points of polyline
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DirectionsPolyline> = object : Parcelable.Creator<DirectionsPolyline> {
            override fun createFromParcel(parcel: Parcel) = DirectionsPolyline(parcel)
            override fun newArray(size: Int): Array<DirectionsPolyline?> = arrayOfNulls(size)
        }
    }
}
