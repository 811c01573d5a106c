/*
 * Pairs an open and a close OpeningHour under an id, reports whether the entry means closed, and
 * serializes to an Android Parcel. Each nested OpeningHour is written inline after a 0/1 presence
 * flag. The creator rebuilds it by calling OpeningHour's own reader at that same position.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class OpeningHoursItem(
    val id: Int? = null,
    val close: OpeningHour? = null,
    val open: OpeningHour? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (close == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            close.writeToParcel(parcel, flags)
        }
        if (open == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            open.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when both open and close exist, both have a time, and both times are exactly
     * "00:00". For example, an open time of 00:00 with a null close gives false.
     */
    val isClosed: Boolean get() {
        return isZero(open) and isZero(close)
    }

    private fun isZero(openingHour: OpeningHour?): Boolean {
        openingHour?.time?.let { return it == "00:00" }
        return false
    }

    companion object CREATOR : Parcelable.Creator<OpeningHoursItem> {
        override fun createFromParcel(parcel: Parcel): OpeningHoursItem {
            return OpeningHoursItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else OpeningHour.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OpeningHour.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OpeningHoursItem?> {
            return arrayOfNulls(size)
        }
    }
}
