/*
 * Holds one step's polyline and parcels it by delegating straight to DirectionPolyline, adding no
 * bytes of its own.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions

import android.os.Parcel
import android.os.Parcelable

data class DirectionStep(
    val polyline: DirectionPolyline
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        polyline.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionStep> {
        override fun createFromParcel(parcel: Parcel): DirectionStep {
            // Because the step writes nothing itself, reading the polyline directly restores it.
            return DirectionStep(DirectionPolyline.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DirectionStep?> {
            return arrayOfNulls(size)
        }
    }
}
