/*
 * Holds one step of a leg, which is only its polyline, and passes it through a Parcel by handing
 * both writing and reading to DirectionsPolyline, so its Parcel form is one string, the same as a
 * lone polyline's.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable

data class DirectionsStep(
    val polyline: DirectionsPolyline
) : Parcelable {

    constructor(parcel: Parcel) : this(
        DirectionsPolyline.CREATOR.createFromParcel(parcel), // restore polyline
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        polyline.writeToParcel(parcel, flags) // write polyline to parcel
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DirectionsStep> = object : Parcelable.Creator<DirectionsStep> {
            override fun createFromParcel(parcel: Parcel) = DirectionsStep(parcel)
            override fun newArray(size: Int): Array<DirectionsStep?> = arrayOfNulls(size)
        }
    }
}
