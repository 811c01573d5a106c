/*
 * Maps a JSON object keyed by German weekday names onto seven nullable day properties and carries
 * them through a Parcel. Each day is written as an int presence flag. A 0 flag means null, and a 1
 * flag is followed by that day's own parcel data. The private constructor reads each flag and its
 * data in the same Monday-to-Sunday order. Both sides must keep that order and the flag-then-data
 * layout in step.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OneWidgetParkingOpeningHours(
    @SerializedName("Montag")
    val monday: OneWidgetParkingOpeningHoursWeekDay?,
    @SerializedName("Dienstag")
    val tuesday: OneWidgetParkingOpeningHoursWeekDay?,
    @SerializedName("Mittwoch")
    val wednesday: OneWidgetParkingOpeningHoursWeekDay?,
    @SerializedName("Donnerstag")
    val thursday: OneWidgetParkingOpeningHoursWeekDay?,
    @SerializedName("Freitag")
    val friday: OneWidgetParkingOpeningHoursWeekDay?,
    @SerializedName("Samstag")
    val saturday: OneWidgetParkingOpeningHoursWeekDay?,
    @SerializedName("Sonntag")
    val sunday: OneWidgetParkingOpeningHoursWeekDay?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the seven flag-and-data pairs are read
     * Monday first. For example, a parcel holding 0, then 1 with Tuesday's data, then 0 gives a
     * null monday, a built tuesday and a null wednesday. Any nonzero flag counts as present.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OneWidgetParkingOpeningHoursWeekDay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OneWidgetParkingOpeningHoursWeekDay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OneWidgetParkingOpeningHoursWeekDay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OneWidgetParkingOpeningHoursWeekDay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OneWidgetParkingOpeningHoursWeekDay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OneWidgetParkingOpeningHoursWeekDay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OneWidgetParkingOpeningHoursWeekDay.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writing the flag before each day lets the reader tell a missing day apart from data. Without
     * the flag, reading a null day would consume the next day's values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (monday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because monday is a val, the null check smart-casts it to non-null here, and the
            // same holds for each later day.
            monday.writeToParcel(parcel, flags)
        }
        if (tuesday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tuesday.writeToParcel(parcel, flags)
        }
        if (wednesday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wednesday.writeToParcel(parcel, flags)
        }
        if (thursday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thursday.writeToParcel(parcel, flags)
        }
        if (friday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            friday.writeToParcel(parcel, flags)
        }
        if (saturday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            saturday.writeToParcel(parcel, flags)
        }
        if (sunday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Sunday is written last, matching the final constructor argument.
            sunday.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion object by the name CREATOR when it rebuilds the object from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OneWidgetParkingOpeningHours> {
        override fun createFromParcel(parcel: Parcel): OneWidgetParkingOpeningHours {
            return OneWidgetParkingOpeningHours(parcel)
        }

        override fun newArray(size: Int): Array<OneWidgetParkingOpeningHours?> {
            return arrayOfNulls(size)
        }
    }
}
