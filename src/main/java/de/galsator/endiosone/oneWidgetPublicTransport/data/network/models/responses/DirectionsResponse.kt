/*
 * Top-level directions reply holding a status string and its routes, usable both as an Emptyable
 * result and as a Parcelable. The Parcel holds the status, the route count, then each route's
 * whole nested tree of bounds, legs and steps, so one write stores the full reply and the
 * constructor rebuilds it in that order.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable
import de.galsator.endiosone.foundation.network.result.Emptyable

data class DirectionsResponse(
    val status: String,
    val routes: List<DirectionsRoute> = listOf()
) : Parcelable, Emptyable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // restore status
        ArrayList<DirectionsRoute>().apply {
            val size = parcel.readInt() // restore size
            repeat(size) { add(DirectionsRoute.CREATOR.createFromParcel(parcel)) } // create route for size
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status) // write status to parcel
        parcel.writeInt(routes.size) // write size to parcel
        routes.forEach { it.writeToParcel(parcel, flags) } // write all routes to parcel
    }

    override fun describeContents(): Int = 0

    /**
     * Only routes decide emptiness; a reply with a status but zero routes counts as empty.
     */
    override fun isEmpty() = routes.isEmpty()

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DirectionsResponse> = object : Parcelable.Creator<DirectionsResponse> {
            override fun createFromParcel(parcel: Parcel) = DirectionsResponse(parcel)
            override fun newArray(size: Int): Array<DirectionsResponse?> = arrayOfNulls(size)
        }
    }
}
