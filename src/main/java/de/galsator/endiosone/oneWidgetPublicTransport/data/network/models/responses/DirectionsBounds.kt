/*
 * Carries a route's bounding box as two corner points and lets Android pass it through a Parcel,
 * written inline as northeast's two doubles and then southwest's, with no length or null marker.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable

data class DirectionsBounds(
    val northeast: DirectionsLatLng,
    val southwest: DirectionsLatLng
) : Parcelable {
    constructor(parcel: Parcel) : this(
        DirectionsLatLng.CREATOR.createFromParcel(parcel), // restore northeast
        DirectionsLatLng.CREATOR.createFromParcel(parcel) // restore southwest
    )

    /**
     * The constructor reads corners in this same order, so swapping these lines would swap the
     * corners on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        northeast.writeToParcel(parcel, flags)
        southwest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DirectionsBounds> = object : Parcelable.Creator<DirectionsBounds> {
            override fun createFromParcel(parcel: Parcel) = DirectionsBounds(parcel)
            override fun newArray(size: Int): Array<DirectionsBounds?> = arrayOfNulls(size)
        }
    }
}
