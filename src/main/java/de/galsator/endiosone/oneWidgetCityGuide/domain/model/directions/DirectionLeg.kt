/*
 * Holds a leg's ordered steps and parcels them as a count followed by each step inline, the same
 * length-prefixed layout the route and model classes use for their lists.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions

import android.os.Parcel
import android.os.Parcelable

data class DirectionLeg(
    val steps: List<DirectionStep>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(steps.size)
        steps.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionLeg> {
        override fun createFromParcel(parcel: Parcel): DirectionLeg {
            // The count written first tells how many steps to read; with 0 the loop is skipped and
            // an empty list is returned.
            val size = parcel.readInt()
            val steps = ArrayList<DirectionStep>(size)
            for (i in 0 until size) {
                steps.add(DirectionStep.createFromParcel(parcel))
            }
            return DirectionLeg(steps)
        }

        override fun newArray(size: Int): Array<DirectionLeg?> {
            return arrayOfNulls(size)
        }
    }
}
