/*
 * Holds a title and an optional email, with Parcelable written by hand so the pair can be passed
 * in a Bundle or Intent.
 */
package de.galsator.oneWidgetMeterReading.tile

import android.os.Parcel
import android.os.Parcelable

data class EntryModel(
    val title: String?,
    val email: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title is written before email, and createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(email)
    }

        companion object CREATOR : Parcelable.Creator<EntryModel> {
            override fun createFromParcel(parcel: Parcel): EntryModel {
                return EntryModel(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<EntryModel?> {
                return arrayOfNulls(size)
            }
        }
}
