/*
 * Describes a period by an id and start and end times, and serializes it to an Android Parcel.
 * Each nullable number is preceded by an int flag, 0 for null and 1 for present, so the reader
 * knows whether a value follows.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class OpenPeriodsItem(
    val id: Int? = null,
    val startTime: Long? = null,
    val endTime: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenPeriodsItem> {
        override fun createFromParcel(parcel: Parcel): OpenPeriodsItem {
            // For each field the code reads a flag, then reads the value only when the flag is
            // nonzero. For example, a null id and a startTime of 5 were written as 0, 1, 5L,
            // followed by the endTime flag.
            return OpenPeriodsItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<OpenPeriodsItem?> {
            return arrayOfNulls(size)
        }
    }
}
