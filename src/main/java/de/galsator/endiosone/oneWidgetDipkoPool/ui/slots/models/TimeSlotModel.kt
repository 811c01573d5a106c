/*
 * Holds one bookable time slot and checks it against the current clock. It is parcelled field by
 * field, and DateSlotModel embeds it inline in its own parcel. createFromParcel reads in the exact
 * order writeToParcel writes and reads no length prefix, so field order alone keeps the stream
 * aligned.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimeSlotModel(
    val id: Long,
    val date: Date,
    val startTime: String,
    val endTime: String,
    val startDateTime: Date,
    val endDateTime: Date,
    val availableTickets: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeSerializable(date)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeSerializable(startDateTime)
        parcel.writeSerializable(endDateTime)
        parcel.writeInt(availableTickets)
    }

    val isTimeSlotRunning: Boolean get() {
        val time = Date().time
        // Both bounds are exclusive, so at exactly startDateTime or endDateTime the slot does not
        // count as running.
        return time > startDateTime.time && time < endDateTime.time
    }

    /**
     * A slot that is already running stays enabled until its end time, as long as tickets remain.
     * Zero or negative tickets disable it.
     */
    val isSlotEnabled get() = Date().time < endDateTime.time && availableTickets > 0

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotModel> {
        override fun createFromParcel(parcel: Parcel): TimeSlotModel {
            return TimeSlotModel(
                parcel.readLong(),
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TimeSlotModel?> {
            return arrayOfNulls(size)
        }
    }
}
