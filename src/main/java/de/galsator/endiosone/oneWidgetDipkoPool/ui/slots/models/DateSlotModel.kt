/*
 * Carries one day's ticket availability and its time slots between Android components through a
 * Parcel. writeToParcel writes the date, the ticket count, the slot count and then each
 * TimeSlotModel inline. CREATOR reads these back in exactly that order, so any change to one side
 * must be mirrored in the other.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DateSlotModel(
    val date: Date,
    val availableTickets: Int,
    val list: List<TimeSlotModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeInt(availableTickets)
        // The count is the only framing for the slots that follow, telling the reader how many
        // TimeSlotModel records to read.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateSlotModel> {
        override fun createFromParcel(parcel: Parcel): DateSlotModel {
            val date = parcel.readSerializable() as Date
            val availableTickets = parcel.readInt()
            val size = parcel.readInt()
            val list = ArrayList<TimeSlotModel>(size)
            for (i in 0 until size) {
                list.add(TimeSlotModel.CREATOR.createFromParcel(parcel))
            }
            return DateSlotModel(date, availableTickets, list)
        }

        override fun newArray(size: Int): Array<DateSlotModel?> {
            return arrayOfNulls(size)
        }
    }
}
