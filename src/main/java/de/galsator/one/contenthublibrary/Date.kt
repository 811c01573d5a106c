/*
 * Pairs an optional start time and end time, stored as Longs, and moves them through a Parcel.
 * Unlike the other models here, neither field has a default, so callers must pass both values,
 * even when they are null.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class Date(
    val startTime: Long?,
    val endTime: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable field: presence flag, then the value
        if(startTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        if(endTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Date> {
        override fun createFromParcel(parcel: Parcel): Date {
            // The reads mirror the writes: a flag and then a long for startTime, followed by a
            // flag and then a long for endTime. For example, a null start followed by an end of
            // 100 reads as 0, 1, 100.
            return Date(
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Date?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Date> = Creator()
    }
}
