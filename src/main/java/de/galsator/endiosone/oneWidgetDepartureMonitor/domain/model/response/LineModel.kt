/*
 * Carries one transit line name through Android parcels. writeToParcel stores the single string
 * and CREATOR rebuilds the object from it, so the write order and the read order must stay the
 * same.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response

import android.os.Parcel
import android.os.Parcelable

data class LineModel(val name: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineModel> {
        override fun createFromParcel(parcel: Parcel): LineModel {
            // The non-null assertion throws if the parcel holds a null string.
            return LineModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LineModel?> {
            return arrayOfNulls(size)
        }
    }
}
