/*
 * Holds whether reading an OBIS value is restricted and why, with parcel code that keeps null
 * distinct from false.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class ObisReadingRestriction(
    val readingRestricted: Boolean? = null,
    val readingRestrictedReason: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner writeInt(1) runs while the argument is being evaluated, so a non-null value
        // writes 1 and then the value: true gives 1, 1, while null gives only 0, which matches the
        // constructor's read.
        parcel.writeInt(if (readingRestricted == null) 0 else {parcel.writeInt(1); if (readingRestricted) 1 else 0})
        parcel.writeString(readingRestrictedReason)
    }

    companion object CREATOR : Parcelable.Creator<ObisReadingRestriction> {
        override fun createFromParcel(parcel: Parcel): ObisReadingRestriction {
            return ObisReadingRestriction(parcel)
        }

        override fun newArray(size: Int): Array<ObisReadingRestriction?> {
            return arrayOfNulls(size)
        }
    }
}
