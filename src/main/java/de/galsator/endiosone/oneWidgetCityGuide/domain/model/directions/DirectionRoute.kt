/*
 * Pairs a route's bounds with its legs; the parcel layout is the four bounds doubles, then a leg
 * count, then each leg inline, and createFromParcel mirrors that order.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions

import android.os.Parcel
import android.os.Parcelable

data class DirectionRoute(
    val bounds: Bounds,
    val legs: List<DirectionLeg>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bounds.writeToParcel(parcel, flags)
        parcel.writeInt(legs.size)
        legs.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionRoute> {
        override fun createFromParcel(parcel: Parcel): DirectionRoute {
            // Bounds must be read before the count because writeToParcel writes them first;
            // reading the count earlier would take a coordinate's bytes as the size.
            val bounds = Bounds.createFromParcel(parcel)
            val size = parcel.readInt()
            val legs = ArrayList<DirectionLeg>(size)
            for (i in 0 until size) {
                legs.add(DirectionLeg.createFromParcel(parcel))
            }
            return DirectionRoute(bounds, legs)
        }

        override fun newArray(size: Int): Array<DirectionRoute?> {
            return arrayOfNulls(size)
        }
    }
}
