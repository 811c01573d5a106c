/*
 * Describes one route as its bounds plus its ordered legs and serializes it for Parcel transfer.
 * Bounds come first with no length prefix, since DirectionsBounds always writes exactly four
 * doubles, and the legs follow as a count and then each leg.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable

data class DirectionsRoute(
    val bounds: DirectionsBounds,
    val legs: List<DirectionsLeg>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        DirectionsBounds.CREATOR.createFromParcel(parcel),// restore bounds
        ArrayList<DirectionsLeg>().apply {
            val size = parcel.readInt() // restore size
            repeat(size) { add(DirectionsLeg.CREATOR.createFromParcel(parcel)) } // create leg for size
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bounds.writeToParcel(parcel, flags) // write bounds to parcel
        // The count tells the reader where the legs end; with 2 legs this writes 2 and then both
        // legs.
        parcel.writeInt(legs.size) // write size of legs to parcel
        legs.forEach { it.writeToParcel(parcel, flags) } // write legs to parcel
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DirectionsRoute> = object : Parcelable.Creator<DirectionsRoute> {
            override fun createFromParcel(parcel: Parcel) = DirectionsRoute(parcel)
            override fun newArray(size: Int): Array<DirectionsRoute?> = arrayOfNulls(size)
        }
    }
}
