/*
 * Pairs a display text with an integer value, exposed read-only as valueSeconds, and implements
 * Parcelable by hand so instances can be written to a Parcel and rebuilt from it.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable

data class DurationStep(
    val text: String,
    private val value: Int
) : Parcelable {
    val valueSeconds: Int
        get() = value

    /**
     * Reads the fields in the order writeToParcel writes them, text then value; changing either
     * side breaks the round trip, and a null text string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DurationStep> {
        override fun createFromParcel(parcel: Parcel): DurationStep {
            return DurationStep(parcel)
        }

        override fun newArray(size: Int): Array<DurationStep?> {
            return arrayOfNulls(size)
        }
    }
}
