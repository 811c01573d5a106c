/*
 * Holds one opening-hour entry with an id, a time string and a day name. The nested Weekday enum
 * maps the day name to a weekday index. The entry serializes to an Android Parcel with a presence
 * flag written before the id.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class OpeningHour(
    val id: Int? = null,
    val time: String? = null,
    val day: String? = null
) : Parcelable {

    /**
     * A null day and a name that matches no Weekday constant both give 0, which is the same index
     * as MONTAG.
     */
    val dayInWeek: Int get() {
        return day?.let { Weekday.getDayInWeek(it) } ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(time)
        parcel.writeString(day)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpeningHour> {
        override fun createFromParcel(parcel: Parcel): OpeningHour {
            return OpeningHour(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OpeningHour?> {
            return arrayOfNulls(size)
        }
    }

    enum class Weekday(val dayInWeek: Int) {
        MONTAG(0),
        DIENSTAG(1),
        MITTWOCH(2),
        DONNERSTAG(3),
        FREITAG(4),
        SAMSTAG(5),
        SONNTAG(6);

        companion object {
            /**
             * Compares against the enum constant names exactly and case-sensitively, so "SONNTAG"
             * gives 6 while "Sonntag" falls through to 0.
             */
            fun getDayInWeek(weekday: String): Int {
                values().forEach {
                    if (it.name == weekday) {
                        return it.dayInWeek
                    }
                }
                return MONTAG.dayInWeek
            }
        }
    }
}
