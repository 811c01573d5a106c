/*
 * Holds whether a meter reading is restricted, the reason for it, whether a reason must be given
 * and the reasons to choose from, and carries all of it across an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. Each nullable field is
 * preceded by a presence int, where 0 means null. Each Reason is written and read by Reason's own
 * parcel code.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class ReadingRestriction(
    val readingRestricted: Boolean? = null,
    val readingRestrictedReason: String? = null,
    val readingReasonRequired: Boolean? = null,
    val readingReasons: List<Reason>? = null
) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReadingRestriction> {
            override fun createFromParcel(parcel: Parcel): ReadingRestriction {
                // Arguments are read in the order writeToParcel wrote them; for a Boolean, a flag
                // of 0 gives null, otherwise the next int gives the value, so the ints 1,0 give
                // false.
                return ReadingRestriction(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) {
                        // The count comes before the items, and exactly that many Reason records
                        // are read.
                        val size = parcel.readInt()
                        val list = ArrayList<Reason>(size)
                        for (i in 0 until size) {
                            list.add(Reason.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else null
                )
            }

            override fun newArray(size: Int): Array<ReadingRestriction?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // true is written as 1,1 and null as a single 0, which matches the read side.
        if (readingRestricted != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (readingRestricted) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(readingRestrictedReason)
        if (readingReasonRequired != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (readingReasonRequired) 1 else 0)
        } else parcel.writeInt(0)
        // An empty list is written as 1,0, so it comes back empty rather than null.
        if (readingReasons != null) {
            parcel.writeInt(1)
            parcel.writeInt(readingReasons.size)
            for (readingReason in readingReasons) {
                readingReason.writeToParcel(parcel, flags)
            }
        } else parcel.writeInt(0)
    }
}
