/*
 * Holds one leg of a route, its ordered steps and its duration, and flattens them into a Parcel.
 * The layout is a step count, then each step's polyline in turn, then the DurationStep; the Parcel
 * constructor walks the same layout, so both sides must change together.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable

data class DirectionsLeg(
    val steps: List<DirectionsStep>,
    val duration: DurationStep
) : Parcelable {

    constructor(parcel: Parcel) : this(
        ArrayList<DirectionsStep>().apply {
            val size = parcel.readInt() // restore steps count
            repeat(size) { add(DirectionsStep.CREATOR.createFromParcel(parcel)) } // restore each step
        },
        DurationStep.CREATOR.createFromParcel(parcel) // restore duration
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With 3 steps this writes 3 and then three polylines; with none it writes only 0, and an
        // empty list comes back.
        parcel.writeInt(steps.size) // add int for size of steps
        steps.forEach { it.writeToParcel(parcel, flags) } // add all steps to parcel
        duration.writeToParcel(parcel, flags) // add duration to parcel
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DirectionsLeg> = object : Parcelable.Creator<DirectionsLeg> {
            override fun createFromParcel(parcel: Parcel) = DirectionsLeg(parcel)
            override fun newArray(size: Int): Array<DirectionsLeg?> = arrayOfNulls(size)
        }
    }
}
