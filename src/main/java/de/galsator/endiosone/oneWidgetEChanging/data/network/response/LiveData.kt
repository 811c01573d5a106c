/*
 * Carries a station's current and total charger counts and parcels them as two ints, read back in
 * the order they were written.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class LiveData(
    val currentlyAvailable: Int,
    val totalAvailable: Int
) : Parcelable {
    /**
     * True only when currentlyAvailable is above zero, so a count of 0 or a negative count means
     * no chargers are available.
     */
    val hasAvailableChargers: Boolean
        get() = currentlyAvailable > 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentlyAvailable)
        parcel.writeInt(totalAvailable)
    }

    companion object CREATOR : Parcelable.Creator<LiveData> {
        override fun createFromParcel(parcel: Parcel): LiveData {
            return LiveData(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LiveData?> {
            return arrayOfNulls(size)
        }
    }
}
