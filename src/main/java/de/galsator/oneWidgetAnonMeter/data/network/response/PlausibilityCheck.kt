/*
 * Describes the availability, the minimum and maximum bounds and the implausibility reasons for a
 * reading, and round-trips them through a Parcel field by field in the same order in both
 * directions.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class PlausibilityCheck(
    val available: Boolean? = null,
    val minimum: Double? = null,
    val maximum: Double? = null,
    val implausibleReason: List<Reason>? = null,
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Reason.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: available=false, minimum=null, maximum=5.0 writes 1, 0, then 0, then 1, 5.0.
        if (available == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if (available) 1 else 0) }
        if (minimum == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeDouble(minimum) }
        if (maximum == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeDouble(maximum) }
        // A non-null list writes flag 1, then its size, then each Reason, so an empty list reads
        // back as empty rather than null.
        if (implausibleReason == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(implausibleReason.size); for(x in implausibleReason) { x?.writeToParcel(parcel, flags)} }
    }


    companion object CREATOR : Parcelable.Creator<PlausibilityCheck> {
        override fun createFromParcel(parcel: Parcel): PlausibilityCheck {
            return PlausibilityCheck(parcel)
        }

        override fun newArray(size: Int): Array<PlausibilityCheck?> {
            return arrayOfNulls(size)
        }
    }
}
