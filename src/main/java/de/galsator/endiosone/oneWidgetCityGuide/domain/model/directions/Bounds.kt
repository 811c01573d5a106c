/*
 * Holds two corner coordinates of a directions area and flattens them into a Parcel by delegating
 * each corner to DirectionLatLng, so four doubles are written in northeast-then-southwest order.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions

import android.os.Parcel
import android.os.Parcelable

data class Bounds(
    val northeast: DirectionLatLng,
    val southwest: DirectionLatLng
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        northeast.writeToParcel(parcel, flags)
        southwest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bounds> {
        override fun createFromParcel(parcel: Parcel): Bounds {
            // Reads in the same order as writeToParcel; swapping the two calls would swap the
            // corners.
            return Bounds(
                DirectionLatLng.createFromParcel(parcel),
                DirectionLatLng.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Bounds?> {
            return arrayOfNulls(size)
        }
    }
}
